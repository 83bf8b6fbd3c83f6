/*
 * Binds the activity_recharge layout: a root LinearLayout plus six views found by id, namely a
 * recharge button, a pay-mode row with its icon and text, an amount input and an intro text. These
 * are all exposed as final fields for callers to use directly. No variables, listeners or includes
 * are declared, so executeBindings does nothing beyond clearing mDirtyFlags. Instances come from
 * the inflate overloads or from bind, which accepts a view only if it carries this layout's root
 * tag.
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

public class ActivityRechargeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // The six ids are mapped to slots 1 to 6, and slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_recharge, 1);
        sViewsWithIds.put(R.id.ll_pay_mode, 2);
        sViewsWithIds.put(R.id.money_input, 3);
        sViewsWithIds.put(R.id.pay_mode_icon, 4);
        sViewsWithIds.put(R.id.pay_mode_text, 5);
        sViewsWithIds.put(R.id.intro_text, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView introText;
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText moneyInput;
    @NonNull
    public final android.widget.ImageView payModeIcon;
    @NonNull
    public final android.widget.LinearLayout payModeLayout;
    @NonNull
    public final android.widget.TextView payModeText;
    @NonNull
    public final android.widget.Button rechargeButton;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots are used: the root plus the six id-mapped views. The casts below must use the
        // same slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.introText = (android.widget.TextView) bindings[6];
        this.moneyInput = (com.lannedex.baselib.widget.DelEditText) bindings[3];
        this.payModeIcon = (android.widget.ImageView) bindings[4];
        this.payModeLayout = (android.widget.LinearLayout) bindings[2];
        this.payModeText = (android.widget.TextView) bindings[5];
        this.rechargeButton = (android.widget.Button) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit. The pass it schedules has nothing to bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value makes this return true until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so every id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock, and clearing them is the whole pass, because
        // nothing in this layout is bound to data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRechargeBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the view to bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_recharge, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRechargeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag has to be exactly layout/activity_recharge_0. A null tag, or a tag from another
        // layout, throws a RuntimeException.
        if (!"layout/activity_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeBinding(bindingComponent, view);
    }
}
