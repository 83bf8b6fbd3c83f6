/*
 * Binds a layout with a list, a refresh container, two buttons and two labels, and exposes all six
 * for callers to configure directly. No variables are declared: setVariable returns false for
 * every id, onFieldChange ignores every field, and executeBindings only clears the dirty flags.
 * The constructor maps the tree into a seven-slot array by view id, casts each slot to its view
 * type and schedules one rebind. The static inflate and bind methods are the ways to reach it.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class FragmentToBeInvitedBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 6. Slot 0 is the root, which gives the count of 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.tv_hall_filter, 3);
        sViewsWithIds.put(R.id.tv_hall_service_mode, 4);
        sViewsWithIds.put(R.id.filter_label, 5);
        sViewsWithIds.put(R.id.service_mode_label, 6);
    }
    // views
    @NonNull
    public final android.widget.Button filterButton;
    @NonNull
    public final android.widget.TextView filterLabel;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.Button serviceModeButton;
    @NonNull
    public final android.widget.TextView serviceModeLabel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentToBeInvitedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast depends on the slot order in the static block: slots 3 and 4 must be Buttons
        // and slots 5 and 6 TextViews, or construction throws ClassCastException.
        this.filterButton = (android.widget.Button) bindings[3];
        this.filterLabel = (android.widget.TextView) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.serviceModeButton = (android.widget.Button) bindings[4];
        this.serviceModeLabel = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, so the binding stays pending until executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock shared with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is reported as not set.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentToBeInvitedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToBeInvitedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This layout resource must be the one whose root carries the tag that bind checks.
        return DataBindingUtil.<FragmentToBeInvitedBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_to_be_invited, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentToBeInvitedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToBeInvitedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked by bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_to_be_invited, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentToBeInvitedBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToBeInvitedBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag mismatch throws with the tag actually found.
        if (!"layout/fragment_to_be_invited_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentToBeInvitedBinding(bindingComponent, view);
    }
}
