/*
 * Binds the publish-service form to a PublishNormalServiceActivity.ViewController. When a
 * controller is set, executeBindings copies its category, time, city, district and price fields
 * into text views and wires six row and button clicks back to its methods. Setters and
 * invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits under the object lock, and refreshes views only when bit 0x1
 * (controller changed) or 0x2 (full invalidation) is set. The included toolbar binding is
 * invalidated, checked and executed together with this one, and instances are built through
 * inflate or bind, which check the root tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.trade.service.activity.PublishNormalServiceActivity;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.MoveEditText;

public class ActivityPublishServiceNewBinding extends ViewDataBinding {
    
    /**
     * The include table says slot 0 (the root) contains layout_toolbar, whose binding object lands
     * in slot 11 of the 20-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound values are mapped by id to slots 12 to 19, so mapBindings
     * can place them in the array; the constructor leaves their tags untouched.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {11},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_service_title, 12);
        sViewsWithIds.put(R.id.tv_service_title_size, 13);
        sViewsWithIds.put(R.id.et_service_desc, 14);
        sViewsWithIds.put(R.id.tv_content_num, 15);
        sViewsWithIds.put(R.id.rv_content, 16);
        sViewsWithIds.put(R.id.tv_photo_num, 17);
        sViewsWithIds.put(R.id.tv_location, 18);
        sViewsWithIds.put(R.id.iv_location, 19);
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final MoveEditText etServiceDesc;
    @NonNull
    public final android.widget.EditText etServiceTitle;
    @NonNull
    public final ImageView ivLocation;
    /**
     * Toolbar binding taken from slot 11; invalidateAll, hasPendingBindings and executeBindings
     * all forward to it, so it stays in step with this binding.
     */
    @Nullable
    private final LayoutToolbarBinding mboundView10;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final TextView tvContentNum;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPhotoNum;
    @NonNull
    public final TextView tvServiceTitleSize;
    // variables
    @Nullable
    private PublishNormalServiceActivity.ViewController mViewController;
    // listeners
    private OnClickListenerImpl mViewControllerToSelectAddressAndroidViewViewOnClickListener;
    /**
     * Listener objects are cached across rebinds: each is created on the first bind with a
     * non-null controller and afterwards only re-pointed through setValue, so rebinding does not
     * allocate new listeners.
     */
    private OnClickListenerImpl1 mViewControllerToSelectCategoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewControllerToServiceAddressAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewControllerToInputPriceAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewControllerToSelectTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewControllerToSubmitAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Bit 0x1 marks a new controller, 0x2 a full invalidation; executeBindings adds 0x4 or 0x8 to
     * its local copy to record whether the price is non-blank or blank.
     */
    public ActivityPublishServiceNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observable fields, which is why onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0);
        // One pass over the view tree fills a 20-slot array using layout positions, the include
        // table and sViewsWithIds; the casts below assume the layout's view types at each slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[10];
        // Views that carry bound values have their tag cleared once they are captured; slots
        // filled through sViewsWithIds are not touched.
        this.btnSubmit.setTag(null);
        this.etServiceDesc = (MoveEditText) bindings[14];
        this.etServiceTitle = (android.widget.EditText) bindings[12];
        this.ivLocation = (ImageView) bindings[19];
        this.mboundView10 = (LayoutToolbarBinding) bindings[11];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView10);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[16];
        this.tvContentNum = (TextView) bindings[15];
        this.tvLocation = (TextView) bindings[18];
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvPhotoNum = (TextView) bindings[17];
        this.tvServiceTitleSize = (TextView) bindings[13];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Forces the first full bind; no controller is set yet, so that pass runs with every
        // controller value null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 bit; 0x2 alone is enough
                // because every update in executeBindings tests the combined 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // A full refresh must also reach the included toolbar, so it is invalidated before the
        // rebind is scheduled.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported while either this binding's own bits or the toolbar binding
            // still have unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 159 is accepted; any other id leaves the binding unchanged and
            // returns false.
            if (159 == variableId) {
                setViewController((PublishNormalServiceActivity.ViewController) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewController(@Nullable PublishNormalServiceActivity.ViewController ViewController) {
        // A null controller is accepted; on the next bind every listener variable stays null, so
        // all row and button click handlers are cleared.
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable id 159 are notified, then executeBindings is scheduled rather than
        // views being updated here.
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public PublishNormalServiceActivity.ViewController getViewController() {
        return mViewController;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running while views are updated
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewControllerToSelectAddressAndroidViewViewOnClickListener = null;
        java.lang.String viewControllerServiceTime = null;
        OnClickListenerImpl1 viewControllerToSelectCategoryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewControllerToServiceAddressAndroidViewViewOnClickListener = null;
        java.lang.String viewControllerPrice = null;
        java.lang.String viewControllerCategoryName = null;
        OnClickListenerImpl3 viewControllerToInputPriceAndroidViewViewOnClickListener = null;
        java.lang.String viewControllerAddressDetail = null;
        OnClickListenerImpl4 viewControllerToSelectTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewControllerToSubmitAndroidViewViewOnClickListener = null;
        java.lang.String viewControllerAddressArea = null;
        PublishNormalServiceActivity.ViewController viewController = mViewController;
        boolean viewControllerPriceBlank;
        java.lang.String viewControllerAddressAreaViewControllerAddressDetail;

        // Every view value here depends only on the controller, so bits 0x1 and 0x2 together
        // decide whether anything is recomputed or applied.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null controller every string and listener local stays null.
                if (viewController != null) {
                    if (mViewControllerToSelectAddressAndroidViewViewOnClickListener == null) {
                        mViewControllerToSelectAddressAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue re-points the cached listener at the current controller and returns
                    // it, ready to hand to setOnClickListener.
                    viewControllerToSelectAddressAndroidViewViewOnClickListener = mViewControllerToSelectAddressAndroidViewViewOnClickListener.setValue(viewController);
                    viewControllerServiceTime = viewController.serviceTime;
                    if (mViewControllerToSelectCategoryAndroidViewViewOnClickListener == null) {
                        mViewControllerToSelectCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewControllerToSelectCategoryAndroidViewViewOnClickListener = mViewControllerToSelectCategoryAndroidViewViewOnClickListener.setValue(viewController);
                    if (mViewControllerToServiceAddressAndroidViewViewOnClickListener == null) {
                        mViewControllerToServiceAddressAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewControllerToServiceAddressAndroidViewViewOnClickListener = mViewControllerToServiceAddressAndroidViewViewOnClickListener.setValue(viewController);
                    viewControllerPrice = viewController.price;
                    viewControllerCategoryName = viewController.categoryName;
                    if (mViewControllerToInputPriceAndroidViewViewOnClickListener == null) {
                        mViewControllerToInputPriceAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewControllerToInputPriceAndroidViewViewOnClickListener = mViewControllerToInputPriceAndroidViewViewOnClickListener.setValue(viewController);
                    // districtName becomes the second part of the address line and cityName
                    // (below) the first part.
                    viewControllerAddressDetail = viewController.districtName;
                    if (mViewControllerToSelectTimeAndroidViewViewOnClickListener == null) {
                        mViewControllerToSelectTimeAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewControllerToSelectTimeAndroidViewViewOnClickListener = mViewControllerToSelectTimeAndroidViewViewOnClickListener.setValue(viewController);
                    if (mViewControllerToSubmitAndroidViewViewOnClickListener == null) {
                        mViewControllerToSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    viewControllerToSubmitAndroidViewViewOnClickListener = mViewControllerToSubmitAndroidViewViewOnClickListener.setValue(viewController);
                    viewControllerAddressArea = viewController.cityName;
                }


                // The blank check picks the price branch recorded just below: non-blank sets 0x4
                // in the local flags, blank sets 0x8.
                viewControllerPriceBlank = com.lannedex.yibang.utils.StringUtils.allBlankObjects((CharSequence) viewControllerPrice);

                java.lang.String viewControllerAddressAreaWithSpace = new StringBuilder()
                    .append(viewControllerAddressArea)
                    .append(" ").toString();
            // This repeats the outer mask and so is always true here; it only records the price
            // branch in the local copy of the flags, which the price label reads.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewControllerPriceBlank) {
                        dirtyFlags |= 0x8L;
                }
                    else {
                        dirtyFlags |= 0x4L;
                }
            }
                // City and district are joined by one space (the controller holds no street
                // address). For example, city "北京市" and district "朝阳区" give "北京市 朝阳区".
                viewControllerAddressAreaViewControllerAddressDetail = new StringBuilder()
                    .append(viewControllerAddressAreaWithSpace)
                    .append(viewControllerAddressDetail).toString();
        }
        else {
                // No refresh pending: these placeholders are never applied, because the view
                // update below uses the same 0x3 guard.
                viewControllerPriceBlank = false;
                viewControllerAddressAreaViewControllerAddressDetail = null;
        }
        // the price label is only built when the price is not blank
        java.lang.String tvPriceText = ((dirtyFlags & 0x4L) != 0) ? new StringBuilder()
                .append("¥")
                .append(viewControllerPrice).toString() : null;
        // A blank price has no 0x4 bit, so the null label is replaced with an empty string. For a
        // price of "80" that passes the blank check the label is "¥80"; a blank price gives "".
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewControllerPriceBlank) {
                    tvPriceText = "";
                }
        }
        else {
                // Without a refresh the label is discarded, since the view update below is guarded
                // by the same mask.
                tvPriceText = null;
        }
        // The address row shows the joined city and district, the price row shows the built label,
        // and the category and time rows show controller fields unchanged; a null listener here
        // removes that row's click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(viewControllerToSubmitAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewControllerToServiceAddressAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewControllerToInputPriceAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewControllerToSelectCategoryAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView5, viewControllerCategoryName);
            this.mboundView6.setOnClickListener(viewControllerToSelectTimeAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView7, viewControllerServiceTime);
            this.mboundView8.setOnClickListener(viewControllerToSelectAddressAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView9, viewControllerAddressAreaViewControllerAddressDetail);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceText);
        }
        // The toolbar's pending bindings run after this layout's own, whether or not anything here
        // changed.
        executeBindingsOn(mboundView10);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each listener class forwards the clicked view to one ViewController method; this one
         * calls toSelectAddress.
         */
        private PublishNormalServiceActivity.ViewController value;
        public OnClickListenerImpl setValue(PublishNormalServiceActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets the result go straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding setValue is only called with a non-null controller, so value is
            // set when a click arrives.
            value.toSelectAddress(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to toSelectCategory.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PublishNormalServiceActivity.ViewController value;
        public OnClickListenerImpl1 setValue(PublishNormalServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toSelectCategory(arg0); 
        }
    }
    /**
     * Forwards clicks on the service address row to toServiceAddress.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PublishNormalServiceActivity.ViewController value;
        public OnClickListenerImpl2 setValue(PublishNormalServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toServiceAddress(arg0); 
        }
    }
    /**
     * Forwards clicks on the price row to toInputPrice.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PublishNormalServiceActivity.ViewController value;
        public OnClickListenerImpl3 setValue(PublishNormalServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toInputPrice(arg0); 
        }
    }
    /**
     * Forwards clicks on the time row to toSelectTime.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private PublishNormalServiceActivity.ViewController value;
        public OnClickListenerImpl4 setValue(PublishNormalServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toSelectTime(arg0); 
        }
    }
    /**
     * Forwards clicks on the submit button to toSubmit.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private PublishNormalServiceActivity.ViewController value;
        public OnClickListenerImpl5 setValue(PublishNormalServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toSubmit(arg0); 
        }
    }

    @NonNull
    public static ActivityPublishServiceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishServiceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_publish_service_new under the optional parent and
        // returns the binding it creates for the root.
        return (ActivityPublishServiceNewBinding)DataBindingUtil.inflate(inflater, com.lannedex.yibang.R.layout.activity_publish_service_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishServiceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishServiceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked before
        // the constructor runs.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_publish_service_new, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishServiceNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishServiceNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails here with its actual
        // tag in the message.
        if (!"layout/activity_publish_service_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishServiceNewBinding(bindingComponent, view);
    }
}
