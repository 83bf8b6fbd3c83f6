/*
 * Binds one chat reply row. It holds typed references to the row's views, keeps a UserInfo and a
 * ChatTopicReplyDo, and copies the user's head icon and nickname and the reply's time into those
 * views. Each setter records which input changed in a bit mask and schedules a rebind.
 * executeBindings later reads and clears that mask and refreshes only the views tied to the
 * changed input. Instances come from the static inflate and bind factories, which require the
 * layout's root tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.chat.ChatTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.widget.SpannableTextView;

public class ItemChatReplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have an id but no binding expression are looked up by id and placed at these
        // slots. Slots 1 to 3 are not listed, so they come from the views' own tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    @NonNull
    public final LinearLayout llContent;
    /**
     * -1L sets every bit, so the binding reports pending work from creation. The constructor's
     * invalidateAll narrows it to 0x4 before the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UserInfo userInfo;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SimpleDraweeView sdvHeadIcon;
    @Nullable
    private ChatTopicReplyDo chatTopicReply;
    /**
     * Like llContent, this view is only exposed for the caller to fill; executeBindings never
     * writes to it.
     */
    @NonNull
    public final SpannableTextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvNickName;

    public ItemChatReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable fields are tracked, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0);
        // 6 is the size of the slot array: the root plus five views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the views found through their tags have their tag cleared; llContent and tvContent
        // were found by id and keep theirs.
        this.rootLayout.setTag(null);
        this.sdvHeadIcon = (SimpleDraweeView) bindings[1];
        this.sdvHeadIcon.setTag(null);
        this.tvContent = (SpannableTextView) bindings[5];
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag(null);
        // Records this binding on the root view, so a library lookup from the view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all bound views even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and not tied to either variable. It still overlaps both
            // masks used in executeBindings (0x4 & 0x5 = 4 and 0x4 & 0x6 = 4), so both view groups
            // are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (18 == variableId) {
            setChatTopicReply((ChatTopicReplyDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which refreshes the head icon and nickname on the next scheduled pass rather
     * than inside this call. Later changes inside the same UserInfo object are not observed, so
     * call this again to show them.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }
    /**
     * Sets bit 0x2, which drives only tvTime.
     */
    public void setChatTopicReply(@Nullable ChatTopicReplyDo chatTopicReply) {
        this.chatTopicReply = chatTopicReply;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public ChatTopicReplyDo getChatTopicReply() {
        return chatTopicReply;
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
        UserInfo userInfo = this.userInfo;
    java.lang.String userInfoUserHeadIcon = null;
    java.lang.String chatTopicReplyTime = null;
    ChatTopicReplyDo chatTopicReply = this.chatTopicReply;
    java.lang.String userInfoUserNickName = null;
    boolean notNull = false;

    // The getters run only when a user bit (0x1 or 0x4) is set and the user is non-null. With bit
    // 0x1 set and a null user, the locals stay null, and the icon and nickname are bound to null,
    // which clears them.
    notNull = (dirtyFlags & 0x5L) != 0 && userInfo != null;
    if (notNull) {

        userInfoUserHeadIcon = userInfo.getUserHeadIcon();
        userInfoUserNickName = userInfo.getUserNickName();
    }
    notNull = (dirtyFlags & 0x6L) != 0 && chatTopicReply != null;
    if (notNull) {

        chatTopicReplyTime = chatTopicReply.getTime();
    }
        // Example: setChatTopicReply alone leaves flags at 0x2. Because 0x2 & 0x5 is 0, the icon
        // and nickname are left untouched. Because 0x2 & 0x6 is 2, the time is updated.
        if ((dirtyFlags & 0x5L) != 0) {

            // Both extra image arguments are passed as null.
            SimpleDraweeViewAdapter.bindImagePath(this.sdvHeadIcon, userInfoUserHeadIcon, (java.lang.String) null, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.tvNickName, userInfoUserNickName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, chatTopicReplyTime);
        }
    }

    @NonNull
    public static ItemChatReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemChatReplyBinding)DataBindingUtil.<ItemChatReplyBinding>inflate(inflater, R.layout.item_chat_reply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind(), so the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.item_chat_reply, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one whose tag
        // was changed or already cleared, throws instead of being bound.
        if (!"layout/item_chat_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatReplyBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): chatTopicReply
        flag 2 (0x4L): null
    flag mapping end*/
}
