/*
 * Binds the nest-group agreement layout. The agree button's clicks are routed to the activity's
 * ViewController, and an included toolbar is bound as a child; the check box, relative layout and
 * X5WebView are located by id and only exposed. setViewController stores the controller, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings snapshots and clears the bits under the
 * lock. When bit 0x1 or the full-invalidation bit 0x2 is set, it wraps the controller in a reused
 * OnClickListenerImpl and installs that on the button. A click then calls the controller's
 * toCreate with the clicked view.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.nest.activity.NestGroupAgreementActivity;
import com.lannedex.yibang.widget.X5WebView;

public class ActivityNestGroupAgreementBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The bindings array has six slots. The toolbar include lives inside the root view at slot
        // 0 and fills slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // These views carry no binding tag and are found by id into slots 3, 4 and 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_agreement, 3);
        viewIdMap.put(R.id.ck_agreement_status, 4);
        viewIdMap.put(R.id.wv_content, 5);
    }
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final RelativeLayout agreementLayout;
    @NonNull
    public final X5WebView contentWebView;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @Nullable
    private NestGroupAgreementActivity.ViewController viewController;
    /**
     * A single cached adapter is created on first use and pointed at the current controller on
     * each rebind.
     */
    private OnClickListenerImpl mViewControllerToCreateAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new controller and bit 0x2 a full invalidation. Starting at -1 keeps every
     * bit set until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ActivityNestGroupAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.agreeButton = (Button)bindings[1];
        this.agreeButton.setTag(null);
        // Views found by id have no binding tag, so only tagged views get setTag(null).
        this.agreementCheckBox = (CheckBox)bindings[4];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (LinearLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.agreementLayout = (RelativeLayout)bindings[3];
        this.contentWebView = (X5WebView)bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes both 0x3 tests in executeBindings, so the button listener is
                // reinstalled.
                dirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 159 is accepted; any other id returns false.
        if (159 == variableId) {
            setViewController((NestGroupAgreementActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views change only on the scheduled executeBindings. Passing null clears the button's
     * listener on that pass.
     */
    public void setViewController(@Nullable NestGroupAgreementActivity.ViewController ViewController) {
        this.viewController = ViewController;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public NestGroupAgreementActivity.ViewController getViewController() {
        return this.viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays null when the controller is null, so the button ends up with no listener.
        OnClickListenerImpl androidViewViewOnClickListenerViewControllerToCreate = null;
        NestGroupAgreementActivity.ViewController viewController = this.viewController;

        if ((dirtyFlags & 0x3L) != 0) {


                // Creates the cached adapter on the first non-null controller and retargets it
                // each time. setValue returns the adapter itself here because the value is
                // non-null.
                if (viewController != null) {
                    // read viewController::toCreate
                    androidViewViewOnClickListenerViewControllerToCreate = (((mViewControllerToCreateAndroidViewViewOnClickListener == null) ? (mViewControllerToCreateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewControllerToCreateAndroidViewViewOnClickListener).setValue(viewController));
                }
        }
        // This uses the same mask as the block above, so the button is updated exactly when a new
        // listener value was computed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.agreeButton.setOnClickListener(androidViewViewOnClickListenerViewControllerToCreate);
        }
        // The toolbar is rebound after this layout's own views.
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static ActivityNestGroupAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNestGroupAgreementBinding)DataBindingUtil.<ActivityNestGroupAgreementBinding>inflate(inflater, R.layout.activity_nest_group_agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNestGroupAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then passed to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_nest_group_agreement, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNestGroupAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupAgreementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag is rejected, and the message shows the tag it
        // carried.
        if (!"layout/activity_nest_group_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNestGroupAgreementBinding(bindingComponent, view);
    }
    /**
     * Adapts View.OnClickListener to the controller's toCreate. Because one instance is reused
     * across rebinds, it forwards to whichever controller was set most recently.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NestGroupAgreementActivity.ViewController value;
        public OnClickListenerImpl setValue(NestGroupAgreementActivity.ViewController value) {
            this.value = value;
            // Returns null for a null controller, so the result can go straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Through this binding, the adapter reaches the button only after setValue with a
            // non-null controller, so value is set whenever such a click arrives.
            this.value.toCreate(arg0); 
        }
    }
}
