/*
 * Binds one topic list row: a topic's text, photo and like, unlike and reply state, the poster's
 * avatar, name and badges, and which photo grid is shown, all pushed into the views of the
 * item_nest_topic layout. Callers obtain an instance through inflate or bind, then set the topic,
 * user and position. Each setter stores its value, raises a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object lock and rewrites only the
 * groups of views whose inputs changed. The dirty-bit word is the state the setters and
 * executeBindings share.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * Dirty bits: 0x1 is the topic, 0x2 the user, 0x4 the position and 0x8 means rebind everything.
 * Higher bits are set only inside executeBindings, on a local copy, to record which branch each
 * derived value took. The mDirtyFlags field starts with all bits set, but the constructor replaces
 * that with 0x8 through invalidateAll.
 */
public class ItemNestTopicBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an android:id but no binding expression, keyed by id with the slot index
     * each gets in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 20 come after the bound views in slots 0 to 15, and all of them fit in the
        // 21-slot array the constructor asks for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_nest_topic_time, 16);
        sViewsWithIds.put(com.lannedex.yibang.R.id.sgv_move_content, 17);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_photo_no_more, 18);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_topic_like, 19);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_topic_unlike, 20);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.widget.ImageView ivZmxyAuth;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHeadIcon;
    @NonNull
    public final android.widget.ImageView ivRealAuth;
    @NonNull
    public final android.widget.ImageView ivSex;
    @NonNull
    public final android.widget.LinearLayout llTopicLike;
    @NonNull
    public final android.widget.LinearLayout llTopicUnlike;
    /**
     * These private views are only ever written by executeBindings, so callers cannot reach them
     * directly.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;
    @NonNull
    private final android.widget.ImageView ivLike;
    @NonNull
    private final android.widget.TextView tvLike;
    @NonNull
    private final android.widget.ImageView ivUnlike;
    @NonNull
    private final android.widget.TextView tvUnlike;
    @NonNull
    private final android.widget.TextView tvReply;
    @NonNull
    private final android.widget.HorizontalScrollView scrollPhotos;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView gvPhotos;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView gvMoveContent;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvPhotoNoMore;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.view.View viewDivider;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.nest.NestTopicDo mNestTopic;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    /**
     * The annotation has no effect on a primitive; the position defaults to 0 until setPosition is
     * called.
     */
    @Nullable
    private int mPosition;

    /**
     * Only reach this through bind, which first checks the root's tag.
     */
    public ItemNestTopicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills 21 slots. Bound views are found through their
        // layout tags, and the views listed in sViewsWithIds are found through their ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.flRoot = (android.widget.FrameLayout) bindings[7];
        // The tag only served as a locator for mapBindings, so it is cleared. Views found by id,
        // such as llTopicLike or tvTime, keep their tags untouched.
        this.flRoot.setTag(null);
        this.ivZmxyAuth = (android.widget.ImageView) bindings[5];
        this.ivZmxyAuth.setTag(null);
        this.ivHeadIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.ivHeadIcon.setTag(null);
        this.ivRealAuth = (android.widget.ImageView) bindings[4];
        this.ivRealAuth.setTag(null);
        this.ivSex = (android.widget.ImageView) bindings[3];
        this.ivSex.setTag(null);
        this.llTopicLike = (android.widget.LinearLayout) bindings[19];
        this.llTopicUnlike = (android.widget.LinearLayout) bindings[20];
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivLike = (android.widget.ImageView) bindings[11];
        this.ivLike.setTag(null);
        this.tvLike = (android.widget.TextView) bindings[12];
        this.tvLike.setTag(null);
        this.ivUnlike = (android.widget.ImageView) bindings[13];
        this.ivUnlike.setTag(null);
        this.tvUnlike = (android.widget.TextView) bindings[14];
        this.tvUnlike.setTag(null);
        this.tvReply = (android.widget.TextView) bindings[15];
        this.tvReply.setTag(null);
        this.scrollPhotos = (android.widget.HorizontalScrollView) bindings[8];
        this.scrollPhotos.setTag(null);
        this.gvPhotos = (com.lannedex.yibang.widget.SGridView) bindings[9];
        this.gvPhotos.setTag(null);
        this.gvMoveContent = (com.lannedex.yibang.widget.SGridView) bindings[17];
        this.tvContent = (android.widget.TextView) bindings[6];
        this.tvContent.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[16];
        this.tvPhotoNoMore = (android.widget.TextView) bindings[18];
        this.tvNickName = (android.widget.TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.viewDivider = (android.view.View) bindings[10];
        this.viewDivider.setTag(null);
        // Setting the root tag is what lets the binding be found again from its root view later.
        setRootTag(root);
        // Sets the all bit, so the first pass writes every view even if no variable has been set
        // yet. With null variables that means placeholder texts, the normal icons and hidden
        // badges.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8 only. This is enough because every group in
     * executeBindings tests a mask that includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still set, for example after a setter has run but before the
     * scheduled executeBindings.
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
     * Maps the layout's variable ids to the typed setters and returns false for any id this layout
     * does not declare. A wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (98 == variableId) {
                setNestTopic((com.lannedex.yibang.domain.nest.NestTopicDo) variable);
            }
            else if (154 == variableId) {
                setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
            }
            else if (117 == variableId) {
                // Unboxing cast, so the value must be a non-null Integer.
                setPosition((int) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Each of the three setters follows the same order: store the value, set its bit under the
     * lock, notify listeners of the property, then request a rebind. Several setter calls in a row
     * therefore mark several bits before one pass applies them all.
     */
    public void setNestTopic(@Nullable com.lannedex.yibang.domain.nest.NestTopicDo NestTopic) {
        this.mNestTopic = NestTopic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        // requestRebind schedules executeBindings rather than running it now, so the views change
        // on a later frame.
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestTopicDo getNestTopic() {
        return mNestTopic;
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
     * Bit 0x4. Only the choice between the two photo grids depends on it.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    /**
     * No observable fields are registered (the constructor passes 0 local field ids), so there is
     * never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in three independent groups: the topic (mask 0x9), the user (mask 0xa) and the
     * position (mask 0xc). Each group computes its values into locals first and writes them to
     * views at the end, so a group whose inputs did not change leaves its views as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // raises its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NestTopicDo nestTopic = mNestTopic;
        UserInfo userInfo = mUserInfo;
        int position = mPosition;
        Integer nestTopicReplyCount = null;
        Integer nestTopicLikeCount = null;
        String nestTopicContent = null;
        Integer nestTopicUnlikeCount = null;
        String nestTopicPhoto = null;
        Integer nestTopicUserLike = null;
        int replyCount = 0;
        int likeCount = 0;
        int unlikeCount = 0;
        boolean hasReply = false;
        boolean hasLike = false;
        boolean hasUnlike = false;
        int flRootVisibility = 0;
        int viewDividerVisibility = 0;
        Drawable ivLikeDrawable = null;
        int tvLikeColor = 0;
        Drawable ivUnlikeDrawable = null;
        int tvUnlikeColor = 0;

        // When the topic is null, every getter is skipped, and safeUnbox then turns the null
        // counts into 0. That gives placeholder texts, the normal icons and a hidden photo frame.
        if ((dirtyFlags & 0x9L) != 0) {
            if (nestTopic != null) {
                nestTopicReplyCount = nestTopic.getReplyCount();
                nestTopicLikeCount = nestTopic.getLikeCount();
                nestTopicContent = nestTopic.getContent();
                nestTopicUnlikeCount = nestTopic.getUnlikeCount();
                nestTopicPhoto = nestTopic.getPhoto();
                nestTopicUserLike = nestTopic.getUserLike();
            }
            replyCount = DynamicUtil.safeUnbox(nestTopicReplyCount);
            likeCount = DynamicUtil.safeUnbox(nestTopicLikeCount);
            unlikeCount = DynamicUtil.safeUnbox(nestTopicUnlikeCount);
            // The frame follows the blank test and the divider follows the empty test. These are
            // two separate StringUtils calls, so the two views can differ for the same photo
            // string.
            boolean nestTopicPhotoBlank = StringUtils.isNullOrBlank(nestTopicPhoto);
            boolean nestTopicPhotoEmpty = StringUtils.isNullOrEmpty(nestTopicPhoto);
            int userLike = DynamicUtil.safeUnbox(nestTopicUserLike);
            // The following blocks only record branch bits in the local copy of the flags. The
            // later count-formatting steps use those bits, for example 0x20 for a positive like
            // count.
            if ((dirtyFlags & 0x9L) != 0) {
                if (nestTopicPhotoBlank) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (nestTopicPhotoEmpty) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // Only a count above zero gets a numeric label. A count of zero or a missing count
            // gets a fixed placeholder text instead.
            hasReply = NumberUtils.isPositive(replyCount);
            hasLike = NumberUtils.isPositive(likeCount);
            hasUnlike = NumberUtils.isPositive(unlikeCount);
            flRootVisibility = nestTopicPhotoBlank ? View.GONE : View.VISIBLE;
            viewDividerVisibility = nestTopicPhotoEmpty ? View.GONE : View.VISIBLE;
            // userLike 1 means liked, 2 means disliked
            boolean nestTopicUserLikeEq1 = NumberUtils.isEqual(userLike, 1);
            boolean nestTopicUserLikeEq2 = NumberUtils.isEqual(userLike, 2);
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasReply) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasLike) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasUnlike) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (nestTopicUserLikeEq1) {
                        dirtyFlags |= 0x8000L | 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (nestTopicUserLikeEq2) {
                        dirtyFlags |= 0x200L | 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x100000L;
                }
            }
            // Example: userLike 1 gives the pressed like icon and the yellow like text, while the
            // unlike side stays normal. userLike 2 does the reverse. Any other value, including 0
            // from a null, leaves both sides normal.
            ivLikeDrawable = ((nestTopicUserLikeEq1) ? (getDrawableFromResource(ivLike, R.drawable.icon_topic_like_pressed)) : (getDrawableFromResource(ivLike, R.drawable.icon_topic_like_nomal)));
            tvLikeColor = ((nestTopicUserLikeEq1) ? (getColorFromResource(tvLike, R.color.joy_yellow)) : (getColorFromResource(tvLike, R.color.joy_black_3)));
            tvUnlikeColor = ((nestTopicUserLikeEq2) ? (getColorFromResource(tvUnlike, R.color.joy_yellow)) : (getColorFromResource(tvUnlike, R.color.joy_black_3)));
            ivUnlikeDrawable = ((nestTopicUserLikeEq2) ? (getDrawableFromResource(ivUnlike, R.drawable.icon_topic_unlike_pressed)) : (getDrawableFromResource(ivUnlike, R.drawable.icon_topic_unlike_nomal)));
        }

        Drawable ivSexDrawable = null;
        int ivRealAuthVisibility = 0;
        int ivZmxyAuthVisibility = 0;
        java.lang.String userHeadIcon = null;
        java.lang.String userNickName = null;
        // Runs when the user changed or everything is invalid. A null user unboxes every status to
        // 0, which gives the boy icon and hides both badges.
        if ((dirtyFlags & 0xaL) != 0) {
                Integer userSex = null;
                Integer userRealAuthStatus = null;
                Integer userZmxyAuthStatus = null;
                if (userInfo != null) {
                    // read userInfo.userSex
                    userSex = userInfo.getUserSex();
                    // read userInfo.realAuthStatus
                    userRealAuthStatus = userInfo.getRealAuthStatus();
                    // read userInfo.userHeadIcon
                    userHeadIcon = userInfo.getUserHeadIcon();
                    // read userInfo.zmxyAuthStatus
                    userZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                    // read userInfo.userNickName
                    userNickName = userInfo.getUserNickName();
                }

                // read (userInfo.userSex) == (2)
                boolean userSexBoxed2 = DynamicUtil.safeUnbox(userSex) == (2);
                // read (userInfo.realAuthStatus) == (2)
                boolean userRealAuthStatusBoxed2 = DynamicUtil.safeUnbox(userRealAuthStatus) == (2);
                // read (userInfo.zmxyAuthStatus) == (2)
                boolean userZmxyAuthStatusBoxed2 = DynamicUtil.safeUnbox(userZmxyAuthStatus) == (2);
            // As in the topic group, these branch bits are recorded but only the derived values
            // below reach the views.
            if((dirtyFlags & 0xaL) != 0) {
                if(userSexBoxed2) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userRealAuthStatusBoxed2) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userZmxyAuthStatusBoxed2) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read (userInfo.userSex) == (2) ? @drawable/icon_home_girl : @drawable/icon_home_boy
                ivSexDrawable = ((userSexBoxed2) ? (getDrawableFromResource(ivSex, R.drawable.icon_home_girl)) : (getDrawableFromResource(ivSex, R.drawable.icon_home_boy)));
                // A badge is visible only when its status equals 2. Any other status hides it with
                // GONE, so it takes no space.
                ivRealAuthVisibility = ((userRealAuthStatusBoxed2) ? (View.VISIBLE) : (View.GONE));
                ivZmxyAuthVisibility = ((userZmxyAuthStatusBoxed2) ? (View.VISIBLE) : (View.GONE));
        }

        int gvPhotosVisibility = 0;
        int scrollPhotosVisibility = 0;
        // Exactly one of the two grids is visible for any position. Example: position 3 shows
        // gvPhotos and hides scrollPhotos, while position 6 does the opposite.
        if ((dirtyFlags & 0xcL) != 0) {
                // read position > 5
                boolean positionValue5G = ((position) > (5));
                // read position <= 5
                boolean positionValue5LE = ((position) <= (5));
            if((dirtyFlags & 0xcL) != 0) {
                if(positionValue5G) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(positionValue5LE) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                gvPhotosVisibility = ((positionValue5LE) ? (View.VISIBLE) : (View.GONE));
                scrollPhotosVisibility = ((positionValue5G) ? (View.VISIBLE) : (View.GONE));
        }

        // The over-99 checks run only when the matching count was positive: bit 0x20 for likes,
        // 0x800000 for unlikes and 0x800 for replies.
        boolean likeCountGt99 = false;
        // Example: likeCount 150 sets 0x20 and then 0x2000000000, which later yields the capped
        // text. likeCount 42 sets 0x1000000000 instead, so its number is turned into text below.
        if ((dirtyFlags & 0x20L) != 0) {
            likeCountGt99 = likeCount > 99;
            if ((dirtyFlags & 0x20L) != 0) {
                if (likeCountGt99) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        boolean unlikeCountGt99 = false;
        if ((dirtyFlags & 0x800000L) != 0) {
            unlikeCountGt99 = unlikeCount > 99;
            if ((dirtyFlags & 0x800000L) != 0) {
                if (unlikeCountGt99) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        boolean replyCountGt99 = false;
        if ((dirtyFlags & 0x800L) != 0) {
            replyCountGt99 = replyCount > 99;
            if ((dirtyFlags & 0x800L) != 0) {
                if (replyCountGt99) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        java.lang.String likeCountText = null;
        java.lang.String unlikeCountText = null;
        java.lang.String replyCountText = null;
        // The mask combines the three "positive and at most 99" bits, so text is built only for
        // counts that will actually be shown as numbers.
        if ((dirtyFlags & 0x1040001000L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0) {
                // When the topic is non-null the count is read again from the getter. The string
                // concatenation then gives the decimal number, for example "42".
                replyCountText = "" + (nestTopic != null ? nestTopic.getReplyCount() : nestTopicReplyCount);
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                likeCountText = "" + (nestTopic != null ? nestTopic.getLikeCount() : nestTopicLikeCount);
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                unlikeCountText = "" + (nestTopic != null ? nestTopic.getUnlikeCount() : nestTopicUnlikeCount);
            }
        }
        // counts above 99 are shown as "99+"
        java.lang.String replyText = (dirtyFlags & 0x800L) != 0 ? (replyCountGt99 ? "99+" : replyCountText) : null;
        // A count that was not positive leaves its text null here. That null is then replaced by
        // the placeholder in the step below.
        java.lang.String unlikeText = (dirtyFlags & 0x800000L) != 0 ? (unlikeCountGt99 ? "99+" : unlikeCountText) : null;
        java.lang.String likeText = (dirtyFlags & 0x20L) != 0 ? (likeCountGt99 ? "99+" : likeCountText) : null;

        java.lang.String tvUnlikeText = null;
        java.lang.String tvReplyText = null;
        java.lang.String tvLikeText = null;
        // Each label takes either its formatted count or one of three fixed texts. The fixed text
        // is used when the count is zero or missing.
        if ((dirtyFlags & 0x9L) != 0) {
            tvUnlikeText = hasUnlike ? unlikeText : "\u6254\u81ed\u9e21\u86cb";
            tvReplyText = hasReply ? replyText : "\u8ddf\u5e16";
            tvLikeText = !hasLike ? "\u70b9\u8d5e" : likeText;
        }

        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // All topic-dependent views are written together, including the content text, which
            // may be null when the topic is null.
            this.flRoot.setVisibility(flRootVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivLike, ivLikeDrawable);
            TextViewBindingAdapter.setText(this.tvLike, tvLikeText);
            this.tvLike.setTextColor(tvLikeColor);
            ImageViewBindingAdapter.setImageDrawable(this.ivUnlike, ivUnlikeDrawable);
            TextViewBindingAdapter.setText(this.tvUnlike, tvUnlikeText);
            this.tvUnlike.setTextColor(tvUnlikeColor);
            TextViewBindingAdapter.setText(this.tvReply, tvReplyText);
            TextViewBindingAdapter.setText(this.tvContent, nestTopicContent);
            this.viewDivider.setVisibility(viewDividerVisibility);
        }
        // All user-dependent views are written together. The avatar path goes to
        // SimpleDraweeViewAdapter along with two fixed string arguments.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivZmxyAuth.setVisibility(ivZmxyAuthVisibility);
            SimpleDraweeViewAdapter.bindImagePath(this.ivHeadIcon, userHeadIcon, "72", "80");
            this.ivRealAuth.setVisibility(ivRealAuthVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivSex, ivSexDrawable);
            TextViewBindingAdapter.setText(this.tvNickName, userNickName);
        }
        // Only the visibility of the two grids changes here. Their contents are not touched by
        // this binding.
        if ((dirtyFlags & 0xcL) != 0) {
            this.scrollPhotos.setVisibility(scrollPhotosVisibility);
            this.gvPhotos.setVisibility(gvPhotosVisibility);
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ItemNestTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds this binding through the layout's registered
     * mapping. The cast assumes that mapping yields this class.
     */
    @NonNull
    public static ItemNestTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemNestTopicBinding) DataBindingUtil.inflate(inflater, R.layout.item_nest_topic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNestTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container, and then
     * goes through bind so the tag check still applies.
     */
    @NonNull
    public static ItemNestTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_nest_topic, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNestTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the root view's layout tag to check that the view was inflated from item_nest_topic,
     * before any array slot is cast to a view type.
     */
    @NonNull
    public static ItemNestTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag was cleared, fails here with a
        // RuntimeException that includes the tag it found.
        if (!"layout/item_nest_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNestTopicBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
