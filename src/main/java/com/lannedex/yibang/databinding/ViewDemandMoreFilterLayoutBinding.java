/*
 * Binds the view_demand_more_filter_layout layout, which has a LinearLayout root and two views
 * with ids, mask and panel, to one variable, a DemandMoreFilterView.ViewController. Clicking mask
 * calls the controller's toHide. The setter and invalidateAll mark bits in mDirtyFlags and request
 * a rebind. executeBindings then reads and clears those bits under the object's lock and, when
 * either bit is set, attaches or removes the mask click listener. The static inflate and bind
 * factories all end in the constructor, and bind first checks that the root's tag belongs to this
 * layout.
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

public class ViewDemandMoreFilterLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mask, 1);
        sViewsWithIds.put(R.id.panel, 2);
    }
    // views
    @NonNull
    public final android.view.View mask;
    @NonNull
    public final android.view.View panel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.widget.filter.DemandMoreFilterView.ViewController mViewController;

    public ViewDemandMoreFilterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills three slots: 0 with the root LinearLayout, and 1 and 2 with mask and panel, as
        // sViewsWithIds directs.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mask = (android.view.View) bindings[1];
        this.panel = (android.view.View) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bind has already checked the root's layout tag, so it is cleared here before setRootTag
        // links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings even if no controller is ever set, so the mask listener
        // state is always established once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with the single "rebind
                // everything" bit 0x2; executeBindings tests it through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 159 is accepted and routed to the controller setter; any other id
        // returns false, telling the caller this layout has no such variable.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.widget.filter.DemandMoreFilterView.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.widget.filter.DemandMoreFilterView.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // Bit 0x1 marks the controller as changed; OR keeps any other pending bit, such as
            // 0x2, intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.widget.filter.DemandMoreFilterView.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.widget.filter.DemandMoreFilterView.ViewController viewController = mViewController;
        // Example: after only setViewController, the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // listener is rebound; after invalidateAll, 0x2 & 0x3 = 2, so it is rebound too.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null controller removes the mask listener. Otherwise the one cached
            // OnClickListenerImpl is created once, reused and pointed at the current controller.
            this.mask.setOnClickListener(viewController == null ? null : ((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(viewController));
        }
    }
    private OnClickListenerImpl mListener0;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.widget.filter.DemandMoreFilterView.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.widget.filter.DemandMoreFilterView.ViewController value) {
            this.value = value;
            // Returns null for a null value, so the caller would pass null and clear the listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the controller's toHide.
            this.value.toHide(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ViewDemandMoreFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDemandMoreFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewDemandMoreFilterLayoutBinding>inflate(inflater, com.lannedex.yibang.R.layout.view_demand_more_filter_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewDemandMoreFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDemandMoreFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the same tag
        // check applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.view_demand_more_filter_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ViewDemandMoreFilterLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDemandMoreFilterLayoutBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag, for example a view inflated from a
        // different layout, before any casts are made in the constructor.
        if (!"layout/view_demand_more_filter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDemandMoreFilterLayoutBinding(bindingComponent, view);
    }
}
