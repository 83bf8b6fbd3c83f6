/*
 * Binds the demand-publishing form to a PublishDemandActivity.ViewController and to its included
 * toolbar. Setting the controller raises dirty bit 0x1 and requests a rebind. executeBindings then
 * reads the controller's city, district, price, category name and end time, and turns them into
 * text for the category, address, price and time views. It also wires five cached click listeners
 * that forward to the controller's toSelectAddress, toSelectCategory, toInputPrice, toSelectTime
 * and toSubmit. Bits 0x4 to 0x20 live only in the local copy during one pass, where they record
 * whether the price and category are blank.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.MoveEditText;

public class ActivityPublishDemandBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Fifteen slots; the root in slot 0 includes layout_toolbar, and that toolbar's binding
        // goes to slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(
                0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        // Slots 9 to 14 are views found by id; slots 0 to 7 are the root, the tagged views and the
        // include.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_demand_title, 9);
        viewIdMap.put(R.id.tv_demand_title_size, 10);
        viewIdMap.put(R.id.et_demand_desc, 11);
        viewIdMap.put(R.id.tv_content_num, 12);
        viewIdMap.put(R.id.rv_content, 13);
        viewIdMap.put(R.id.tv_photo_num, 14);
    }

    /**
     * Bit 0x1 marks the controller as changed and 0x2 marks a full invalidate. The constructor's
     * call to invalidateAll replaces the starting value of -1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final MoveEditText descEditText;
    @NonNull
    public final EditText titleEditText;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView categoryText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final LinearLayout timeLayout;
    @NonNull
    private final TextView timeText;
    @Nullable
    private PublishDemandActivity.ViewController viewController;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final TextView contentNumText;
    @NonNull
    public final TextView titleSizeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView photoNumText;
    private OnClickListenerImpl addressListener;
    private OnClickListenerImpl1 categoryListener;
    private OnClickListenerImpl2 priceListener;
    private OnClickListenerImpl3 timeListener;
    private OnClickListenerImpl4 submitListener;

    public ActivityPublishDemandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills every slot from the layout, the include table and viewIdMap. Each cast
        // below must match the view type found at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.submitButton = (Button) bindings[7];
        // Clears the binding tag that located the submit button; the other setTag(null) calls
        // below do the same for their views.
        this.submitButton.setTag(null);
        this.descEditText = (MoveEditText) bindings[11];
        this.titleEditText = (EditText) bindings[9];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[8];
        // Attaches the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryText = (TextView) bindings[1];
        this.categoryText.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.priceLayout = (LinearLayout) bindings[3];
        this.priceLayout.setTag(null);
        this.timeLayout = (LinearLayout) bindings[5];
        this.timeLayout.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.photoList = (RecyclerView) bindings[13];
        this.contentNumText = (TextView) bindings[12];
        this.titleSizeText = (TextView) bindings[10];
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.photoNumText = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 & 0x3 = 0x2, and that mask gates every view update in executeBindings, so a full
            // invalidate rewrites all bound views.
            dirtyFlags = 0x2L;
        }
        // The toolbar's flags are separate and must be invalidated on their own.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also leaves this binding pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (159 == variableId) {
            setViewController((PublishDemandActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewController(@Nullable PublishDemandActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            // 0x1 & 0x3 = 0x1, so the next pass reads every controller field again.
            dirtyFlags |= 0x1L;
        }
        // Observers are told of the change under the same id that setVariable uses.
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public PublishDemandActivity.ViewController getViewController() {
        return viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear the flags in one locked step, so a change made during this pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewControllerDistrict = null;
        boolean viewControllerIsPriceEmpty = false;
        java.lang.String viewControllerCity = null;
        java.lang.String viewControllerPrice = null;
        java.lang.String viewControllerCategoryName = null;
        android.view.View.OnClickListener viewControllerSelectCategoryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewControllerSelectAddressAndroidViewViewOnClickListener = null;
        com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController viewController = this.viewController;
        boolean viewControllerIsCategoryEmpty = false;
        java.lang.String stringBuilderViewControllerCityViewControllerDistrict = null;
        java.lang.String viewControllerEndTime = null;
        java.lang.String priceText_viewControllerPrice = null;
        java.lang.String categoryText_viewControllerCategoryName = null;
        android.view.View.OnClickListener viewControllerToSubmitAndroidViewViewOnClickListener = null;
        java.lang.String stringBuilderViewControllerCity = null;
        android.view.View.OnClickListener viewControllerSelectTimeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewControllerInputPriceAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Fields and listeners are read only when a controller is set; otherwise they keep
                // the null defaults above, and every view gets a null listener. Each listener
                // object is created on first use and reused after that; its setValue points it at
                // the current controller and returns it.
                if (viewController != null) {
                    // read viewController::city
                    viewControllerCity = viewController.city;
                    // read viewController::toSelectAddress
                    viewControllerSelectAddressAndroidViewViewOnClickListener = (((this.addressListener == null) ? (this.addressListener = new OnClickListenerImpl()) : this.addressListener).setValue(viewController));
                    // read viewController::toSelectCategory
                    viewControllerSelectCategoryAndroidViewViewOnClickListener = (((this.categoryListener == null) ? (this.categoryListener = new OnClickListenerImpl1()) : this.categoryListener).setValue(viewController));
                    // read viewController::price
                    viewControllerPrice = viewController.price;
                    // read viewController::categoryName
                    viewControllerCategoryName = viewController.categoryName;
                    // read viewController::endTime
                    viewControllerEndTime = viewController.endTime;
                    // read viewController::toInputPrice
                    viewControllerInputPriceAndroidViewViewOnClickListener = (((this.priceListener == null) ? (this.priceListener = new OnClickListenerImpl2()) : this.priceListener).setValue(viewController));
                    // read viewController::toSelectTime
                    viewControllerSelectTimeAndroidViewViewOnClickListener = (((this.timeListener == null) ? (this.timeListener = new OnClickListenerImpl3()) : this.timeListener).setValue(viewController));
                    // read viewController::toSubmit
                    viewControllerToSubmitAndroidViewViewOnClickListener = (((this.submitListener == null) ? (this.submitListener = new OnClickListenerImpl4()) : this.submitListener).setValue(viewController));
                    // read viewController::district
                    viewControllerDistrict = viewController.district;
                }

                // The address text is the city, a space, then the district; city "A" with district
                // "B" gives "A B".
                stringBuilderViewControllerCity = (viewControllerCity) + (" ");
                // The blank checks decide below whether each view gets formatted text or a
                // fallback.
                viewControllerIsPriceEmpty = StringUtils.isNullOrBlank((CharSequence) viewControllerPrice);
                viewControllerIsCategoryEmpty = StringUtils.isNullOrBlank((CharSequence) viewControllerCategoryName);
                // 0x8 / 0x4: price empty or not; 0x20 / 0x10: category empty or not
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewControllerIsPriceEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Likewise, a blank category sets 0x20, otherwise 0x10.
                    if(viewControllerIsCategoryEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                stringBuilderViewControllerCityViewControllerDistrict = stringBuilderViewControllerCity + viewControllerDistrict;
        }
        // Adds a one-character prefix only when bit 0x4 says a price is present; for a price of
        // "25" the text becomes the prefix followed by "25". Otherwise the text stays null for
        // now.
        priceText_viewControllerPrice = ((dirtyFlags & 0x4L) != 0) ? ("\u00a5" + viewControllerPrice) : null;
        // Bit 0x10 means the category is present, so a fixed label goes in front of the category
        // name.
        categoryText_viewControllerCategoryName = ((dirtyFlags & 0x10L) != 0) ? ("\u6c42\u52a9\u7c7b\u522b\uff1a" + viewControllerCategoryName) : null;
        // Blank values replace the results above: the price text becomes empty, and the category
        // text becomes the same label followed by a fixed placeholder.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewControllerIsPriceEmpty) {
                priceText_viewControllerPrice = "";
            }
            if (viewControllerIsCategoryEmpty) {
                categoryText_viewControllerCategoryName = "\u6c42\u52a9\u7c7b\u522b\uff1a\u8bf7\u9009\u62e9";
            }
        } else {
            // Without 0x1 or 0x2 both texts are nulled. They are only applied inside the 0x3
            // branch below, though, so the screen keeps its current text.
            categoryText_viewControllerCategoryName = null;
            priceText_viewControllerPrice = null;
        }
        // One gate covers every view write: when neither 0x1 nor 0x2 is set, listeners and texts
        // keep their previous values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(viewControllerToSubmitAndroidViewViewOnClickListener);
            this.categoryText.setOnClickListener(viewControllerSelectCategoryAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.categoryText, categoryText_viewControllerCategoryName);
            this.addressText.setOnClickListener(viewControllerSelectAddressAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.addressText, stringBuilderViewControllerCityViewControllerDistrict);
            this.priceLayout.setOnClickListener(viewControllerInputPriceAndroidViewViewOnClickListener);
            this.timeLayout.setOnClickListener(viewControllerSelectTimeAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.timeText, viewControllerEndTime);
            TextViewBindingAdapter.setText(this.priceText, priceText_viewControllerPrice);
        }
        // Runs the toolbar's own pending bindings after this layout's updates.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value) {
            this.value = value;
            // A null controller gives a null listener, so the view's click handler is removed
            // instead of pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever controller setValue stored last; the binding reuses this one
            // instance across passes.
            this.value.toSelectAddress(arg0);
        }
    }
    /**
     * The four classes below repeat the same pattern, one per controller action, so each view's
     * listener can be retargeted without a new allocation.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value;
        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSelectCategory(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value;
        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toInputPrice(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value;
        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSelectTime(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value;
        public OnClickListenerImpl4 setValue(com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSubmit(arg0);
        }
    }
    @NonNull
    public static ActivityPublishDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the form against root and builds the matching binding.
        return (ActivityPublishDemandBinding)DataBindingUtil.<ActivityPublishDemandBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_publish_demand, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the tag and binds the new view.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_publish_demand, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishDemandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishDemandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view not tagged for this layout, null tag included, and reports the tag it
        // found.
        if (!"layout/activity_publish_demand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishDemandBinding(bindingComponent, view);
    }
}
