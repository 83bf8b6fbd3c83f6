/*
 * Binds the demand-order detail screen's views to seven settable values: an order status, a title,
 * a tip text, one click listener, a DemandOrder, a UserInfo and a showActions flag. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock, and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step and updates only the views
 * whose inputs changed. The included toolbar layout has its own binding, which is invalidated,
 * polled and executed together with this one. Instances come from the static inflate and bind
 * factories, which accept only the root view of the matching layout.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityDemandOrderDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout: slot 17 of the mapped-view array holds the toolbar
     * binding, included under the view in slot 0.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 23 matches the count passed to mapBindings: slots 0 to 16 are tagged views,
        // slot 17 is the include, and slots 18 to 22 are views found only by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {17},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Views found by resource id rather than by a binding tag, each with its slot in the
        // mapped array; the constructor never clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.sdv_user_icon, 18);
        sViewsWithIds.put(com.lannedex.yibang.R.id.sdv_service_icon, 19);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_num, 20);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_button_content, 21);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_line_button_content, 22);
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnCall;
    @NonNull
    public final android.widget.ImageButton btnChat;
    @NonNull
    public final android.widget.LinearLayout llButtonContent;
    @NonNull
    public final android.widget.LinearLayout llLineButtonContent;
    @NonNull
    public final android.widget.LinearLayout llCallContainer;
    @NonNull
    public final android.widget.LinearLayout llChatContainer;
    /**
     * Binding of the included toolbar; invalidateAll, hasPendingBindings and executeBindings each
     * forward to it.
     */
    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout llRootContent;
    @NonNull
    private final android.widget.LinearLayout llStatusRow;
    @NonNull
    private final android.widget.TextView tvSubtitle;
    @NonNull
    private final android.widget.TextView tvOrderNo;
    @NonNull
    private final android.widget.LinearLayout llStatusRowTwo;
    @NonNull
    private final android.widget.TextView tvRemark;
    @NonNull
    private final android.widget.TextView tvRemarkCopy;
    @NonNull
    private final android.widget.TextView tvNickName;
    @NonNull
    private final android.view.View vDivider;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvServiceIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvUserIcon;
    @NonNull
    public final android.widget.TextView tvRewardWithSymbol;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvRewardAmount;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvDemandTitle;
    // variables
    @Nullable
    private String orderStatus;
    @Nullable
    private String titleText;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    @Nullable
    private String tipText;
    @Nullable
    private com.lannedex.yibang.domain.demand.DemandOrder demandOrder;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo userInfo;
    /**
     * A primitive, so it starts false; the first pass therefore sets btnCall and vDivider to GONE
     * until true is set.
     */
    @Nullable
    private boolean showActions;

    /**
     * Maps all 23 slots in one pass, then casts each to its view type. It clears the binding tag
     * on every tagged view so no layout tag is left on them. The id-only views in slots 18 to 22
     * are stored without touching their tags.
     */
    public ActivityDemandOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnCall = (android.widget.ImageButton) bindings[7];
        this.btnCall.setTag(null);
        this.btnChat = (android.widget.ImageButton) bindings[8];
        this.btnChat.setTag(null);
        // llButtonContent, llLineButtonContent, sdvServiceIcon, sdvUserIcon and tvNum are exposed
        // for the caller to drive; executeBindings never updates them.
        this.llButtonContent = (android.widget.LinearLayout) bindings[21];
        this.llLineButtonContent = (android.widget.LinearLayout) bindings[22];
        this.llCallContainer = (android.widget.LinearLayout) bindings[9];
        this.llCallContainer.setTag(null);
        this.llChatContainer = (android.widget.LinearLayout) bindings[4];
        this.llChatContainer.setTag(null);
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[17];
        // Registers the toolbar binding as a child of this binding, so it is tied to this
        // binding's lifecycle.
        setContainedBinding(this.toolbarBinding);
        this.llRootContent = (android.widget.LinearLayout) bindings[0];
        this.llRootContent.setTag(null);
        this.llStatusRow = (android.widget.LinearLayout) bindings[1];
        this.llStatusRow.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[13];
        this.tvSubtitle.setTag(null);
        this.tvOrderNo = (android.widget.TextView) bindings[14];
        this.tvOrderNo.setTag(null);
        this.llStatusRowTwo = (android.widget.LinearLayout) bindings[15];
        this.llStatusRowTwo.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[16];
        this.tvRemark.setTag(null);
        this.tvRemarkCopy = (android.widget.TextView) bindings[2];
        this.tvRemarkCopy.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[5];
        this.tvNickName.setTag(null);
        this.vDivider = (android.view.View) bindings[6];
        this.vDivider.setTag(null);
        this.sdvServiceIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[19];
        this.sdvUserIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[18];
        this.tvRewardWithSymbol = (android.widget.TextView) bindings[12];
        this.tvRewardWithSymbol.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[20];
        this.tvRewardAmount = (android.widget.TextView) bindings[11];
        this.tvRewardAmount.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[3];
        this.tvStatus.setTag(null);
        this.tvDemandTitle = (android.widget.TextView) bindings[10];
        this.tvDemandTitle.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Field initializers have already run after super, so this replaces the all-ones starting
        // flags with the single invalidate-all bit before the first pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Bit 0x80 alone is enough, because every mask tested in
     * executeBindings includes it, so the next pass recomputes every view. The toolbar binding is
     * invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's bits are set, read under the same lock the
     * setters use, or if the toolbar binding has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the matching typed setter, and each setter passes that
     * same id to notifyPropertyChanged. Unknown ids return false and change nothing. A value of
     * the wrong type throws ClassCastException, and a null for the showActions id throws
     * NullPointerException when the Boolean is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (140 == variableId) {
            setOrderStatus((String) variable);
        }
        else if (107 == variableId) {
            setTitleText((String) variable);
        }
        else if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (142 == variableId) {
            setTipText((String) variable);
        }
        else if (37 == variableId) {
            setDemandOrder((com.lannedex.yibang.domain.demand.DemandOrder) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (62 == variableId) {
            setShowActions((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own bit under the lock, notify
     * listeners, then request a rebind. The bit is set under the lock so it is not lost while
     * executeBindings clears the flags; a bit set after that clear is picked up by the next pass.
     */
    public void setOrderStatus(@Nullable String OrderStatus) {
        this.orderStatus = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Nullable
    public String getOrderStatus() {
        return orderStatus;
    }
    public void setTitleText(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Nullable
    public String getTitleText() {
        return titleText;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    public void setTipText(@Nullable String TipText) {
        this.tipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Nullable
    public String getTipText() {
        return tipText;
    }
    public void setDemandOrder(@Nullable com.lannedex.yibang.domain.demand.DemandOrder DemandOrder) {
        this.demandOrder = DemandOrder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.demand.DemandOrder getDemandOrder() {
        return demandOrder;
    }
    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return userInfo;
    }
    public void setShowActions(boolean ShowActions) {
        this.showActions = ShowActions;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public boolean isShowActions() {
        return showActions;
    }

    /**
     * Returns false in every case: no bound variable is observed for field changes, so only the
     * setters and invalidateAll mark bits dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, copies each variable into a local, and then
     * runs only the blocks whose mask shares a bit with the snapshot. Each mask is one or two
     * variable bits plus 0x80. For example, after only setTipText the snapshot is 0x8, so only the
     * 0x88 block runs and sets the two remark views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderStatus = this.orderStatus;
        java.lang.String titleText = this.titleText;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String tipText = this.tipText;
        com.lannedex.yibang.domain.demand.DemandOrder demandOrder = this.demandOrder;
        com.lannedex.yibang.domain.user.UserInfo userInfo = this.userInfo;
        // These locals default to 0 or null. Any block that skips computing them also skips the
        // view update with the same mask, so a default is never written to a view.
        int llStatusRowTwoAndroidVisibleInvisibleGone = 0;
        java.lang.String demandOrderDemandTitle = null;
        java.lang.String demandOrderDemandOrderNo = null;
        java.lang.String stringToStringWith_ = null;
        java.lang.String tvRewardAmountJavaLangObjectNull = null;
        java.lang.String userInfoUserNickName = null;
        boolean showActions = this.showActions;
        int showActionsCallContainerAndroidVisibleInvisibleGone = 0;

        // Runs on an orderStatus change or on invalidate-all. equals is called on the literal, so
        // a null status simply does not match and leaves both status rows VISIBLE.
        if ((dirtyFlags & 0x81L) != 0) {
                    // read "已取消".equals(orderStatus)
                    boolean orderStatusIsCancelled = "已取消".equals(orderStatus);
                    if ((dirtyFlags & 0x81L) != 0) {
                        if (orderStatusIsCancelled) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // read "已取消".equals(orderStatus) ? View.GONE : View.VISIBLE
                    llStatusRowTwoAndroidVisibleInvisibleGone = orderStatusIsCancelled ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        // Runs on a demandOrder change or on invalidate-all. With no DemandOrder, or no reward on
        // it, the title, the order number and both reward strings stay null, and the four text
        // views are cleared.
        if ((dirtyFlags & 0x90L) != 0) {
                    java.math.BigDecimal demandOrderOrderReward = null;
                    if (demandOrder != null) {
                        // read demandOrder.getDemandTitle()
                        demandOrderDemandTitle = demandOrder.getDemandTitle();
                        // read demandOrder.getOrderReward()
                        demandOrderOrderReward = demandOrder.getOrderReward();
                        // read demandOrder.getDemandOrderNo()
                        demandOrderDemandOrderNo = demandOrder.getDemandOrderNo();
                    }
                    // ROUND_DOWN cuts toward zero at two decimals: 12.345 becomes 12.34, -1.239
                    // becomes -1.23, and 5 becomes 5.00.
                    java.math.BigDecimal orderRewardScaled = null;
                    if (demandOrderOrderReward != null) {
                        // read demandOrder.getOrderReward().setScale(2, BigDecimal.ROUND_DOWN)
                        orderRewardScaled = demandOrderOrderReward.setScale(2, java.math.BigDecimal.ROUND_DOWN);
                    }
                    // For 12.345, tvRewardAmount shows "12.34" and tvRewardWithSymbol shows the
                    // currency sign followed by "12.34".
                    if (orderRewardScaled != null) {
                        tvRewardAmountJavaLangObjectNull = orderRewardScaled.toString();
                    }
                    // read "￥" + scaled reward text, null (a cleared view) while no reward is known
                    stringToStringWith_ = tvRewardAmountJavaLangObjectNull != null ? ("￥") + (tvRewardAmountJavaLangObjectNull) : null;
        }
        // With a null UserInfo the nickname stays null, so the nickname view is cleared.
        if ((dirtyFlags & 0xa0L) != 0) {


                    // read userInfo.getUserNickName()
                    userInfoUserNickName = (userInfo != null ? userInfo.getUserNickName() : null);
        }
        // true shows btnCall and vDivider, and false sets them to GONE so they take no space.
        // btnChat and the two containers are not toggled here.
        if ((dirtyFlags & 0xc0L) != 0) {
                    if ((dirtyFlags & 0xc0L) != 0) {
                        if (showActions) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    // read showActions ? View.VISIBLE : View.GONE
                    showActionsCallContainerAndroidVisibleInvisibleGone = showActions ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // One listener is shared by all four call and chat views, so it must tell them apart by
        // the View it receives. A null listener removes the click handling from all four.
        if ((dirtyFlags & 0x84L) != 0) {

            this.btnCall.setOnClickListener(clickListener);
            this.btnChat.setOnClickListener(clickListener);
            this.llCallContainer.setOnClickListener(clickListener);
            this.llChatContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnCall.setVisibility(showActionsCallContainerAndroidVisibleInvisibleGone);
            this.vDivider.setVisibility(showActionsCallContainerAndroidVisibleInvisibleGone);
        }
        // Both status rows take the same visibility value, and tvStatus shows the raw status
        // string.
        if ((dirtyFlags & 0x81L) != 0) {

            this.llStatusRow.setVisibility(llStatusRowTwoAndroidVisibleInvisibleGone);
            this.llStatusRowTwo.setVisibility(llStatusRowTwoAndroidVisibleInvisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, orderStatus);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, titleText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, demandOrderDemandOrderNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardWithSymbol, stringToStringWith_);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardAmount, tvRewardAmountJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDemandTitle, demandOrderDemandTitle);
        }
        // The same tip text is written to both tvRemark and tvRemarkCopy.
        if ((dirtyFlags & 0x88L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, tipText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarkCopy, tipText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, userInfoUserNickName);
        }
        // Forwarded to the toolbar binding on every pass, after this layout's own views are
        // updated and whatever the snapshot held.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Overloads without a component use DataBindingUtil's default one. The attachToRoot forms
     * inflate through DataBindingUtil with the given parent; the parentless forms inflate with no
     * parent and pass the view to bind.
     */
    @NonNull
    public static ActivityDemandOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDemandOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDemandOrderDetailBinding) DataBindingUtil.inflate(inflater,
                com.lannedex.yibang.R.layout.activity_demand_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDemandOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDemandOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_demand_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDemandOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view carrying the activity_demand_order_detail layout tag; any other view
     * throws RuntimeException, with the tag it found in the message.
     */
    @NonNull
    public static ActivityDemandOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_demand_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDemandOrderDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderStatus
        flag 1 (0x2L): titleText
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): tipText
        flag 4 (0x10L): demandOrder
        flag 5 (0x20L): userInfo
        flag 6 (0x40L): showActions
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): showActions? View.VISIBLE : View.GONE
        flag 9 (0x200L): showActions? View.VISIBLE : View.GONE
        flag 10 (0x400L): "已取消".equals(orderStatus) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): "已取消".equals(orderStatus) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
