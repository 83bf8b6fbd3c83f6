/*
 * Binds a Topic and one shared click listener onto a fixed view tree: the title, page-view,
 * comment-count and upvote text views show the topic's fields, and the upvote and comment rows
 * both get the same listener. Each setter stores its value, raises one bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * writes only the views whose inputs changed. The static inflate and bind factories create the
 * instance, and the constructor marks everything dirty so the first pass fills every view.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.lannedex.yibang.domain.content.Topic;

public class LayoutTopicDetailVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_upvote, 7);
    }

    @NonNull
    public final ImageView ivUpvote;
    @NonNull
    public final LinearLayout layoutUpvote;
    @NonNull
    public final LinearLayout layoutComment;
    @NonNull
    public final TextView tvPageView;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvCommentCount;
    @NonNull
    private final TextView tvUpvote;
    /**
     * Bit 0x1 means the listener changed, 0x2 the topic changed, and 0x4 a full refresh from
     * invalidateAll; the -1 start value is overwritten by the invalidateAll call in the
     * constructor.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private Topic topic;

    public LayoutTopicDetailVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots, and each cast below relies on that index holding a view of that
        // type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivUpvote = (ImageView) bindings[7];
        this.layoutUpvote = (LinearLayout) bindings[3];
        // Each view found by mapBindings has its tag reset to null once it is stored in a field.
        this.layoutUpvote.setTag(null);
        this.layoutComment = (LinearLayout) bindings[5];
        this.layoutComment.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvCommentCount = (TextView) bindings[4];
        this.tvCommentCount.setTag(null);
        this.tvUpvote = (TextView) bindings[6];
        this.tvUpvote.setTag(null);
        this.tvPageView = (TextView) bindings[2];
        this.tvPageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced; 0x4 is in both masks
            // tested by executeBindings (0x6 and 0x5), so every view is still rewritten on the
            // next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // value of the wrong type fails the cast with ClassCastException.
        if (103 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (144 == variableId) {
            setTopic((Topic) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The bit is ORed under the same lock that executeBindings uses to take and clear the
            // flags, so a bit set during a pass is kept for the next pass and not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setTopic(@Nullable Topic topic) {
        this.topic = topic;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Nullable
    public Topic getTopic() {
        return topic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, and the rest of the method reads
            // only the local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final Topic topic = this.topic;
        String topicTitle = null;
        int topicPageView = 0;
        int topicCommentCount = 0;
        int topicUpvote = 0;
        String pageViewText = null;
        String commentCountText = null;
        String upvoteText = null;

        // Mask 0x6 matches the topic bit or the full-refresh bit. With a null topic the title
        // stays null and the counts stay 0. Example: pageView 12, commentCount 3 and upvote 5 give
        // "12" followed by the fixed suffix, then "3" and "5".
        if ((dirtyFlags & 0x6L) != 0) {
            if (topic != null) {
                topicTitle = topic.getTopicTitle();
                topicPageView = topic.getPageView();
                topicCommentCount = topic.getCommentCount();
                topicUpvote = topic.getUpvote();
            }
            pageViewText = topicPageView + "次浏览";
            commentCountText = String.valueOf(topicCommentCount);
            upvoteText = String.valueOf(topicUpvote);
        }
        // Mask 0x5 matches the listener bit or the full-refresh bit. Both rows receive the same
        // listener, so it can tell them apart only by the View it is passed; a null listener
        // clears the handler on both rows.
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutUpvote.setOnClickListener(clickListener);
            this.layoutComment.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, topicTitle);
            TextViewBindingAdapter.setText(this.tvCommentCount, commentCountText);
            TextViewBindingAdapter.setText(this.tvUpvote, upvoteText);
            TextViewBindingAdapter.setText(this.tvPageView, pageViewText);
        }
    }

    @NonNull
    public static LayoutTopicDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTopicDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTopicDetailVideoBinding) DataBindingUtil.<LayoutTopicDetailVideoBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_topic_detail_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTopicDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTopicDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so layout params from a parent are not applied;
        // the result then goes through bind for the tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_topic_detail_video, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTopicDetailVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTopicDetailVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This check throws RuntimeException for any view whose tag is not this layout's root
        // marker.
        if (!"layout/layout_topic_detail_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTopicDetailVideoBinding(bindingComponent, view);
    }

}
