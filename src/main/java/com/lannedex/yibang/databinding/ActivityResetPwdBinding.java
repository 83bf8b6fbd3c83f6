/*
 * Wires the password reset screen's SMS code button and submit button to a
 * ResetPwdActivity.ViewController. setViewController stores the controller, sets dirty bit 1 and
 * requests a rebind. executeBindings then retargets two reusable listener objects at the
 * controller and attaches them to both buttons. invalidateAll sets bit 2, and either bit triggers
 * the update. The included toolbar binding is invalidated, checked and executed with this binding.
 * The four edit fields have no bindings and are only exposed as fields.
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

import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.user.login.activity.ResetPwdActivity;

public class ActivityResetPwdBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    @NonNull
    public final Button smsCodeButton;
    @NonNull
    public final DelEditText codeEdit;
    @NonNull
    public final DelEditText confirmPasswordEdit;
    @NonNull
    public final DelEditText passwordEdit;
    @NonNull
    public final DelEditText phoneEdit;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Private, so outside code reaches the submit action only through the controller's submit
     * method.
     */
    @NonNull
    private final Button submitButton;
    /**
     * Created the first time a controller is present and reused afterwards, so each button keeps
     * one listener instance across controller changes.
     */
    private OnClickListenerImpl smsCodeListener;
    private OnClickListenerImpl1 submitListener;
    /**
     * Bit 1 means the controller changed and bit 2 means a full invalidate. The -1 from the
     * constructor is replaced by invalidateAll.
     */
    private long dirtyFlags;

    public ActivityResetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] objects;
        // Eight slots. Slot 0 is the root, 1 the SMS button, 2 the submit button and 3 the toolbar
        // include, all found through binding tags. Slots 4 to 7 are the phone, code, password and
        // confirm fields, found by id.
        objects = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexes);
        this.smsCodeButton = (Button) objects[1];
        // Clears the binding tag that mapBindings used to find this button.
        this.smsCodeButton.setTag(null);
        this.codeEdit = (DelEditText) objects[5];
        this.confirmPasswordEdit = (DelEditText) objects[7];
        this.passwordEdit = (DelEditText) objects[6];
        this.phoneEdit = (DelEditText) objects[4];
        this.toolbarBinding = (LayoutToolbarBinding) objects[3];
        // Makes the toolbar binding a child of this one, so it belongs to this binding's tree.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) objects[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets bit 2 and schedules the first pass, which attaches listeners, or null if no
        // controller is set yet.
        invalidateAll();
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityResetPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reset_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityResetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, is rejected here before the
        // constructor casts its slots.
        if (!"layout/activity_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPwdBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which drops bit 1. The mask of 3 still matches, so listeners are
            // refreshed either way.
            this.dirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 159 is the only id handled, and the same id is reported to notifyPropertyChanged. Other
        // ids return false and change nothing.
        if (159 == variableId) {
            setViewController((ResetPwdActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewController(@Nullable ResetPwdActivity.ViewController ViewController) {
        this.viewController = ViewController;
        synchronized (this) {
            // ORed in, so a pending full invalidate is not lost.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(159);
        // The listeners change on the scheduled pass, not inside this call.
        super.requestRebind();
    }

    @Nullable
    public ResetPwdActivity.ViewController getViewController() {
        return this.viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        OnClickListenerImpl1 submitAndroidViewViewOnClickListenerImpl = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so changes made during the pass schedule
            // another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResetPwdActivity.ViewController viewController = this.viewController;
        OnClickListenerImpl smsCodeAndroidViewViewOnClickListenerImpl = null;
        // For example, flags of 1 after setViewController or 2 after invalidateAll both match the
        // mask of 3.
        if ((dirtyFlags & 3) != 0) {
            // With a null controller both locals stay null, so the block below removes the
            // buttons' previous listeners.
            if (viewController != null) {
                if (this.smsCodeListener == null) {
                    this.smsCodeListener = new OnClickListenerImpl();
                }
                // The result is the listener itself for a non-null controller and null otherwise.
                smsCodeAndroidViewViewOnClickListenerImpl = this.smsCodeListener.setViewController(viewController);
                if (this.submitListener == null) {
                    this.submitListener = new OnClickListenerImpl1();
                }
                submitAndroidViewViewOnClickListenerImpl = this.submitListener.setViewController(viewController);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.smsCodeButton.setOnClickListener(smsCodeAndroidViewViewOnClickListenerImpl);
            this.submitButton.setOnClickListener(submitAndroidViewViewOnClickListenerImpl);
        }
        // Runs the toolbar's pending bindings after both buttons have been updated.
        executeBindingsOn(this.toolbarBinding);
    }

    static {
        // The toolbar layout is included inside slot 0 and its binding is stored in slot 3.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        viewIdIndexes = new SparseIntArray();
        // These four fields carry no binding tag, so they are located by id.
        viewIdIndexes.put(R.id.det_phone, 4);
        viewIdIndexes.put(R.id.det_code, 5);
        viewIdIndexes.put(R.id.det_password, 6);
        viewIdIndexes.put(R.id.det_confirm_password, 7);
    }

    @Nullable
    private ResetPwdActivity.ViewController viewController;

    /**
     * Forwards SMS code button clicks to getSmsCode. It only holds a controller when it is
     * attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ResetPwdActivity.ViewController value;

        public OnClickListenerImpl setViewController(ResetPwdActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getSmsCode(arg0);
        }
    }

    /**
     * Forwards submit button clicks to the controller's submit method. It is reused through
     * submitListener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ResetPwdActivity.ViewController value;

        public OnClickListenerImpl1 setViewController(ResetPwdActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.submit(arg0);
        }
    }
}
