/*
 * Backs the area-selection screen: two RecyclerViews plus three included child bindings (toolbar,
 * search bar and no-result view), with no variables of its own. The constructor maps seven slots,
 * registers the includes as children, then invalidateAll marks everything dirty and invalidates
 * each child. Change notices from the search and no-result includes come in through onFieldChange
 * and set dirty bits. executeBindings clears the bits and runs each child's bindings in turn.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ActivityAreaSelectBinding extends ViewDataBinding {
    
    /**
     * Includes sit under two parents: the toolbar and search bar under the root (slot 0), and the
     * no-result view under the content layout (slot 1).
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The two RecyclerViews are found by id into slots 5 and 6.
     */
    @Nullable
    private static final SparseIntArray sViewIds;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    public final RecyclerView contentList;
    private final RelativeLayout contentLayout;
    @Nullable
    public final CpViewNoSearchResultBinding noSearchResultBinding;
    public final RecyclerView searchResultList;
    @Nullable
    public final CpViewSearchBinding searchBinding;
    /**
     * 0x1 means the search include changed, 0x2 the no-result include changed, and 0x4 a full
     * invalidate.
     */
    private long dirtyFlags;
    
    public ActivityAreaSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observer slots for the two includes, which onFieldChange sees as local
        // ids 0 and 1.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewIds);
        this.toolbarBinding = ((LayoutToolbarBinding)bindings[2]);
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.contentLayout = ((RelativeLayout)bindings[1]);
        this.contentLayout.setTag(null);
        // The RecyclerViews are found by id, so, unlike the tagged layouts, their tags are not
        // cleared.
        this.contentList = ((RecyclerView)bindings[5]);
        this.noSearchResultBinding = ((CpViewNoSearchResultBinding)bindings[4]);
        this.setContainedBinding(this.noSearchResultBinding);
        this.searchResultList = ((RecyclerView)bindings[6]);
        this.searchBinding = ((CpViewSearchBinding)bindings[3]);
        this.setContainedBinding(this.searchBinding);
        this.setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; executeBindings never tests individual bits, so any
                // non-zero value just means work is pending.
                this.dirtyFlags = 0x4L;
        }
        // All three children must be non-null here; each is invalidated so it rebinds along with
        // this one.
        this.toolbarBinding.invalidateAll();
        this.searchBinding.invalidateAll();
        this.noSearchResultBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding or any of the three children still has work pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        if (noSearchResultBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the search include and 1 the no-result include; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onSearchBindingChanged((com.lannedex.yibang.databinding.CpViewSearchBinding) object, fieldId);
            case 1 :
                return onNoSearchResultBindingChanged((com.lannedex.yibang.databinding.CpViewNoSearchResultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSearchBindingChanged(com.lannedex.yibang.databinding.CpViewSearchBinding object, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Sets the search bit; returning true tells the caller that a rebind is
                        // needed.
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNoSearchResultBindingChanged(com.lannedex.yibang.databinding.CpViewNoSearchResultBinding object, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Same as the search handler, but it sets bit 0x2 for the no-result
                        // include.
                        this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared but never inspected: every pass just runs all three
            // children.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Children run in a fixed order: toolbar, search bar, then no-result view.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(searchBinding);
        executeBindingsOn(noSearchResultBinding);
    }
    @NonNull
    public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAreaSelectBinding)DataBindingUtil.<ActivityAreaSelectBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_area_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind so the root tag check applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_area_select, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAreaSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAreaSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view from any other layout is rejected here with a RuntimeException.
        if (!"layout/activity_area_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAreaSelectBinding(bindingComponent, view);
    }
    static {
        // The size 7 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
            // Root slot 0 holds two includes, whose bindings are stored in slots 2 and 3.
            sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "cp_view_search"},
            new int[] {2, 3},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar, com.lannedex.yibang.R.layout.cp_view_search});
            // Slot 1, the content RelativeLayout, holds the no-result include at slot 4; this is
            // why contentLayout is looked up by tag.
            sIncludes.setIncludes(1, 
            new String[] {"cp_view_no_search_result"},
            new int[] {4},
            new int[] {com.lannedex.yibang.R.layout.cp_view_no_search_result});
        sViewIds = new SparseIntArray();
        sViewIds.put(com.lannedex.yibang.R.id.rv_content, 5);
        sViewIds.put(com.lannedex.yibang.R.id.rv_search_result, 6);
    }
}
