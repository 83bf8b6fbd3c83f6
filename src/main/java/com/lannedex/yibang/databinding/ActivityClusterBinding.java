/*
 * Holds direct references to the views of the activity_cluster layout: a map view, a tab strip, a
 * pager and an included toolbar. The constructor fills them from the slot array built by
 * mapBindings from the static tables, tags the root and schedules a first pass. No local fields
 * are observed, so only invalidateAll and executeBindings touch the dirty mask, and each pass runs
 * just the toolbar's nested binding. The static inflate and bind methods create instances after
 * checking the root view's tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;
import com.lannedex.yibang.R;

public class ActivityClusterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Guarded by this object's lock. It starts with all bits set, and the constructor's
     * invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public ActivityClusterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never marks anything dirty.
        super(bindingComponent, root, 0);
        // Slots: 0 root LinearLayout, 1 toolbar binding, 2 TabLayout, 3 MapView, 4 ViewPager.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.mapView = (MapView) bindings[3];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Makes this binding the parent of the toolbar binding.
        this.setContainedBinding(this.toolbarBinding);

        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[4];

        // Stores this binding on the root view for later lookup from it.
        this.setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to 1 and invalidates the toolbar before scheduling a rebind, so both
            // refresh on the next pass.
            this.dirtyFlags = 1L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * True when the mask is non-zero or the toolbar has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nothing is declared here, so the value is discarded and true comes back for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked step, so changes made during the pass stay for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityClusterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cluster, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_cluster, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClusterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClusterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag throws a RuntimeException that reports the tag found.
        if (!"layout/activity_cluster_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityClusterBinding(bindingComponent, view);
        }
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include is a direct child of the root at slot 0, and its binding takes slot
        // 1.
        includedLayouts.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        // These three views carry no binding tag and are located by id.
        viewIds.put(R.id.tl_tab, 2);
        viewIds.put(R.id.map_content, 3);
        viewIds.put(R.id.vp_content, 4);
    }
}
