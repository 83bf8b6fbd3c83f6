/*
 * Wires the registration screen's clickable views to a RegisterActivity.ViewController.
 * setViewController stores the controller, sets dirty bit 1 and requests a rebind. executeBindings
 * then gives the controller to three reusable listener objects and attaches them to the SMS code
 * button, the register button and the agreement text. invalidateAll sets bit 2, and either bit
 * triggers the listener update. The nested toolbar binding is invalidated, checked and executed
 * together with this binding. The three edit fields have no bindings; they are only exposed as
 * fields.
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
import android.widget.TextView;

import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.user.login.activity.RegisterActivity;

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    @NonNull
    public final Button smsCodeButton;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final DelEditText codeEdit;
    @NonNull
    public final DelEditText inviteCodeEdit;
    @NonNull
    public final DelEditText phoneEdit;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView agreementText;
    /**
     * Each listener object is created the first time a controller is present and is retargeted on
     * later passes rather than rebuilt.
     */
    private OnClickListenerImpl agreementListener;
    private OnClickListenerImpl1 registerListener;
    private OnClickListenerImpl2 smsCodeListener;
    /**
     * Bit 1 means the controller changed and bit 2 means a full invalidate. The -1 set in the
     * constructor is overwritten by invalidateAll.
     */
    private long dirtyFlags;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] objects;
        // Eight slots. Slot 0 is the root, 1 the SMS button, 2 the register button, 3 the
        // agreement text and 4 the toolbar include; these are found through binding tags. Slots 5
        // to 7 are the edit fields, which are found by id.
        objects = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexes);
        this.smsCodeButton = (Button) objects[1];
        // Clears the binding tag that mapBindings used to locate this view once the view has been
        // found.
        this.smsCodeButton.setTag(null);
        this.registerButton = (Button) objects[2];
        this.registerButton.setTag(null);
        this.codeEdit = (DelEditText) objects[6];
        this.inviteCodeEdit = (DelEditText) objects[7];
        this.phoneEdit = (DelEditText) objects[5];
        this.toolbarBinding = (LayoutToolbarBinding) objects[4];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.agreementText = (TextView) objects[3];
        this.agreementText.setTag(null);
        setRootTag(root);
        // Sets bit 2 and schedules the first pass. Listeners are attached on that pass, as null if
        // no controller has been set yet.
        invalidateAll();
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, or no tag, throws
        // before construction.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bit 1. The mask of 3 in executeBindings still
            // matches because bit 2 is set.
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
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 159 is the id this binding answers to, and the same id is sent to notifyPropertyChanged
        // below. Any other id leaves the state unchanged and returns false.
        if (159 == variableId) {
            setViewController((RegisterActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewController(@Nullable RegisterActivity.ViewController ViewController) {
        this.viewController = ViewController;
        synchronized (this) {
            // ORed in, so a pending full invalidate (bit 2) is kept.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(159);
        // Schedules an executeBindings pass instead of running it here, so the listeners change on
        // that later pass.
        super.requestRebind();
    }

    @Nullable
    public RegisterActivity.ViewController getViewController() {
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
        OnClickListenerImpl2 smsCodeAndroidViewViewOnClickListenerImpl = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setter call during this pass marks
            // the binding dirty again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterActivity.ViewController viewController = this.viewController;
        OnClickListenerImpl registerAgreementAndroidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl1 registerAndroidViewViewOnClickListenerImpl = null;
        // Mask 3 covers both bits. For example, flags of 1 after setViewController or 2 after
        // invalidateAll both enter this block.
        if ((dirtyFlags & 3) != 0) {
            // With a null controller, all three locals stay null, and the next block detaches any
            // earlier listeners.
            if (viewController != null) {
                if (this.agreementListener == null) {
                    this.agreementListener = new OnClickListenerImpl();
                }
                // setViewController returns the listener itself for a non-null controller and null
                // otherwise.
                registerAgreementAndroidViewViewOnClickListenerImpl = this.agreementListener.setViewController(viewController);
                if (this.registerListener == null) {
                    this.registerListener = new OnClickListenerImpl1();
                }
                registerAndroidViewViewOnClickListenerImpl = this.registerListener.setViewController(viewController);
                if (this.smsCodeListener == null) {
                    this.smsCodeListener = new OnClickListenerImpl2();
                }
                smsCodeAndroidViewViewOnClickListenerImpl = this.smsCodeListener.setViewController(viewController);
            }
        }
        // The listeners are attached in a separate step, so the same null or non-null result
        // reaches all three views together.
        if ((dirtyFlags & 3) != 0) {
            this.smsCodeButton.setOnClickListener(smsCodeAndroidViewViewOnClickListenerImpl);
            this.registerButton.setOnClickListener(registerAndroidViewViewOnClickListenerImpl);
            this.agreementText.setOnClickListener(registerAgreementAndroidViewViewOnClickListenerImpl);
        }
        // Runs the toolbar binding's pending work after this binding's own listener updates.
        executeBindingsOn(this.toolbarBinding);
    }

    static {
        // Include table for eight slots: the toolbar layout sits inside slot 0, and its binding is
        // stored in slot 4.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        viewIdIndexes = new SparseIntArray();
        // The phone, code and invite code fields carry no binding tag and are located by id into
        // slots 5, 6 and 7.
        viewIdIndexes.put(R.id.det_phone, 5);
        viewIdIndexes.put(R.id.det_code, 6);
        viewIdIndexes.put(R.id.det_invite_code, 7);
    }

    @Nullable
    private RegisterActivity.ViewController viewController;

    /**
     * Forwards clicks on the agreement text to toRegisterAgreement. executeBindings only retargets
     * it with a non-null controller before attaching it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RegisterActivity.ViewController value;

        public OnClickListenerImpl setViewController(RegisterActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toRegisterAgreement(arg0);
        }
    }

    /**
     * Forwards register button clicks to the controller's register method. It is held in
     * registerListener and reused across passes.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private RegisterActivity.ViewController value;

        public OnClickListenerImpl1 setViewController(RegisterActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.register(arg0);
        }
    }

    /**
     * Forwards SMS code button clicks to the controller's getSmsCode method. It is attached only
     * when a controller is present.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private RegisterActivity.ViewController value;

        public OnClickListenerImpl2 setViewController(RegisterActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getSmsCode(arg0);
        }
    }
}
