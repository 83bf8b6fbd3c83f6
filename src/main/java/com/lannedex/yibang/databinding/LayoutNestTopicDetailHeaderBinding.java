/*
 * Binds a nest topic and its author to the header views of a topic detail screen, and routes taps
 * on the author block and the like and unlike buttons to a NestTopicDetailActivity.ViewController.
 * Each setter stores its variable, marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock and refreshes only the view
 * groups that depend on the changed variables. Topic data drives the content, photo and count
 * labels, user data drives the avatar, nickname and badges, position and item count drive which
 * views are visible. Click handlers read the current fields at tap time.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DynamicUtil;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.ui.nest.activity.NestTopicDetailActivity;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * Implements OnClickListener.Listener so that the three shared click callbacks can all report back
 * to one method, _internalCallbackOnClick, through their source ids.
 */
public class LayoutNestTopicDetailHeaderBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout's own
     * tags or its id table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that carry no binding tag to the slots 21 to 25 of the bindings array, so that
     * mapBindings can still find those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_nest_topic_time, 21);
        sViewsWithIds.put(R.id.sgv_move_content, 22);
        sViewsWithIds.put(R.id.tv_photo_no_more, 23);
        sViewsWithIds.put(R.id.ll_topic_options, 24);
        sViewsWithIds.put(R.id.v_nest_topic, 25);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout userInfoLayout;
    @NonNull
    public final android.widget.FrameLayout photoLayout;
    @NonNull
    public final android.widget.ImageView zmxyIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final android.widget.ImageView realAuthIcon;
    @NonNull
    public final android.widget.ImageView genderIcon;
    @NonNull
    public final android.widget.LinearLayout likeLayout;
    @NonNull
    public final android.widget.LinearLayout optionsLayout;
    @NonNull
    public final android.widget.LinearLayout commentsLayout;
    @NonNull
    public final android.widget.LinearLayout unlikeLayout;
    /**
     * The private views are updated only from executeBindings, and outside code reaches them only
     * through the root view.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.ImageView likeIcon;
    @NonNull
    private final android.widget.TextView likeText;
    @NonNull
    private final android.widget.ImageView unlikeIcon;
    @NonNull
    private final android.widget.TextView unlikeText;
    @NonNull
    private final android.widget.TextView replyText;
    @NonNull
    private final android.widget.TextView moreText;
    @NonNull
    private final android.widget.HorizontalScrollView moveScrollView;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView photoGrid;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView moveGrid;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView photoNoMoreText;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View bottomDivider;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.nest.NestTopicDo mTopic;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    @Nullable
    private NestTopicDetailActivity.ViewController mViewController;
    /**
     * Position and item count are plain ints that start at 0, so before any setter runs, the first
     * binding treats them as no position and few items.
     */
    @Nullable
    private int mPosition;
    @Nullable
    private int mItemCount;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is built with a fixed source id (mCallback3 with 3, mCallback1 with 1,
     * mCallback2 with 2), and that id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Looks up all 26 views once and keeps them in final fields, then schedules a full first
     * binding.
     */
    public LayoutNestTopicDetailHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 26-slot array: tagged views land at their tag index and untagged ones at the
        // slot given by sViewsWithIds, which is why the casts below read fixed indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.userInfoLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.userInfoLayout.setTag(null);
        this.photoLayout = (android.widget.FrameLayout) bindings[8];
        this.photoLayout.setTag(null);
        this.zmxyIcon = (android.widget.ImageView) bindings[6];
        this.zmxyIcon.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.avatar.setTag(null);
        this.realAuthIcon = (android.widget.ImageView) bindings[5];
        this.realAuthIcon.setTag(null);
        this.genderIcon = (android.widget.ImageView) bindings[4];
        this.genderIcon.setTag(null);
        this.likeLayout = (android.widget.LinearLayout) bindings[12];
        this.likeLayout.setTag(null);
        // Views taken from the id table (slots 21 to 25) have no binding tag, so their tags are
        // left as they are rather than cleared.
        this.optionsLayout = (android.widget.LinearLayout) bindings[24];
        this.commentsLayout = (android.widget.LinearLayout) bindings[20];
        this.commentsLayout.setTag(null);
        this.unlikeLayout = (android.widget.LinearLayout) bindings[15];
        this.unlikeLayout.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[13];
        this.likeIcon.setTag(null);
        this.likeText = (android.widget.TextView) bindings[14];
        this.likeText.setTag(null);
        this.unlikeIcon = (android.widget.ImageView) bindings[16];
        this.unlikeIcon.setTag(null);
        this.unlikeText = (android.widget.TextView) bindings[17];
        this.unlikeText.setTag(null);
        this.replyText = (android.widget.TextView) bindings[18];
        this.replyText.setTag(null);
        this.moreText = (android.widget.TextView) bindings[19];
        this.moreText.setTag(null);
        this.moveScrollView = (android.widget.HorizontalScrollView) bindings[9];
        this.moveScrollView.setTag(null);
        this.photoGrid = (com.lannedex.yibang.widget.SGridView) bindings[10];
        this.photoGrid.setTag(null);
        this.moveGrid = (com.lannedex.yibang.widget.SGridView) bindings[22];
        this.contentText = (android.widget.TextView) bindings[7];
        this.contentText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[21];
        this.photoNoMoreText = (android.widget.TextView) bindings[23];
        this.nicknameText = (android.widget.TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.divider = (android.view.View) bindings[25];
        this.bottomDivider = (android.view.View) bindings[11];
        this.bottomDivider.setTag(null);
        // Marks the root view with this binding, which lets later lookups on the root find the
        // same instance.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Must come after the callbacks are created, because the full rebind it requests attaches
        // mCallback1 to mCallback3 to the views.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to only the 0x20 bit. Every block in executeBindings tests a mask that
     * includes 0x20, so the next pass rebuilds all views and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to take it.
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
     * Routes a variable by numeric id to its typed setter. Each id matches the one that setter
     * passes to notifyPropertyChanged. Unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setTopic((com.lannedex.yibang.domain.nest.NestTopicDo) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (34 == variableId) {
            // The Object is unboxed through the int cast, so position and item count must arrive
            // as Integer values.
            setPosition((int) variable);
        }
        else if (117 == variableId) {
            setItemCount((int) variable);
        }
        else if (159 == variableId) {
            setViewController((NestTopicDetailActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1. Only the topic block (mask 0x21) and the count and label steps that follow
     * from it are rerun.
     */
    public void setTopic(@Nullable com.lannedex.yibang.domain.nest.NestTopicDo Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding with the same id that setVariable uses for the topic,
        // then requests an asynchronous rebind rather than updating views here.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestTopicDo getTopic() {
        return mTopic;
    }
    /**
     * Marks bit 0x2, which reruns only the user block (mask 0x22): avatar, nickname, gender icon
     * and the two badge icons.
     */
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
     * Marks bit 0x4, which reruns only the visibility switch between the comments layout and the
     * more label.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }
    /**
     * Marks bit 0x8, which reruns only the visibility switch between the photo grid and the
     * horizontal scroll view.
     */
    public void setItemCount(int ItemCount) {
        this.mItemCount = ItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public int getItemCount() {
        return mItemCount;
    }
    /**
     * Bit 0x10 is tested by no block in executeBindings. The click handlers read mViewController
     * when a tap happens, so a new controller takes effect without any rebind work.
     */
    public void setViewController(@Nullable NestTopicDetailActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public NestTopicDetailActivity.ViewController getViewController() {
        return mViewController;
    }

    /**
     * The constructor registers no observed fields, so there are no change events to react to and
     * the binding never asks for a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, and each block below uses these snapshots even
        // if a setter replaces a field mid-pass.
        com.lannedex.yibang.domain.nest.NestTopicDo topic = mTopic;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        int position = mPosition;
        int itemCount = mItemCount;
        NestTopicDetailActivity.ViewController viewController = mViewController;
        Integer topicReplyCount = null;
        Integer topicLikeCount = null;
        java.lang.String topicContent = null;
        Integer topicUnlikeCount = null;
        java.lang.String topicPhoto = null;
        Integer topicUserLike = null;
        int replyCount = 0;
        int likeCount = 0;
        int unlikeCount = 0;
        boolean hasReplies = false;
        boolean hasLikes = false;
        boolean hasUnlikes = false;
        int photoLayoutVisibility = 0;
        int bottomDividerVisibility = 0;
        int likeTextColor = 0;
        int unlikeTextColor = 0;
        Drawable likeIconDrawable = null;
        Drawable unlikeIconDrawable = null;
        Drawable genderIconDrawable = null;
        int realAuthIconVisibility = 0;
        int zmxyIconVisibility = 0;
        java.lang.String userInfoUserHeadIcon = null;
        java.lang.String userInfoUserNickName = null;
        int commentsLayoutVisibility = 0;
        int moreTextVisibility = 0;
        int moveScrollViewVisibility = 0;
        int photoGridVisibility = 0;
        boolean likeCountOverLimit = false;
        boolean unlikeCountOverLimit = false;
        boolean replyCountOverLimit = false;

        // Runs when the topic changed or on a full rebind. With a null topic every boxed value
        // stays null, and safeUnbox turns those into 0, so counts read 0 and userLike reads 0.
        if ((dirtyFlags & 0x21L) != 0) {
            if (topic != null) {
                // read topic.replyCount
                topicReplyCount = topic.getReplyCount();
                // read topic.likeCount
                topicLikeCount = topic.getLikeCount();
                // read topic.content
                topicContent = topic.getContent();
                // read topic.unlikeCount
                topicUnlikeCount = topic.getUnlikeCount();
                // read topic.photo
                topicPhoto = topic.getPhoto();
                // read topic.userLike
                topicUserLike = topic.getUserLike();
            }

            replyCount = DynamicUtil.safeUnbox(topicReplyCount);
            likeCount = DynamicUtil.safeUnbox(topicLikeCount);
            unlikeCount = DynamicUtil.safeUnbox(topicUnlikeCount);
            boolean photoEmpty = StringUtils.isEmpty((CharSequence) topicPhoto);
            boolean photoBlank = StringUtils.isBlank((CharSequence) topicPhoto);
            int userLike = DynamicUtil.safeUnbox(topicUserLike);
            // These higher bits are set only on the local copy and are never written back. They
            // record which branch each condition took, and later steps use them to decide which
            // count strings to build.
            if ((dirtyFlags & 0x21L) != 0) {
                if (photoEmpty) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (photoBlank) {
                    dirtyFlags |= 0x8000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000L;
                }
            }

            // The three has-flags decide whether a count or a fixed action label is shown for
            // replies, likes and unlikes.
            hasReplies = NumberUtils.isPositive((Number) Integer.valueOf(replyCount));
            hasLikes = NumberUtils.isPositive((Number) Integer.valueOf(likeCount));
            hasUnlikes = NumberUtils.isPositive((Number) Integer.valueOf(unlikeCount));
            // An empty photo string hides the whole photo layout, while the bottom divider follows
            // the separate blank test.
            photoLayoutVisibility = photoEmpty ? View.GONE : View.VISIBLE;
            bottomDividerVisibility = photoBlank ? View.GONE : View.VISIBLE;
            // userLike: 1 = liked, 2 = unliked
            boolean liked = NumberUtils.isEqual((Comparable) Integer.valueOf(userLike), (Comparable) Integer.valueOf(1));
            boolean unliked = NumberUtils.isEqual((Comparable) Integer.valueOf(userLike), (Comparable) Integer.valueOf(2));
            if ((dirtyFlags & 0x21L) != 0) {
                if (hasReplies) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (hasLikes) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (hasUnlikes) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // Liked and unliked each set two branch bits. The colour and drawable choices below
            // follow the same booleans directly.
            if ((dirtyFlags & 0x21L) != 0) {
                if (liked) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (unliked) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000000L;
                }
            }

            // A liked topic gets the joy_yellow text colour and the pressed like icon, and any
            // other userLike value gets joy_black_3 and the normal icon. The unlike pair follows
            // the same rule for the value 2.
            likeTextColor = liked ? getColorFromResource(this.likeText, R.color.joy_yellow) : getColorFromResource(this.likeText, R.color.joy_black_3);
            likeIconDrawable = liked ? getDrawableFromResource(this.likeIcon, R.drawable.icon_topic_like_pressed)
                    : getDrawableFromResource(this.likeIcon, R.drawable.icon_topic_like_nomal);
            unlikeTextColor = unliked ? getColorFromResource(this.unlikeText, R.color.joy_yellow) : getColorFromResource(this.unlikeText, R.color.joy_black_3);
            unlikeIconDrawable = unliked ? getDrawableFromResource(this.unlikeIcon, R.drawable.icon_topic_unlike_pressed)
                    : getDrawableFromResource(this.unlikeIcon, R.drawable.icon_topic_unlike_nomal);
        }

        // Runs when the user changed or on a full rebind. With a null userInfo the nickname and
        // avatar path stay null, and every status unboxes to 0.
        if ((dirtyFlags & 0x22L) != 0) {
            Integer userInfoUserSex = null;
            Integer userInfoRealAuthStatus = null;
            Integer userInfoZmxyAuthStatus = null;
            if (userInfo != null) {
                // read userInfo.userSex
                userInfoUserSex = userInfo.getUserSex();
                // read userInfo.realAuthStatus
                userInfoRealAuthStatus = userInfo.getRealAuthStatus();
                // read userInfo.userHeadIcon
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
                // read userInfo.zmxyAuthStatus
                userInfoZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                // read userInfo.userNickName
                userInfoUserNickName = userInfo.getUserNickName();
            }

            // Only the value 2 counts for each of these, so sex 2 picks the girl icon and any
            // other value, including a missing one (0), picks the boy icon.
            boolean female = DynamicUtil.safeUnbox(userInfoUserSex) == 2;
            boolean realAuthed = DynamicUtil.safeUnbox(userInfoRealAuthStatus) == 2;
            boolean zmxyAuthed = DynamicUtil.safeUnbox(userInfoZmxyAuthStatus) == 2;
            if ((dirtyFlags & 0x22L) != 0) {
                if (female) {
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (realAuthed) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (zmxyAuthed) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }

            genderIconDrawable = female ? getDrawableFromResource(this.genderIcon, R.drawable.icon_home_girl)
                    : getDrawableFromResource(this.genderIcon, R.drawable.icon_home_boy);
            // The two badge icons use GONE rather than INVISIBLE, so a missing badge frees its
            // space in the layout.
            realAuthIconVisibility = realAuthed ? View.VISIBLE : View.GONE;
            zmxyIconVisibility = zmxyAuthed ? View.VISIBLE : View.GONE;
        }

        // Exactly one of the two views is visible for any position. For example, position 0 or a
        // negative one shows moreText and hides commentsLayout, and position 3 does the reverse.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean hasPosition = position > 0;
            boolean noPosition = position <= 0;
            if ((dirtyFlags & 0x24L) != 0) {
                if (hasPosition) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (noPosition) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

            commentsLayoutVisibility = hasPosition ? View.VISIBLE : View.GONE;
            moreTextVisibility = noPosition ? View.VISIBLE : View.GONE;
        }

        // The threshold 5 splits the two photo containers. An itemCount of 5 keeps the grid
        // visible, and 6 swaps in the horizontal scroll view.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean manyItems = itemCount > 5;
            boolean fewItems = itemCount <= 5;
            if ((dirtyFlags & 0x28L) != 0) {
                if (manyItems) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (fewItems) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            photoGridVisibility = fewItems ? View.VISIBLE : View.GONE;
            moveScrollViewVisibility = manyItems ? View.VISIBLE : View.GONE;
        }

        // counts above 99 are shown as "99+"
        if ((dirtyFlags & 0x80L) != 0) {
            // Only reached when bit 0x80 was set above, meaning the topic has likes. For example,
            // 150 likes sets the over-limit bit, and 42 likes sets 0x40000000000, which asks for
            // the digit string.
            likeCountOverLimit = likeCount > 99;
            if ((dirtyFlags & 0x80L) != 0) {
                if (likeCountOverLimit) {
                    dirtyFlags |= 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        }

        if ((dirtyFlags & 0x8000000L) != 0) {
            unlikeCountOverLimit = unlikeCount > 99;
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (unlikeCountOverLimit) {
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            replyCountOverLimit = replyCount > 99;
            if ((dirtyFlags & 0x2000L) != 0) {
                if (replyCountOverLimit) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        java.lang.String replyCountText = null;
        java.lang.String likeCountText = null;
        java.lang.String unlikeCountText = null;
        // The mask combines the three under-limit bits, so the digit strings are built only for
        // counts that will be shown as numbers. With no count or a count over 99 they stay null.
        if ((dirtyFlags & 0x41000010000L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                // Reads the count from the topic again rather than using the unboxed int, so the
                // text is exactly what the getter returns, for example "42".
                replyCountText = "" + (topic != null ? topic.getReplyCount() : topicReplyCount);
            }
            if ((dirtyFlags & 0x40000000000L) != 0) {
                likeCountText = "" + (topic != null ? topic.getLikeCount() : topicLikeCount);
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                unlikeCountText = "" + (topic != null ? topic.getUnlikeCount() : topicUnlikeCount);
            }
        }
        // A count is used only when its has-bit was set. Otherwise the result is null, and the
        // action label chosen below replaces it.
        java.lang.String replyCountDisplay = (dirtyFlags & 0x2000L) != 0 ? (replyCountOverLimit ? "99+" : replyCountText) : null;
        java.lang.String unlikeCountDisplay = (dirtyFlags & 0x8000000L) != 0 ? (unlikeCountOverLimit ? "99+" : unlikeCountText) : null;
        java.lang.String likeCountDisplay = (dirtyFlags & 0x80L) != 0 ? (likeCountOverLimit ? "99+" : likeCountText) : null;

        // without any count the plain action label is shown
        java.lang.String unlikeTextValue = null;
        java.lang.String replyTextValue = null;
        java.lang.String likeTextValue = null;
        // The three labels are rebuilt together whenever the topic block ran, so the reply, like
        // and unlike texts always come from the same topic snapshot.
        if ((dirtyFlags & 0x21L) != 0) {
            unlikeTextValue = hasUnlikes ? unlikeCountDisplay : "\u6254\u81ed\u9e21\u86cb";
            replyTextValue = hasReplies ? replyCountDisplay : "\u8ddf\u5e16";
            likeTextValue = !hasLikes ? "\u70b9\u8d5e" : likeCountDisplay;
        }

        // Listeners are attached only on a full rebind (bit 0x20). They never change, because each
        // tap reads the current topic, user and controller.
        if ((dirtyFlags & 0x20L) != 0) {
            this.userInfoLayout.setOnClickListener(mCallback1);
            this.likeLayout.setOnClickListener(mCallback2);
            this.unlikeLayout.setOnClickListener(mCallback3);
        }
        // Applies every topic-derived value at once. With a null topic this shows the three action
        // labels, the normal icons and empty content.
        if ((dirtyFlags & 0x21L) != 0) {
            this.photoLayout.setVisibility(photoLayoutVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeIconDrawable);
            TextViewBindingAdapter.setText(this.likeText, likeTextValue);
            this.likeText.setTextColor(likeTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.unlikeIcon, unlikeIconDrawable);
            TextViewBindingAdapter.setText(this.unlikeText, unlikeTextValue);
            this.unlikeText.setTextColor(unlikeTextColor);
            TextViewBindingAdapter.setText(this.replyText, replyTextValue);
            TextViewBindingAdapter.setText(this.contentText, topicContent);
            this.bottomDivider.setVisibility(bottomDividerVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.zmxyIcon.setVisibility(zmxyIconVisibility);
            // Passes only the head icon path. The two extra arguments are left null, and a null
            // path comes from a missing userInfo.
            SimpleDraweeViewAdapter.bindImagePath(this.avatar, userInfoUserHeadIcon, (String) null, (String) null);
            this.realAuthIcon.setVisibility(realAuthIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconDrawable);
            TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickName);
        }
        // Applies the position switch computed above, so one of the two views is always hidden.
        if ((dirtyFlags & 0x24L) != 0) {
            this.commentsLayout.setVisibility(commentsLayoutVisibility);
            this.moreText.setVisibility(moreTextVisibility);
        }
        // Applies the item count switch, so only one of the two photo containers is visible.
        if ((dirtyFlags & 0x28L) != 0) {
            this.moveScrollView.setVisibility(moveScrollViewVisibility);
            this.photoGrid.setVisibility(photoGridVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the OnClickListener constructors (1 for the user block, 2 for like,
        // 3 for unlike). An id with no case is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // topic
                com.lannedex.yibang.domain.nest.NestTopicDo topic = mTopic;
                // viewController != null
                boolean viewControllerJavaLangObjectNull = false;
                // viewController
                NestTopicDetailActivity.ViewController viewController = mViewController;

                // A tap before any controller is set does nothing. The topic is passed even when
                // it is null, so the controller must handle a missing topic.
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {
                    viewController.toTopicUnLike(callbackArg_0, topic);
                }
                break;
            }
            // Tapping the author block hands the current userInfo, possibly null, to the
            // controller.
            case 1: {
                // localize variables for thread safety
                // viewController
                NestTopicDetailActivity.ViewController viewController = mViewController;
                // viewController != null
                boolean viewControllerJavaLangObjectNull = false;
                // userInfo
                com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;

                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {
                    viewController.toUserInfo(callbackArg_0, userInfo);
                }
                break;
            }
            // The like tap sends the topic at tap time, so a topic set after binding is the one
            // that is used.
            case 2: {
                // localize variables for thread safety
                // viewController
                NestTopicDetailActivity.ViewController viewController = mViewController;
                // viewController != null
                boolean viewControllerJavaLangObjectNull = false;
                // topic
                com.lannedex.yibang.domain.nest.NestTopicDo topic = mTopic;

                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {
                    viewController.toTopicLike(callbackArg_0, topic);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component. With attachToRoot false the root only supplies layout
     * parameters.
     */
    @NonNull
    public static LayoutNestTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNestTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for its root, which
        // is this class.
        return android.databinding.DataBindingUtil.<LayoutNestTopicDetailHeaderBinding>inflate(inflater, R.layout.layout_nest_topic_detail_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNestTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNestTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and then binds the new root, so the caller must add
        // binding.getRoot() to a view tree.
        return bind(inflater.inflate(R.layout.layout_nest_topic_detail_header, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutNestTopicDetailHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNestTopicDetailHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this layout's binding tag. Any other view, or one whose
        // tag was cleared, throws with the tag it found.
        if (!"layout/layout_nest_topic_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each bind builds a new binding, which again maps the views and schedules a full rebind.
        return new LayoutNestTopicDetailHeaderBinding(bindingComponent, view);
    }
}
