/*
 * Connects the firm-order screen's layout to a FirmOrderActivity.ViewController. The views are
 * looked up once. On each rebind, the controller's service price is written into priceSumText and
 * submitButton clicks are routed to the controller's submitOrder. Changes are recorded as bits in
 * mDirtyFlags under the object's lock, and executeBindings reads and clears them in one step
 * before touching any view. The included toolbar binding is invalidated, queried and executed
 * alongside this one. Instances come from the static inflate and bind helpers, which check the
 * root view's layout tag before constructing.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.ui.order.FirmOrderActivity;
import com.lannedex.yibang.widget.RealAuthView;

public class ActivityFirmOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button submitButton;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    public final RealAuthView authView;
    public final SimpleDraweeView serviceIcon;
    public final TextView contentText;
    public final TextView priceText;
    public final TextView priceDecimalText;
    public final TextView titleText;
    public final TextView priceSumText;
    private FirmOrderActivity.ViewController viewController;
    /**
     * Pending-change bits: value 1 is set by setViewController and value 2 by invalidateAll, and
     * any nonzero value means executeBindings has work to do.
     */
    private long mDirtyFlags;
    /**
     * Created on the first rebind that has a non-null controller and then kept, so later rebinds
     * only change the controller it points to.
     */
    private ActivityFirmOrderBinding.OnClickListenerImpl onClickListener;

    public ActivityFirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty while the views are mapped; invalidateAll at the end of the
        // constructor replaces it with the full-rebind value 2.
        this.mDirtyFlags = -1L;
        // The returned array has 10 slots: 0 is the root, 1 and 2 are tagged views, 3 is the
        // toolbar include, and 4 to 9 are views found by id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.submitButton = (Button)bindings[2];
        // The tag only served to locate this view during mapping, so it is reset to null.
        this.submitButton.setTag((Object)null);
        this.toolbarBinding = (LayoutToolbarBinding)bindings[3];
        // Links the toolbar binding to this one as its container.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.authView = (RealAuthView)bindings[4];
        this.serviceIcon = (SimpleDraweeView)bindings[5];
        this.contentText = (TextView)bindings[7];
        this.priceText = (TextView)bindings[8];
        this.priceDecimalText = (TextView)bindings[9];
        this.titleText = (TextView)bindings[6];
        this.priceSumText = (TextView)bindings[1];
        this.priceSumText.setTag((Object)null);
        // Stores this binding on the root view so the view can be mapped back to it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating the toolbar as well keeps the included layout in step with a full rebind of
        // this one.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding's own bits are checked first; only when they are clear does the answer
        // depend on the toolbar binding.
        return this.toolbarBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 159 is the only variable id handled here; any other id leaves the state unchanged and
        // returns false so the caller knows it was not taken.
        if (159 == variableId) {
            this.setViewController((FirmOrderActivity.ViewController)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewController(@Nullable FirmOrderActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings reads
            // and clears the flags.
            this.mDirtyFlags |= 1L;
        }

        // Observers of property 159 are told about the change before the view update is scheduled.
        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public FirmOrderActivity.ViewController getViewController() {
        return this.viewController;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field-change callbacks never cause a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing happen together, so a setter that runs after this point sets fresh
        // bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FirmOrderActivity.ViewController viewController = this.viewController;
        String priceSumFormat = null;
        ActivityFirmOrderBinding.OnClickListenerImpl submitClickListener = null;
        // Bit 0: view controller changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            ServiceDo service = null;
            if (viewController != null) {
                service = viewController.service;
                // The listener instance is reused across rebinds
                if (this.onClickListener == null) {
                    this.onClickListener = new ActivityFirmOrderBinding.OnClickListenerImpl();
                }
                // For a non-null controller, setViewController returns the listener itself, so the
                // button receives the shared instance.
                submitClickListener = this.onClickListener.setViewController(viewController);
            }

            String priceStr = null;
            if (service != null) {
                priceStr = service.getPriceStr();
            }

            // The price text is a fixed one-character prefix followed by the service's price
            // string; for example, getPriceStr returning "12.50" yields the prefix plus "12.50".
            priceSumFormat = "\uffe5" + priceStr;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // When the controller is null, submitClickListener stays null and the button's click
            // listener is removed.
            this.submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setText(this.priceSumText, priceSumFormat);
        }

        // The toolbar's own pending bindings run after this layout's views are updated.
        executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivityFirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns its
        // binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_firm_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the result and wraps it
        // through bind.
        return bind(inflater.inflate(R.layout.activity_firm_order, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, and a view from any other layout is rejected with
        // a RuntimeException.
        if (!"layout/activity_firm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityFirmOrderBinding(bindingComponent, view);
        }
    }

    static {
        // The toolbar is included inside slot 0 and fills slot 3; the id-only views in slots 4 to
        // 9 get no updates from executeBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rav_content, 4);
        sViewsWithIds.put(R.id.sdv_service_icon, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_price_decimal, 9);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private FirmOrderActivity.ViewController viewController;

        /**
         * Returning null for a null controller lets the caller clear the click listener instead of
         * installing one with no target.
         */
        public OnClickListenerImpl setViewController(FirmOrderActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards the clicked view to the controller that was current at the last rebind.
            this.viewController.submitOrder(arg0);
        }
    }
}
