/*
 * Binds the fragment_pay_info layout, pushing price, amount and title strings into three text
 * views and one click listener onto a pay button and a selection row. Each setter stores its
 * value, raises its own dirty bit under the instance lock and requests a rebind. setVariable
 * routes three ids to setPrice, setClickListener and setTitle. executeBindings copies and clears
 * the flags, then writes every bound view whenever any bit in 0x1f is set. Callers obtain an
 * instance from an inflate overload or from bind on a tagged root.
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

public class FragmentPayInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts here.
        sIncludes = null;
        // Only the two id'd views get table entries, at slots 4 and 5; the text views in slots 1
        // to 3 are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_pay, 4);
        sViewsWithIds.put(R.id.ll_select, 5);
    }
    // views
    @NonNull
    private final android.widget.Button btnPay;
    @NonNull
    private final android.widget.LinearLayout llSelect;
    @NonNull
    private final android.widget.TextView mAmountView;
    @NonNull
    private final android.widget.TextView mPriceView;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private java.lang.String mPrice;
    @Nullable
    private String mAmount;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private java.lang.String mTitle;

    public FragmentPayInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: root at 0, price at 1, amount at 2, title at 3, btnPay at 4, llSelect at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnPay = (android.widget.Button) bindings[4];
        this.llSelect = (android.widget.LinearLayout) bindings[5];
        this.mAmountView = (android.widget.TextView) bindings[2];
        // Each tag-located view has its binding tag cleared once found, so the tag string does not
        // remain on it.
        this.mAmountView.setTag(null);
        this.mPriceView = (android.widget.TextView) bindings[1];
        this.mPriceView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first pass writes all five views even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits above the four setter bits 0x1 to 0x8, so invalidating never looks
                // like a single-variable change.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or invalidateAll until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each matching id casts the value to the setter's type, so a value of the wrong type
        // throws ClassCastException; unmatched ids return false.
        if (122 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (143 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrice(@Nullable java.lang.String Price) {
        // Stores, raises bit 0x1, notifies property listeners for id 122, then schedules a pass;
        // null shows as an empty string.
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getPrice() {
        return mPrice;
    }

    public void setAmount(@Nullable String Amount) {
        // Raises bit 0x2 and schedules a pass; no property callback is sent.
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Nullable
    public String getAmount() {
        return mAmount;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The same listener later goes to both btnPay and llSelect, and null removes the handler
        // from both.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        // Raises bit 0x8 and notifies listeners for id 143 before requesting the rebind.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Values are plain fields, so no observable change ever reaches this callback.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a setter arriving mid-pass raises a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read into a local, so all views in this pass draw from one snapshot.
        java.lang.String price = mPrice;
        String amount = mAmount;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        // 0x1f spans all five bits, so any change rewrites everything; e.g. setTitle alone gives
        // 0x8, and 0x8 & 0x1f is nonzero.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.btnPay.setOnClickListener(clickListener);
            this.llSelect.setOnClickListener(clickListener);
            // Null strings are written as "" so setText never receives null.
            this.mPriceView.setText(price == null ? "" : price.toString());
            this.mAmountView.setText(amount == null ? "" : amount.toString());
            this.mTitleView.setText(title == null ? "" : title.toString());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentPayInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and selects this class from the root's tag.
        return DataBindingUtil.<FragmentPayInfoBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_pay_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPayInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates through bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_pay_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPayInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged layout/fragment_pay_info_0 throws here, before the casts in the
        // constructor.
        if (!"layout/fragment_pay_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPayInfoBinding(bindingComponent, view);
    }
}
