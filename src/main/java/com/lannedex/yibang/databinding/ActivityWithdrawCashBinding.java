/*
 * Binds the activity_withdraw_cash layout to a click listener and a BigDecimal balance. One
 * listener is attached to the pay-mode row, the Alipay row, the cancel text, the withdraw button
 * and the withdraw-all text. The balance is shown in balanceText as a yuan amount truncated to two
 * decimals. Setters OR bits into mDirtyFlags and request a rebind. executeBindings reapplies only
 * what those bits select, and then runs the included toolbar's bindings. Instances come from the
 * static inflate or bind methods, and bind checks the view's layout tag.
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

public class ActivityWithdrawCashBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: root 0, the toolbar include 1, and the balance text 3, which is
        // reached through its binding slot rather than an id. The nine views with ids fill slot 2
        // and slots 4 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_input, 2);
        sViewsWithIds.put(R.id.pay_mode_icon, 4);
        sViewsWithIds.put(R.id.pay_mode_text, 5);
        sViewsWithIds.put(R.id.intro_text, 6);
        sViewsWithIds.put(R.id.ll_pay_mode, 7);
        sViewsWithIds.put(R.id.ll_ali_pay, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
        sViewsWithIds.put(R.id.bt_withdraw_cash, 10);
        sViewsWithIds.put(R.id.tv_all_withdraw, 11);
    }
    // views
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText amountInput;
    @NonNull
    private final android.widget.Button btWithdrawCash;
    @NonNull
    public final android.widget.TextView introText;
    @NonNull
    private final android.widget.LinearLayout llAliPay;
    @NonNull
    private final android.widget.LinearLayout llPayMode;
    @NonNull
    public final android.widget.ImageView payModeIcon;
    @NonNull
    public final android.widget.TextView payModeText;
    @NonNull
    private final android.widget.TextView tvAllWithdraw;
    @NonNull
    private final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.Button withdrawButton;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView balanceText;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private java.math.BigDecimal mBalance;

    public ActivityWithdrawCashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.amountInput = (com.lannedex.baselib.widget.DelEditText) bindings[2];
        // btWithdrawCash and withdrawButton both read slot 10, so they are the same Button under
        // two names. A listener set through one is seen through the other.
        this.btWithdrawCash = (android.widget.Button) bindings[10];
        this.introText = (android.widget.TextView) bindings[6];
        this.llAliPay = (android.widget.LinearLayout) bindings[8];
        this.llPayMode = (android.widget.LinearLayout) bindings[7];
        this.payModeIcon = (android.widget.ImageView) bindings[4];
        this.payModeText = (android.widget.TextView) bindings[5];
        this.tvAllWithdraw = (android.widget.TextView) bindings[11];
        this.tvCancel = (android.widget.TextView) bindings[9];
        this.withdrawButton = (android.widget.Button) bindings[10];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // balanceText has no id entry. It is found through slot 3, and its tag is cleared after
        // mapping.
        this.balanceText = (android.widget.TextView) bindings[3];
        this.balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. 0x1 marks the click listener as changed and 0x2
                // marks the balance as changed.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated as well.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind makes this return true even when this binding's flags are
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 103 is accepted, routed to setClickListener. The balance has no id here and must
        // be set through setBalance.
        if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Sets bit 0x2 and requests a rebind, but unlike setClickListener it does not call
     * notifyPropertyChanged.
     */
    public void setBalance(@Nullable java.math.BigDecimal Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.math.BigDecimal getBalance() {
        return mBalance;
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
        android.view.View.OnClickListener clickListener = mClickListener;
        java.math.BigDecimal balance = mBalance;
        // Mask 0x7 matches any bit, so even a balance change reattaches the listener to all five
        // views. One listener serves all five and must tell them apart by the View passed to
        // onClick.
        if ((dirtyFlags & 0x7L) != 0) {
            this.llPayMode.setOnClickListener(clickListener);
            this.llAliPay.setOnClickListener(clickListener);
            this.tvCancel.setOnClickListener(clickListener);
            this.btWithdrawCash.setOnClickListener(clickListener);
            this.tvAllWithdraw.setOnClickListener(clickListener);
        }
        // Mask 0x6 redraws the balance when it changes or on a full rebind, but not when only the
        // listener changes. ROUND_DOWN truncates toward zero and setScale pads: 12.345 shows as
        // ￥12.34, -1.239 as ￥-1.23, and 5 as ￥5.00.
        if ((dirtyFlags & 0x6L) != 0) {
            // read "￥" + balance.setScale(2, BigDecimal.ROUND_DOWN), "￥0.00" while no balance is known
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, "\uffe5" + (balance == null ? "0.00" : balance.setScale(2, java.math.BigDecimal.ROUND_DOWN).toString()));
        }
        // The toolbar's bindings run after this layout's own views have been updated.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityWithdrawCashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawCashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWithdrawCashBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_withdraw_cash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawCashBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawCashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root through bind, so the tag check applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_withdraw_cash, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawCashBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawCashBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag, or a tag from another layout, throws a RuntimeException that
        // names the tag.
        if (!"layout/activity_withdraw_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawCashBinding(bindingComponent, view);
    }
}
