/*
 * Binds the withdraw-to-wallet layout, which holds one variable: a BigDecimal amount shown in a
 * text view. The binding also holds the included toolbar and the input, sign and submit views.
 * setAmount stores the value, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit
 * 2. executeBindings takes and clears the flags under a lock, rewrites the amount text when either
 * bit is set, and then runs the toolbar's pending bindings. The bind path checks the root view's
 * layout tag before building an instance.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;

import java.math.BigDecimal;

public class ActivityWithdrawalsToWalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private BigDecimal amount;
    @NonNull
    private final TextView amountText;
    @NonNull
    public final DelEditText withdrawMoneyInput;
    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView submitText;

    static {
        // The toolbar sits directly under the root (index 0) and fills slot 2.
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_sign, 3);
        viewsWithIds.put(R.id.det_withdraw_money, 4);
        viewsWithIds.put(R.id.tv_submit, 5);
    }

    public ActivityWithdrawalsToWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set during mapping, and invalidateAll then narrows the flags to bit 2
        // alone.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.withdrawMoneyInput = (DelEditText) bindings[4];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        // The amount text has a binding expression, so its marker tag is cleared after mapping,
        // just like the root's.
        this.amountText.setTag(null);
        this.signText = (TextView) bindings[3];
        this.submitText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means refresh everything. Bit 1 is left for amount changes made through
            // setAmount.
            this.mDirtyFlags = 2;
        }
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 86 is the BR id of the amount variable
        if (86 == variableId) {
            setAmount((BigDecimal) variable);
            return true;
        }
        // Any other id is not a variable of this layout, so false tells the caller the value was
        // not applied.
        return false;
    }

    public void setAmount(@Nullable BigDecimal amount) {
        // The field is written before the lock is taken; only the dirty bit is set under it.
        this.amount = amount;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners registered for the amount property, then schedules a pass that will
        // see bit 1.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Nullable
    public BigDecimal getAmount() {
        return this.amount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String amountJavaLangObjectNull = null;
        BigDecimal javaLangObjectNull = this.amount;
        // Mask 3 covers both bit 1 (amount set) and bit 2 (full refresh). On the first pass the
        // flags are 2, and 2 & 3 = 2, so the text is written. A later setAmount leaves the flags
        // at 1, and 1 & 3 = 1, so the text is written again.
        if ((dirtyFlags & 3) != 0) {
            // The amount is appended with BigDecimal.toString, so 12.50 shows as "￥12.50"; a null
            // amount (before the balance loads) clears the text.
            amountJavaLangObjectNull = javaLangObjectNull != null ? "￥" + javaLangObjectNull : null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountJavaLangObjectNull);
        }
        // The toolbar's pending bindings run after this layout's own text has been set.
        executeBindingsOn(this.layoutToolbar);
    }

    @NonNull
    public static ActivityWithdrawalsToWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalsToWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawalsToWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdrawals_to_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawalsToWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalsToWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_withdrawals_to_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawalsToWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalsToWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout with a RuntimeException that names the
        // tag found.
        if ("layout/activity_withdrawals_to_wallet_0".equals(view.getTag())) {
            return new ActivityWithdrawalsToWalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
