/*
 * Binds a layout whose root holds a toolbar include, a tab include, a content list, a refresh
 * container and an icon tab strip. The constructor maps the tree into a six-slot array and keeps
 * the two included layouts as child bindings registered with setContainedBinding. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the toolbar child and then the tab child.
 * This binding therefore counts as pending while either child is, and running it runs both. No
 * variables are declared, so setVariable rejects every id.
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

public class FragmentServiceHomeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 4 are the included layouts, and 2, 3 and 5 are plain
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Includes are registered on slot 0, the root. Each name is paired by position with a slot
        // and a layout resource, so the toolbar layout lands in slot 1 and the tab layout in slot
        // 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "item_service_tab"},
            new int[] {1, 4},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar, com.lannedex.yibang.R.layout.item_service_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_list, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        // Slot 5 comes after the include in slot 4; id slots and include slots must never overlap.
        sViewsWithIds.put(R.id.icon_tabs, 5);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView contentList;
    @NonNull
    public final android.support.design.widget.TabLayout iconTabs;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @Nullable
    public final ItemServiceTabBinding serviceTabBinding;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentServiceHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.iconTabs = (android.support.design.widget.TabLayout) bindings[5];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        // For a slot holding an included layout, mapBindings returns that layout's binding rather
        // than a view, hence the cast to a binding type.
        this.serviceTabBinding = (ItemServiceTabBinding) bindings[4];
        // Registering the child ties it to this binding, so a rebind the child requests is routed
        // through this parent.
        setContainedBinding(this.serviceTabBinding);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Besides setting bit 0x1, this also invalidates both children, so every part of the
        // layout starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated before requestRebind so their pending state is already set when
        // the rebind runs.
        toolbarBinding.invalidateAll();
        serviceTabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's own flags are set or if either child reports pending work;
        // checking stops at the first true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (serviceTabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Own flags are cleared, but there is nothing local to set; the work lies in the two
        // children.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings in place, toolbar first and then tabs.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(serviceTabBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentServiceHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentServiceHomeBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_service_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentServiceHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the root tag before construction.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_service_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentServiceHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceHomeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws a RuntimeException naming the tag it found.
        if (!"layout/fragment_service_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServiceHomeBinding(bindingComponent, view);
    }
}
