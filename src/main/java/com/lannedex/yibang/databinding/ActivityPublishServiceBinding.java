/*
 * Binds the publish-service screen's layout to a PublishServiceActivity.ViewController.
 * setViewController or invalidateAll records a dirty bit and asks for a rebind, and
 * executeBindings later reads the controller's plain fields into texts, drawables, visibility and
 * click listeners. Two inverse listeners carry edits from the category and address text views back
 * into the controller. Dirty bits live in mDirtyFlags, which every reader and writer guards with
 * synchronized(this); the toolbar include is invalidated and bound together with this binding.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.ui.publish.activity.PublishServiceActivity;

public class ActivityPublishServiceBinding extends android.databinding.ViewDataBinding  {

    /**
     * Holds 20 view slots; the toolbar layout is included under slot 0 (the root) and its binding
     * lands in slot 15.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {15},
            new int[] {R.layout.layout_toolbar});
        // Views with ids but no binding expressions take slots 16 to 19, so they get fields
        // without being bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.det_title, 16);
        sViewsWithIds.put(R.id.det_price, 17);
        sViewsWithIds.put(R.id.det_unit, 18);
        sViewsWithIds.put(R.id.v_line, 19);
    }
    // views
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText priceEdit;
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText titleEdit;
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText unitEdit;
    @NonNull
    public final android.widget.LinearLayout offlineServiceLayout;
    @NonNull
    public final android.widget.LinearLayout onlineServiceLayout;
    @NonNull
    public final android.widget.LinearLayout vLine;
    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController mViewController;
    // listeners
    private OnClickListenerImpl mViewControllerClickedSubmitAndro;
    /**
     * Each cached listener is created on the first bind with a controller, then reused and
     * repointed to the current controller on every later pass.
     */
    private OnClickListenerImpl1 mViewControllerCheckServerRangeAn;
    private OnClickListenerImpl2 mViewControllerCheckLocationAndr;
    private OnClickListenerImpl3 mViewControllerCheckClassifyAndr;
    private OnClickListenerImpl4 mViewControllerCheckedIntroAndro;
    private OnClickListenerImpl5 mViewControllerClickedChoiceSer;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView4. Without a controller the text is dropped. The
        // assignment neither sets a dirty bit nor requests a rebind.
        @Override
        public void onChange() {
            // Inverse of viewController.categoryName
            //         is viewController.categoryName = ((String) (callbackArg_0))
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewController != null
            boolean viewControllerJavaLangObjectNull = false;
            // viewController
            com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController viewController = mViewController;

            viewControllerJavaLangObjectNull = (viewController) != (null);
            if (viewControllerJavaLangObjectNull) {
                viewController.categoryName = ((String) (callbackArg_0));
            }
        }
    };
    /**
     * Runs on each text change of mboundView6; the text is dropped unless both the controller and
     * its service are non-null.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewController.service.addressDetail
            //         is viewController.service.setAddressDetail((String) (callbackArg_0))
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewController != null
            boolean viewControllerJavaLangObjectNull = false;
            // viewController
            com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController viewController = mViewController;
            // viewController.service
            com.lannedex.yibang.domain.service.Service viewControllerService = null;
            // viewController.service != null
            boolean viewControllerServiceJavaLangObjectNull = false;

            viewControllerJavaLangObjectNull = (viewController) != (null);
            if (viewControllerJavaLangObjectNull) {
                viewControllerService = viewController.service;

                viewControllerServiceJavaLangObjectNull = (viewControllerService) != (null);
                if (viewControllerServiceJavaLangObjectNull) {
                    viewControllerService.setAddressDetail(((String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 observable fields to the superclass, so no controller field is observed for
     * changes; views are updated only when a rebind is requested.
     */
    public ActivityPublishServiceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns all 20 views indexed by slot, with the included
        // toolbar binding in place of its view.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[14];
        this.submitButton.setTag(null);
        this.priceEdit = (com.lannedex.baselib.widget.DelEditText) bindings[17];
        this.titleEdit = (com.lannedex.baselib.widget.DelEditText) bindings[16];
        this.unitEdit = (com.lannedex.baselib.widget.DelEditText) bindings[18];
        this.offlineServiceLayout = (android.widget.LinearLayout) bindings[7];
        // These two layouts get fixed tags equal to the strings executeBindings compares
        // choiceServiceMode against, while the other bound views have their tags cleared to null.
        this.offlineServiceLayout.setTag("offlineService");
        this.onlineServiceLayout = (android.widget.LinearLayout) bindings[9];
        this.onlineServiceLayout.setTag("onlineService");
        this.mboundView15 = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[15];
        // Registers the toolbar binding as a child so that the base class manages it with this
        // binding.
        setContainedBinding(this.mboundView15);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.vLine = (android.widget.LinearLayout) bindings[19];
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even if no
        // controller is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 bit is replaced, which is harmless
                // because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the toolbar.
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means this binding still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending for this one as well.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and leaves state
        // untouched. A value of the wrong type would throw ClassCastException on the cast.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null controller is allowed: the next bind then clears every click listener, because each
     * listener's setValue returns null.
     */
    public void setViewController(@Nullable com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // Bit 0x1 means the controller changed; executeBindings acts on it through the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks first; the rebind itself is only scheduled here.
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController getViewController() {
        return mViewController;
    }

    /**
     * Always returns false because no observable fields were registered, so changing a controller
     * field never triggers a rebind on its own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Values are read from the controller only when this runs, so controller fields changed later
     * stay off screen until the next setViewController or invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishServiceActivity.ViewController currentViewVariable = mViewController;
        OnClickListenerImpl clickedSubmitListener = null;
        OnClickListenerImpl1 checkServerRangeListener = null;
        OnClickListenerImpl2 checkLocationListener = null;
        OnClickListenerImpl3 checkClassifyListener = null;
        OnClickListenerImpl4 checkedIntroListener = null;
        OnClickListenerImpl5 clickedChoiceServiceListener = null;
        String currentViewVariablecategoryName = null;
        String currentViewVariableChoiceServiceMode = null;
        String currentViewVariableintro = null;
        String currentViewVariableServiceScopeDistrict = null;
        String currentViewVariableServiceScopeCity = null;
        Service currentViewVariableservice = null;
        String currentViewVariableserviceaddressDetail = null;
        String serviceScopeText = null;
        Drawable onlineServiceDrawable = null;
        Drawable offlineServiceDrawable = null;
        int offlineServiceVisibility = 0;

        // Both 0x1 (controller set) and 0x2 (full invalidation) lead to the same full refresh of
        // every value below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (currentViewVariable != null) {
                // setValue returns the listener only for a non-null controller; otherwise the
                // local stays null and the view's click listener is removed.
                clickedSubmitListener = ((mViewControllerClickedSubmitAndro == null) ? (mViewControllerClickedSubmitAndro = new OnClickListenerImpl()) : mViewControllerClickedSubmitAndro).setValue(currentViewVariable);
                checkServerRangeListener = ((mViewControllerCheckServerRangeAn == null) ? (mViewControllerCheckServerRangeAn = new OnClickListenerImpl1()) : mViewControllerCheckServerRangeAn).setValue(currentViewVariable);
                checkLocationListener = ((mViewControllerCheckLocationAndr == null) ? (mViewControllerCheckLocationAndr = new OnClickListenerImpl2()) : mViewControllerCheckLocationAndr).setValue(currentViewVariable);
                checkClassifyListener = ((mViewControllerCheckClassifyAndr == null) ? (mViewControllerCheckClassifyAndr = new OnClickListenerImpl3()) : mViewControllerCheckClassifyAndr).setValue(currentViewVariable);
                checkedIntroListener = ((mViewControllerCheckedIntroAndro == null) ? (mViewControllerCheckedIntroAndro = new OnClickListenerImpl4()) : mViewControllerCheckedIntroAndro).setValue(currentViewVariable);
                currentViewVariablecategoryName = currentViewVariable.categoryName;
                currentViewVariableChoiceServiceMode = currentViewVariable.choiceServiceMode;
                currentViewVariableintro = currentViewVariable.intro;
                clickedChoiceServiceListener = ((mViewControllerClickedChoiceSer == null) ? (mViewControllerClickedChoiceSer = new OnClickListenerImpl5()) : mViewControllerClickedChoiceSer).setValue(currentViewVariable);
                currentViewVariableServiceScopeDistrict = currentViewVariable.serviceScopeDistrict;
                currentViewVariableServiceScopeCity = currentViewVariable.serviceScopeCity;
                currentViewVariableservice = currentViewVariable.service;
            }

            // equals on the literal is null-safe: a null controller or mode gives false for both
            // checks, so both icons show their normal state.
            boolean isOfflineService = "offlineService".equals(currentViewVariableChoiceServiceMode);
            boolean isOnlineService = "onlineService".equals(currentViewVariableChoiceServiceMode);
            serviceScopeText = currentViewVariableServiceScopeCity + currentViewVariableServiceScopeDistrict;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isOfflineService) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isOnlineService) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // The address text is null when there is no service, and setText on mboundView6 then
            // receives null.
            currentViewVariableserviceaddressDetail = (currentViewVariableservice != null) ? currentViewVariableservice.getAddressDetail() : null;
            // Example: for mode "offlineService", mboundView8 gets the pressed offline icon,
            // mboundView10 the normal online icon, and mboundView11 and mboundView12 become
            // VISIBLE; for any other mode both of those views are GONE.
            offlineServiceDrawable = isOfflineService
                    ? getDrawableFromResource(mboundView8, R.drawable.iv_onffline_service_pressed)
                    : getDrawableFromResource(mboundView8, R.drawable.iv_onffline_service_nomal);
            // the service range row is only shown for offline services
            offlineServiceVisibility = isOfflineService ? View.VISIBLE : View.GONE;
            onlineServiceDrawable = isOnlineService
                    ? getDrawableFromResource(mboundView10, R.drawable.iv_online_service_pressed)
                    : getDrawableFromResource(mboundView10, R.drawable.iv_online_service_nomal);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // One OnClickListenerImpl5 instance serves both the offline and online layouts, so
            // both clicks reach clickedChoiceService, with the clicked view as argument.
            this.submitButton.setOnClickListener(clickedSubmitListener);
            this.offlineServiceLayout.setOnClickListener(clickedChoiceServiceListener);
            this.onlineServiceLayout.setOnClickListener(clickedChoiceServiceListener);
            this.mboundView1.setOnClickListener(checkedIntroListener);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, onlineServiceDrawable);
            this.mboundView11.setVisibility(offlineServiceVisibility);
            this.mboundView12.setOnClickListener(checkServerRangeListener);
            this.mboundView12.setVisibility(offlineServiceVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, serviceScopeText);
            TextViewBindingAdapter.setText(this.mboundView2, currentViewVariableintro);
            this.mboundView3.setOnClickListener(checkClassifyListener);
            TextViewBindingAdapter.setText(this.mboundView4, currentViewVariablecategoryName);
            this.mboundView5.setOnClickListener(checkLocationListener);
            TextViewBindingAdapter.setText(this.mboundView6, currentViewVariableserviceaddressDetail);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, offlineServiceDrawable);
        }
        // Watchers are installed only on a full invalidation (0x2), normally once after
        // construction, not each time the controller changes.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    mboundView6androidTextAttrChanged);
        }
        // The toolbar binding runs last, after this layout's own views are set.
        executeBindingsOn(mboundView15);
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated layout is
     * added to root.
     */
    @NonNull
    public static ActivityPublishServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and creates the binding for it; the cast assumes that
     * layout maps to this class.
     */
    @NonNull
    public static ActivityPublishServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishServiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_service,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then goes through bind, so the root tag check also applies here.
     */
    @NonNull
    public static ActivityPublishServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publish_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from the expected layout tag, so only a root inflated
        // from this layout can be bound.
        if (!"layout/activity_publish_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishServiceBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller that clicks are forwarded to; it is replaced on each bind.
         */
        private com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to clickedSubmit; any listener handed to a
            // view had a non-null controller at that time.
            this.value.clickedSubmit(arg0); 
        }

        /**
         * Returns null for a null controller so the caller can set a null listener and disable
         * clicks in one step.
         */
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to checkServerRange; bound to mboundView12, which is hidden
     * unless the mode is offline.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkServerRange(arg0); 
        }

        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to checkLocation; bound to mboundView5.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkLocation(arg0); 
        }

        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to checkClassify; bound to mboundView3.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkClassify(arg0); 
        }

        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to checkedIntro; bound to mboundView1.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkedIntro(arg0); 
        }

        public OnClickListenerImpl4 setValue(com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to clickedChoiceService; shared by the offline and online
     * layouts.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickedChoiceService(arg0); 
        }

        public OnClickListenerImpl5 setValue(com.lannedex.yibang.ui.publish.activity.PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
