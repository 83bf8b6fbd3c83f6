/*
 * Binds one list row to three inputs (a user record, a nest item and a title string) and writes
 * values derived from them into the row's views. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks the base class for a rebind. executeBindings later takes and clears those
 * bits under the object's lock and refreshes only the view groups whose inputs changed. Bit 0x1
 * drives the user views, 0x2 the item views and 0x4 the title alone, while 0x8 (set by
 * invalidateAll) forces all of them. The static inflate and bind methods are the ways to get an
 * instance for the item_nest_home layout.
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

import java.math.BigDecimal;

public class ItemNestHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are found by id and placed in binding slots 13 to 16; mapBindings uses this
        // table so those views need no layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 13);
        sViewsWithIds.put(R.id.cl_nest_home_group, 14);
        sViewsWithIds.put(R.id.rl_nest_group_popularity, 15);
        sViewsWithIds.put(R.id.iv_nest_topic_popularity, 16);
    }
    @NonNull
    public final android.support.constraint.ConstraintLayout clContent;
    @NonNull
    public final android.support.constraint.ConstraintLayout clNestHomeGroup;
    @NonNull
    public final android.widget.ImageView ivRealAuth;
    @NonNull
    public final android.widget.ImageView ivZmxyAuth;
    @NonNull
    public final android.widget.ImageView ivSex;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivGroupIcon;
    @NonNull
    public final android.widget.ImageView ivTopicPopularity;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivUserHead;
    @NonNull
    private final android.support.constraint.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.ImageView ivServiceIcon;
    @NonNull
    private final android.widget.TextView tvServiceTag;
    @NonNull
    public final android.widget.RelativeLayout rlGroupPopularity;
    @NonNull
    public final android.widget.TextView tvItemTitle;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvGroupName;
    @NonNull
    public final android.widget.TextView tvPopularity;
    @NonNull
    public final android.widget.TextView tvNickname;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo userInfo;
    @Nullable
    private com.lannedex.yibang.domain.nest.NestItemDo nestItemDo;
    @Nullable
    private java.lang.String nestTitle;
    /**
     * Pending-change bitset, read and written only inside synchronized(this). It starts at -1, but
     * the constructor's call to invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemNestHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 17-slot array: slot 0 is the root, slots 13 to 16 come from sViewsWithIds, and
        // the remaining slots come from tags in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.clContent = (android.support.constraint.ConstraintLayout) bindings[13];
        this.clNestHomeGroup = (android.support.constraint.ConstraintLayout) bindings[14];
        this.ivRealAuth = (android.widget.ImageView) bindings[9];
        // Each view found through a layout tag has that tag cleared once it is mapped; the
        // id-mapped views at slots 13, 14, 15 and 16 keep theirs.
        this.ivRealAuth.setTag(null);
        this.ivZmxyAuth = (android.widget.ImageView) bindings[10];
        this.ivZmxyAuth.setTag(null);
        this.ivSex = (android.widget.ImageView) bindings[8];
        this.ivSex.setTag(null);
        this.ivGroupIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.ivGroupIcon.setTag(null);
        this.ivTopicPopularity = (android.widget.ImageView) bindings[16];
        this.ivUserHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.ivUserHead.setTag(null);
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivServiceIcon = (android.widget.ImageView) bindings[12];
        this.ivServiceIcon.setTag(null);
        this.tvServiceTag = (android.widget.TextView) bindings[5];
        this.tvServiceTag.setTag(null);
        this.rlGroupPopularity = (android.widget.RelativeLayout) bindings[15];
        this.tvItemTitle = (android.widget.TextView) bindings[4];
        this.tvItemTitle.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[11];
        this.tvPrice.setTag(null);
        this.tvGroupName = (android.widget.TextView) bindings[2];
        this.tvGroupName.setTag(null);
        this.tvPopularity = (android.widget.TextView) bindings[3];
        this.tvPopularity.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[7];
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every bound view is written even if no setter is ever
        // called (with all inputs null at that point).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x8 already covers every input and any
                // earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id to the matching setter and returns false, ignoring
        // the value, for any other id. null is accepted, but a value of the wrong type for a known
        // id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (94 == variableId) {
            setNestItemDo((com.lannedex.yibang.domain.nest.NestItemDo) variable);
        }
        else if (11 == variableId) {
            setNestTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo userInfo) {
        // The field is stored before its bit is set, so a pass that consumes the bit reads the new
        // value. notifyPropertyChanged then reports the change to this binding's observers.
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return this.userInfo;
    }
    public void setNestItemDo(@Nullable com.lannedex.yibang.domain.nest.NestItemDo nestItemDo) {
        // Same pattern as setUserInfo, using bit 0x2; the item views and the item title both
        // depend on this input.
        this.nestItemDo = nestItemDo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestItemDo getNestItemDo() {
        return this.nestItemDo;
    }
    public void setNestTitle(@Nullable java.lang.String nestTitle) {
        // Bit 0x4 only affects tvItemTitle, so changing the title alone skips all item field reads
        // except the item title.
        this.nestTitle = nestTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getNestTitle() {
        return this.nestTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to the base class, so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A setter that runs during the pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer userInfoUserSex = null;
        Integer userInfoZmxyAuthStatus = null;
        String userInfoNickName = null;
        UserInfo userInfo = this.userInfo;
        Integer userInfoRealAuthStatus = null;
        Integer nestItemDoGroupPopularity = null;
        String userInfoUserHeadIcon = null;
        Drawable sexDrawable = null;
        String nestItemDoGroupIcon = null;
        NestItemDo nestItemDo = this.nestItemDo;
        String nestTitle = this.nestTitle;
        int realAuthVisibility;
        int zmxyAuthVisibility;
        // 0x1: userInfo, 0x2: nestItemDo, 0x4: nestTitle, 0x8: everything
        if ((dirtyFlags & 0x9L) != 0) {
            if (userInfo != null) {
                userInfoUserSex = userInfo.getUserSex();
                userInfoZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                userInfoNickName = userInfo.getUserNickName();
                userInfoRealAuthStatus = userInfo.getRealAuthStatus();
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
            }
            // Only the value 2 counts as true. Example: sex 2 selects icon_home_girl, while 1 or
            // null (unboxed to 0) selects icon_home_boy; an auth status of 2 makes its badge
            // VISIBLE and any other value GONE.
            boolean isGirl = DynamicUtil.safeUnbox(userInfoUserSex) == 2;
            boolean zmxyAuthed = DynamicUtil.safeUnbox(userInfoZmxyAuthStatus) == 2;
            boolean realAuthed = DynamicUtil.safeUnbox(userInfoRealAuthStatus) == 2;
            if ((dirtyFlags & 0x9L) != 0) {
                if (isGirl) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (zmxyAuthed) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (realAuthed) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            sexDrawable = isGirl ? getDrawableFromResource(ivSex, R.drawable.icon_home_girl)
                    : getDrawableFromResource(ivSex, R.drawable.icon_home_boy);
            realAuthVisibility = realAuthed ? View.VISIBLE : View.GONE;
            zmxyAuthVisibility = zmxyAuthed ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never applied, because the user views are only written when
            // 0x9 is set.
            userInfoNickName = null;
            zmxyAuthVisibility = 0;
            userInfoUserHeadIcon = null;
            realAuthVisibility = 0;
        }
        String serviceTagText;
        String groupNameText;
        boolean popularityOverLimit;
        Drawable serviceTagBackground;
        String itemTitleText;
        Object popularityValue;
        String itemPriceText;
        Drawable serviceIconDrawable;
        // 0xe means item, title or everything changed. The inner 0xa check limits the item field
        // reads and derived texts to item or full passes.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                String nestItemDoGroupName;
                BigDecimal nestItemDoItemPrice;
                Integer nestItemDoItemType;
                // With a null item, every field stays null, and the null type and popularity unbox
                // to 0 below.
                if (nestItemDo != null) {
                    nestItemDoGroupName = nestItemDo.getGroupName();
                    nestItemDoGroupPopularity = nestItemDo.getGroupPopularity();
                    nestItemDoItemPrice = nestItemDo.getItemPrice();
                    nestItemDoGroupIcon = nestItemDo.getGroupIcon();
                    nestItemDoItemType = nestItemDo.getItemType();
                } else {
                    nestItemDoItemType = null;
                    nestItemDoGroupIcon = null;
                    nestItemDoItemPrice = null;
                    nestItemDoGroupPopularity = null;
                    nestItemDoGroupName = null;
                }
                // Plain string concatenation, so a null group name yields the literal text "null"
                // followed by the fixed suffix.
                groupNameText = nestItemDoGroupName + "\u5708";
                int popularity = DynamicUtil.safeUnbox(nestItemDoGroupPopularity);
                int itemType = DynamicUtil.safeUnbox(nestItemDoItemType);
                // Uses BigDecimal.toString, so a price of 12.50 shows as "12.50"; a null price
                // leaves tvPrice with null text.
                itemPriceText = nestItemDoItemPrice != null ? nestItemDoItemPrice.toString() : null;
                // Strict comparison: 10000 is shown as is, while 10001 switches to the capped
                // text.
                popularityOverLimit = popularity > 10000;
                // Only type 110 selects the first tag text, bg_nest_services and
                // icon_nest_service. Any other type, including null (unboxed to 0), selects the
                // second text and the demand variants.
                boolean isService = itemType == 110;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (popularityOverLimit) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (isService) {
                        dirtyFlags |= 0x80L | 0x800L | 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x40L | 0x400L | 0x10000L;
                    }
                }
                serviceTagText = isService ? "\u670d\u52a1" : "\u6c42\u52a9";
                serviceTagBackground = isService ? getDrawableFromResource(this.tvServiceTag, R.drawable.bg_nest_services)
                        : getDrawableFromResource(this.tvServiceTag, R.drawable.bg_nest_demand);
                serviceIconDrawable = isService ? getDrawableFromResource(ivServiceIcon, R.drawable.icon_nest_service)
                        : getDrawableFromResource(ivServiceIcon, R.drawable.icon_nest_demand);
            } else {
                serviceIconDrawable = null;
                groupNameText = null;
                serviceTagBackground = null;
                itemPriceText = null;
                serviceTagText = null;
                popularityOverLimit = false;
            }
            // The item title is read on any 0xe pass, because tvItemTitle depends on both
            // nestItemDo and nestTitle.
            String nestItemDoItemTitle = nestItemDo != null ? nestItemDo.getItemTitle() : null;
            // Example: title "A" and item title "B" give "A | B". A null on either side becomes
            // the text "null", so a null title gives "null | B".
            itemTitleText = (nestTitle + " | ") + nestItemDoItemTitle;
            // Raw Integer, which may be null. It is only shown when the value is not over the
            // limit.
            popularityValue = nestItemDoGroupPopularity;
        } else {
            itemTitleText = null;
            serviceIconDrawable = null;
            groupNameText = null;
            popularityValue = null;
            serviceTagBackground = null;
            serviceTagText = null;
            popularityOverLimit = false;
            itemPriceText = null;
        }
        // Built only when the item views will be written. Examples: popularity 25000 gives the
        // prefix plus "10000+", 800 gives the prefix plus "800", and a null item gives the prefix
        // plus "null".
        String popularityText = (dirtyFlags & 0xaL) != 0
                ? "\u4eba\u6c14" + String.valueOf(popularityOverLimit ? "10000+" : popularityValue) : null;
        // Writes the user views only when the user block above computed their values.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivRealAuth.setVisibility(realAuthVisibility);
            this.ivZmxyAuth.setVisibility(zmxyAuthVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivSex, sexDrawable);
            SimpleDraweeViewAdapter.bindImagePath(this.ivUserHead, userInfoUserHeadIcon, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.tvNickname, userInfoNickName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The group icon goes through the same adapter as the head image, but with a different
            // second argument.
            SimpleDraweeViewAdapter.bindImagePath(this.ivGroupIcon, nestItemDoGroupIcon, "72", (String) null);
            ImageViewBindingAdapter.setImageDrawable(this.ivServiceIcon, serviceIconDrawable);
            ViewBindingAdapter.setBackground(this.tvServiceTag, serviceTagBackground);
            TextViewBindingAdapter.setText(this.tvServiceTag, serviceTagText);
            TextViewBindingAdapter.setText(this.tvPrice, itemPriceText);
            TextViewBindingAdapter.setText(this.tvGroupName, groupNameText);
            TextViewBindingAdapter.setText(this.tvPopularity, popularityText);
        }
        // The title is refreshed when the item, the title or everything changed.
        if ((0xeL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvItemTitle, itemTitleText);
        }
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates item_nest_home and creates this binding for it, optionally
        // attaching it to root.
        return (com.lannedex.yibang.databinding.ItemNestHomeBinding)android.databinding.DataBindingUtil.<ItemNestHomeBinding>inflate(inflater, R.layout.item_nest_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.item_nest_home, null, false), bindingComponent);
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails fast, and the exception
        // message shows the tag it actually had.
        if (!"layout/item_nest_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lannedex.yibang.databinding.ItemNestHomeBinding(bindingComponent, view);
    }
}
