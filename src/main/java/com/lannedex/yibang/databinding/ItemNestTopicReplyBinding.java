/*
 * Binds one topic-reply list row: a UserInfo drives the avatar, nickname, gender icon and two auth
 * badges, and a NestTopicReplyDo drives the reply text and the like/unlike icons, colours and
 * counts. Each setter stores its variable, ORs a bit into mDirtyFlags (0x1 for the user, 0x2 for
 * the reply; invalidateAll writes 0x4) and requests a rebind. executeBindings later snapshots and
 * clears those bits and refreshes only the view groups whose mask intersects them: 0x5 for the
 * user group, 0x6 for the reply group. Inside that pass, higher bits record which branch each
 * condition took, so later steps compute only the strings they need. Instances come from the
 * static inflate and bind factories, which insist on the root tag of the item_nest_topic_reply
 * layout.
 */
package com.lannedex.yibang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.nest.NestTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;

public class ItemNestTopicReplyBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null and resolves only this layout's own views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 11–15 of the bindings array; views in those slots are located by
     * id, so the constructor never clears their tags, unlike slots 0–10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_user_info, 11);
        sViewsWithIds.put(R.id.tv_nest_topic_reply_time, 12);
        sViewsWithIds.put(R.id.v_nest_topic_content, 13);
        sViewsWithIds.put(R.id.ll_topic_reply_like, 14);
        sViewsWithIds.put(R.id.ll_topic_reply_unlike, 15);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout userInfoLayout;
    @NonNull
    public final android.widget.ImageView zmxyAuthBadge;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final android.widget.ImageView realAuthBadge;
    @NonNull
    public final android.widget.ImageView genderIcon;
    @NonNull
    public final android.widget.LinearLayout likeLayout;
    @NonNull
    public final android.widget.LinearLayout unlikeLayout;
    // variables
    @Nullable
    private UserInfo mUserInfo;
    @Nullable
    private NestTopicReplyDo mNestTopicReply;

    /**
     * Pending-change bitmask, read and written only under synchronized(this); it starts at -1, but
     * the constructor's invalidateAll replaces it with 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView unlikeText;
    @NonNull
    private final android.widget.ImageView likeIcon;
    @NonNull
    private final android.widget.TextView likeText;
    @NonNull
    private final android.widget.ImageView unlikeIcon;
    @NonNull
    public final android.widget.TextView replyContent;
    @NonNull
    public final android.widget.TextView replyTime;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.view.View contentView;

    /**
     * Each cast below relies on the layout placing a view of exactly that type at that slot; a
     * mismatch throws ClassCastException here instead of failing later during binding.
     */
    public ItemNestTopicReplyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 16-slot array, indices 0 to 15, matching the highest slot (15) used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.userInfoLayout = (android.support.constraint.ConstraintLayout) bindings[11];
        this.zmxyAuthBadge = (android.widget.ImageView) bindings[5];
        this.zmxyAuthBadge.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.realAuthBadge = (android.widget.ImageView) bindings[4];
        this.realAuthBadge.setTag(null);
        this.genderIcon = (android.widget.ImageView) bindings[3];
        this.genderIcon.setTag(null);
        this.likeLayout = (android.widget.LinearLayout) bindings[14];
        this.unlikeLayout = (android.widget.LinearLayout) bindings[15];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unlikeText = (android.widget.TextView) bindings[10];
        this.unlikeText.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[7];
        this.likeIcon.setTag(null);
        this.likeText = (android.widget.TextView) bindings[8];
        this.likeText.setTag(null);
        this.unlikeIcon = (android.widget.ImageView) bindings[9];
        this.unlikeIcon.setTag(null);
        this.replyContent = (android.widget.TextView) bindings[6];
        this.replyContent.setTag(null);
        this.replyTime = (android.widget.TextView) bindings[12];
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.contentView = (android.view.View) bindings[13];
        // invalidateAll comes last, after every field is assigned, so the first pass binds both
        // view groups even while both variables are still null.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 alone is enough because both group masks (0x5 and 0x6) include it; plain assignment
     * instead of OR drops any pending bits, which a full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter call or invalidateAll until the next executeBindings clears the
     * flags.
     */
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
     * Dispatches generic variable ids: 154 goes to setUserInfo and 99 to setNestTopicReply, and
     * any other id returns false without storing anything. A matched id with an object of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (99 == variableId) {
            setNestTopicReply((NestTopicReplyDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks the user group dirty and schedules a pass; no view changes until executeBindings
     * runs.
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
     * Sets bit 0x2 under the lock before notifying, so the next pass sees the reply group as
     * dirty; views are untouched here.
     */
    public void setNestTopicReply(@Nullable NestTopicReplyDo NestTopicReply) {
        this.mNestTopicReply = NestTopicReply;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Nullable
    public NestTopicReplyDo getNestTopicReply() {
        return mNestTopicReply;
    }

    /**
     * The constructor registers zero observed fields, so no field change ever triggers a rebind;
     * only the setters and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshot-and-clear under the lock means a setter called while this pass runs re-marks
     * mDirtyFlags and gets a pass of its own instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int likeTextColor = 0;
        Integer userInfoUserSex = null;
        Integer userInfoZmxyAuthStatus = null;
        String userInfoUserNickName = null;
        UserInfo userInfo = mUserInfo;
        Integer userInfoRealAuthStatus = null;
        String userInfoUserHeadIcon = null;
        NestTopicReplyDo nestTopicReply = mNestTopicReply;
        android.graphics.drawable.Drawable genderIconDrawable = null;
        int realAuthBadgeVisibility;
        int zmxyAuthBadgeVisibility;

        // With a null userInfo every read stays null, and safeUnbox turns null into 0, so no check
        // equals 2: boy drawable, both badges GONE, nickname and avatar path null.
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
            // The branch bits recorded in these three blocks (0x40000/0x20000, 0x10/0x8,
            // 0x400/0x200) change only the local copy, and no later step in this method tests
            // them.
            if((dirtyFlags & 0x5L) != 0) {
                if(userInfoUserSexIsGirl) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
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
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read (userInfo.userSex) == (2) ? @drawable/icon_home_girl : @drawable/icon_home_boy
            genderIconDrawable = ((userInfoUserSexIsGirl) ? (getDrawableFromResource(genderIcon, R.drawable.icon_home_girl)) : (getDrawableFromResource(genderIcon, R.drawable.icon_home_boy)));
            // read (userInfo.realAuthStatus) == (2) ? View.VISIBLE : View.GONE
            realAuthBadgeVisibility = ((userInfoRealAuthPassed) ? (View.VISIBLE) : (View.GONE));
            // read (userInfo.zmxyAuthStatus) == (2) ? View.VISIBLE : View.GONE
            zmxyAuthBadgeVisibility = ((userInfoZmxyAuthPassed) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            // These defaults are never applied, because the badge setters run only under the same
            // 0x5 mask.
            realAuthBadgeVisibility = 0;
            zmxyAuthBadgeVisibility = 0;
        }

        boolean unlikeCountPositive;
        boolean likeCountPositive;
        String nestTopicReplyReplyContent;
        int unlikeTextColor;
        android.graphics.drawable.Drawable likeIconDrawable;
        android.graphics.drawable.Drawable unlikeIconDrawable;
        int nestTopicReplyLikeCount;
        int nestTopicReplyUnlikeCount;
        // Runs when the reply was set or everything was invalidated; computes content, icons,
        // colours and which label form each counter uses.
        if ((dirtyFlags & 0x6L) != 0) {
            int nestTopicReplyUserLike;
            if (nestTopicReply != null) {
                // read nestTopicReply.replyContent
                nestTopicReplyReplyContent = nestTopicReply.getReplyContent();
                // read nestTopicReply.likeCount
                nestTopicReplyLikeCount = nestTopicReply.getLikeCount();
                // read nestTopicReply.userLike
                nestTopicReplyUserLike = nestTopicReply.getUserLike();
                // read nestTopicReply.unlikeCount
                nestTopicReplyUnlikeCount = nestTopicReply.getUnlikeCount();
            }
            else {
                // A null reply behaves like one with zero counts and userLike 0, so it is neither
                // liked nor unliked: both icons normal, both texts joy_black_3.
                nestTopicReplyUnlikeCount = 0;
                nestTopicReplyUserLike = 0;
                nestTopicReplyLikeCount = 0;
                nestTopicReplyReplyContent = null;
            }

            // The result picks count versus fixed label: positive records 0x1000000, which later
            // enables count formatting; otherwise 0x800000.
            likeCountPositive = NumberUtils.isPositive((Number)(nestTopicReplyLikeCount));
            // read (nestTopicReply.userLike) == (1)
            boolean userLiked = NumberUtils.isEqual((Comparable)(nestTopicReplyUserLike), (Comparable)(1));
            // read (nestTopicReply.userLike) == (2)
            boolean userUnliked = NumberUtils.isEqual((Comparable)(nestTopicReplyUserLike), (Comparable)(2));
            unlikeCountPositive = NumberUtils.isPositive((Number)(nestTopicReplyUnlikeCount));
            // Only a userLike of 1 selects the pressed like icon and joy_yellow text, and only 2
            // does the same for unlike, so one reply cannot show both as active.
            if((dirtyFlags & 0x6L) != 0) {
                if(likeCountPositive) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userLiked) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userUnliked) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // A positive unlike count records 0x1000, which later gates formatting of the unlike
            // number.
            if((dirtyFlags & 0x6L) != 0) {
                if(unlikeCountPositive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read (nestTopicReply.userLike) == (1) ? @color/joy_yellow : @color/joy_black_3
            likeTextColor = ((userLiked) ? (getColorFromResource(likeText, R.color.joy_yellow)) : (getColorFromResource(likeText, R.color.joy_black_3)));
            // read (nestTopicReply.userLike) == (1) ? @drawable/icon_topic_like_pressed : @drawable/icon_topic_like_nomal
            likeIconDrawable = ((userLiked) ? (getDrawableFromResource(likeIcon, R.drawable.icon_topic_like_pressed)) : (getDrawableFromResource(likeIcon, R.drawable.icon_topic_like_nomal)));
            // read (nestTopicReply.userLike) == (2) ? @drawable/icon_topic_unlike_pressed : @drawable/icon_topic_unlike_nomal
            unlikeIconDrawable = ((userUnliked) ? (getDrawableFromResource(unlikeIcon, R.drawable.icon_topic_unlike_pressed)) : (getDrawableFromResource(unlikeIcon, R.drawable.icon_topic_unlike_nomal)));
            // read (nestTopicReply.userLike) == (2) ? @color/joy_yellow : @color/joy_black_3
            unlikeTextColor = ((userUnliked) ? (getColorFromResource(unlikeText, R.color.joy_yellow)) : (getColorFromResource(unlikeText, R.color.joy_black_3)));
        }
        else {
            // Placeholder values only; the reply views are written under the same 0x6 mask, so
            // these never reach the screen.
            nestTopicReplyUnlikeCount = 0;
            nestTopicReplyLikeCount = 0;
            unlikeIconDrawable = null;
            likeCountPositive = false;
            nestTopicReplyReplyContent = null;
            unlikeTextColor = 0;
            unlikeCountPositive = false;
            likeIconDrawable = null;
        }

        boolean unlikeCountGreaterThan99;
        boolean likeCountGreaterThan99;
        // The second stage runs only if at least one counter will be displayed as a number; each
        // count is re-read from nestTopicReply and stays 0 when it is null.
        if ((dirtyFlags & 0x1001000L) != 0) {
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (nestTopicReply != null) {
                    // read nestTopicReply.likeCount
                    nestTopicReplyLikeCount = nestTopicReply.getLikeCount();
                }

                // read (nestTopicReply.likeCount) > (99)
                likeCountGreaterThan99 = nestTopicReplyLikeCount > 99;
                // 0x100 means above 99, and 0x80 means a decimal string is needed. Example:
                // likeCount 150 sets 0x100 and later shows "99+"; likeCount 42 sets 0x80 and shows
                // "42".
                if((dirtyFlags & 0x1000000L) != 0) {
                    if(likeCountGreaterThan99) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            else {
                likeCountGreaterThan99 = false;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (nestTopicReply != null) {
                    // read nestTopicReply.unlikeCount
                    nestTopicReplyUnlikeCount = nestTopicReply.getUnlikeCount();
                }

                // read (nestTopicReply.unlikeCount) > (99)
                unlikeCountGreaterThan99 = nestTopicReplyUnlikeCount > 99;
                // Same split for unlikes: 0x400000 for above 99, 0x200000 for a plain decimal.
                if((dirtyFlags & 0x1000L) != 0) {
                    if(unlikeCountGreaterThan99) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            else {
                unlikeCountGreaterThan99 = false;
            }
        }
        else {
            unlikeCountGreaterThan99 = false;
            likeCountGreaterThan99 = false;
        }

        // Each decimal string is built only when its at-most-99 bit is set; otherwise it stays
        // null and is not used.
        String unlikeCountString = ((dirtyFlags & 0x200000L) != 0) ? ("" + nestTopicReplyUnlikeCount) : null;
        String likeCountString = ((dirtyFlags & 0x80L) != 0) ? ("" + nestTopicReplyLikeCount) : null;
        // counts above 99 are shown as "99+"
        String likeCountText = ((dirtyFlags & 0x1000000L) != 0) ? ((likeCountGreaterThan99) ? "99+" : likeCountString) : null;
        // Outside its 0x1000 gate the unlike text is null, but then the fixed label is chosen
        // below anyway.
        String unlikeCountText = ((dirtyFlags & 0x1000L) != 0) ? ((unlikeCountGreaterThan99) ? "99+" : unlikeCountString) : null;
        String likeTextValue;
        String unlikeTextValue;
        // Each counter shows its number only when its count test passed, else a fixed label.
        // Example: likeCount 120 with unlikeCount 0 gives "99+" for likes; unlikes get the label
        // whenever isPositive returns false.
        if ((dirtyFlags & 0x6L) != 0) {
            likeTextValue = (likeCountPositive) ? likeCountText : "\u70b9\u8d5e";
            unlikeTextValue = (!unlikeCountPositive) ? "\u6254\u81ed\u9e21\u86cb" : unlikeCountText;
        }
        else {
            likeTextValue = null;
            unlikeTextValue = null;
        }

        // Applies the user group; the avatar goes through SimpleDraweeViewAdapter.bindImagePath
        // with the head-icon path and two null extra arguments.
        if ((dirtyFlags & 0x5L) != 0) {
            this.zmxyAuthBadge.setVisibility(zmxyAuthBadgeVisibility);
            SimpleDraweeViewAdapter.bindImagePath(this.avatar, userInfoUserHeadIcon, (String) null, (String) null);
            this.realAuthBadge.setVisibility(realAuthBadgeVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickName);
        }
        // Applies the reply group; the colours are resolved ints set straight on the TextViews.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unlikeText, unlikeTextValue);
            this.unlikeText.setTextColor(unlikeTextColor);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeIconDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, likeTextValue);
            this.likeText.setTextColor(likeTextColor);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.unlikeIcon, unlikeIconDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyContent, nestTopicReplyReplyContent);
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil, which creates this binding for the
     * layout; the parentless overloads below inflate detached and then pass through bind.
     */
    @NonNull
    public static ItemNestTopicReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestTopicReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemNestTopicReplyBinding>inflate(inflater, R.layout.item_nest_topic_reply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNestTopicReplyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestTopicReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_nest_topic_reply, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNestTopicReplyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged "layout/item_nest_topic_reply_0"; a view from any other layout,
     * or with the tag already cleared, throws RuntimeException naming the tag it found.
     */
    @NonNull
    public static ItemNestTopicReplyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_nest_topic_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNestTopicReplyBinding(bindingComponent, view);
    }
}
