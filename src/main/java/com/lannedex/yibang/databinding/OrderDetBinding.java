/*
 * Binds the order-detail screen. Six setters store an order, time text, two amount parts, status
 * text and a click handler; each sets its own dirty bit and requests a rebind. executeBindings
 * snapshots and clears the flag word. If any bit is set, it installs the click handler on the
 * user-info row, the call and message buttons and the product row, and writes the time and status
 * texts. Only setOrder is reachable through setVariable. The two image views are exposed as public
 * fields and are not touched by the binding pass.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class OrderDetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 8. Slots 1 and 2 hold the time and status text views, which
        // mapBindings locates without an entry here, and slot 0 is the root, giving the size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 3);
        sViewsWithIds.put(R.id.product_image, 4);
        sViewsWithIds.put(R.id.ll_user_info, 5);
        sViewsWithIds.put(R.id.ib_call, 6);
        sViewsWithIds.put(R.id.ib_message, 7);
        sViewsWithIds.put(R.id.ll_product, 8);
    }
    // views
    @NonNull
    public final android.widget.Button ibCall;
    @NonNull
    public final android.widget.Button ibMessage;
    /**
     * Private although it is in the id table, so only this binding assigns its click handler.
     */
    @NonNull
    private final android.widget.LinearLayout llProduct;
    @NonNull
    public final android.widget.LinearLayout llUserInfo;
    @NonNull
    private final android.widget.TextView mOrderStatusView;
    @NonNull
    private final android.widget.TextView mOrderTimeView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView productImage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView userAvatar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.library.network.entities.base.Order mOrder;
    /**
     * Set only through setOrderTime and copied into the time view on the next pass.
     */
    @Nullable
    private java.lang.String mOrderTime;
    @Nullable
    private java.lang.String mOrderAmountInt;
    @Nullable
    private java.lang.String mOrderAmountDecimal;
    @Nullable
    private android.view.View.OnClickListener mClickHandler;
    @Nullable
    private String mOrderStatus;

    public OrderDetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ibCall = (android.widget.Button) bindings[6];
        this.ibMessage = (android.widget.Button) bindings[7];
        this.llProduct = (android.widget.LinearLayout) bindings[8];
        this.llUserInfo = (android.widget.LinearLayout) bindings[5];
        this.mOrderStatusView = (android.widget.TextView) bindings[2];
        // The tag is cleared after lookup, as is done for the root below.
        this.mOrderStatusView.setTag(null);
        this.mOrderTimeView = (android.widget.TextView) bindings[1];
        this.mOrderTimeView.setTag(null);
        this.productImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.userAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits above the six setter bits (0x1 order, 0x2 time, 0x4 integer amount,
                // 0x8 decimal amount, 0x10 click handler, 0x20 status), so it marks a full rebind
                // without colliding with them.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            // The cast throws ClassCastException for any non-Order value. Only id 106 is accepted;
            // the other five values have no setVariable route and must be set through their own
            // setters.
            setOrder((com.lannedex.yibang.library.network.entities.base.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.lannedex.yibang.library.network.entities.base.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the only setter that notifies observers; the others just mark their bit and
        // schedule a rebind.
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.library.network.entities.base.Order getOrder() {
        return mOrder;
    }

    /**
     * Sets bit 0x2; null is allowed and later shows as empty text.
     */
    public void setOrderTime(@Nullable java.lang.String OrderTime) {
        this.mOrderTime = OrderTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getOrderTime() {
        return mOrderTime;
    }

    public void setOrderAmountInt(@Nullable java.lang.String OrderAmountInt) {
        this.mOrderAmountInt = OrderAmountInt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getOrderAmountInt() {
        return mOrderAmountInt;
    }

    public void setOrderAmountDecimal(@Nullable java.lang.String OrderAmountDecimal) {
        this.mOrderAmountDecimal = OrderAmountDecimal;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getOrderAmountDecimal() {
        return mOrderAmountDecimal;
    }

    /**
     * The same listener is installed on four views, so a handler that must tell them apart has to
     * check the view it receives.
     */
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    public void setOrderStatus(@Nullable String OrderStatus) {
        this.mOrderStatus = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    @Nullable
    public String getOrderStatus() {
        return mOrderStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six values are read after the flags are cleared. A setter racing with this pass
        // either lands in this snapshot or re-marks its bit for the next one.
        com.lannedex.yibang.library.network.entities.base.Order order = mOrder;
        java.lang.String orderTime = mOrderTime;
        java.lang.String orderAmountInt = mOrderAmountInt;
        java.lang.String orderAmountDecimal = mOrderAmountDecimal;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        String orderStatus = mOrderStatus;
        // 0x7f covers all seven bits, so any change reapplies everything. Example: setOrderTime
        // alone sets 0x2, 0x2 & 0x7f is 2, and the handler and both texts are written again.
        if ((dirtyFlags & 0x7fL) != 0) {
            this.llUserInfo.setOnClickListener(clickHandler);
            this.ibCall.setOnClickListener(clickHandler);
            this.ibMessage.setOnClickListener(clickHandler);
            this.llProduct.setOnClickListener(clickHandler);
            // A null time or status is written as an empty string.
            this.mOrderTimeView.setText(orderTime == null ? "" : orderTime.toString());
            this.mOrderStatusView.setText(orderStatus == null ? "" : orderStatus.toString());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static OrderDetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_order_det, the same layout name that bind's tag check expects.
        return DataBindingUtil.<OrderDetBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_order_det, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderDetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_order_det, null, false), bindingComponent);
    }
    @NonNull
    public static OrderDetBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root has the activity_order_det tag, including when
        // the tag is null.
        if (!"layout/activity_order_det_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetBinding(bindingComponent, view);
    }
}
