/*
 * Binds the chat post header. The author's avatar and nickname come from a UserInfo, the post time
 * and a follow button come from a ChatTopicDo, and one click listener is shared across three
 * views. Each of the three setters sets its own dirty bit. executeBindings then uses the masks
 * 0x9, 0xa and 0xc to refresh only the views tied to the changed input, and bit 0x8 from
 * invalidateAll matches all three masks. A null topic leaves the time text null and the follow
 * button in its visible, not-followed state, and a null user leaves the nickname and avatar path
 * null. bind checks the root view's tag before building an instance.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class LayoutChatHeadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;
    static {
        includedLayouts = null;
            viewIndexes = new SparseIntArray();
                // Only ivMore is found by id, into slot 6; slots 0 to 5 hold the root and the five
                // views this binding writes to.
                viewIndexes.put(R.id.iv_more, 6);
    }
    // views
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    private final ConstraintLayout clRoot;
    @NonNull
    private final TextView tvTime;
    @NonNull
    public final SimpleDraweeView sdvAvatar;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvNickname;
    // variables
    @Nullable
    private ChatTopicDo topic;
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    /**
     * Pending-change bits: 0x1 for topic, 0x2 for userInfo, 0x4 for clickListener and 0x8 for a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 through 6; each cast below depends on the slot holding the view type the
        // layout places there.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes);
        this.ivMore = (ImageView) bindings[6];
        this.llFollow = (LinearLayout) bindings[4];
        this.llFollow.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvTime = (TextView) bindings[5];
        this.tvTime.setTag(null);
        this.sdvAvatar = (SimpleDraweeView) bindings[1];
        this.sdvAvatar.setTag(null);
        this.tvFollow = (TextView) bindings[3];
        this.tvFollow.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass fills every view, and attaches the listener, even before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 16, 154 and 103 are the ids the matching setters pass to notifyPropertyChanged; any
        // other id returns false.
        if (16 == variableId) {
            setTopic((ChatTopicDo) variable);
        }
        else if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return this.userInfo;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatTopicDo topic = this.topic;
        boolean topicIsFollow = false;
        boolean topicIsMe = false;
        String topicTime = null;
        String followText = null;
        Drawable followBackground = null;
        int followTextColor = 0;
        int followVisibility = 0;
        UserInfo userInfo = this.userInfo;
        String userNickName = null;
        String userHeadIcon = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x9 is topic or full rebind. For example, after setUserInfo alone the flags are
        // 0x2, 0x2 & 0x9 is 0, and the time and follow button keep their current state.
        if ((dirtyFlags & 0x9L) != 0) {
            if (topic != null) {
                topicIsFollow = topic.isFollow();
                topicIsMe = topic.isMe();
                topicTime = topic.getTime();
            }
            // A followed topic gets joy_black_7 text and no background; an unfollowed topic gets
            // joy_yellow_4 text on the round_button_ef8200_8 drawable.
            followTextColor = topicIsFollow ? getColorFromResource(tvFollow, R.color.joy_black_7)
                    : getColorFromResource(tvFollow, R.color.joy_yellow_4);
            followBackground = topicIsFollow ? null : getDrawableFromResource(tvFollow, R.drawable.round_button_ef8200_8);
            // The two constant strings are the button labels for the followed and not-followed
            // states.
            followText = topicIsFollow ? "已关注" : "+ 关注";
            // no follow button for topics already followed or posted by the user
            followVisibility = (topicIsFollow || topicIsMe) ? View.GONE : View.VISIBLE;
        }

        // Mask 0xa is userInfo or full rebind; with a null userInfo, the nickname and icon path
        // stay null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (userInfo != null) {
                userNickName = userInfo.getUserNickName();
                userHeadIcon = userInfo.getUserHeadIcon();
            }
        }
        // Mask 0xc is clickListener or full rebind. The same listener, possibly null, goes on the
        // follow box, the avatar and the nickname, so a handler that must tell them apart has to
        // check the view passed to onClick.
        if ((dirtyFlags & 0xcL) != 0) {

            llFollow.setOnClickListener(clickListener);
            sdvAvatar.setOnClickListener(clickListener);
            tvNickname.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, topicTime);
            TextViewBindingAdapter.setText(this.tvFollow, followText);
            this.tvFollow.setTextColor(followTextColor);
            this.tvFollow.setVisibility(followVisibility);
            // In the followed case a null background is passed to the adapter.
            ViewBindingAdapter.setBackground(this.tvFollow, followBackground);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only the avatar path comes from the user; the other two arguments to bindImagePath
            // are passed as null.
            SimpleDraweeViewAdapter.bindImagePath(this.sdvAvatar, userHeadIcon, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.tvNickname, userNickName);
        }
    }
    @NonNull
    public static LayoutChatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutChatHeadBinding)DataBindingUtil.<LayoutChatHeadBinding>inflate(inflater, R.layout.layout_chat_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check also applies on this
        // path.
        return bind(inflater.inflate(R.layout.layout_chat_head, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutChatHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, untagged views included, because
        // the constructor's casts assume this layout's structure.
        if (!"layout/layout_chat_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
