/*
 * Binds one order list row: a UserInfo fills the avatar, nickname, gender icon and two auth
 * badges, and an OrderDo fills a "category | title" heading, a price string and a time string.
 * Setters mark 0x1 (user) or 0x2 (order), and invalidateAll marks 0x4. executeBindings snapshots
 * and clears the bits, then applies the user group under mask 0x5 and the order group under 0x6.
 * Instances come from inflate or bind, which require the item_order layout's root tag.
 */
package com.lannedex.yibang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemOrderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9–11 are located by resource id, so the constructor leaves their tags alone; slots 0–8
     * have their tags cleared.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_money_unit, 9);
        sViewsWithIds.put(R.id.ll_order_options, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView realAuthBadge;
    @NonNull
    public final android.widget.ImageView zmxyAuthBadge;
    @NonNull
    public final android.widget.ImageView genderIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final android.widget.LinearLayout optionsLayout;
    // variables
    @Nullable
    private OrderDo mOrderDo;
    @Nullable
    private UserInfo mUserInfo;

    /**
     * Pending-change bitmask guarded by synchronized(this); the initial -1 is replaced by 0x4 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView locationText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView moneyUnitText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView nicknameText;

    public ItemOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, 0 to 11; each cast below depends on the layout placing that exact view
        // type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.realAuthBadge = (android.widget.ImageView) bindings[7];
        this.realAuthBadge.setTag(null);
        this.zmxyAuthBadge = (android.widget.ImageView) bindings[8];
        this.zmxyAuthBadge.setTag(null);
        this.genderIcon = (android.widget.ImageView) bindings[6];
        this.genderIcon.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.avatar.setTag(null);
        this.optionsLayout = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[11];
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.moneyUnitText = (android.widget.TextView) bindings[9];
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[5];
        this.nicknameText.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned so the first pass binds both groups even with null
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 covers both group masks and drops any pending bits, since a full
                // pass covers them.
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
     * Id 154 routes to setUserInfo and 106 to setOrderDo; any other id returns false and nothing
     * is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (106 == variableId) {
            setOrderDo((OrderDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks the user group dirty under the lock, then notifies and schedules a pass; views change
     * only in executeBindings.
     */
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }
    /**
     * Marks the order group with 0x2; price, time and heading refresh on the next pass.
     */
    public void setOrderDo(@Nullable OrderDo OrderDo) {
        this.mOrderDo = OrderDo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Nullable
    public OrderDo getOrderDo() {
        return mOrderDo;
    }

    /**
     * No observed fields are registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags inside the lock lets a setter called during this pass trigger another
     * pass instead of being overwritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderDoOrderPriceStr = null;
        Integer userInfoUserSex = null;
        Integer userInfoZmxyAuthStatus = null;
        String userInfoUserNickName = null;
        // Starts at 0, and the else branch below leaves it unchanged; it is applied only under
        // 0x5, where it has already been recomputed.
        int realAuthBadgeVisibility = 0;
        UserInfo userInfo = mUserInfo;
        Integer userInfoRealAuthStatus = null;
        String userInfoUserHeadIcon = null;
        OrderDo orderDo = mOrderDo;
        int zmxyAuthBadgeVisibility;
        android.graphics.drawable.Drawable genderIconDrawable;

        // A null userInfo leaves every read null; safeUnbox maps null to 0, so sex, zmxy and
        // real-auth checks all fail: boy icon, badges GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (userInfo != null) {
                // read userInfo.userSex
                userInfoUserSex = userInfo.getUserSex();
                // read userInfo.zmxyAuthStatus
                userInfoZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                // read userInfo.userNickName
                userInfoUserNickName = userInfo.getUserNickName();
                // read userInfo.realAuthStatus
                userInfoRealAuthStatus = userInfo.getRealAuthStatus();
                // read userInfo.userHeadIcon
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
            }

            // read (userInfo.userSex) == (2)
            boolean userInfoUserSexIsGirl = android.databinding.DynamicUtil.safeUnbox(userInfoUserSex) == 2;
            // read (userInfo.zmxyAuthStatus) == (2)
            boolean userInfoZmxyAuthPassed = android.databinding.DynamicUtil.safeUnbox(userInfoZmxyAuthStatus) == 2;
            // read (userInfo.realAuthStatus) == (2)
            boolean userInfoRealAuthPassed = android.databinding.DynamicUtil.safeUnbox(userInfoRealAuthStatus) == 2;
            // The branch bits 0x100/0x80, 0x10/0x8 and 0x40/0x20 change only the local copy, and
            // nothing later in this method reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(userInfoUserSexIsGirl) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(userInfoZmxyAuthPassed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(userInfoRealAuthPassed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read (userInfo.userSex) == (2) ? @drawable/icon_home_girl : @drawable/icon_home_boy
            genderIconDrawable = ((userInfoUserSexIsGirl) ? (getDrawableFromResource(genderIcon, R.drawable.icon_home_girl)) : (getDrawableFromResource(genderIcon, R.drawable.icon_home_boy)));
            // read (userInfo.zmxyAuthStatus) == (2) ? View.VISIBLE : View.GONE
            zmxyAuthBadgeVisibility = ((userInfoZmxyAuthPassed) ? (View.VISIBLE) : (View.GONE));
            // read (userInfo.realAuthStatus) == (2) ? View.VISIBLE : View.GONE
            realAuthBadgeVisibility = ((userInfoRealAuthPassed) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            // Reset values for a pass that skips the user group; they are unused because the user
            // views are written only under 0x5.
            genderIconDrawable = null;
            zmxyAuthBadgeVisibility = 0;
            userInfoUserNickName = null;
            userInfoUserHeadIcon = null;
        }

        String orderDoTime;
        String orderDoCategoryNameOrderDoTradeTitle;
        // Runs when the order was set or everything was invalidated; reads the four order strings
        // and builds the heading.
        if ((dirtyFlags & 0x6L) != 0) {
            String orderDoCategoryName;
            String orderDoTradeTitle;
            if (orderDo != null) {
                // read orderDo.time
                orderDoTime = orderDo.getTime();
                // read orderDo.orderPriceStr
                orderDoOrderPriceStr = orderDo.getOrderPriceStr();
                // read orderDo.categoryName
                orderDoCategoryName = orderDo.getCategoryName();
                // read orderDo.tradeTitle
                orderDoTradeTitle = orderDo.getTradeTitle();
            }
            else {
                // A null order clears price, time and both heading parts.
                orderDoTradeTitle = null;
                orderDoCategoryName = null;
                orderDoOrderPriceStr = null;
                orderDoTime = null;
            }

            // read orderDo.categoryName + " | " + orderDo.tradeTitle
            String orderDoCategoryNameWithSeparator = orderDoCategoryName + " | ";
            // Example: categoryName "Design" and tradeTitle "Logo" give "Design | Logo". Java
            // string concatenation writes null as the text "null", so a null orderDo yields "null
            // | null".
            orderDoCategoryNameOrderDoTradeTitle = orderDoCategoryNameWithSeparator + orderDoTradeTitle;
        }
        else {
            // Unused defaults; the order views are written only under the same 0x6 mask.
            orderDoCategoryNameOrderDoTradeTitle = null;
            orderDoTime = null;
        }

        // Applies the user group; the avatar is passed to SimpleDraweeViewAdapter.bindImagePath
        // with the head-icon path and two null extra arguments.
        if ((dirtyFlags & 0x5L) != 0) {
            this.realAuthBadge.setVisibility(realAuthBadgeVisibility);
            this.zmxyAuthBadge.setVisibility(zmxyAuthBadgeVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconDrawable);
            SimpleDraweeViewAdapter.bindImagePath(this.avatar, userInfoUserHeadIcon, (String) null, (String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickName);
        }
        // Applies the order group; priceText shows orderPriceStr exactly as returned, with no
        // formatting here.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderDoCategoryNameOrderDoTradeTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderDoOrderPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, orderDoTime);
        }
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, DataBindingUtil inflates the item_order layout and returns this binding; the
     * parentless overload instead inflates detached and goes through bind.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrderBinding>inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any root whose tag is not "layout/item_order_0" by throwing RuntimeException with
     * the tag found, so only item_order views can be bound.
     */
    @NonNull
    public static ItemOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
