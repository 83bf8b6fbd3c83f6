package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class PayOrderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_load_view, 1);
        sViewsWithIds.put(R.id.zfb_layout, 2);
        sViewsWithIds.put(R.id.wx_layout, 3);
        sViewsWithIds.put(R.id.balance_layout, 4);
        sViewsWithIds.put(R.id.ib_cancel, 5);
        sViewsWithIds.put(R.id.rl_toolbar_parent, 6);
        sViewsWithIds.put(R.id.ll_payment_zfb, 7);
        sViewsWithIds.put(R.id.ll_payment_wx, 8);
        sViewsWithIds.put(R.id.ll_payment_balance, 9);
        sViewsWithIds.put(R.id.ll_payment_balance_load, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout balanceLayout;
    @NonNull
    public final android.view.View balanceLoadView;
    @NonNull
    private final android.widget.Button btnSubmit;
    @NonNull
    private final android.widget.ImageButton ibCancel;
    @NonNull
    private final android.widget.LinearLayout llPaymentBalance;
    @NonNull
    private final android.widget.LinearLayout llPaymentBalanceLoad;
    @NonNull
    private final android.widget.LinearLayout llPaymentWx;
    @NonNull
    private final android.widget.LinearLayout llPaymentZfb;
    @NonNull
    private final android.widget.RelativeLayout rlToolbarParent;
    @NonNull
    public final android.widget.LinearLayout wxLayout;
    @NonNull
    public final android.widget.LinearLayout zfbLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickHandler;
    @Nullable
    private com.lannedex.yibang.library.network.entities.base.Order mOrder;
    @Nullable
    private java.lang.String mStatusText;
    @Nullable
    private java.lang.String mBalanceText;

    public PayOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.balanceLayout = (android.widget.LinearLayout) bindings[4];
        this.balanceLoadView = (android.view.View) bindings[1];
        this.btnSubmit = (android.widget.Button) bindings[11];
        this.ibCancel = (android.widget.ImageButton) bindings[5];
        this.llPaymentBalance = (android.widget.LinearLayout) bindings[9];
        this.llPaymentBalanceLoad = (android.widget.LinearLayout) bindings[10];
        this.llPaymentWx = (android.widget.LinearLayout) bindings[8];
        this.llPaymentZfb = (android.widget.LinearLayout) bindings[7];
        this.rlToolbarParent = (android.widget.RelativeLayout) bindings[6];
        this.wxLayout = (android.widget.LinearLayout) bindings[3];
        this.zfbLayout = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setOrder((com.lannedex.yibang.library.network.entities.base.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    public void setOrder(@Nullable com.lannedex.yibang.library.network.entities.base.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.library.network.entities.base.Order getOrder() {
        return mOrder;
    }

    public void setStatusText(@Nullable java.lang.String StatusText) {
        this.mStatusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getStatusText() {
        return mStatusText;
    }

    public void setBalanceText(@Nullable java.lang.String BalanceText) {
        this.mBalanceText = BalanceText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getBalanceText() {
        return mBalanceText;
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
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.lannedex.yibang.library.network.entities.base.Order order = mOrder;
        java.lang.String statusText = mStatusText;
        java.lang.String balanceText = mBalanceText;
        if ((dirtyFlags & 0x1fL) != 0) {
            this.ibCancel.setOnClickListener(clickHandler);
            this.rlToolbarParent.setOnClickListener(clickHandler);
            this.llPaymentZfb.setOnClickListener(clickHandler);
            this.llPaymentWx.setOnClickListener(clickHandler);
            this.llPaymentBalance.setOnClickListener(clickHandler);
            this.llPaymentBalanceLoad.setOnClickListener(clickHandler);
            this.btnSubmit.setOnClickListener(clickHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static PayOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PayOrderBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_pay, null, false), bindingComponent);
    }
    @NonNull
    public static PayOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayOrderBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayOrderBinding(bindingComponent, view);
    }
}
