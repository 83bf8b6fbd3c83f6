/*
 * Binds the views of the publish-service screen to a PublishServiceActivity.ViewController and to
 * an included toolbar binding. The constructor collects the inflated views into a 15-slot array
 * and keeps references to them, then marks everything dirty. Setting a controller raises bit 0x1
 * and asks for a rebind. executeBindings later copies and clears the dirty bits under the lock,
 * reads text fields from the controller, derives the display strings, sets texts and click
 * listeners, and finally rebinds the toolbar. Small listener classes forward each click to one
 * controller method, and static inflate/bind factories create instances.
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
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceActivity;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.MoveEditText;

public class ActivityPublishNewServiceBinding extends ViewDataBinding {
    /**
     * Slot layout for mapBindings: 15 slots in all, and the root (slot 0) includes layout_toolbar,
     * whose binding goes into slot 8.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Views located by resource id rather than by binding tag, mapped to slots 9 to 14.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexMap;

    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2
     * before any binding runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final MoveEditText serviceDesc;
    @NonNull
    public final EditText serviceTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView categoryText;
    private OnClickListenerImpl addressClickListener;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final LinearLayout timeLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final TextView contentNumText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView photoNumText;
    @NonNull
    public final TextView titleSizeText;
    @Nullable
    private PublishServiceActivity.ViewController viewController;
    private OnClickListenerImpl1 categoryClickListener;
    private OnClickListenerImpl2 priceClickListener;
    private OnClickListenerImpl3 timeClickListener;
    private OnClickListenerImpl4 submitClickListener;

    static {
        includedLayouts = new IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.et_service_title, 9);
        viewIdIndexMap.put(R.id.tv_service_title_size, 10);
        viewIdIndexMap.put(R.id.et_service_desc, 11);
        viewIdIndexMap.put(R.id.tv_content_num, 12);
        viewIdIndexMap.put(R.id.rv_content, 13);
        viewIdIndexMap.put(R.id.tv_photo_num, 14);
    }

    public ActivityPublishNewServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 7 are tag-indexed views, slot 8 is the toolbar binding and slots 9 to 14 come
        // from viewIdIndexMap; the casts below depend on that slot order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdIndexMap);
        this.submitButton = (Button) bindings[7];
        // Only tag-indexed views (slots 0 to 7) have their tags cleared; the id-mapped views keep
        // theirs.
        this.submitButton.setTag(null);
        this.serviceDesc = (MoveEditText) bindings[11];
        this.serviceTitle = (EditText) bindings[9];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[8];
        // Registers the toolbar as a child binding so that it follows this binding's lifecycle.
        setContainedBinding(this.layoutToolbar);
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
        this.contentList = (RecyclerView) bindings[13];
        this.contentNumText = (TextView) bindings[12];
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.photoNumText = (TextView) bindings[14];
        this.titleSizeText = (TextView) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Forces a first full bind even if no controller is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-rebind bit, which makes executeBindings refresh every view; the
                // toolbar is invalidated too, so it rebinds on the same pass.
                dirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding or the nested toolbar binding has dirty state.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 159 is the variable id that this binding handles, the same id setViewController
        // notifies; any other id is reported as not set.
        if (159 == variableId) {
            setViewController((PublishServiceActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next bind then clears all click listeners and shows no controller data.
     */
    public void setViewController(@Nullable PublishServiceActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            // Bit 0x1 marks the controller as changed, which is enough to pass the 0x3 checks in
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public PublishServiceActivity.ViewController getViewController() {
        return viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setViewController and invalidateAll ever
        // schedule work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means that changes made while binding
        // runs set fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl addressListener = null;
        String serviceTime = null;
        OnClickListenerImpl1 categoryListener = null;
        String price = null;
        String categoryName = null;
        OnClickListenerImpl2 priceListener = null;
        String scopeDistrict = null;
        OnClickListenerImpl3 timeListener = null;
        OnClickListenerImpl4 submitListener = null;
        String scopeCity = null;
        PublishServiceActivity.ViewController viewController = this.viewController;
        String address = null;
        boolean priceBlank = false;
        boolean categoryBlank = false;

        // 0x1: view controller changed, 0x2: full rebind;
        // 0x4 / 0x8: price set / blank, 0x10 / 0x20: category set / blank
        if ((dirtyFlags & 0x3L) != 0) {
            // With no controller every string and listener here stays null, so the views lose
            // their listeners and text.
            if (viewController != null) {
                // Each listener stub is created once and reused; setValue only swaps the
                // controller it forwards to.
                addressListener = (((this.addressClickListener == null) ? (this.addressClickListener = new OnClickListenerImpl()) : this.addressClickListener).setValue(viewController));
                serviceTime = viewController.serviceTime;
                categoryListener = (((this.categoryClickListener == null) ? (this.categoryClickListener = new OnClickListenerImpl1()) : this.categoryClickListener).setValue(viewController));
                price = viewController.priceText;
                categoryName = viewController.categoryName;
                priceListener = (((this.priceClickListener == null) ? (this.priceClickListener = new OnClickListenerImpl2()) : this.priceClickListener).setValue(viewController));
                scopeDistrict = viewController.scopeDistrict;
                timeListener = (((this.timeClickListener == null) ? (this.timeClickListener = new OnClickListenerImpl3()) : this.timeClickListener).setValue(viewController));
                submitListener = (((this.submitClickListener == null) ? (this.submitClickListener = new OnClickListenerImpl4()) : this.submitClickListener).setValue(viewController));
                scopeCity = viewController.scopeCity;
            }

            // These blank checks decide between the formatted text and the fallback text below.
            priceBlank = StringUtils.isBlank((CharSequence) price);
            categoryBlank = StringUtils.isBlank((CharSequence) categoryName);
            // Example: scopeCity "A" and scopeDistrict "B" give the address "A B".
            String cityPrefix = scopeCity + " ";

            if((dirtyFlags & 0x3L) != 0) {
                    // A blank price sets 0x8 and a set price sets 0x4; only 0x4 is read
                    // afterwards, to build the price text.
                    if(priceBlank) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    // A blank category sets 0x20 and a set category sets 0x10; 0x10 enables the
                    // formatted category text.
                    if(categoryBlank) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }

            address = cityPrefix + scopeDistrict;
        }

        // Example: price "50" gives "¥50" and categoryName "X" gives "服务类别：X".
        String priceDisplay = (dirtyFlags & 0x4L) != 0 ? "¥" + price : null;
        String categoryDisplay = (dirtyFlags & 0x10L) != 0 ? "服务类别：" + categoryName : null;
        // Blank values override the formatted text: the price becomes empty and the category shows
        // the "please select" placeholder. Without 0x1 or 0x2 both stay null and no view is
        // touched below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (priceBlank) {
                priceDisplay = "";
            }
            if (categoryBlank) {
                categoryDisplay = "服务类别：请选择";
            }
        } else {
            categoryDisplay = null;
            priceDisplay = null;
        }

        // Views are updated only when the controller changed or a full rebind was requested.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(submitListener);
            this.categoryText.setOnClickListener(categoryListener);
            TextViewBindingAdapter.setText(this.categoryText, categoryDisplay);
            this.addressText.setOnClickListener(addressListener);
            TextViewBindingAdapter.setText(this.addressText, address);
            this.priceLayout.setOnClickListener(priceListener);
            this.timeLayout.setOnClickListener(timeListener);
            TextViewBindingAdapter.setText(this.timeText, serviceTime);
            TextViewBindingAdapter.setText(this.priceText, priceDisplay);
        }
        // The toolbar is bound after this binding on every pass, whatever the dirty bits are.
        executeBindingsOn(layoutToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Controller that receives the address click; it is replaced on each bind.
         */
        private PublishServiceActivity.ViewController value;
        public OnClickListenerImpl setValue(PublishServiceActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets the caller pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the controller's address selection.
            this.value.toSelectAddress(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Controller that receives the category click.
         */
        private PublishServiceActivity.ViewController value;
        public OnClickListenerImpl1 setValue(PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the controller's category selection.
            this.value.toSelectCategory(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Controller that receives the click on the price row.
         */
        private PublishServiceActivity.ViewController value;
        public OnClickListenerImpl2 setValue(PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the controller's price input.
            this.value.toInputPrice(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Controller that receives the click on the time row.
         */
        private PublishServiceActivity.ViewController value;
        public OnClickListenerImpl3 setValue(PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the controller's time selection.
            this.value.toSelectTime(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Controller that receives the submit button click.
         */
        private PublishServiceActivity.ViewController value;
        public OnClickListenerImpl4 setValue(PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the controller's submit action.
            this.value.toSubmit(arg0); 
        }
    }
    @NonNull
    public static ActivityPublishNewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishNewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_publish_new_service and returns its binding, attaching
        // the view to root only when attachToRoot is true.
        return (ActivityPublishNewServiceBinding)DataBindingUtil.<ActivityPublishNewServiceBinding>inflate(inflater, R.layout.activity_publish_new_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishNewServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishNewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_publish_new_service, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishNewServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishNewServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, which shows that the view was inflated from
        // activity_publish_new_service; any other view fails here with its tag in the message.
        if (!"layout/activity_publish_new_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishNewServiceBinding(bindingComponent, view);
    }
}
