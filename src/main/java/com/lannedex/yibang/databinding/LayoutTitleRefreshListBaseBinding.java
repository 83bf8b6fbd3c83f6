/*
 * Gives typed access to the layout_title_refresh_list_base layout: a LinearLayout root holding an
 * included toolbar layout, a RecyclerView, a SmartRefreshLayout and a MultiStateView. Several
 * public fields are aliases holding the same three view objects, so any of the names can be used.
 * The toolbar's own binding is kept as a child. invalidateAll, hasPendingBindings and
 * executeBindings all pass through to it, so the toolbar is refreshed together with this layout.
 * Setting a RelationalIncomeActivity.ViewController marks the binding dirty and notifies listeners
 * under id 159.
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

public class LayoutTitleRefreshListBaseBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts table is sized 5 to match the bindings array. setIncludes on index
        // 0, the root, records that slot 1 holds the binding of the included layout_toolbar rather
        // than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are filled by id: the recycler at 2, the state layout at 3 and the refresh
        // layout at 4.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final com.kennyc.view.MultiStateView stateLayout;
    @NonNull
    public final com.kennyc.view.MultiStateView multiStateView;
    @NonNull
    public final com.kennyc.view.MultiStateView loadingView;
    @NonNull
    public final com.kennyc.view.MultiStateView eventView;
    @NonNull
    public final com.kennyc.view.MultiStateView statusView;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;
    @NonNull
    public final com.kennyc.view.MultiStateView multipleStateView;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity.ViewController mViewController;

    public LayoutTitleRefreshListBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: root 0, toolbar binding 1, recycler 2, state layout 3, refresh layout 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // rvContent is the same RecyclerView object as recyclerView, not a second view.
        this.rvContent = this.recyclerView;
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        // smartRefresh refers to the same SmartRefreshLayout as refreshLayout.
        this.smartRefresh = this.refreshLayout;
        this.stateLayout = (com.kennyc.view.MultiStateView) bindings[3];
        // This line and the five after it point six more names at the one MultiStateView from slot
        // 3. A state change made through any of them shows in all of them.
        this.multiStateView = this.stateLayout;
        this.loadingView = this.stateLayout;
        this.eventView = this.stateLayout;
        this.statusView = this.stateLayout;
        this.stateView = this.stateLayout;
        this.multipleStateView = this.stateLayout;
        // Slot 1 holds the included layout's binding object, which is why the cast is to
        // LayoutToolbarBinding rather than to a view.
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's marker tag, which bind() checked; setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, separate from 0x1, which setViewController sets.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so a full rebind covers both layouts.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here, even when this binding's own
        // flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 159, the id setViewController notifies under, is accepted. An object of another
        // type makes the cast throw ClassCastException, while null passes and clears the
        // controller.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // Bit 0x1 marks a controller change for the next executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 159 before scheduling the rebind.
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock lets a setter running meanwhile mark
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity.ViewController viewController = mViewController;
        // Runs the toolbar binding's pending work inside this pass, so both layouts update
        // together.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static LayoutTitleRefreshListBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTitleRefreshListBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutTitleRefreshListBaseBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_title_refresh_list_base, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTitleRefreshListBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTitleRefreshListBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind so the tag check runs.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_title_refresh_list_base, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutTitleRefreshListBaseBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTitleRefreshListBaseBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with a null tag, throws a
        // RuntimeException.
        if (!"layout/layout_title_refresh_list_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTitleRefreshListBaseBinding(bindingComponent, view);
    }
}
