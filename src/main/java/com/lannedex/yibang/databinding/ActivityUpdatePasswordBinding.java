/*
 * Connects the views of the activity_update_password layout to Java fields and drives them from
 * one UpdatePwdActivity.ViewController. The static block tells mapBindings where each view goes:
 * views found by tag index, the included toolbar binding, and views found by id each get a slot.
 * The constructor casts those slots into fields and calls invalidateAll to request a first pass.
 * Setting the controller marks a dirty bit and requests a rebind. executeBindings then reads
 * passwordMode to choose which of two step layouts is visible and points both buttons' clicks at
 * the controller. The toolbar binding is invalidated, checked and executed together with this one.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kennyc.view.MultiStateView;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.user.login.activity.UpdatePwdActivity;

public class ActivityUpdatePasswordBinding extends ViewDataBinding {
    @Nullable

    private static final IncludedLayouts includedLayouts;
    @Nullable

    private static final SparseIntArray sparseViewIds;
    /**
     * Pending-change bits, shared under this object's lock. Bit 0x1 means the controller changed
     * and bit 0x2 means a full refresh. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    @NonNull

    public final Button btnSmsCode;
    @NonNull

    public final DelEditText detCode;
    @NonNull

    public final DelEditText detConfirmPassword;
    @NonNull

    public final DelEditText detOldPassword;
    @NonNull

    public final DelEditText detPassword;
    @Nullable

    private final LayoutToolbarBinding layoutToolbar;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final LinearLayout layoutStepOne;
    @NonNull
    private final LinearLayout layoutStepTwo;
    /**
     * Source of passwordMode and of both click handlers. When it is null, executeBindings hides
     * step one, shows step two and removes both click listeners.
     */
    @Nullable
    private UpdatePwdActivity.ViewController viewController;
    /**
     * Created on the first pass that has a controller, then reused and re-pointed on later passes.
     */
    private OnClickListenerImpl smsCodeListener;
    @NonNull
    private final Button btnSubmit;
    private OnClickListenerImpl1 submitListener;
    @NonNull

    public final MultiStateView stateView;

    public ActivityUpdatePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 11 slots. Slots 0 to 4 are views tagged in the layout, slot 5 is the included
        // toolbar binding, and slots 6 to 10 come from the id table in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, sparseViewIds);
        this.btnSmsCode = (Button) bindings[3];
        // Views reached by tag index have that tag cleared once captured. stateView and the four
        // edit texts are found by id and are left as they are.
        this.btnSmsCode.setTag(null);
        this.detCode = (DelEditText) bindings[8];
        this.detConfirmPassword = (DelEditText) bindings[10];
        this.detOldPassword = (DelEditText) bindings[7];
        this.detPassword = (DelEditText) bindings[9];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.layoutToolbar);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutStepOne = (LinearLayout) bindings[1];
        this.layoutStepOne.setTag(null);
        this.layoutStepTwo = (LinearLayout) bindings[2];
        this.layoutStepTwo.setTag(null);
        this.btnSubmit = (Button) bindings[4];
        this.btnSubmit.setTag(null);
        this.stateView = (MultiStateView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending 0x1 is dropped. That loses nothing,
                // because 0x2 alone still passes the 0x3 test in executeBindings and every view is
                // rewritten.
                dirtyFlags = 0x2L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending for this binding too.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the controller's id is accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell it was ignored.
        boolean variableSet = true;
        // 159 is the binding id of the viewController variable
        if (159 == variableId) {
            setViewController((UpdatePwdActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable UpdatePwdActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to swap the flags out,
            // so a pass in progress cannot lose it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public UpdatePwdActivity.ViewController getViewController() {
        return viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step. A controller set during the pass
            // raises a fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int layoutStepOneVisibility = 0;
        com.lannedex.yibang.ui.user.login.activity.UpdatePwdActivity.ViewController viewController = this.viewController;
        boolean passwordMode = false;
        android.view.View.OnClickListener detCodeAndroidViewViewOnClickListener = null;
        int layoutStepTwoVisibility = 0;
        android.view.View.OnClickListener viewControllerSubmitAndroidViewViewOnClickListener = null;

        // Mask 0x3 catches both a new controller (0x1) and invalidateAll (0x2). With neither bit
        // set, none of this binding's own views are touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no controller, passwordMode stays false, so step one becomes GONE and step
                // two VISIBLE. A controller with passwordMode true gives the reverse.
                if (viewController != null) {
                    // read viewController.passwordMode
                    passwordMode = viewController.passwordMode;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(passwordMode) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewController.passwordMode ? View.VISIBLE : View.GONE
                layoutStepOneVisibility = ((passwordMode) ? (View.VISIBLE) : (View.GONE));
                // read viewController.passwordMode ? View.GONE : View.VISIBLE
                layoutStepTwoVisibility = ((passwordMode) ? (View.GONE) : (View.VISIBLE));


        // Listeners are built only for a non-null controller. Otherwise both locals stay null and
        // the setOnClickListener calls below remove the buttons' listeners.
        if (viewController != null) {
            // read viewController::getSmsCode
            detCodeAndroidViewViewOnClickListener = (((smsCodeListener == null) ? (smsCodeListener = new OnClickListenerImpl()) : smsCodeListener).setValue(viewController));

            // read viewController::submit
            viewControllerSubmitAndroidViewViewOnClickListener = (((submitListener == null) ? (submitListener = new OnClickListenerImpl1()) : submitListener).setValue(viewController));
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSmsCode.setOnClickListener(detCodeAndroidViewViewOnClickListener);
            this.layoutStepOne.setVisibility(layoutStepOneVisibility);
            this.layoutStepTwo.setVisibility(layoutStepTwoVisibility);
            this.btnSubmit.setOnClickListener(viewControllerSubmitAndroidViewViewOnClickListener);
        }
        // The toolbar binding is executed on every pass, even when this binding's own bits were
        // clear.
        executeBindingsOn(layoutToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UpdatePwdActivity.ViewController viewController;
        /**
         * Returns null for a null controller. A caller passing the result to setOnClickListener
         * then clears the listener instead of installing one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(UpdatePwdActivity.ViewController value) {
            this.viewController = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.getSmsCode(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private UpdatePwdActivity.ViewController viewController;
        public OnClickListenerImpl1 setValue(UpdatePwdActivity.ViewController value) {
            this.viewController = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.submit(arg0);
        }
    }
    static {
        // Root slot 0 includes layout_toolbar, whose binding is stored in slot 5. The id entries
        // below fill slots 6 to 10.
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.state_view, 6);
        sparseViewIds.put(R.id.det_old_password, 7);
        sparseViewIds.put(R.id.det_code, 8);
        sparseViewIds.put(R.id.det_password, 9);
        sparseViewIds.put(R.id.det_confirm_password, 10);
    }
    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads fall back to the default DataBindingComponent. The four-argument form
        // lets DataBindingUtil inflate the layout and optionally attach it to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUpdatePasswordBinding)android.databinding.DataBindingUtil.<ActivityUpdatePasswordBinding>inflate(inflater, R.layout.activity_update_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result through the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_update_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdatePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root marker, such as the root of another
        // layout, with a RuntimeException that names the tag found.
        if (!"layout/activity_update_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePasswordBinding(bindingComponent, view);
    }
}
