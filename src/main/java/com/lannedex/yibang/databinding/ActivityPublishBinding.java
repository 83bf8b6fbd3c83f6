/*
 * Binds the publish screen layout to a PublishActivity.ViewController. When a controller is set,
 * four reusable listener objects are pointed at it and attached, so taps call its toEmergent,
 * toClose, toPublishService and toPublishDemand methods. setViewController marks dirty bit 0x1 and
 * requests a rebind. executeBindings reads and clears the bits under a lock and, on bit 0x1 or the
 * invalidation bit 0x2, re-wires all five clickable views at once. With a null controller each
 * view gets a null listener.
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

public class ActivityPublishBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no includes, so this table is null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only slot 6 is found by resource id; slots 0 to 5 come from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.rl_content, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView closeButton;
    /**
     * The RelativeLayout in slot 0 is the root of the mapping. The field named rootLayout is the
     * ConstraintLayout found by id in slot 6.
     */
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView emergentView;
    @NonNull
    public final android.widget.TextView publishDemandView;
    @NonNull
    public final android.widget.TextView publishServiceView;
    /**
     * closeView and closeButton get the same listener instance, so a tap on either calls toClose.
     */
    @NonNull
    public final android.view.View closeView;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController viewController;
    // listeners
    private OnClickListenerImpl emergentListener;
    /**
     * Each listener object is created on first use in executeBindings and kept for the life of the
     * binding. On every later rebind with a non-null controller it is pointed at the current
     * controller again.
     */
    private OnClickListenerImpl1 closeListener;
    private OnClickListenerImpl2 publishServiceListener;
    private OnClickListenerImpl3 publishDemandListener;

    /**
     * Casts the seven slots to their view types and clears the tags of the tag-mapped views. The
     * closing invalidateAll schedules the first bind.
     */
    public ActivityPublishBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.closeButton = (android.widget.ImageView) bindings[2];
        this.closeButton.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[6];
        this.emergentView = (android.widget.TextView) bindings[5];
        this.emergentView.setTag(null);
        this.publishDemandView = (android.widget.TextView) bindings[4];
        this.publishDemandView.setTag(null);
        this.publishServiceView = (android.widget.TextView) bindings[3];
        this.publishServiceView.setTag(null);
        this.closeView = (android.view.View) bindings[1];
        this.closeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x2, which the 0x3 mask in executeBindings accepts, so the next pass re-wires
        // every listener.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no child binding, so only this binding's own bits count.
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
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the controller, marks bit 0x1 under the lock, notifies observers and requests a
     * rebind. The views keep their old listeners until executeBindings runs.
     */
    public void setViewController(@Nullable com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController ViewController) {
        this.viewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController getViewController() {
        return viewController;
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
        com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController viewController = this.viewController;
        android.view.View.OnClickListener viewControllerToEmergentBooleanNullViewControllerEmergentListenerViewControllerEmergentListenerSetViewControlle = null;
        android.view.View.OnClickListener viewControllerToCloseBooleanNullViewControllerCloseListenerViewControllerCloseListenerSetViewControll = null;
        android.view.View.OnClickListener viewControllerToPublishServiceBooleanNullViewControllerPublishServiceListenerViewControllerPublishServi = null;
        android.view.View.OnClickListener viewControllerToPublishDemandBooleanNullViewControllerPublishDemandListenerViewControllerPublishDema = null;

        // Example: on the first pass with a controller, all four listeners are created and each
        // setViewController returns the listener itself. A later pass with null skips them and
        // leaves every local listener null, so the views lose their listeners while the cached
        // objects still hold the earlier controller.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read viewController != null ? viewController::toEmergent : null
                    viewControllerToEmergentBooleanNullViewControllerEmergentListenerViewControllerEmergentListenerSetViewControlle = ((viewController != null) ? (((emergentListener == null) ? (emergentListener = new OnClickListenerImpl()) : emergentListener).setViewController(viewController)) : (null));
                    // read viewController != null ? viewController::toClose : null
                    viewControllerToCloseBooleanNullViewControllerCloseListenerViewControllerCloseListenerSetViewControll = ((viewController != null) ? (((closeListener == null) ? (closeListener = new OnClickListenerImpl1()) : closeListener).setViewController(viewController)) : (null));
                    // read viewController != null ? viewController::toPublishService : null
                    viewControllerToPublishServiceBooleanNullViewControllerPublishServiceListenerViewControllerPublishServi = ((viewController != null) ? (((publishServiceListener == null) ? (publishServiceListener = new OnClickListenerImpl2()) : publishServiceListener).setViewController(viewController)) : (null));
                    // read viewController != null ? viewController::toPublishDemand : null
                    viewControllerToPublishDemandBooleanNullViewControllerPublishDemandListenerViewControllerPublishDema = ((viewController != null) ? (((publishDemandListener == null) ? (publishDemandListener = new OnClickListenerImpl3()) : publishDemandListener).setViewController(viewController)) : (null));
        }
        // Uses the same mask as the block above, so the values applied here were always computed
        // in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeButton.setOnClickListener(viewControllerToCloseBooleanNullViewControllerCloseListenerViewControllerCloseListenerSetViewControll);
            this.emergentView.setOnClickListener(viewControllerToEmergentBooleanNullViewControllerEmergentListenerViewControllerEmergentListenerSetViewControlle);
            this.publishDemandView.setOnClickListener(viewControllerToPublishDemandBooleanNullViewControllerPublishDemandListenerViewControllerPublishDema);
            this.publishServiceView.setOnClickListener(viewControllerToPublishServiceBooleanNullViewControllerPublishServiceListenerViewControllerPublishServi);
            this.closeView.setOnClickListener(viewControllerToCloseBooleanNullViewControllerCloseListenerViewControllerCloseListenerSetViewControll);
        }
    }

    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this binding class from the layout and attaches the view to
        // root only when attachToRoot is true.
        return (ActivityPublishBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the result.
        return bind(inflater.inflate(R.layout.activity_publish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, before the constructor
        // casts any slot.
        if (!"layout/activity_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController viewController;
        /**
         * Stores the value and returns null when it is null, so the result can go straight to
         * setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setViewController(com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        /**
         * Passes the tapped view on to the controller's toEmergent; this listener is attached only
         * to emergentView.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.toEmergent(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwards to toClose. One instance serves both
     * closeButton and closeView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController viewController;
        public OnClickListenerImpl1 setViewController(com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.toClose(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on publishServiceView to toPublishService.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController viewController;
        public OnClickListenerImpl2 setViewController(com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.toPublishService(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on publishDemandView to toPublishDemand.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController viewController;
        public OnClickListenerImpl3 setViewController(com.lannedex.yibang.ui.base.activity.PublishActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.toPublishDemand(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewController
        flag 1 (0x2L): null
    flag mapping end*/
}
