/*
 * Renders the head of a chat reply. It shows the avatar and nickname from a UserInfo, and the
 * comment text, time and upvote state from a ChatTopicCommentDo. Each setter stores its object,
 * raises its own dirty bit and requests a rebind; executeBindings later takes and clears the bits
 * and redraws only the views tied to them. An upvoted comment gets the joy_yellow_4 count colour
 * and the icon_chat_isupvote drawable, and any other comment gets joy_black_4 and
 * icon_chat_no_isupvote. The count view is hidden at zero and reads 1w+ above 10000.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class LayoutChatReplyHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The upvote container is the only view with an id but no expression. It takes slot 7,
        // after the seven expression-bound views in slots 0 to 6, which is why the array size is
        // 8.
        sViewsWithIds.put(R.id.ll_upvote, 7);
    }

    @NonNull
    public final RelativeLayout upvoteLayout;
    @NonNull
    public final ImageView upvoteIcon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView upvoteCount;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private ChatTopicCommentDo topicComment;
    /**
     * Bit 0x1 marks userInfo, 0x2 marks topicComment and 0x4 marks a full redraw. The initial -1
     * keeps every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatReplyHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.upvoteIcon = (ImageView) bindings[3];
        this.upvoteIcon.setTag(null);
        this.upvoteLayout = (RelativeLayout) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.upvoteCount = (TextView) bindings[4];
        this.upvoteCount.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks used in executeBindings, 0x5 and 0x6, so the next pass
            // redraws every view even though no variable changed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id selects one of the two variables. Any other id changes nothing and returns
        // false, so the caller can tell it was not applied.
        if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (17 == variableId) {
            setTopicComment((ChatTopicCommentDo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        // Null is accepted. The next pass then clears the nickname and passes a null path to the
        // avatar adapter.
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding before scheduling the redraw. The redraw is requested
        // here but carried out later, in executeBindings.
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setTopicComment(@Nullable ChatTopicCommentDo topicComment) {
        this.topicComment = topicComment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public ChatTopicCommentDo getTopicComment() {
        return topicComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        ChatTopicCommentDo topicComment = this.topicComment;
        // These defaults stand in for a missing object: no strings, not upvoted, and a count of 0.
        String userInfoUserNickName = null;
        String userInfoUserHeadIcon = null;
        boolean topicCommentUpvoteZero = false;
        String topicCommentContent = null;
        int ColorColorsJoy_yellow_4ColorsJoy_black_4 = 0;
        Drawable DrawableDrawableIcon_chat_isupvoteDrawableIcon_chat_no_isupvote = null;
        boolean topicCommentIsUpvote = false;
        boolean topicCommentUpvoteTenthousand = false;
        int topicCommentUpvote = 0;
        int VisibleGoneTopicCommentUpvoteZero = 0;
        String topicCommentUpvoteRttttpTenthousand = null;
        String topicCommentTime = null;

        // Reads userInfo only when it changed or everything was invalidated. A null userInfo
        // leaves both strings null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (userInfo != null) {
                // read userInfo.userNickName
                userInfoUserNickName = userInfo.getUserNickName();
                // read userInfo.userHeadIcon
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null topicComment the defaults remain. The count is then 0 and hidden, and
            // the not-upvoted colour and drawable are chosen.
            if (topicComment != null) {
                // read topicComment.content
                topicCommentContent = topicComment.getContent();
                // read topicComment.isUpvote
                topicCommentIsUpvote = topicComment.isUpvote();
                // read topicComment.upvote
                topicCommentUpvote = topicComment.getUpvote();
                // read topicComment.time
                topicCommentTime = topicComment.getTime();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (topicCommentIsUpvote) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // The colour and drawable are fetched from resources through the views they are
            // applied to, on every pass where the comment or everything changed.
            if ((dirtyFlags & 0x6L) != 0) {
                // read topicComment.isUpvote() ? @color/joy_yellow_4 : @color/joy_black_4
                ColorColorsJoy_yellow_4ColorsJoy_black_4 = topicCommentIsUpvote ? getColorFromResource(upvoteCount, R.color.joy_yellow_4) : getColorFromResource(upvoteCount, R.color.joy_black_4);
                // read topicComment.isUpvote() ? @drawable/icon_chat_isupvote : @drawable/icon_chat_no_isupvote
                DrawableDrawableIcon_chat_isupvoteDrawableIcon_chat_no_isupvote = topicCommentIsUpvote ? getDrawableFromResource(upvoteIcon, R.drawable.icon_chat_isupvote) : getDrawableFromResource(upvoteIcon, R.drawable.icon_chat_no_isupvote);
            }

            // read (topicComment.upvote) == (0)
            topicCommentUpvoteZero = (topicCommentUpvote) == (0);
            // read (topicComment.upvote) > (10000)
            topicCommentUpvoteTenthousand = (topicCommentUpvote) > (10000);
            if ((dirtyFlags & 0x6L) != 0) {
                if (topicCommentUpvoteZero) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (topicCommentUpvoteTenthousand) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Worked cases: an upvote of 0 gives the text 0 with the view gone; 10000 is not above
            // the threshold and shows 10000; 10001 shows 1w+. Upvote state and count are separate
            // inputs, so an upvoted comment with a count of 0 still hides the count.
            if ((dirtyFlags & 0x6L) != 0) {
                // read topicComment.upvote == 0 ? View.GONE : View.VISIBLE
                VisibleGoneTopicCommentUpvoteZero = topicCommentUpvoteZero ? View.GONE : View.VISIBLE;
            }

            // read ((topicComment.upvote) > (10000)) ? ("1w+") : (("")+(topicComment.upvote))
            topicCommentUpvoteRttttpTenthousand = topicCommentUpvoteTenthousand ? ("1w+") : (("") + (topicCommentUpvote));
        }
        // Every view tied to topicComment is written in one block. onFieldChange returns false and
        // the constructor registers no observed fields, so a changed field inside the same comment
        // object shows only after setTopicComment is called again.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.upvoteIcon, DrawableDrawableIcon_chat_isupvoteDrawableIcon_chat_no_isupvote);
            TextViewBindingAdapter.setText(this.contentText, topicCommentContent);
            TextViewBindingAdapter.setText(this.timeText, topicCommentTime);
            TextViewBindingAdapter.setText(this.upvoteCount, topicCommentUpvoteRttttpTenthousand);
            this.upvoteCount.setTextColor(ColorColorsJoy_yellow_4ColorsJoy_black_4);
            this.upvoteCount.setVisibility(VisibleGoneTopicCommentUpvoteZero);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the head-icon path, with null for the adapter's two further string arguments.
            SimpleDraweeViewAdapter.bindImagePath(this.avatar, userInfoUserHeadIcon, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickName);
        }
    }

    @NonNull
    public static LayoutChatReplyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatReplyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChatReplyHeadBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_chat_reply_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChatReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatReplyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_chat_reply_head, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChatReplyHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatReplyHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from layout_chat_reply_head carries this marker. The
        // constructor clears it, so binding the same view a second time through this method
        // throws.
        if (!"layout/layout_chat_reply_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatReplyHeadBinding(bindingComponent, view);
    }
}
