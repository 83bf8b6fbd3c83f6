/*
 * Binds one gift-money flow record to a list-item layout, turning the record's trade type, flow
 * direction and amount into a label and a signed amount text. A setter or invalidateAll marks bits
 * in mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those bits,
 * reads the record once, picks the strings by branching on fixed trade-type and direction values,
 * and writes them into two text views. Every static inflate and bind path ends in the constructor,
 * which maps the views and schedules the first bind.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.gift.GiftMoneyFlow;

public class ItemEnvelopeBalanceRecordBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Maps the time view's resource id to slot 3 of the bindings array so mapBindings can place
     * that view; the constructor clears tags only on slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.tv_time, 3);
    }
    
    /**
     * Bit 0x1 marks a new moneyFlow and bit 0x2 a full invalidation; executeBindings recomputes
     * the texts when either is set, since it tests the mask 0x3.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    @NonNull
    private final android.widget.TextView mboundView1;
    
    @NonNull
    public final android.widget.TextView amountView;
    
    @NonNull
    public final android.widget.TextView timeView;
    
    @Nullable
    private GiftMoneyFlow moneyFlow;
    
    public ItemEnvelopeBalanceRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 4 views: the root layout, the label text, the amount text and the time text, in
        // the slot order the assignments below read them.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.amountView = (android.widget.TextView) bindings[2];
        this.amountView.setTag(null);
        // executeBindings never writes to timeView, so this binding leaves its content as the
        // layout gives it.
        this.timeView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets bit 0x2 so the first bind fills both texts before any record is set; with no record
        // the label is empty and the amount reads just "元".
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Assigning rather than or-ing drops a pending 0x1 bit, which changes nothing because 0x2
        // alone already makes every expression recompute.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 54 is recognised; any other id returns false, so a generic caller can
        // tell this layout has no such variable. A value of the wrong type fails at the cast.
        if (54 == variableId) {
            setMoneyFlow((GiftMoneyFlow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setMoneyFlow(@Nullable GiftMoneyFlow moneyFlow) {
        this.moneyFlow = moneyFlow;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to copy and clear the flags,
            // so a record set while a bind runs keeps its bit for the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Nullable
    public GiftMoneyFlow getMoneyFlow() {
        return moneyFlow;
    }
    
    /**
     * The super constructor is given 0 observed fields, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock makes this pass own exactly the changes made before
        // it, while later setters start a fresh set of bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int moneyFlowAppTradeType = 0;
        java.math.BigDecimal moneyFlowFlowAmount = null;
        boolean appTradeTypeIs161 = false;
        java.lang.String sendOrWithdrawText = null;
        boolean flowDirectionIs2 = false;
        // Reading the field once into a local keeps every branch below working on the same record
        // even if setMoneyFlow runs meanwhile.
        com.lannedex.yibang.domain.gift.GiftMoneyFlow moneyFlow = this.moneyFlow;
        boolean appTradeTypeIs162 = false;
        java.lang.String minusAmount = null;
        int moneyFlowFlowDirection = 0;
        boolean flowDirectionIs1 = false;
        java.lang.String plusAmount = null;
        java.lang.String withdrawText = null;
        java.lang.String signedAmount = null;
        java.lang.String tradeTypeText = null;
        java.lang.String amountText = null;
    
        // higher dirty bits record which branch of the nested conditions is taken
        if ((dirtyFlags & 0x3L) != 0) {
    
                // A null record leaves trade type and direction at 0, which matches none of the
                // tested values, so both texts fall through to their empty cases.
                if (moneyFlow != null) {
                    // read moneyFlow.appTradeType
                    moneyFlowAppTradeType = moneyFlow.getAppTradeType();
                    // read moneyFlow.flowDirection
                    moneyFlowFlowDirection = moneyFlow.getFlowDirection();
                }
    
                appTradeTypeIs162 = moneyFlowAppTradeType == 162;
                flowDirectionIs1 = moneyFlowFlowDirection == 1;
        // These bits go only into the local copy: 0x800 or 0x400 record whether the trade type is
        // 162, 0x80 or 0x40 whether the direction is 1, and later blocks test them so only strings
        // on the chosen path are built.
        if((dirtyFlags & 0x3L) != 0) {
            if(appTradeTypeIs162) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(flowDirectionIs1) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        }
    
        // Direction 2 is tested only when direction is not 1; 0x200 then selects the minus amount
        // and 0x100 the empty amount.
        if ((dirtyFlags & 0x40L) != 0) {
    
                flowDirectionIs2 = moneyFlowFlowDirection == 2;
        if((dirtyFlags & 0x40L) != 0) {
            if(flowDirectionIs2) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        }
    
        // The mask 0x480 covers the two paths that need more values: trade type other than 162
        // (0x400) and direction 1 (0x80).
        if ((dirtyFlags & 0x480L) != 0) {
    
            if ((dirtyFlags & 0x400L) != 0) {
    
                    if (moneyFlow != null) {
                        // read moneyFlow.appTradeType
                        moneyFlowAppTradeType = moneyFlow.getAppTradeType();
                    }
    
                    // Reached only when the trade type is not 162; 0x8 means type 161, and 0x4
                    // sends control to the test for type 165.
                    appTradeTypeIs161 = moneyFlowAppTradeType == 161;
            if((dirtyFlags & 0x400L) != 0) {
                if(appTradeTypeIs161) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            }
    
            if ((dirtyFlags & 0x80L) != 0) {
    
                    if (moneyFlow != null) {
                        // read moneyFlow.flowAmount
                        moneyFlowFlowAmount = moneyFlow.getFlowAmount();
                    }
                    // The amount is joined by string concatenation, so a BigDecimal of 12.50 gives
                    // "+12.50" and the final text "+12.50元".
                    plusAmount = "+"+moneyFlowFlowAmount;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
    
                if (moneyFlow != null) {
                    // read moneyFlow.flowAmount
                    moneyFlowFlowAmount = moneyFlow.getFlowAmount();
                }
                // Built like the plus amount but with a minus sign, so an amount of 3 gives "-3".
                minusAmount = "-"+moneyFlowFlowAmount;
        }
        // Reached only when the trade type is neither 162 nor 161; type 165 picks the fixed
        // withdraw label and any other type an empty label.
        if ((dirtyFlags & 0x4L) != 0) {
    
                boolean appTradeTypeIs165 = moneyFlowAppTradeType == 165;
        if((dirtyFlags & 0x4L) != 0) {
            if(appTradeTypeIs165) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                if(appTradeTypeIs165) {
                    withdrawText = "红包提现";
                }
                else {
                    withdrawText = "";
                }
        }
    
        // Type 161 takes its fixed label; otherwise the result of the 165 test above is used.
        if ((dirtyFlags & 0x400L) != 0) {
    
                if(appTradeTypeIs161) {
                    sendOrWithdrawText = "发红包";
                }
                else {
                    sendOrWithdrawText = withdrawText;
                }
        }
        // Direction 2 shows the minus amount; any direction other than 1 and 2 gets an empty
        // amount, so the final text is just "元".
        if ((dirtyFlags & 0x40L) != 0) {
    
                if(flowDirectionIs2) {
                    signedAmount = minusAmount;
                }
                else {
                    signedAmount = "";
                }
        }
        // Type 162 takes precedence, so labels are tried in the order 162, 161, 165, else empty.
        // Example: type 165, direction 2, amount 5 gives the withdraw label and "-5元".
        if ((dirtyFlags & 0x3L) != 0) {
    
                if(appTradeTypeIs162) {
                    tradeTypeText = "抢红包";
                }
                else {
                    tradeTypeText = sendOrWithdrawText;
                }
                amountText = (flowDirectionIs1 ? plusAmount : signedAmount)+"元";
        }
        // The views are written only when a record change or full invalidation is pending; branch
        // bits alone never cause a write.
        if ((dirtyFlags & 0x3L) != 0) {
    
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tradeTypeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountText);
        }
    }

    /**
     * Uses the default binding component; attachToRoot has LayoutInflater's meaning for the given
     * parent.
     */
    @NonNull
    public static ItemEnvelopeBalanceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEnvelopeBalanceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemEnvelopeBalanceRecordBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_envelope_balance_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEnvelopeBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEnvelopeBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // tag.
        return bind(inflater.inflate(R.layout.item_envelope_balance_record, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEnvelopeBalanceRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEnvelopeBalanceRecordBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's binding tag is rejected here, before the
        // constructor casts its children.
        if (!"layout/item_envelope_balance_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEnvelopeBalanceRecordBinding(bindingComponent, view);
    }
}
