/*
 * Connects the group-creation success screen's layout to a single controller whose methods handle
 * clicks on a button and on the invite area. Setting the controller stores it, sets bit 0x1 in
 * dirtyFlags under the lock and requests a rebind. executeBindings then reads and clears the flags
 * and attaches or clears both click listeners. invalidateAll sets bit 0x2, which the same 0x3 mask
 * also catches, so a full refresh does the same work. The static inflate and bind methods create
 * instances and require the layout's root tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.ui.nest.activity.NestGroupCreateSuccessActivity;

public class ActivityNestGroupCreateSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // The layout includes no other layouts, so no child binding is mapped, invalidated or
        // executed.
        includedLayouts = null;
        // Views looked up by resource id, placed in slots 3 to 9. Only slots 0 to 2 take bound
        // listeners.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.lannedex.yibang.R.id.ll_create_coterie_success, 3);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_create_coterie, 4);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_create_coterie_success, 5);
        viewIdMap.put(com.lannedex.yibang.R.id.ll_coterie_success, 6);
        viewIdMap.put(com.lannedex.yibang.R.id.sdv_coterie_success, 7);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_coterie_group_name, 8);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_coterie_invite, 9);
    }
    @NonNull
    public final LinearLayout successLayout;
    @NonNull
    public final LinearLayout createLayout;
    private OnClickListenerImpl nestGroupListener;
    private OnClickListenerImpl1 inviteListener;

    @Nullable
    private NestGroupCreateSuccessActivity.ViewController viewController;
    /**
     * Pending-update bits: 0x1 controller, 0x2 full refresh. The starting -1 is replaced by 0x2 in
     * the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final Button nestGroupButton;
    @NonNull
    public final RelativeLayout inviteLayout;
    @NonNull
    public final SimpleDraweeView successHeadPhoto;
    @NonNull
    public final TextView groupNameText;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final TextView createText;
    @NonNull
    public final TextView createSuccessText;

    public ActivityNestGroupCreateSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the root, 1 and 2 receive click listeners, and 3 to 9 come from
        // viewIdMap. Tags are cleared only on slots 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.successLayout = (LinearLayout) bindings[6];
        this.createLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nestGroupButton = (Button) bindings[2];
        this.nestGroupButton.setTag(null);
        this.inviteLayout = (RelativeLayout) bindings[1];
        this.inviteLayout.setTag(null);
        this.successHeadPhoto = (SimpleDraweeView) bindings[7];
        this.groupNameText = (TextView) bindings[8];
        this.inviteText = (TextView) bindings[9];
        this.createText = (TextView) bindings[4];
        this.createSuccessText = (TextView) bindings[5];
        setRootTag(root);
        // Schedules a first pass so both listeners get set, to null if no controller has been
        // given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than merging them, since 0x2 alone passes every check
                // in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts, only this binding's own flags count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only id 159, the same id setViewController passes to notifyPropertyChanged.
        // Other ids return false, and a value of another type fails the cast.
        boolean variableSet = true;
        if (159 == variableId) {
            setViewController((NestGroupCreateSuccessActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable NestGroupCreateSuccessActivity.ViewController viewController) {
        // After the controller is stored, bit 0x1 is set under the lock and a rebind is requested,
        // so the listeners update on the next pass rather than immediately.
        this.viewController = viewController;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public NestGroupCreateSuccessActivity.ViewController getViewController() {
        return viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 is passed to super), so nothing besides the
        // setter and invalidateAll can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step lets a setter called mid-pass set
            // new bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay null unless a controller is present, so clearing the controller removes both
        // click handlers.
        OnClickListenerImpl nestGroupButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 inviteLayoutAndroidViewViewOnClickListener = null;
        com.lannedex.yibang.ui.nest.activity.NestGroupCreateSuccessActivity.ViewController viewController = this.viewController;

        // 0x3 covers controller bit 0x1 and full-refresh bit 0x2. For example, after only
        // setViewController the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewController != null) {
                    // read viewController::toNestGroup
                    if (nestGroupListener == null) {
                        nestGroupListener = new OnClickListenerImpl();
                    }
                    nestGroupButtonAndroidViewViewOnClickListener = nestGroupListener.setViewController(viewController);
                    // read viewController::toInvite
                    if (inviteListener == null) {
                        inviteListener = new OnClickListenerImpl1();
                    }
                    inviteLayoutAndroidViewViewOnClickListener = inviteListener.setViewController(viewController);
                }
        }
        // Uses the same mask as above, so listeners are applied exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nestGroupButton.setOnClickListener(nestGroupButtonAndroidViewViewOnClickListener);
            this.inviteLayout.setOnClickListener(inviteLayoutAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks on the button to toNestGroup, passing the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private NestGroupCreateSuccessActivity.ViewController viewController;
        public OnClickListenerImpl setViewController(NestGroupCreateSuccessActivity.ViewController value) {
            this.viewController = value;
            // A null controller yields a null listener, which setOnClickListener treats as
            // removing the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; executeBindings attaches this listener only after
            // setting a non-null controller.
            viewController.toNestGroup(arg0);
        }
    }
    /**
     * Forwards clicks on the invite area to toInvite.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private NestGroupCreateSuccessActivity.ViewController viewController;
        public OnClickListenerImpl1 setViewController(NestGroupCreateSuccessActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewController.toInvite(arg0);
        }
    }
    @NonNull
    public static ActivityNestGroupCreateSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupCreateSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, into root if one is given, and constructs the
        // binding.
        return (ActivityNestGroupCreateSuccessBinding)DataBindingUtil.<ActivityNestGroupCreateSuccessBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_nest_group_create_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNestGroupCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupCreateSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the root tag before constructing.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_nest_group_create_success, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNestGroupCreateSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupCreateSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag string is rejected with a RuntimeException that quotes the
        // tag it had.
        if (!"layout/activity_nest_group_create_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNestGroupCreateSuccessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewController
        flag 1 (0x2L): null
    flag mapping end*/
}
