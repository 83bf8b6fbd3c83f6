/*
 * Binds a square home card to a DemandDo and a UserInfo. setDemand and setUserInfo, directly or
 * through setVariable, store the value, OR a dirty bit into mDirtyFlags and request a rebind.
 * executeBindings later applies only the views whose inputs changed: demand data fills the content
 * and price text, and user data fills the avatar and nickname. Instances come from the static
 * inflate and bind methods, which require the view tagged for this layout.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;

public class ItemHomeDemandContentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.lannedex.yibang.widget.SquareLinearLayout mboundView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView nicknameText;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.trade.DemandDo mDemand;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Reads the five tagged views from the mapBindings array by fixed index and clears their
     * binding tags. invalidateAll then forces a first full pass.
     */
    public ItemHomeDemandContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.lannedex.yibang.widget.SquareLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-refresh bit and appears in both guards of executeBindings: 0x5 for
     * demand views and 0x6 for user views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Ids other than the two handled here return false and the value is dropped. A wrong type for
     * a handled id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setDemand((com.lannedex.yibang.domain.trade.DemandDo) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Demand sets bit 0x1 and user sets 0x2, under the same lock executeBindings uses to copy and
     * clear the mask, so a change made during a pass is kept for the next one.
     */
    public void setDemand(@Nullable com.lannedex.yibang.domain.trade.DemandDo Demand) {
        this.mDemand = Demand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.DemandDo getDemand() {
        return mDemand;
    }
    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * Nothing is observed, so edits inside an already set DemandDo or UserInfo show only after a
     * setter or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-then-clear keeps bits set by setters during this pass for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoUserHeadIcon = null;
        java.lang.String demandPriceStr = null;
        com.lannedex.yibang.domain.trade.DemandDo demand = mDemand;
        java.lang.String stringDemandPriceStr = null;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoUserNickName = null;
        java.lang.String demandContent = null;
        // The price is "¥" joined to the price string. For example, "12.5" gives "¥12.5", while a
        // null demand or null price string gives "¥null", because concatenation turns null into
        // that word. A null demand also leaves the content null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (demand != null) {
                // read demand.priceStr
                demandPriceStr = demand.getPriceStr();
                // read demand.content
                demandContent = demand.getContent();
            }
            // read ("¥" + demand.priceStr)
            stringDemandPriceStr = ("¥") + (demandPriceStr);
        }
        // A null user leaves the nickname and avatar path null, and these nulls are still pushed
        // to the views under 0x6.
        if ((dirtyFlags & 0x6L) != 0) {
            if (userInfo != null) {
                // read userInfo.userNickName
                userInfoUserNickName = userInfo.getUserNickName();
                // read userInfo.userHeadIcon
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
            }
        }
        // The avatar path goes through SimpleDraweeViewAdapter.bindImagePath with two null extra
        // arguments, as in the other demand item.
        if ((dirtyFlags & 0x6L) != 0) {
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatar, userInfoUserHeadIcon, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, demandContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringDemandPriceStr);
        }
    }
    @NonNull
    public static ItemHomeDemandContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeDemandContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHomeDemandContentBinding)DataBindingUtil.<ItemHomeDemandContentBinding>inflate(inflater, R.layout.item_home_demand_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeDemandContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then passes through bind and its tag check.
     */
    @NonNull
    public static ItemHomeDemandContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_demand_content, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeDemandContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeDemandContentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other gets a RuntimeException that
        // quotes the tag it has.
        if (!"layout/item_home_demand_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeDemandContentBinding(bindingComponent, view);
    }
}
