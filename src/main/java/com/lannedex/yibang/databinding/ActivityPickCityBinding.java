/*
 * Binds the city-picking screen layout, which has no bound variables of its own. It looks up a
 * search bar, a search view and an indexable city list, and hosts an included toolbar binding. Its
 * single dirty bit only marks invalidation. executeBindings clears it and passes the work to the
 * toolbar, and invalidateAll and hasPendingBindings include the toolbar too.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;

public class ActivityPickCityBinding extends android.databinding.ViewDataBinding  {

    /**
     * Slot 1 of the 5-slot array holds the included toolbar binding, which sits inside the root at
     * slot 0.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 4 are found by resource id, and their tags are never cleared.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_search, 2);
        sViewsWithIds.put(com.lannedex.yibang.R.id.sv_content, 3);
        sViewsWithIds.put(com.lannedex.yibang.R.id.il_content, 4);
    }
    // views
    @NonNull
    public final me.yokeyword.indexablerv.IndexableLayout cityIndexList;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.SearchView searchView;

    /**
     * Casts each mapped slot to its view type. Only the root has its tag cleared, and the closing
     * invalidateAll schedules the first bind.
     */
    public ActivityPickCityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cityIndexList = (me.yokeyword.indexablerv.IndexableLayout) bindings[4];
        this.searchLayout = (android.widget.LinearLayout) bindings[2];
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchView = (android.support.v7.widget.SearchView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value with the single flag 0x1 and invalidates the
        // toolbar, so both rebind in the same pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @NonNull
    public static ActivityPickCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPickCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this binding class from the layout and attaches the view to
        // root only when attachToRoot is true.
        return (ActivityPickCityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pick_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPickCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPickCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the result.
        return bind(inflater.inflate(R.layout.activity_pick_city, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPickCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPickCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, before the constructor
        // casts any slot.
        if (!"layout/activity_pick_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPickCityBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
