/*
 * Binds the activity_bind_mobile layout to a PlatformBindMobileActivity.ViewController. The
 * constructor pulls seven views out of the inflated tree. Setting the controller or invalidating
 * everything raises a dirty bit and asks for a rebind. executeBindings then clears the bits and
 * attaches three reusable click listeners, so taps on the SMS-code button, the submit button and
 * the agreement text reach the controller's getSmsCode, submit and toRegisterAgreement. Every
 * static inflate and bind factory ends in the constructor, and bind first checks the root's tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.user.login.activity.PlatformBindMobileActivity;

public class ActivityBindMobileBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the three edit-text ids to binding slots 4–6. Slots 0–3 (root, both buttons,
        // agreement text) are not listed here, so mapBindings fills them another way, and the
        // constructor clears their tags afterwards.
        sViewsWithIds.put(R.id.det_phone, 4);
        sViewsWithIds.put(R.id.det_code, 5);
        sViewsWithIds.put(R.id.det_invite_code, 6);
    }
    // views
    @NonNull
    public final android.widget.Button smsCodeButton;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText codeEditText;
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText inviteCodeEditText;
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText phoneEditText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final TextView agreementText;
    // variables
    @Nullable
    private PlatformBindMobileActivity.ViewController viewController;
    // listeners
    private OnClickListenerImpl agreementListener;
    /**
     * These listener holders are created lazily in executeBindings and reused on every later
     * rebind. Each rebind only replaces the controller they point at.
     */
    private OnClickListenerImpl1 smsCodeListener;
    private OnClickListenerImpl2 submitListener;
    // dirty flags; all bits set until the first bind
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 as the count of observed fields, so onFieldChange never has anything to handle. The
     * seven-slot array from mapBindings is then cast slot by slot into the view fields.
     */
    public ActivityBindMobileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.smsCodeButton = (android.widget.Button) bindings[1];
        this.smsCodeButton.setTag(null);
        this.submitButton = (android.widget.Button) bindings[2];
        this.submitButton.setTag(null);
        this.codeEditText = (com.lannedex.baselib.widget.DelEditText) bindings[5];
        this.inviteCodeEditText = (com.lannedex.baselib.widget.DelEditText) bindings[6];
        this.phoneEditText = (com.lannedex.baselib.widget.DelEditText) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementText = (TextView) bindings[3];
        this.agreementText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit 0x2 and schedules the first
        // executeBindings. No click listener is attached until that pass runs.
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything. It overwrites rather than ORs a pending 0x1, and since
     * executeBindings tests both bits with the same 0x3 mask, losing 0x1 changes nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True between any setter or invalidateAll and the next executeBindings, which resets the
     * flags to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 159 is the only variable id this binding accepts. Any other id returns false,
            // telling the caller the value was not applied.
            if (159 == variableId) {
                setViewController((PlatformBindMobileActivity.ViewController) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the controller, raises bit 0x1, notifies under id 159 and asks for a rebind. Passing
     * null here detaches all three click listeners on the next pass.
     */
    public void setViewController(@Nullable PlatformBindMobileActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public PlatformBindMobileActivity.ViewController getViewController() {
        return viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset together under the lock. A setter that runs during this pass
        // therefore raises fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewControllerToRegisterAgreementAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewControllerGetSmsCodeAndroidViewViewOnClickListener = null;
        PlatformBindMobileActivity.ViewController viewController = this.viewController;
        OnClickListenerImpl2 viewControllerSubmitAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null controller the three locals stay null, so the views below receive a
                // null click listener.
                if (viewController != null) {
                    // read viewController::toRegisterAgreement
                    viewControllerToRegisterAgreementAndroidViewViewOnClickListener = (((agreementListener == null) ? (agreementListener = new OnClickListenerImpl()) : agreementListener).setViewController(viewController));
                    // read viewController::getSmsCode
                    viewControllerGetSmsCodeAndroidViewViewOnClickListener = (((smsCodeListener == null) ? (smsCodeListener = new OnClickListenerImpl1()) : smsCodeListener).setViewController(viewController));
                    // read viewController::submit
                    viewControllerSubmitAndroidViewViewOnClickListener = (((submitListener == null) ? (submitListener = new OnClickListenerImpl2()) : submitListener).setViewController(viewController));
                }
        }
        // Example: after setViewController(c) the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
        // three views get listeners that forward to c.
        if ((dirtyFlags & 0x3L) != 0) {
            this.smsCodeButton.setOnClickListener(viewControllerGetSmsCodeAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewControllerSubmitAndroidViewViewOnClickListener);
            this.agreementText.setOnClickListener(viewControllerToRegisterAgreementAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PlatformBindMobileActivity.ViewController viewController;
        /**
         * Returns null for a null controller, so executeBindings can pass the result straight to
         * setOnClickListener and clear it. Otherwise it returns this same reused instance.
         */
        public OnClickListenerImpl setViewController(PlatformBindMobileActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reachable with a non-null controller, because a null one never yields an
            // attached listener.
            this.viewController.toRegisterAgreement(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PlatformBindMobileActivity.ViewController viewController;
        /**
         * Same null-to-null rule as OnClickListenerImpl.setViewController.
         */
        public OnClickListenerImpl1 setViewController(PlatformBindMobileActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.getSmsCode(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PlatformBindMobileActivity.ViewController viewController;
        /**
         * Same null-to-null rule as OnClickListenerImpl.setViewController.
         */
        public OnClickListenerImpl2 setViewController(PlatformBindMobileActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.submit(arg0); 
        }
    }
    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_bind_mobile and produces this binding type.
        return android.databinding.DataBindingUtil.<ActivityBindMobileBinding>inflate(inflater, R.layout.activity_bind_mobile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_bind_mobile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBindMobileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindMobileBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_bind_mobile_0". A view from another layout,
        // or one with no tag, throws before any view is cast.
        if (!"layout/activity_bind_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindMobileBinding(bindingComponent, view);
    }
}
