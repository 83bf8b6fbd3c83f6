/*
 * Binds the payment-result screen's views to an order number, amount, payment time, payment method
 * and a click listener. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, builds labelled text only for changed values,
 * and writes just the affected views. The toolbar include is invalidated, checked and executed
 * together with this binding. The constructor maps the inflated tree into 12 slots and ends with
 * invalidateAll, so the first pass fills every bound view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

public class ActivityPaySuccessBinding extends ViewDataBinding {
    /**
     * The toolbar include hangs off the root (slot 0), and its binding lands in slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three views without binding expressions are reached by id and placed in slots 9–11, then
     * exposed as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button viewOrderButton;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final SimpleDraweeView iconView;
    @NonNull
    public final TextView paymentInfoView;
    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView orderNoView;
    @NonNull
    private final TextView paymentMethodView;
    @NonNull
    private final TextView payTimeView;
    @Nullable
    private String orderNo;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private String amount;
    @Nullable
    private String payTime;
    @Nullable
    private String paymentMethod;
    /**
     * One bit per variable: 0x1 orderNo, 0x2 listener, 0x4 amount, 0x8 payTime, 0x10
     * paymentMethod, and 0x20 for a full refresh. It starts with all bits set and becomes 0x20
     * after the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_zfxx, 9);
        sViewsWithIds.put(R.id.sdv_icon, 10);
        sViewsWithIds.put(R.id.iv_follow, 11);
    }

    public ActivityPaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on these slot numbers matching the layout. Tag-found views have
        // their tags cleared, while the id-found slots 9–11 keep theirs.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[7];
        this.confirmButton.setTag(null);
        this.viewOrderButton = (Button) bindings[6];
        this.viewOrderButton.setTag(null);
        this.followIcon = (ImageView) bindings[11];
        this.actionLayout = (LinearLayout) bindings[4];
        this.actionLayout.setTag(null);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[8];
        // Makes the toolbar a child binding of this one.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView = (TextView) bindings[1];
        this.amountView.setTag(null);
        this.orderNoView = (TextView) bindings[2];
        this.orderNoView.setTag(null);
        this.paymentMethodView = (TextView) bindings[3];
        this.paymentMethodView.setTag(null);
        this.payTimeView = (TextView) bindings[5];
        this.payTimeView.setTag(null);
        this.iconView = (SimpleDraweeView) bindings[10];
        this.paymentInfoView = (TextView) bindings[9];
        setRootTag(root);
        // Full invalidation, so the first pass writes all four text views and the listeners.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityPaySuccessBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPaySuccessBinding) DataBindingUtil.<ActivityPaySuccessBinding>inflate(inflater, R.layout.activity_pay_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityPaySuccessBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent still passes through bind and its tag check.
        return ActivityPaySuccessBinding.bind(inflater.inflate(R.layout.activity_pay_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View view) {
        return ActivityPaySuccessBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout tag is accepted. Anything else, including no
        // tag, throws before any slot mapping happens.
        if (!"layout/activity_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaySuccessBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 matches every mask below, so every view refreshes.
            mDirtyFlags = 0x20L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar has unprocessed changes.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id maps to one setter, and that setter notifies with the same id. An unknown id
        // returns false; a value of the wrong type fails at the cast.
        switch (variableId) {
            case 109:
                setOrderNo((String) variable);
                return true;
            case 24:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 86:
                setAmount((String) variable);
                return true;
            case 87:
                setPayTime((String) variable);
                return true;
            case 85:
                setPaymentMethod((String) variable);
                return true;
        }
        return false;
    }

    public void setOrderNo(@Nullable String orderNo) {
        ActivityPaySuccessBinding.this.orderNo = orderNo;
        synchronized (this) {
            // Bit 0x1 rebuilds only the order-number text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Nullable
    public String getOrderNo() {
        return orderNo;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        ActivityPaySuccessBinding.this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x2 reattaches the listener to both buttons and the action layout. The shared
            // listener must distinguish them by the view it is given.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setAmount(@Nullable String amount) {
        ActivityPaySuccessBinding.this.amount = amount;
        synchronized (this) {
            // Bit 0x4 rebuilds only the amount text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Nullable
    public String getAmount() {
        return amount;
    }

    public void setPayTime(@Nullable String payTime) {
        ActivityPaySuccessBinding.this.payTime = payTime;
        synchronized (this) {
            // Bit 0x8 refreshes the payment-time view, which shows the string without a label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Nullable
    public String getPayTime() {
        return payTime;
    }

    public void setPaymentMethod(@Nullable String paymentMethod) {
        ActivityPaySuccessBinding.this.paymentMethod = paymentMethod;
        synchronized (this) {
            // Bit 0x10 rebuilds only the payment-method text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Nullable
    public String getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a setter running during this pass leaves its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderNo = this.orderNo;
        java.lang.String orderNoText = null;
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String amountText = null;
        String amount = this.amount;
        String payTime = this.payTime;
        String paymentMethod = this.paymentMethod;
        java.lang.String paymentMethodText = null;
        // Each text is a fixed label prefix plus the raw value, built only when its bit or 0x20 is
        // set. For example, after setAmount("12.50") the flags are 0x4; only the 0x24 test passes,
        // so only the amount view gets the amount label followed by "12.50".
        if ((dirtyFlags & 0x21L) != 0) {
            orderNoText = "\u8ba2\u5355\u7f16\u53f7\uff1a" + orderNo;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            amountText = "\u8ba2\u5355\u91d1\u989d\uff1a\uffe5" + amount;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            paymentMethodText = "\u652f\u4ed8\u65b9\u5f0f\uff1a" + paymentMethod;
        }
        // Listeners are reattached only when the listener changed or on a full refresh.
        if ((dirtyFlags & 0x22L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
            this.viewOrderButton.setOnClickListener(clickListener);
            this.actionLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, amountText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.orderNoView, orderNoText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.paymentMethodView, paymentMethodText);
        }
        // The pay time is written as given, with no label added.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.payTimeView, payTime);
        }
        // The toolbar's own bindings run after this layout's views are updated.
        executeBindingsOn(layoutToolbar);
    }
}
