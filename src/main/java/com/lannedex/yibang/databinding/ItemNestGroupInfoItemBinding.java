/*
 * Binds one nest group list row: the poster's avatar, nickname, sex icon and two status badges,
 * the item's type label and background, price, unit and photo frame, a title built from the group
 * name and the item title, and a position that switches between a horizontal photo scroller and an
 * attribute grid. Each of the four setters stores its value, ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and rewrites only the view
 * groups whose inputs changed. Bit 0x10 means a full refresh and is part of every test mask, so
 * after construction or invalidateAll every view group is written.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DynamicUtil;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ItemNestGroupInfoItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are located by resource id, not by a layout tag; the values are their
        // slots in the bindings array (13 to 15), which the constructor reads as moveGrid,
        // photoNoMoreView and bottomDivider.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sgv_move_content, 13);
        sViewsWithIds.put(R.id.tv_photo_no_more, 14);
        sViewsWithIds.put(R.id.v_bottom, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * Shown only when the user's real-auth status equals 2; gone otherwise, including when no user
     * is set.
     */
    @NonNull
    public final android.widget.ImageView realAuthBadge;
    /**
     * Shown only when the user's zmxy status equals 2, by the same rule as realAuthBadge.
     */
    @NonNull
    public final android.widget.ImageView zmxyAuthBadge;
    @NonNull
    public final android.widget.ImageView sexIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView headIcon;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Visible only for positions above 5, always the opposite of attrGrid.
     */
    @NonNull
    private final android.widget.HorizontalScrollView photoScrollView;
    @NonNull
    private final android.widget.TextView itemTypeView;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView attrGrid;
    /**
     * Fetched by id and never written by executeBindings.
     */
    @NonNull
    public final com.lannedex.yibang.widget.SGridView moveGrid;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView photoNoMoreView;
    @NonNull
    public final android.widget.TextView unitView;
    @NonNull
    public final android.widget.TextView nickNameView;
    @NonNull
    public final android.view.View bottomDivider;
    // variables
    @Nullable
    private int mPosition;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    @Nullable
    private com.lannedex.yibang.domain.nest.NestItemDo mNestItem;
    @Nullable
    private java.lang.String mGroupName;
    /**
     * Bits: 0x1 position, 0x2 user, 0x4 item, 0x8 group name, 0x10 full refresh; every read and
     * write takes the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ItemNestGroupInfoItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 16 layout views into an array indexed by binding slot; each cast below must
        // match the view type at its slot or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[10];
        // Only views taken from layout tag slots have their tag cleared; the three views located
        // by id are left as they are.
        this.frameLayout.setTag(null);
        this.realAuthBadge = (android.widget.ImageView) bindings[6];
        this.realAuthBadge.setTag(null);
        this.zmxyAuthBadge = (android.widget.ImageView) bindings[7];
        this.zmxyAuthBadge.setTag(null);
        this.sexIcon = (android.widget.ImageView) bindings[5];
        this.sexIcon.setTag(null);
        this.headIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.headIcon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoScrollView = (android.widget.HorizontalScrollView) bindings[11];
        this.photoScrollView.setTag(null);
        this.itemTypeView = (android.widget.TextView) bindings[2];
        this.itemTypeView.setTag(null);
        this.attrGrid = (com.lannedex.yibang.widget.SGridView) bindings[12];
        this.attrGrid.setTag(null);
        this.moveGrid = (com.lannedex.yibang.widget.SGridView) bindings[13];
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[9];
        this.priceView.setTag(null);
        this.photoNoMoreView = (android.widget.TextView) bindings[14];
        this.unitView = (android.widget.TextView) bindings[8];
        this.unitView.setTag(null);
        this.nickNameView = (android.widget.TextView) bindings[4];
        this.nickNameView.setTag(null);
        this.bottomDivider = (android.view.View) bindings[15];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty so that the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x10 alone hits every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged; an unknown id
        // returns false so the caller can tell the variable is not part of this layout.
        if (117 == variableId) {
            // The cast unboxes, so a null value or a non-Integer throws here.
            setPosition((int) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (94 == variableId) {
            setNestItem((com.lannedex.yibang.domain.nest.NestItemDo) variable);
        }
        else if (11 == variableId) {
            setGroupName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow the same order: store the value, set the bit under the lock, notify,
     * then request a rebind, so the pass that runs sees both the value and its bit.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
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
     * Bit 0x4 also dirties the title, because mask 0x1c covers both the item and the group name.
     */
    public void setNestItem(@Nullable com.lannedex.yibang.domain.nest.NestItemDo NestItem) {
        this.mNestItem = NestItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestItemDo getNestItem() {
        return mNestItem;
    }
    /**
     * A group name change alone rewrites only the title; price, unit, type and photo sit under
     * mask 0x14 and stay untouched.
     */
    public void setGroupName(@Nullable java.lang.String GroupName) {
        this.mGroupName = GroupName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getGroupName() {
        return mGroupName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes a count of 0 to the
        // superclass, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // its bit in the cleared field and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        UserInfo userInfo = mUserInfo;
        String nestItemItemUnit = null;
        Drawable sexDrawable = null;
        NestItemDo nestItem = mNestItem;
        String groupName = mGroupName;
        int scrollVisibility;
        int gridVisibility;
        // 0x11 = position bit or full refresh.
        if ((dirtyFlags & 0x11L) != 0) {
            // above 5 the scroll view is shown, otherwise the grid
            boolean positionGreaterThan5 = position > 5;
            boolean positionAtMost5 = position <= 5;
            if ((dirtyFlags & 0x11L) != 0) {
                if (positionGreaterThan5) {
                    // These higher bits are set only in the local copy to record which branch was
                    // taken; mDirtyFlags is already cleared and never sees them.
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (positionAtMost5) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Position 6 makes the scroll view VISIBLE and the grid GONE; position 5 or any lower
            // value, negatives included, gives the reverse.
            scrollVisibility = positionGreaterThan5 ? View.VISIBLE : View.GONE;
            gridVisibility = positionAtMost5 ? View.VISIBLE : View.GONE;
        }
        else {
            // These zeros never reach a view, because the views under mask 0x11 are written only
            // when that mask hits.
            scrollVisibility = 0;
            gridVisibility = 0;
        }
        int realAuthVisibility;
        String userInfoUserNickName;
        int zmxyAuthVisibility;
        String userInfoUserHeadIcon;
        // 0x12 = user bit or full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            Integer userInfoUserSex;
            Integer userInfoZmxyAuthStatus;
            Integer userInfoRealAuthStatus;
            // A null user leaves every value null, and the unboxing below turns those nulls into
            // 0.
            if (userInfo != null) {
                userInfoUserSex = userInfo.getUserSex();
                userInfoZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                userInfoUserNickName = userInfo.getUserNickName();
                userInfoRealAuthStatus = userInfo.getRealAuthStatus();
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
            }
            else {
                userInfoUserHeadIcon = null;
                userInfoRealAuthStatus = null;
                userInfoUserNickName = null;
                userInfoZmxyAuthStatus = null;
                userInfoUserSex = null;
            }
            // safeUnbox maps null to 0, so a missing sex or status never equals 2.
            int userSex = DynamicUtil.safeUnbox(userInfoUserSex);
            int zmxyAuthStatus = DynamicUtil.safeUnbox(userInfoZmxyAuthStatus);
            int realAuthStatus = DynamicUtil.safeUnbox(userInfoRealAuthStatus);
            boolean userSexIs2 = userSex == 2;
            boolean zmxyAuthStatusIs2 = zmxyAuthStatus == 2;
            boolean realAuthStatusIs2 = realAuthStatus == 2;
            if ((dirtyFlags & 0x12L) != 0) {
                if (userSexIs2) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (zmxyAuthStatusIs2) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (realAuthStatusIs2) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Sex 2 picks the girl icon; any other value, including a missing one, picks the boy
            // icon.
            sexDrawable = userSexIs2 ? getDrawableFromResource(sexIcon, R.drawable.icon_home_girl)
                    : getDrawableFromResource(sexIcon, R.drawable.icon_home_boy);
            realAuthVisibility = realAuthStatusIs2 ? View.VISIBLE : View.GONE;
            zmxyAuthVisibility = zmxyAuthStatusIs2 ? View.VISIBLE : View.GONE;
        }
        else {
            userInfoUserNickName = null;
            zmxyAuthVisibility = 0;
            realAuthVisibility = 0;
            userInfoUserHeadIcon = null;
        }
        boolean itemUnitBlank;
        String itemTypeText;
        String itemPriceText;
        int photoVisibility;
        Drawable itemTypeBackground;
        String titleText;
        // 0x1c = item bit, group name bit or full refresh; the title needs both inputs, while the
        // other item values need only the item (mask 0x14).
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                String nestItemItemPhoto;
                BigDecimal nestItemItemPrice;
                Integer nestItemItemType;
                // nestItemItemUnit is declared before this block because the unit text is
                // assembled after it.
                if (nestItem != null) {
                    nestItemItemPhoto = nestItem.getItemPhoto();
                    nestItemItemUnit = nestItem.getItemUnit();
                    nestItemItemPrice = nestItem.getItemPrice();
                    nestItemItemType = nestItem.getItemType();
                }
                else {
                    nestItemItemType = null;
                    nestItemItemPrice = null;
                    nestItemItemUnit = null;
                    nestItemItemPhoto = null;
                }
                boolean itemPhotoBlank = StringUtils.isBlankText((CharSequence) nestItemItemPhoto);
                itemUnitBlank = StringUtils.isBlankText((CharSequence) nestItemItemUnit);
                int itemType = DynamicUtil.safeUnbox(nestItemItemType);
                if ((dirtyFlags & 0x14L) != 0) {
                    if (itemPhotoBlank) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    // Bit 0x200 (unit not blank) is the only branch flag read again later, where
                    // it decides whether the unit suffix is built.
                    if (itemUnitBlank) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                BigDecimal scaledPrice;
                if (nestItemItemPrice != null) {
                    // Truncates to two decimals without rounding up: 12.349 becomes "12.34" and 5
                    // becomes "5.00". A missing price leaves the price text null.
                    scaledPrice = nestItemItemPrice.setScale(2, RoundingMode.DOWN);
                }
                else {
                    scaledPrice = null;
                }
                // A blank photo string hides the whole photo frame; the string's value itself is
                // never bound.
                photoVisibility = itemPhotoBlank ? View.GONE : View.VISIBLE;
                // item type 110 is a service offer, anything else a request for help
                boolean nestItemItemTypeInt110 = itemType == 110;
                if ((dirtyFlags & 0x14L) != 0) {
                    if (nestItemItemTypeInt110) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                itemPriceText = scaledPrice != null ? scaledPrice.toString() : null;
                // A missing type unboxes to 0, so it takes the non-110 text and the bg_nest_demand
                // background.
                itemTypeText = nestItemItemTypeInt110 ? "\u670d\u52a1" : "\u6c42\u52a9";
                itemTypeBackground = nestItemItemTypeInt110 ? getDrawableFromResource(itemTypeView, R.drawable.bg_nest_services)
                        : getDrawableFromResource(itemTypeView, R.drawable.bg_nest_demand);
            }
            else {
                itemTypeBackground = null;
                photoVisibility = 0;
                itemPriceText = null;
                itemUnitBlank = false;
                itemTypeText = null;
            }
            // Read outside the 0x14 branch so that a group name change alone still uses the
            // current item title.
            String nestItemItemTitle = nestItem != null ? nestItem.getItemTitle() : null;
            String groupNamePrefix = groupName + " | ";
            // Group name "Home" and title "Repair" give "Home | Repair"; a null part is
            // concatenated as the text null.
            titleText = groupNamePrefix + nestItemItemTitle;
        }
        else {
            titleText = null;
            itemTypeBackground = null;
            photoVisibility = 0;
            itemUnitBlank = false;
            itemPriceText = null;
            itemTypeText = null;
        }
        // Built only when bit 0x200 was set in this pass, meaning the item was refreshed and its
        // unit is not blank. When the unit is blank the next line appends an empty string instead,
        // so a null here is never used.
        String unitSuffix = (dirtyFlags & 0x200L) != 0 ? "/" + nestItemItemUnit : null;
        // A fixed prefix plus the suffix: unit "hour" gives the prefix followed by "/hour", and a
        // blank unit gives the prefix alone; the text is null when the item is clean.
        String unitText = (dirtyFlags & 0x14L) != 0 ? "\u5143" + (itemUnitBlank ? "" : unitSuffix) : null;
        // Views are written per mask, so each group changes only when one of its inputs did.
        if ((dirtyFlags & 0x14L) != 0) {
            this.frameLayout.setVisibility(photoVisibility);
            ViewBindingAdapter.setBackground(this.itemTypeView, itemTypeBackground);
            TextViewBindingAdapter.setText(this.itemTypeView, itemTypeText);
            TextViewBindingAdapter.setText(this.priceView, itemPriceText);
            TextViewBindingAdapter.setText(this.unitView, unitText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.realAuthBadge.setVisibility(realAuthVisibility);
            this.zmxyAuthBadge.setVisibility(zmxyAuthVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.sexIcon, sexDrawable);
            // A null user passes a null path and a null nickname on to the views.
            SimpleDraweeViewAdapter.bindImagePath(this.headIcon, userInfoUserHeadIcon, "34", "80");
            TextViewBindingAdapter.setText(this.nickNameView, userInfoUserNickName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.photoScrollView.setVisibility(scrollVisibility);
            this.attrGrid.setVisibility(gridVisibility);
        }
        // The title is written under the widest mask because both the item and the group name feed
        // it.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    @NonNull
    public static ItemNestGroupInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestGroupInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemNestGroupInfoItemBinding)android.databinding.DataBindingUtil.<ItemNestGroupInfoItemBinding>inflate(inflater, R.layout.item_nest_group_info_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNestGroupInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestGroupInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the new view through bind.
        return bind(inflater.inflate(R.layout.item_nest_group_info_item, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNestGroupInfoItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestGroupInfoItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout can be bound; any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_nest_group_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNestGroupInfoItemBinding(bindingComponent, view);
    }
}
