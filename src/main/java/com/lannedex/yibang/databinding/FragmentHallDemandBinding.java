/*
 * Wraps the fragment_hall_demand layout so callers reach its seven id'd views as typed fields
 * without looking each one up. The static inflate overloads either inflate through DataBindingUtil
 * or inflate the layout directly and pass the root to bind. bind checks the root's layout tag and
 * then runs the constructor. The constructor walks the hierarchy once through mapBindings, using
 * the id-to-slot table from the static block, and casts each slot to its field. No variables are
 * declared, so the dirty-flag methods only set and clear a pending-rebind marker and never write
 * to a view.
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

public class FragmentHallDemandBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so slots are assigned from view ids alone.
        sIncludes = null;
        // Each id gets a fixed slot in the array mapBindings returns; slot 0 is kept for the root,
        // so the ids fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_demand_fxq, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.publish_button, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btDemandFxq;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.view.View emptyView;
    @NonNull
    public final android.widget.Button publishButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHallDemandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the seven id'd views plus the root at index 0; every cast reads the slot its
        // id was given, e.g. recycler_view was put at 2, so bindings[2] becomes recyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btDemandFxq = (android.widget.Button) bindings[1];
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.emptyLayout = (android.widget.LinearLayout) bindings[7];
        this.emptyView = (android.view.View) bindings[5];
        this.publishButton = (android.widget.Button) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag string from the root once mapping has read it.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the data binding library can find the binding
        // again from the view.
        setRootTag(root);
        // Schedules the first rebind pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses; it replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings is what resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids are recognised, so every id ends here and false tells the caller nothing
        // was set.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock the writers use, so a flag set during this
        // pass survives for the next one; with no bound expressions the pass ends there.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentHallDemandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHallDemandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding from the root's tag;
        // attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.<FragmentHallDemandBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_hall_demand, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHallDemandBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHallDemandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then sends the view through
        // bind for the tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_hall_demand, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHallDemandBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHallDemandBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails here before the constructor can
        // cast slots that would not match.
        if (!"layout/fragment_hall_demand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHallDemandBinding(bindingComponent, view);
    }
}
