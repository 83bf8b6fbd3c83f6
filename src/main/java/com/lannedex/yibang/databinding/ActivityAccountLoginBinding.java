/*
 * Data-binding class for activity_account_login: it maps the view tree into typed fields and wires
 * four buttons to methods of an AccountLoginActivity.ViewController. setViewController stores the
 * controller and sets bit 1 in mDirtyFlags. executeBindings then wraps the controller in four
 * small listener objects, which are created once and reused on later passes, and sets them on the
 * login, SMS-login, register and reset-password buttons. A null controller leaves all four buttons
 * with null listeners. The two DelEditText fields are public so callers can read the input.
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
import android.widget.RelativeLayout;

import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity;

public class ActivityAccountLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final DelEditText passwordInput;
    @NonNull
    public final DelEditText phoneInput;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Button smsLoginButton;
    @NonNull
    private final Button registerButton;
    @NonNull
    private final Button resetPasswordButton;
    @Nullable
    private com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController mViewController;
    /**
     * Cached listener wrappers, one per button action; each is built on the first pass that has a
     * controller and is pointed at the new controller on later passes.
     */
    private OnClickListenerImpl mViewControllerToRegisterAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewControllerToResetPasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewControllerToSmsCodeLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewControllerLoginAndroidViewViewOnClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // The input fields found by id take slots 5 and 6, after the root (0) and the four tagged
        // buttons (1 to 4).
        sViewsWithIds.put(R.id.det_phone, 5);
        sViewsWithIds.put(R.id.det_password, 6);
    }

    public ActivityAccountLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots in total; each cast below must match the slot number that mapBindings
        // assigns.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[1];
        this.loginButton.setTag(null);
        this.passwordInput = (DelEditText) bindings[6];
        this.phoneInput = (DelEditText) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smsLoginButton = (Button) bindings[2];
        this.smsLoginButton.setTag(null);
        this.registerButton = (Button) bindings[3];
        this.registerButton.setTag(null);
        this.resetPasswordButton = (Button) bindings[4];
        this.resetPasswordButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 asks for a full pass; with the 3L mask in executeBindings, it makes the first
            // pass set the listeners even before a controller arrives.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 159 is handled, the same id that setViewController passes to
        // notifyPropertyChanged; any other id returns false.
        if (159 == variableId) {
            this.setViewController((AccountLoginActivity.ViewController) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized (this) {
            // Bit 1 records that the controller changed.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController getViewController() {
        return this.mViewController;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a controller set during binding
            // triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController viewController = this.mViewController;
        // These stay null unless a controller is present, and that is how a null controller clears
        // every button's listener.
        OnClickListenerImpl viewControllerToRegisterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewControllerToResetPasswordAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewControllerToSmsCodeLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewControllerLoginAndroidViewViewOnClickListener = null;
        // For example, flags of 1 after setViewController(c) with a non-null c enter this block,
        // while flags of 2 with no controller skip it.
        if ((dirtyFlags & 3L) != 0L && viewController != null) {
            // Creates the wrapper only once; later passes reuse it and just swap the controller it
            // calls.
            if (this.mViewControllerToRegisterAndroidViewViewOnClickListener == null) {
                viewControllerToRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mViewControllerToRegisterAndroidViewViewOnClickListener = viewControllerToRegisterAndroidViewViewOnClickListener;
            } else {
                viewControllerToRegisterAndroidViewViewOnClickListener = this.mViewControllerToRegisterAndroidViewViewOnClickListener;
            }

            // setViewController returns the wrapper itself here, because viewController is
            // non-null inside this block.
            viewControllerToRegisterAndroidViewViewOnClickListener = viewControllerToRegisterAndroidViewViewOnClickListener.setViewController(viewController);
            if (this.mViewControllerToResetPasswordAndroidViewViewOnClickListener == null) {
                viewControllerToResetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mViewControllerToResetPasswordAndroidViewViewOnClickListener = viewControllerToResetPasswordAndroidViewViewOnClickListener;
            } else {
                viewControllerToResetPasswordAndroidViewViewOnClickListener = this.mViewControllerToResetPasswordAndroidViewViewOnClickListener;
            }

            viewControllerToResetPasswordAndroidViewViewOnClickListener = viewControllerToResetPasswordAndroidViewViewOnClickListener.setViewController(viewController);
            if (this.mViewControllerToSmsCodeLoginAndroidViewViewOnClickListener == null) {
                viewControllerToSmsCodeLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                this.mViewControllerToSmsCodeLoginAndroidViewViewOnClickListener = viewControllerToSmsCodeLoginAndroidViewViewOnClickListener;
            } else {
                viewControllerToSmsCodeLoginAndroidViewViewOnClickListener = this.mViewControllerToSmsCodeLoginAndroidViewViewOnClickListener;
            }

            viewControllerToSmsCodeLoginAndroidViewViewOnClickListener = viewControllerToSmsCodeLoginAndroidViewViewOnClickListener.setViewController(viewController);
            if (this.mViewControllerLoginAndroidViewViewOnClickListener == null) {
                viewControllerLoginAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                this.mViewControllerLoginAndroidViewViewOnClickListener = viewControllerLoginAndroidViewViewOnClickListener;
            } else {
                viewControllerLoginAndroidViewViewOnClickListener = this.mViewControllerLoginAndroidViewViewOnClickListener;
            }

            viewControllerLoginAndroidViewViewOnClickListener = viewControllerLoginAndroidViewViewOnClickListener.setViewController(viewController);
        }

        // Runs whether or not the controller is null, so every dirty pass replaces all four
        // listeners.
        if ((dirtyFlags & 3L) != 0L) {
            this.loginButton.setOnClickListener(viewControllerLoginAndroidViewViewOnClickListener);
            this.smsLoginButton.setOnClickListener(viewControllerToSmsCodeLoginAndroidViewViewOnClickListener);
            this.registerButton.setOnClickListener(viewControllerToRegisterAndroidViewViewOnClickListener);
            this.resetPasswordButton.setOnClickListener(viewControllerToResetPasswordAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAccountLoginBinding) DataBindingUtil.<ActivityAccountLoginBinding>inflate(inflater, R.layout.activity_account_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then goes through bind, so the layout tag check still applies.
     */
    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_account_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAccountLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_account_login is accepted; any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_account_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAccountLoginBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards a click to ViewController.login; executeBindings attaches it to loginButton.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController value;

        public OnClickListenerImpl3 setViewController(com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets the caller attach no listener rather than
            // one that would call through a null controller.
            return value == null ? null : this;
        }

        public void onClick(android.view.View arg0) {
            this.value.login(arg0);
        }
    }

    /**
     * Forwards a click to toSmsCodeLogin; executeBindings attaches it to smsLoginButton.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController value;

        public OnClickListenerImpl2 setViewController(com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(android.view.View arg0) {
            this.value.toSmsCodeLogin(arg0);
        }
    }

    /**
     * Forwards a click to toResetPassword; executeBindings attaches it to resetPasswordButton.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController value;

        public OnClickListenerImpl1 setViewController(com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(android.view.View arg0) {
            this.value.toResetPassword(arg0);
        }
    }

    /**
     * Forwards a click to toRegister; executeBindings attaches it to registerButton.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController value;

        public OnClickListenerImpl setViewController(com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(android.view.View arg0) {
            this.value.toRegister(arg0);
        }
    }
}
