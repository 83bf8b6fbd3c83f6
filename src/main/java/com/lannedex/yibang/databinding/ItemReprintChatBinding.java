/*
 * Binds a reprint-chat list item made of two included child bindings, content and footer,
 * separated by vLine. Setters OR a dirty bit into dirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, pushes chatTopic, clickListener, userInfo and otherUserInfo down
 * into the children, then runs each child's pending bindings. invalidateAll and hasPendingBindings
 * cascade to both children, and a whole-object change reported by either child sets bit 0x1 or
 * 0x2.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemReprintChatBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final LayoutReprintChatContentBinding contentBinding;
    @Nullable
    public final LayoutChatFooterBinding footerBinding;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final View vLine;
    // variables
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private ChatTopicDo chatTopic;
    @Nullable
    private UserInfo otherUserInfo;
    @Nullable
    private View.OnClickListener clickListener;
    // internal attributes
    private long dirtyFlags = -1;

    static {
        // Registers the two included layouts under the root (index 0) at binding indices 1 and 2,
        // so mapBindings returns their bindings rather than bare views.
        sIncludes.setIncludes(0, new String[]{"layout_reprint_chat_content", "layout_chat_footer"}, new int[]{1, 2},
                new int[]{R.layout.layout_reprint_chat_content, R.layout.layout_chat_footer});
        sViewsWithIds = new SparseIntArray();
        // vLine has no bound value, so it is found by id at index 3.
        sViewsWithIds.put(R.id.v_line, 3);
    }

    public ItemReprintChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 matches the two local field ids, 0 and 1, that onFieldChange maps to the
        // content and footer bindings.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentBinding = (LayoutReprintChatContentBinding) bindings[1];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // parent.
        setContainedBinding(this.contentBinding);
        this.footerBinding = (LayoutChatFooterBinding) bindings[2];
        setContainedBinding(this.footerBinding);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.vLine = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 content changed, 0x2 footer changed, 0x4 userInfo, 0x8 chatTopic, 0x10
            // otherUserInfo, 0x20 clickListener, 0x40 full refresh.
            dirtyFlags = 0x40L;
        }
        // The children are invalidated too, so a full refresh redraws every included view even
        // when no parent variable changed.
        contentBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending for this item.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches each variable id to its setter; an unrecognised id returns false.
        if (125 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (16 == variableId) {
            setChatTopic((ChatTopicDo) variable);
        } else if (154 == variableId) {
            setOtherUserInfo((UserInfo) variable);
        } else if (103 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setChatTopic(@Nullable ChatTopicDo chatTopic) {
        this.chatTopic = chatTopic;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public ChatTopicDo getChatTopic() {
        return chatTopic;
    }

    public void setOtherUserInfo(@Nullable UserInfo otherUserInfo) {
        this.otherUserInfo = otherUserInfo;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getOtherUserInfo() {
        return otherUserInfo;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentChanged((LayoutReprintChatContentBinding) object, fieldId);
            case 1:
                return onFooterChanged((LayoutChatFooterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onContentChanged(LayoutReprintChatContentBinding contentBinding, int fieldId) {
        // Only fieldId 0, a change of the whole child, marks this binding dirty; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChanged(LayoutChatFooterBinding footerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during the pass sets a bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        ChatTopicDo chatTopic = this.chatTopic;
        UserInfo otherUserInfo = this.otherUserInfo;
        View.OnClickListener clickListener = this.clickListener;

        // chatTopic goes to both children, as the content's chatTopic and the footer's topic.
        // After all variables are pushed, each child runs its own bindings.
        if ((dirtyFlags & 0x48L) != 0) {
            contentBinding.setChatTopic(chatTopic);
            footerBinding.setTopic(chatTopic);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            contentBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            contentBinding.setUserInfo(userInfo);
        }
        // otherUserInfo reaches the content binding as its authorInfo, while userInfo keeps its
        // name.
        if ((dirtyFlags & 0x50L) != 0) {
            contentBinding.setAuthorInfo(otherUserInfo);
        }
        // contentBinding
        executeBindingsOn(contentBinding);
        // footerBinding
        executeBindingsOn(footerBinding);
    }

    @NonNull
    public static ItemReprintChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReprintChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemReprintChatBinding) DataBindingUtil.<ItemReprintChatBinding>inflate(inflater, R.layout.item_reprint_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReprintChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReprintChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view.
        return bind(inflater.inflate(R.layout.item_reprint_chat, null, false), bindingComponent);
    }

    @NonNull
    public static ItemReprintChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReprintChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name variant 0 of item_reprint_chat.
        if (!"layout/item_reprint_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReprintChatBinding(bindingComponent, view);
    }
}
