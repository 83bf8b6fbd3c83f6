/*
 * Binds the activity_capital_flow_detail layout, including a toolbar, to a UserInfo and a
 * UserMoneyFlow. Each setter raises its own dirty bit (0x1 user, 0x2 flow) and invalidateAll
 * raises 0x4. executeBindings snapshots the bits, reads only the getters whose inputs changed,
 * builds a signed amount string, writes four TextViews and then runs the toolbar's pending
 * bindings. The toolbar binding is invalidated and polled together with this one, so the two
 * refresh as a unit. Static inflate and bind factories end in the constructor after a root-tag
 * check.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.user.UserMoneyFlow;

public class ActivityCapitalFlowDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root at index 0 includes layout_toolbar, and that layout's binding lands in slot 5
        // of the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // These id-mapped views fill slots 6–9. executeBindings never writes to any of them.
        sViewsWithIds.put(R.id.tv_pay_mode, 6);
        sViewsWithIds.put(R.id.tv_remarks, 7);
        sViewsWithIds.put(R.id.tv_create_time, 8);
        sViewsWithIds.put(R.id.ll_order_no, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout orderNoLayout;
    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final TextView payModeText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView remarksText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView descText;
    // variables
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private UserMoneyFlow userMoneyFlow;
    // dirty flags; all bits set until the first bind
    private long mDirtyFlags = -1L;

    /**
     * Ten slots: 0 is the root, 1–4 the bound TextViews, 5 the toolbar binding and 6–9 the
     * id-mapped views. Only slots 0–4 have their tags cleared.
     */
    public ActivityCapitalFlowDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.orderNoLayout = (android.widget.LinearLayout) bindings[9];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createTimeText = (TextView) bindings[8];
        this.orderNoText = (TextView) bindings[4];
        this.orderNoText.setTag(null);
        this.payModeText = (TextView) bindings[6];
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.remarksText = (TextView) bindings[7];
        this.mobileText = (TextView) bindings[3];
        this.mobileText.setTag(null);
        this.descText = (TextView) bindings[1];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It satisfies both the 0x5 and 0x6 masks, so every
                // value is recomputed, and the toolbar is invalidated too so it rebinds in the
                // same pass.
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here. This matches executeBindings, which always
        // runs the toolbar's bindings.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 154 and 155 route to the two setters. Any other id is rejected with false.
            if (154 == variableId) {
                setUserInfo((UserInfo) variable);
            }
            else if (155 == variableId) {
                setUserMoneyFlow((UserMoneyFlow) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Only the mobile text depends on this value, through bit 0x1, which is checked with mask 0x5.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }
    /**
     * Bit 0x2 drives the order number, description and amount, all checked through mask 0x6.
     */
    public void setUserMoneyFlow(@Nullable UserMoneyFlow userMoneyFlow) {
        this.userMoneyFlow = userMoneyFlow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Nullable
    public UserMoneyFlow getUserMoneyFlow() {
        return userMoneyFlow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock. The local copy gains extra branch bits below,
        // and those never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoUserMobile = null;
        java.lang.String orderNoString = null;
        java.lang.Integer flowDirection = null;
        java.lang.String flowDescString = null;
        com.lannedex.yibang.domain.user.UserInfo userInfo = this.userInfo;
        com.lannedex.yibang.domain.user.UserMoneyFlow userMoneyFlow = this.userMoneyFlow;
        java.math.BigDecimal userMoneyFlowFlowAmount = null;
        boolean flowDirectionIsIncome = false;
        java.lang.String stringPlusUserMoneyFlowFlowAmountYuan = null;
        java.lang.String stringMinusUserMoneyFlowFlowAmountYuan = null;
        java.lang.String amountString = null;

        // Runs when the user changed or on a full rebind. A null user leaves the mobile text null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (userInfo != null) {
                    // read userInfo.userMobile
                    userInfoUserMobile = userInfo.getUserMobile();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null flow leaves the order number, direction and description null, and those
                // nulls are what the views receive.
                if (userMoneyFlow != null) {
                    // read userMoneyFlow.orderNo
                    orderNoString = userMoneyFlow.getOrderNo();
                    // read userMoneyFlow.flowDirection
                    flowDirection = userMoneyFlow.getFlowDirection();
                    // read userMoneyFlow.flowDesc
                    flowDescString = userMoneyFlow.getFlowDesc();
                }

                // read (DynamicUtil.safeUnbox(userMoneyFlow.flowDirection)) == (1)
                flowDirectionIsIncome = DynamicUtil.safeUnbox(flowDirection) == 1;
            if((dirtyFlags & 0x6L) != 0) {
                // Records which amount string is needed: 0x10 for income (direction exactly 1) and
                // 0x8 otherwise. That includes a null direction, which safeUnbox turns into 0.
                if(flowDirectionIsIncome) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Entered only once a branch bit was just set, so the amount is always read after the
        // direction. Example with flowAmount 12.50: direction 1 builds "+12.50元", and direction 2
        // builds "-12.50元".
        if ((dirtyFlags & 0x18L) != 0) {
                if (userMoneyFlow != null) {
                    // read userMoneyFlow.flowAmount
                    userMoneyFlowFlowAmount = userMoneyFlow.getFlowAmount();
                }

            if ((dirtyFlags & 0x10L) != 0) {
                // read ("+") + (userMoneyFlow.flowAmount) + ("元")
                stringPlusUserMoneyFlowFlowAmountYuan = (("+") + (userMoneyFlowFlowAmount)) + ("元");
            }
            // With a null flow the amount is null, and Java string concatenation yields "-null元".
            if ((dirtyFlags & 0x8L) != 0) {
                // read ("-") + (userMoneyFlow.flowAmount) + ("元")
                stringMinusUserMoneyFlowFlowAmountYuan = (("-") + (userMoneyFlowFlowAmount)) + ("元");
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Picks the string built for the chosen branch. The other string stays null and is
            // unused.
            amountString = flowDirectionIsIncome ? stringPlusUserMoneyFlowFlowAmountYuan : stringMinusUserMoneyFlowFlowAmountYuan;
        }
        // Written only when the flow changed or on a full rebind, so a call to setUserInfo alone
        // leaves these three views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderNoString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, flowDescString);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, userInfoUserMobile);
        }
        // Runs after this layout's own views on every pass, whether or not any of this binding's
        // bits were set.
        executeBindingsOn(layoutToolbar);
    }
    @NonNull
    public static ActivityCapitalFlowDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCapitalFlowDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCapitalFlowDetailBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_capital_flow_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCapitalFlowDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCapitalFlowDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_capital_flow_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCapitalFlowDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCapitalFlowDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_capital_flow_detail_0". Anything else
        // throws before construction.
        if (!"layout/activity_capital_flow_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCapitalFlowDetailBinding(bindingComponent, view);
    }
}
