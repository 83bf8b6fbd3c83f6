/*
 * Binds the settings screen: eight clickable rows (update password, update pay password, user
 * address, clear cache, about, praise, privacy, logout) and two views found only by id, inside a
 * root LinearLayout with an included toolbar. The only bound value is a
 * SettingActivity.ViewController. setController or setVariable stores it and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and each schedules executeBindings. On a pass where either bit is
 * set, executeBindings points one reusable listener per row at the controller; each listener
 * forwards the click to a different controller method. A null controller clears the listener on
 * every row, and the toolbar binding is bound after the rows.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.profile.activity.SettingActivity;

public class ActivitySettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView logoutView;
    @NonNull
    public final LinearLayout clearCacheView;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView privacyView;
    @NonNull
    public final AppCompatTextView aboutView;
    @NonNull
    public final AppCompatTextView userAddressView;
    @NonNull
    public final AppCompatTextView updatePasswordView;
    @NonNull
    public final AppCompatTextView updatePayPasswordView;
    @NonNull
    public final TextView cleanDataView;
    @NonNull
    public final AppCompatTextView messageView;
    @NonNull
    public final AppCompatTextView praiseView;
    @Nullable
    private SettingActivity.ViewController controller;
    /**
     * There is one holder per row, created on the first pass with a non-null controller; later
     * passes keep the object and only change the controller it refers to.
     */
    private OnClickListenerImpl logoutListener;
    private OnClickListenerImpl1 userAddressListener;
    private OnClickListenerImpl2 clearCacheListener;
    private OnClickListenerImpl3 privacyListener;
    private OnClickListenerImpl4 updatePayPasswordListener;
    private OnClickListenerImpl5 praiseListener;
    private OnClickListenerImpl6 updatePasswordListener;
    private OnClickListenerImpl7 aboutListener;

    static {
        // The array has twelve slots: 0 root, 1 to 8 the clickable rows, 9 the toolbar binding,
        // and 10 and 11 the two views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{9},
                new int[]{R.layout.layout_toolbar});
        // messageView and cleanDataView have ids but no binding index; this map places them in
        // slots 10 and 11, and they never receive a listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 10);
        sViewsWithIds.put(R.id.tv_data_clean, 11);
    }

    // 状态位（两种状态，不能超过64种）
    private long dirtyFlags = -1;

    // 构造函数初始化
    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Row slots are 1 update password, 2 update pay password, 3 user address, 4 clear cache, 5
        // about, 6 praise, 7 privacy and 8 logout; the casts depend on this order matching the
        // layout.
        this.logoutView = (TextView) bindings[8];
        this.logoutView.setTag(null);
        this.clearCacheView = (LinearLayout) bindings[4];
        this.clearCacheView.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[9];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyView = (AppCompatTextView) bindings[7];
        this.privacyView.setTag(null);
        this.aboutView = (AppCompatTextView) bindings[5];
        this.aboutView.setTag(null);
        this.userAddressView = (AppCompatTextView) bindings[3];
        this.userAddressView.setTag(null);
        this.updatePasswordView = (AppCompatTextView) bindings[1];
        this.updatePasswordView.setTag(null);
        this.updatePayPasswordView = (AppCompatTextView) bindings[2];
        this.updatePayPasswordView.setTag(null);
        // The two id-only views are taken as they are and keep their tags.
        this.cleanDataView = (TextView) bindings[11];
        this.messageView = (AppCompatTextView) bindings[10];
        this.praiseView = (AppCompatTextView) bindings[6];
        this.praiseView.setTag(null);
        setRootTag(root);
        // The first invalidation makes the first pass set every row's listener and bind the
        // toolbar.
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view that lacks this layout's root tag and throws instead of casting the
        // wrong structure.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; a pending 0x1 may be dropped, but bit 0x2 alone passes
            // the 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        // 强制刷新布局
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit, or if the toolbar binding reports
        // its own; the toolbar is checked outside the lock.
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
        // Only variable id 159 is accepted; any other id returns false and leaves the controller
        // unchanged.
        if (159 == variableId) {
            setController((SettingActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setController(@Nullable SettingActivity.ViewController controller) {
        this.controller = controller;
        synchronized (this) {
            // Bit 0x1 marks the controller change; notifyPropertyChanged then informs observers of
            // this binding, and requestRebind schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public SettingActivity.ViewController getController() {
        return controller;
    }

    /**
     * This binding registers no observable fields, so a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 绑定具体的UI、数据
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags together, so a controller set while this pass runs
            // causes one more pass instead of being missed.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener controllerLogoutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener controllerToUserAddressAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener controllerClearAppCacheAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener controllerToPrivacyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener controllerToAppAboutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener controllerToUpdateUserPasswordAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener controllerToUpdateUserPayPasswordAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener controllerToAppPraiseAndroidViewViewOnClickListener = null;
        // The controller is read once, so all eight listeners in this pass target the same
        // instance.
        com.lannedex.yibang.ui.profile.activity.SettingActivity.ViewController controller = this.controller;

        // Example: setController(c) followed by a pass gives flags 0x1, and 0x1 & 0x3 = 1, so all
        // eight holders are repointed at c.
        if ((dirtyFlags & 0x3L) != 0) {

            // When the controller is null no holder is touched, and all eight locals stay null.
            if (controller != null) {
                if (logoutListener == null) {
                    logoutListener = new OnClickListenerImpl();
                }
                // setValue returns the holder itself because the controller is non-null inside
                // this block.
                controllerLogoutAndroidViewViewOnClickListener = logoutListener.setValue(controller);


                if (userAddressListener == null) {
                    userAddressListener = new OnClickListenerImpl1();
                }
                controllerToUserAddressAndroidViewViewOnClickListener = userAddressListener.setValue(controller);


                if (clearCacheListener == null) {
                    clearCacheListener = new OnClickListenerImpl2();
                }
                controllerClearAppCacheAndroidViewViewOnClickListener = clearCacheListener.setValue(controller);


                if (privacyListener == null) {
                    privacyListener = new OnClickListenerImpl3();
                }
                controllerToPrivacyAndroidViewViewOnClickListener = privacyListener.setValue(controller);


                if (updatePayPasswordListener == null) {
                    updatePayPasswordListener = new OnClickListenerImpl4();
                }
                controllerToUpdateUserPayPasswordAndroidViewViewOnClickListener = updatePayPasswordListener.setValue(controller);


                if (praiseListener == null) {
                    praiseListener = new OnClickListenerImpl5();
                }
                controllerToAppPraiseAndroidViewViewOnClickListener = praiseListener.setValue(controller);


                if (updatePasswordListener == null) {
                    updatePasswordListener = new OnClickListenerImpl6();
                }
                controllerToUpdateUserPasswordAndroidViewViewOnClickListener = updatePasswordListener.setValue(controller);


                if (aboutListener == null) {
                    aboutListener = new OnClickListenerImpl7();
                }
                controllerToAppAboutAndroidViewViewOnClickListener = aboutListener.setValue(controller);
            }
        }

        // All eight rows are assigned in one block, so a controller change replaces or clears
        // every listener together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.logoutView.setOnClickListener(controllerLogoutAndroidViewViewOnClickListener);
            this.clearCacheView.setOnClickListener(controllerClearAppCacheAndroidViewViewOnClickListener);
            this.privacyView.setOnClickListener(controllerToPrivacyAndroidViewViewOnClickListener);
            this.aboutView.setOnClickListener(controllerToAppAboutAndroidViewViewOnClickListener);
            this.userAddressView.setOnClickListener(controllerToUserAddressAndroidViewViewOnClickListener);
            this.updatePasswordView.setOnClickListener(controllerToUpdateUserPasswordAndroidViewViewOnClickListener);
            this.updatePayPasswordView.setOnClickListener(controllerToUpdateUserPayPasswordAndroidViewViewOnClickListener);
            this.praiseView.setOnClickListener(controllerToAppPraiseAndroidViewViewOnClickListener);
        }
        // The toolbar binding is executed last on every pass, independent of this binding's flags.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Forwards a click on the logout row, with the clicked view, to the controller's logout.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private SettingActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings attaches a holder only after
            // setValue with a non-null controller; the other seven holders follow the same rule.
            this.value.logout(arg0);
        }

        /**
         * Returns null for a null controller, so the result can be used directly to clear a row's
         * listener.
         */
        public OnClickListenerImpl setValue(SettingActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards a click on the user-address row to the controller's toUserAddress.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {

        private SettingActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserAddress(arg0);
        }

        public OnClickListenerImpl1 setValue(SettingActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards a click on the clear-cache row to the controller's clearAppCache.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {

        private SettingActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearAppCache(arg0);
        }

        public OnClickListenerImpl2 setValue(SettingActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards a click on the privacy row to the controller's toPrivacy.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {

        private SettingActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPrivacy(arg0);
        }

        public OnClickListenerImpl3 setValue(SettingActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards a click on the update-pay-password row to the controller's toUpdateUserPayPassword.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {

        private SettingActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUpdateUserPayPassword(arg0);
        }

        public OnClickListenerImpl4 setValue(SettingActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards a click on the praise row to the controller's toAppPraise.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {

        private SettingActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toAppPraise(arg0);
        }

        public OnClickListenerImpl5 setValue(SettingActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards a click on the update-password row to the controller's toUpdateUserPassword.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {

        private SettingActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUpdateUserPassword(arg0);
        }

        public OnClickListenerImpl6 setValue(SettingActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards a click on the about row to the controller's toAppAbout.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {

        private SettingActivity.ViewController value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toAppAbout(arg0);
        }

        public OnClickListenerImpl7 setValue(SettingActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
