/*
 * Binds the activity_service_order_detail layout, filling text views, an avatar image, a
 * visibility toggle and click listeners from eight variables. Each setter stores its value, sets
 * its own dirty bit and schedules a rebind; setVariable sends four of the variables to their
 * setters by numeric id. executeBindings takes a snapshot of the flags and of every variable, and
 * if any bit is set it rewrites all bound views, with null values shown as empty text. The order
 * supplies the title, the amount (formatted with two truncated decimals) and the order number, and
 * the user info supplies the avatar and the nickname. The static inflate and bind methods check
 * the layout tag and construct the binding.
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

public class ActivityServiceOrderDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include, so no include table is needed.
        sIncludes = null;
        // Views with ids but no expressions, placed in slots 6 through 13; slots 1 to 5 and 14 to
        // 16 are found through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.ib_call, 7);
        sViewsWithIds.put(R.id.iv_user_header, 8);
        sViewsWithIds.put(R.id.ll_user_info, 9);
        sViewsWithIds.put(R.id.ib_message, 10);
        sViewsWithIds.put(R.id.iv_product, 11);
        sViewsWithIds.put(R.id.ll_rl, 12);
        sViewsWithIds.put(R.id.tv_status, 13);
    }
    // views
    @NonNull
    public final android.widget.Button ibCall;
    @NonNull
    public final android.widget.Button ibMessage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivProduct;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivUserHeader;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.LinearLayout llRl;
    @NonNull
    public final android.widget.LinearLayout llUserInfo;
    @NonNull
    private final android.widget.TextView mCreateTimeView;
    @NonNull
    private final android.widget.TextView mExpectTimeView;
    @NonNull
    private final android.widget.TextView mStatusView;
    @NonNull
    private final android.widget.TextView mTipTextView;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.TextView mAmountView;
    @NonNull
    private final android.widget.TextView mOrderNoView;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private String mTipText;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    @Nullable
    private com.lannedex.yibang.domain.service.ServiceOrder mOrder;
    @Nullable
    private java.lang.String mCreateTime;
    @Nullable
    private java.lang.String mExpectTime;
    private boolean mActionsVisible;
    @Nullable
    private com.lannedex.yibang.ui.order.service.activity.ServiceOrderDetailActivity mClickListener;
    @Nullable
    private String mStatus;

    public ActivityServiceOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots, 0 to 16, and every index cast below must fall within that range.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ibCall = (android.widget.Button) bindings[7];
        this.ibMessage = (android.widget.Button) bindings[10];
        this.ivProduct = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.ivUserHeader = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.ll = (android.widget.LinearLayout) bindings[6];
        this.llRl = (android.widget.LinearLayout) bindings[12];
        this.llUserInfo = (android.widget.LinearLayout) bindings[9];
        this.mCreateTimeView = (android.widget.TextView) bindings[2];
        // Each bound view has its binding tag cleared once it has been mapped; the views that have
        // ids only are left alone.
        this.mCreateTimeView.setTag(null);
        this.mExpectTimeView = (android.widget.TextView) bindings[3];
        this.mExpectTimeView.setTag(null);
        this.mStatusView = (android.widget.TextView) bindings[4];
        this.mStatusView.setTag(null);
        this.mTipTextView = (android.widget.TextView) bindings[1];
        this.mTipTextView.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[5];
        this.nicknameText.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[14];
        this.mTitleView.setTag(null);
        this.mAmountView = (android.widget.TextView) bindings[15];
        this.mAmountView.setTag(null);
        this.mOrderNoView = (android.widget.TextView) bindings[16];
        this.mOrderNoView.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is the invalidate-all bit; it lies above the eight variable bits (0x1
                // to 0x80), so a full rebind is separate from any single change.
                mDirtyFlags = 0x100L;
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
        // Only user info, order, click listener and status can be set by id; tip text, create
        // time, expect time and actions-visible must be set through their typed setters.
        if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (106 == variableId) {
            setOrder((com.lannedex.yibang.domain.service.ServiceOrder) variable);
        }
        else if (103 == variableId) {
            setClickListener((com.lannedex.yibang.ui.order.service.activity.ServiceOrderDetailActivity) variable);
        }
        else if (140 == variableId) {
            setStatus((String) variable);
        }
        else {
            // Any other id returns false, so a caller can tell that this layout does not use that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x1 schedules a rebind without notifying observers; of the setters, only the
     * four that are reachable by id also call notifyPropertyChanged.
     */
    public void setTipText(@Nullable String TipText) {
        this.mTipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public String getTipText() {
        return mTipText;
    }

    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable matches, so observers of this binding see the change.
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setOrder(@Nullable com.lannedex.yibang.domain.service.ServiceOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.service.ServiceOrder getOrder() {
        return mOrder;
    }

    public void setCreateTime(@Nullable java.lang.String CreateTime) {
        this.mCreateTime = CreateTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getCreateTime() {
        return mCreateTime;
    }

    public void setExpectTime(@Nullable java.lang.String ExpectTime) {
        this.mExpectTime = ExpectTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getExpectTime() {
        return mExpectTime;
    }

    /**
     * Bit 0x20 drives the visibility of the ll row: true shows it and false removes it from the
     * layout (GONE).
     */
    public void setActionsVisible(boolean ActionsVisible) {
        this.mActionsVisible = ActionsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public boolean getActionsVisible() {
        return mActionsVisible;
    }

    /**
     * One activity instance is the listener for the call, message and user-info clicks, so it must
     * tell the three apart by the view it is given.
     */
    public void setClickListener(@Nullable com.lannedex.yibang.ui.order.service.activity.ServiceOrderDetailActivity ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.order.service.activity.ServiceOrderDetailActivity getClickListener() {
        return mClickListener;
    }

    /**
     * Bit 0x80; the status text goes to the view in slot 4, not to the public tvStatus.
     */
    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Nullable
    public String getStatus() {
        return mStatus;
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
            // The local copy is taken before the views are touched, so the pass works from a
            // consistent set of flags even if setters run during it.
            mDirtyFlags = 0;
        }
        // Every variable is read once into a local; the views are then set from these snapshots.
        String tipText = mTipText;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        com.lannedex.yibang.domain.service.ServiceOrder order = mOrder;
        java.lang.String createTime = mCreateTime;
        java.lang.String expectTime = mExpectTime;
        boolean actionsVisible = mActionsVisible;
        com.lannedex.yibang.ui.order.service.activity.ServiceOrderDetailActivity clickListener = mClickListener;
        String status = mStatus;
        // 0x1ff covers the eight variable bits and the invalidate bit, so a change to any one
        // variable rewrites every bound view, not just the ones that depend on it.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // A null string becomes empty text, so no stale text survives a cleared value.
            this.mTipTextView.setText(tipText == null ? "" : tipText.toString());
            this.mCreateTimeView.setText(createTime == null ? "" : createTime.toString());
            this.mExpectTimeView.setText(expectTime == null ? "" : expectTime.toString());
            this.mStatusView.setText(status == null ? "" : status.toString());
            // A null user passes a null image path; the two trailing null arguments are passed as
            // they stand to the adapter.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.ivUserHeader, userInfo == null ? null : userInfo.getUserHeadIcon(), (String) null, (String) null);
            this.nicknameText.setText(userInfo == null ? "" : userInfo.getUserNickName());
            this.mTitleView.setText(order == null ? "" : order.getServiceTitle());
            // Truncates toward zero to two decimals: an amount of 12.349 shows as ￥12.34 and 5
            // shows as ￥5.00, while a null order or null amount shows empty.
            this.mAmountView.setText(order == null || order.getOrderTradeAmount() == null ? "" : "￥" + order.getOrderTradeAmount().setScale(2, java.math.RoundingMode.DOWN));
            this.mOrderNoView.setText(order == null ? "" : order.getServiceOrderNo());
            // GONE, not INVISIBLE, so the hidden row takes no space.
            this.ll.setVisibility(actionsVisible ? android.view.View.VISIBLE : android.view.View.GONE);
            // A null listener clears any earlier handler on these three views.
            this.ibCall.setOnClickListener(clickListener);
            this.ibMessage.setOnClickListener(clickListener);
            this.llUserInfo.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityServiceOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityServiceOrderDetailBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_service_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_service_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceOrderDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceOrderDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the activity_service_order_detail tag on the root; a mismatch, or a root that
        // was already bound, throws.
        if (!"layout/activity_service_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceOrderDetailBinding(bindingComponent, view);
    }
}
