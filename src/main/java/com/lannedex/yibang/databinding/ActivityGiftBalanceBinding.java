/*
 * Binds the gift-balance screen's layout to three variables: a BigDecimal balance, one shared
 * click listener and an empty-state flag. Each setter stores its value, sets its own bit in
 * mDirtyFlags and schedules a rebind. executeBindings then updates only the views whose bit, or
 * the full-rebind bit, is set. The balance is shown cut to two decimals, the listener goes to both
 * the confirm button and the rule text, and the flag chooses which of two layouts is visible. The
 * included toolbar binding is invalidated, checked and executed together with this one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;

import java.math.BigDecimal;

public class ActivityGiftBalanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button confirmButton;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView balanceText;
    @NonNull
    private final LinearLayout emptyLayout;
    @NonNull
    private final LinearLayout recordsLayout;
    public final RecyclerView moneyTabList;
    public final TextView ruleText;
    @Nullable
    private BigDecimal balance;
    @Nullable
    private View.OnClickListener onClickListener;
    @Nullable
    private boolean emptyState;
    /**
     * Bit values: 1 for balance, 2 for the click listener, 4 for empty state and 8 for a full
     * rebind from invalidateAll.
     */
    private long mDirtyFlags;

    public ActivityGiftBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eight slots: 0 is the root, 1 to 5 are tagged views, 6 is the toolbar include, and 7 is
        // the list found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.confirmButton = (Button)bindings[5];
        this.confirmButton.setTag((Object)null);
        this.toolbarBinding = (LayoutToolbarBinding)bindings[6];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.balanceText = (TextView)bindings[1];
        this.balanceText.setTag((Object)null);
        this.emptyLayout = (LinearLayout)bindings[2];
        this.emptyLayout.setTag((Object)null);
        this.recordsLayout = (LinearLayout)bindings[3];
        this.recordsLayout.setTag((Object)null);
        this.moneyTabList = (RecyclerView)bindings[7];
        this.ruleText = (TextView)bindings[4];
        this.ruleText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings (9, 10 and 12) contains 8, so this value refreshes all
            // bound views.
            this.mDirtyFlags = 8L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With its own flags clear, this binding reports pending work only if the toolbar has
        // some.
        return this.toolbarBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 86, 103 and 61 select the balance, the listener and the empty state; any other id
        // returns false.
        if (86 == variableId) {
            this.setBalance((BigDecimal)variable);
        } else if (103 == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        } else if (61 == variableId) {
            // The value is unboxed directly, so passing null for id 61 throws a
            // NullPointerException.
            this.setEmptyState(((Boolean)variable).booleanValue());
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBalance(@Nullable BigDecimal balance) {
        this.balance = balance;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(86);
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers, then request a rebind.
        super.requestRebind();
    }

    @Nullable
    public BigDecimal getBalance() {
        return this.balance;
    }

    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.onClickListener;
    }

    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(61);
        super.requestRebind();
    }

    public boolean isEmptyState() {
        return this.emptyState;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field-change callbacks never mark the binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are copied to locals once, so every view in this pass sees the same values.
        BigDecimal balance = this.balance;
        View.OnClickListener onClickListener = this.onClickListener;
        boolean emptyState = this.emptyState;
        String balanceTextValueFormat = null;
        // Mask 9 combines the balance bit 1 with the full-rebind bit 8.
        if ((dirtyFlags & 9L) != 0L) {
            BigDecimal balanceTextValue = null;
            if (balance != null) {
                // Rounding mode 1 is ROUND_DOWN, so extra digits are dropped toward zero: 12.349
                // becomes 12.34, and 3 becomes 3.00.
                balanceTextValue = balance.setScale(2, 1);
            }

            // A null balance leaves the display string null.
            if (balanceTextValue != null) {
                balanceTextValueFormat = balanceTextValue.toString();
            }
        }

        int emptyLayoutAndroidVisibility = 0;
        int recordsLayoutAndroidVisibility = 0;
        // Mask 12 combines the empty-state bit 4 with the full-rebind bit 8.
        if ((dirtyFlags & 12L) != 0L) {
            if ((dirtyFlags & 12L) != 0L) {
                if (emptyState) {
                    dirtyFlags |= 160L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 80L;
                    dirtyFlags |= 64L;
                }
            }

            // The two layouts are shown alternately depending on the empty state
            emptyLayoutAndroidVisibility = emptyState ? 0 : 8;
            // 0 and 8 are View.VISIBLE and View.GONE. With emptyState true, emptyLayout is gone
            // and recordsLayout is visible; with false, the reverse holds.
            recordsLayoutAndroidVisibility = emptyState ? 8 : 0;
        }

        // Mask 10 combines the listener bit 2 with bit 8, and the one listener receives clicks
        // from both views.
        if ((dirtyFlags & 10L) != 0L) {
            this.confirmButton.setOnClickListener(onClickListener);
            this.ruleText.setOnClickListener(onClickListener);
        }

        // Example: after only setBalance, the flags are 1, so only this text update runs and the
        // listener and visibility blocks are skipped.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, balanceTextValueFormat);
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.emptyLayout.setVisibility(emptyLayoutAndroidVisibility);
            this.recordsLayout.setVisibility(recordsLayoutAndroidVisibility);
        }

        // The toolbar's bindings run last, after this layout's views are set.
        executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivityGiftBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it, and returns the matching
        // binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_gift_balance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGiftBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the layout tag through bind.
        return bind(inflater.inflate(R.layout.activity_gift_balance, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGiftBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker is rejected with a RuntimeException.
        if (!"layout/activity_gift_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGiftBalanceBinding(bindingComponent, view);
        }
    }

    static {
        // Only the RecyclerView in slot 7 is found by id; the toolbar include fills slot 6 under
        // the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_money_tab, 7);
    }
}
