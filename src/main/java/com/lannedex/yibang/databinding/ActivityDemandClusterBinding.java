/*
 * Binds the activity_demand_cluster layout, exposing its map view, city text, view pager and tab
 * layout as fields, and holds one variable of the DemandClusterMapActivity type. setVariable
 * accepts no id, so that variable can only be set through setClusterMapContext, which raises a
 * dirty bit and schedules a rebind. executeBindings clears the dirty flags without writing any
 * value or listener to the views. The static inflate and bind factories all end in the
 * constructor.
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

public class ActivityDemandClusterBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every bound view except the root has an id, so only index 0 is found without this table.
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
    }
    // views
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.base.activity.DemandClusterMapActivity mClusterMapContext;

    public ActivityDemandClusterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four id views at 1 to 4, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mapView = (com.amap.api.maps.MapView) bindings[1];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.tvCity = (android.widget.TextView) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits just above the single variable bit 0x1 and stands for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id and every value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * Marks bit 0x1 and schedules a rebind without raising any property-change notification.
     */
    public void setClusterMapContext(@Nullable com.lannedex.yibang.ui.base.activity.DemandClusterMapActivity ClusterMapContext) {
        this.mClusterMapContext = ClusterMapContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.base.activity.DemandClusterMapActivity getClusterMapContext() {
        return mClusterMapContext;
    }

    /**
     * No observable fields are registered, so there is nothing to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs after the scheduled rebind; the only effect on state is resetting the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The same lock the setter uses, so a concurrent set is either cleared here or kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.base.activity.DemandClusterMapActivity clusterMapContext = mClusterMapContext;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityDemandClusterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDemandClusterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the optional parent through DataBindingUtil, which then builds this
        // binding.
        return DataBindingUtil.<ActivityDemandClusterBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_demand_cluster, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDemandClusterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDemandClusterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, before binding.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_demand_cluster, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDemandClusterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDemandClusterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, throwing before any cast.
        if (!"layout/activity_demand_cluster_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDemandClusterBinding(bindingComponent, view);
    }
}
