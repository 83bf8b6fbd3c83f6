/*
 * Binds the activity_my_address layout: the root, an included toolbar, a RecyclerView, an
 * empty-state layout and an add button. No variables are bound, so the views are only exposed as
 * fields for the calling code to fill, and the only binding work is the toolbar's. The constructor
 * maps five slots, registers the toolbar and marks itself dirty. invalidateAll, hasPendingBindings
 * and executeBindings each pass on to the toolbar.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;

public class ActivityMyAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btAdd;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rvContent;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final LayoutToolbarBinding toolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sViewsWithIds = new SparseIntArray();
        ActivityMyAddressBinding.sViewsWithIds.put(R.id.rv_content, 2);
        ActivityMyAddressBinding.sViewsWithIds.put(R.id.ll_empty, 3);
        ActivityMyAddressBinding.sViewsWithIds.put(R.id.bt_add, 4);
        // The root at index 0 includes layout_toolbar into slot 1; slots 2 to 4 come by id from
        // sViewsWithIds.
        ActivityMyAddressBinding.sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
    }

    public ActivityMyAddressBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // Only the root is found by binding tag, so only its tag is cleared below; btAdd, llEmpty
        // and rvContent keep theirs.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, ActivityMyAddressBinding.sIncludes, ActivityMyAddressBinding.sViewsWithIds);
        this.btAdd = (Button) mapBindings[4];
        this.llEmpty = (LinearLayout) mapBindings[3];
        this.toolbar = (LayoutToolbarBinding) mapBindings[1];
        // Registers the toolbar binding as contained in this one.
        this.setContainedBinding((ViewDataBinding) this.toolbar);
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag((Object) null);
        this.rvContent = (RecyclerView) mapBindings[2];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this layout has.
            this.mDirtyFlags = 1L;
        }
        // The toolbar keeps its own dirty state, so it is reset here as well.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending toolbar work counts as pending for this binding.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // No variables: every id is accepted and its value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is this layout's whole pass; the toolbar then runs its own.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn((ViewDataBinding) this.toolbar);
    }

    @NonNull
    public static ActivityMyAddressBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAddressBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityMyAddressBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_my_address, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityMyAddressBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAddressBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, so the root is never attached, then checks the root tag
        // through bind.
        return bind(layoutInflater.inflate(R.layout.activity_my_address, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityMyAddressBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAddressBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A root tag other than this layout's, or no tag at all, throws a RuntimeException that
        // carries the tag found.
        if ("layout/activity_my_address_0".equals(view.getTag())) {
            return new ActivityMyAddressBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
