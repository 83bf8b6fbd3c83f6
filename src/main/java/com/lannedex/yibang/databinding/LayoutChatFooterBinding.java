/*
 * Fills the chat footer from one ChatTopicDo: comment, upvote and gift counts, plus an upvote icon
 * and text color chosen by the topic's upvoted flag. setTopic stores the topic, sets bit 0x1 and
 * requests a rebind. executeBindings reads the topic's four values once and writes all five views
 * together. A null topic is read as zero counts and not upvoted. Only the inflate methods that
 * take a parent are offered, and the constructor accepts an array of root views rather than a
 * single root.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.chat.ChatTopicDo;

public class LayoutChatFooterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;
    static {
        includedLayouts = null;
            viewIndexes = new SparseIntArray();
                viewIndexes.put(R.id.ll_reprint, 5);
                viewIndexes.put(R.id.ll_comment, 6);
                viewIndexes.put(R.id.ll_upvote, 7);
                viewIndexes.put(R.id.ll_gift, 8);
    }
    // views
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llGift;
    @NonNull
    public final LinearLayout llReprint;
    @NonNull
    public final LinearLayout llUpvote;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvCommentCount;
    @NonNull
    private final ImageView ivUpvote;
    @NonNull
    private final TextView tvUpvoteCount;
    @NonNull
    private final TextView tvGiftCount;
    // variables
    @Nullable
    private ChatTopicDo topic;
    /**
     * Pending-change bits: 0x1 for topic and 0x2 for the full rebind set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The first entry of roots becomes the binding's root view; the whole array goes to
        // mapBindings and setRootTag.
        super(bindingComponent, roots[0], 0);
        // Nine slots: 0 to 4 hold the root and the four views written in executeBindings, and 5 to
        // 8 hold the ids listed in viewIndexes.
        final Object[] bindings = mapBindings(bindingComponent, roots, 9, includedLayouts, viewIndexes);
        this.llComment = (LinearLayout) bindings[6];
        this.llGift = (LinearLayout) bindings[8];
        this.llReprint = (LinearLayout) bindings[5];
        this.llUpvote = (LinearLayout) bindings[7];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCommentCount = (TextView) bindings[1];
        this.tvCommentCount.setTag(null);
        this.ivUpvote = (ImageView) bindings[2];
        this.ivUpvote.setTag(null);
        this.tvUpvoteCount = (TextView) bindings[3];
        this.tvUpvoteCount.setTag(null);
        this.tvGiftCount = (TextView) bindings[4];
        this.tvGiftCount.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 16, the id setTopic passes to notifyPropertyChanged, is accepted; any other id
        // returns false, and a value that is not a ChatTopicDo throws ClassCastException.
        if (16 == variableId) {
            setTopic((ChatTopicDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopic(@Nullable ChatTopicDo Topic) {
        this.topic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public ChatTopicDo getTopic() {
        return this.topic;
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
            mDirtyFlags = 0;
        }
        int topicUpvote = 0;
        int topicCommentNum = 0;
        int topicGiftNum = 0;
        boolean topicIsUpvote = false;
        ChatTopicDo topic = this.topic;
        Drawable upvoteDrawable = null;
        int upvoteTextColor = 0;
        String commentText = null;
        String upvoteText = null;
        String giftText = null;

        // Mask 0x3 matches after either setTopic or invalidateAll; both cases recompute every
        // value, since all five views depend on the topic.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null topic the zero and false defaults above stay in place, which yields the
            // three label texts and the not-upvoted icon and color.
            if (topic != null) {
                topicUpvote = topic.getUpvote();
                topicIsUpvote = topic.isUpvote();
                topicCommentNum = topic.getCommentNum();
                topicGiftNum = topic.getGiftNum();
            }
            // An upvoted topic gets the icon_chat_isupvote drawable and joy_yellow_4 count text;
            // otherwise icon_chat_no_isupvote and joy_black_4 are used.
            upvoteDrawable = topicIsUpvote ? getDrawableFromResource(ivUpvote, R.drawable.icon_chat_isupvote)
                    : getDrawableFromResource(ivUpvote, R.drawable.icon_chat_no_isupvote);
            upvoteTextColor = topicIsUpvote ? getColorFromResource(tvUpvoteCount, R.color.joy_yellow_4)
                    : getColorFromResource(tvUpvoteCount, R.color.joy_black_4);
            // counts of zero show a label instead of the number
            commentText = topicCommentNum > 0 ? "" + topicCommentNum : "评论";
            giftText = topicGiftNum > 0 ? "" + topicGiftNum : "硬币";
            upvoteText = topicUpvote > 0 ? "" + topicUpvote : "赞";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCommentCount, commentText);
            ImageViewBindingAdapter.setImageDrawable(this.ivUpvote, upvoteDrawable);
            TextViewBindingAdapter.setText(this.tvUpvoteCount, upvoteText);
            // The color is written on every pass together with the icon, so both follow the same
            // upvoted flag.
            this.tvUpvoteCount.setTextColor(upvoteTextColor);
            TextViewBindingAdapter.setText(this.tvGiftCount, giftText);
        }
    }
    @NonNull
    public static LayoutChatFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parent is passed on to DataBindingUtil along with attachToRoot; the given binding
     * component is used in place of the default one.
     */
    @NonNull
    public static LayoutChatFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutChatFooterBinding)DataBindingUtil.<LayoutChatFooterBinding>inflate(inflater, R.layout.layout_chat_footer, root, attachToRoot, bindingComponent);
    }
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
}
