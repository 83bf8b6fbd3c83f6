/*
 * Binds the activity_emergent_map layout, including an embedded layout_toolbar binding, and sends
 * clicks on five views to four methods of a single view controller. Setting the controller raises
 * a dirty bit and schedules a rebind. executeBindings then reattaches all five listeners with the
 * current controller and afterwards runs the toolbar's pending bindings. invalidateAll and
 * hasPendingBindings also reach into the toolbar binding, so the outer and inner bindings are
 * refreshed and queried together. Each listener class is allocated once and reused, and
 * publishView shares the instance quickTextView uses.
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

public class ActivityEmergentMapBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root view at index 0, and mapBindings stores its
        // LayoutToolbarBinding at index 2 instead of a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 to 7 are found by id; changeView at 1 has no id and is found by its binding
        // tag.
        sViewsWithIds.put(R.id.map_view, 3);
        sViewsWithIds.put(R.id.quick_text_view, 4);
        sViewsWithIds.put(R.id.second_button, 5);
        sViewsWithIds.put(R.id.back_view, 6);
        sViewsWithIds.put(R.id.publish_view, 7);  // the word that opens the category panel (toSelectPublishCategory)
    }
    // views
    @NonNull
    public final android.view.View backView;
    @NonNull
    private final android.widget.TextView changeView;
    @NonNull
    private final android.widget.TextView publishView;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final com.lannedex.yibang.widget.MultiTextView quickTextView;
    @NonNull
    public final android.widget.Button secondButton;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController mViewController;

    public ActivityEmergentMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, changeView, the toolbar binding and the five id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backView = (android.view.View) bindings[6];
        this.changeView = (android.widget.TextView) bindings[1];
        // Clears the tag used to find changeView, which has no id.
        this.changeView.setTag(null);
        this.publishView = (android.widget.TextView) bindings[7];
        this.mapView = (com.amap.api.maps.MapView) bindings[3];
        this.quickTextView = (com.lannedex.yibang.widget.MultiTextView) bindings[4];
        this.secondButton = (android.widget.Button) bindings[5];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the controller bit 0x1, inside the 0x3 mask, so a full pass
                // reattaches every listener.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar, whose bindings then run in executeBindingsOn.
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
        // Pending work in the toolbar counts even when this binding's own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the id that setViewController notifies with; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null controller detaches all five listeners on the next pass.
     */
    public void setViewController(@Nullable com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clicks reach the controller only through the listeners attached here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset together, so a setter running mid-pass raises a bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController viewController = mViewController;
        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so every
        // listener is attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backView.setOnClickListener(viewController == null ? null : ((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(viewController));
            this.quickTextView.setOnClickListener(viewController == null ? null : ((mListener1 == null) ? (mListener1 = new OnClickListenerImpl1()) : mListener1).setValue(viewController));
            // Reuses mListener1, which the line above has just created and given the current
            // controller; placed above that line, this call would attach null on the first pass,
            // before mListener1 exists.
            this.publishView.setOnClickListener(viewController == null ? null : mListener1);
            this.secondButton.setOnClickListener(viewController == null ? null : ((mListener2 == null) ? (mListener2 = new OnClickListenerImpl2()) : mListener2).setValue(viewController));
            this.changeView.setOnClickListener(viewController == null ? null : ((mListener3 == null) ? (mListener3 = new OnClickListenerImpl3()) : mListener3).setValue(viewController));
        }
        // The toolbar's bindings run after this binding's own on every pass, whether or not a
        // local flag was set.
        executeBindingsOn(toolbarBinding);
    }
    private OnClickListenerImpl mListener0;
    /**
     * Sends backView clicks to toBackOrigin.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController value;
        /**
         * Returning null for a null controller lets executeBindings attach nothing rather than a
         * listener with no controller; each sibling class below does the same.
         */
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toBackOrigin(arg0);
        }
    }
    private OnClickListenerImpl1 mListener1;
    /**
     * Serves both quickTextView and publishView, so both clicks reach toSelectPublishCategory.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController value;
        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSelectPublishCategory(arg0);
        }
    }
    private OnClickListenerImpl2 mListener2;
    /**
     * Sends secondButton clicks to onMoreClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController value;
        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreClick(arg0);
        }
    }
    private OnClickListenerImpl3 mListener3;
    /**
     * Sends changeView clicks to toChange.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController value;
        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.trade.activity.EmergentMapActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toChange(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityEmergentMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmergentMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and builds this binding from the
        // result.
        return DataBindingUtil.<ActivityEmergentMapBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_emergent_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEmergentMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmergentMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_emergent_map, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEmergentMapBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmergentMapBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, before any view is cast.
        if (!"layout/activity_emergent_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmergentMapBinding(bindingComponent, view);
    }
}
