/*
 * Binds the set-pay-password screen: three DelEditText fields, an SMS-code button and a submit
 * button inside a root LinearLayout with an included toolbar. The only bound value is a
 * SetPayPasswordActivity.ViewController, set through setController or setVariable. When the
 * controller changes, executeBindings points two reusable click listeners at it and assigns them
 * to the buttons: one forwards to getSmsCode, the other to submit. The edit fields are exposed for
 * the caller to use directly and receive no bound data. Bit 0x1 marks a controller change, bit 0x2
 * a full invalidation, and both are consumed by executeBindings.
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
import com.lannedex.yibang.ui.user.activity.SetPayPasswordActivity;

public class ActivitySetPayPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button smsCodeButton;
    @NonNull
    public final DelEditText codeEdit;
    @NonNull
    public final DelEditText confirmPasswordEdit;
    @NonNull
    public final DelEditText passwordEdit;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private SetPayPasswordActivity.ViewController controller;
    /**
     * Each listener holder is created on the first pass that has a non-null controller; later
     * passes reuse it and only replace its target.
     */
    private ActivitySetPayPasswordBinding.OnClickListenerImpl smsCodeListener;
    private ActivitySetPayPasswordBinding.OnClickListenerImpl1 submitListener;

    @NonNull
    private final Button submitButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has seven slots: 0 root, 1 SMS button, 2 submit button, 3 toolbar binding, and
        // 4 to 6 the edit fields found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{3},
                new int[]{R.layout.layout_toolbar});
        // The edit fields are reached through their ids rather than binding indexes, so this map
        // tells mapBindings which slot each id goes into.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.det_code, 4);
        sViewsWithIds.put(R.id.det_password, 5);
        sViewsWithIds.put(R.id.det_confirm_password, 6);
    }

    // 状态位（两种状态，不能超过64种）
    private long dirtyFlags = -1;

    // 构造函数初始化
    public ActivitySetPayPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.smsCodeButton = (Button) bindings[1];
        this.smsCodeButton.setTag(null);
        // Views found by id keep their tags; only views fetched by binding index have their tag
        // cleared.
        this.codeEdit = (DelEditText) bindings[4];
        this.confirmPasswordEdit = (DelEditText) bindings[6];
        this.passwordEdit = (DelEditText) bindings[5];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetPayPasswordBinding>inflate(inflater, R.layout.activity_set_pay_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_set_pay_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetPayPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPayPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is refused with an exception rather than bound to
        // the wrong structure.
        if (!"layout/activity_set_pay_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPayPasswordBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidation bit; losing a pending 0x1 is
            // harmless because 0x2 passes the same 0x3 test.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        // 强制刷新布局
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 159 is accepted; any other id returns false and nothing is stored.
        if (159 == variableId) {
            setController((SetPayPasswordActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setController(@Nullable SetPayPasswordActivity.ViewController controller) {
        this.controller = controller;
        synchronized (this) {
            // Bit 0x1 marks the controller as changed; notifyPropertyChanged informs observers of
            // this binding, and requestRebind schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public SetPayPasswordActivity.ViewController getController() {
        return controller;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 绑定具体的UI、数据
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags atomically, so a controller set while this pass runs is
            // picked up by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener controllerSmsCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener controllerSubmitAndroidViewViewOnClickListener = null;

        com.lannedex.yibang.ui.user.activity.SetPayPasswordActivity.ViewController controller = this.controller;

        // Either bit causes the listeners to be rebuilt; for example, the initial -1 gives -1 &
        // 0x3 = 3.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null controller both locals stay null, so the buttons lose their listeners
            // instead of keeping ones aimed at an earlier controller.
            if (controller != null) {
                if (smsCodeListener == null) {
                    smsCodeListener = new ActivitySetPayPasswordBinding.OnClickListenerImpl();
                }
                // setValue points the shared holder at the current controller and returns the
                // holder itself, because the controller is non-null here.
                controllerSmsCodeAndroidViewViewOnClickListener = smsCodeListener.setValue(controller);


                if (submitListener == null) {
                    submitListener = new ActivitySetPayPasswordBinding.OnClickListenerImpl1();
                }
                controllerSubmitAndroidViewViewOnClickListener = submitListener.setValue(controller);
            }
        }

        // Both listeners are applied together after they are computed, under the same mask test.
        if ((dirtyFlags & 0x3L) != 0) {
            this.smsCodeButton.setOnClickListener(controllerSmsCodeAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(controllerSubmitAndroidViewViewOnClickListener);
        }
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Forwards each click on the SMS-code button, with the clicked view, to the controller's
     * getSmsCode.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private SetPayPasswordActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because executeBindings attaches this holder only after
            // setValue with a non-null controller.
            this.value.getSmsCode(arg0);
        }

        /**
         * Returns null for a null controller, so the result can go straight into
         * setOnClickListener and clear the listener.
         */
        public ActivitySetPayPasswordBinding.OnClickListenerImpl setValue(SetPayPasswordActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards each click on the submit button, with the clicked view, to the controller's submit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {

        private SetPayPasswordActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0);
        }

        public ActivitySetPayPasswordBinding.OnClickListenerImpl1 setValue(SetPayPasswordActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
