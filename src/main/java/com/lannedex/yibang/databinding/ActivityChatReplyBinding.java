/*
 * Connects the chat reply screen's views, including an included toolbar layout with its own
 * LayoutToolbarBinding, to a ChatReplyActivity.ViewController. The constructor maps eight slots,
 * stores the toolbar child binding and registers it as contained. invalidateAll and
 * hasPendingBindings pass through to that child. executeBindings sets the send view's click
 * listener when the controller bit 0x8 or the full-rebind bit 0x10 is set, then runs the toolbar's
 * own bindings. setUserInfo and setTopicComment only store their values.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.activity.ChatReplyActivity;

public class ActivityChatReplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight binding slots. The entry registered on slot 0, the root, says the
        // layout_toolbar include lands in slot 2 as a child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Slots 3 to 7 are found by view id. Slot 0 is the root and slot 1 the send text view,
        // both read by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 3);
        sViewsWithIds.put(R.id.cl_chat_reply, 4);
        sViewsWithIds.put(R.id.et_chat_reply, 5);
        sViewsWithIds.put(R.id.smart_content, 6);
        sViewsWithIds.put(R.id.rv_content, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView sendTextView;
    @NonNull
    public final android.widget.RelativeLayout chatReplyLayout;
    @NonNull
    public final android.widget.EditText replyEditText;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Child binding for the included toolbar. Its changes reach this binding through onFieldChange
     * as local field 0.
     */
    @Nullable
    public final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbarBinding;
    @NonNull
    public final android.support.v7.widget.RecyclerView contentRecyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartContentLayout;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;
    // variables
    @Nullable
    private ChatReplyActivity.ViewController mViewController;
    @Nullable
    private ChatTopicCommentDo mTopicComment;
    @Nullable
    private UserInfo mUserInfo;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    // ViewDataBinding methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single observed field requested by super(..., 1), the toolbar
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.lannedex.yibang.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.lannedex.yibang.databinding.LayoutToolbarBinding toolbarBinding, int fieldId) {
        // 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatReplyActivity.ViewController value;
        public OnClickListenerImpl setValue(ChatReplyActivity.ViewController value) {
            this.value = value;
            // A null controller yields null, which executeBindings passes on to clear the send
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the send view's click to the controller.
            this.value.toSend(arg0); 
        }
    }

    public ActivityChatReplyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.sendTextView = (android.widget.TextView) bindings[1];
        this.sendTextView.setTag(null);
        this.chatReplyLayout = (android.widget.RelativeLayout) bindings[4];
        this.replyEditText = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar as a contained child binding.
        setContainedBinding(this.toolbarBinding);
        this.contentRecyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.smartContentLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.stateView = (com.kennyc.view.MultiStateView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides setting this binding's full-rebind bit, the toolbar child is
                // invalidated, so both redraw on the next pass.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the toolbar child still has dirty bits.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 154: user info, 17: topic comment, 159: view controller variable ids
        if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        }

        else if (17 == variableId) {
            setTopicComment((ChatTopicCommentDo) variable);
        }

        else if (159 == variableId) {
            setViewController((ChatReplyActivity.ViewController) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no dirty bit and no rebind request, so nothing in executeBindings reads it.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }
    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }
    /**
     * Like setUserInfo, this only stores the value for getTopicComment.
     */
    public void setTopicComment(@Nullable ChatTopicCommentDo topicComment) {
        this.mTopicComment = topicComment;
    }
    @Nullable
    public ChatTopicCommentDo getTopicComment() {
        return mTopicComment;
    }
    public void setViewController(@Nullable ChatReplyActivity.ViewController viewController) {
        this.mViewController = viewController;
        synchronized(this) {
            // Bit 0x8 marks the controller as changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public ChatReplyActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together, so changes made during the pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.chat.activity.ChatReplyActivity.ViewController viewController = mViewController;
        android.view.View.OnClickListener viewControllerSend = null;

        // 0x18 is controller bit 0x8 plus full-rebind bit 0x10. With only the toolbar bit set, 0x1
        // & 0x18 = 0 and this block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewController != null) {
                    // read viewController::toSend
                        if (clickListenerImpl == null) {
                            clickListenerImpl = new OnClickListenerImpl();
                        }
                    viewControllerSend = clickListenerImpl.setValue(viewController);
                }
        }


        if ((dirtyFlags & 0x18L) != 0) {
            // A null controller gives null here, removing any previous send listener.
            this.sendTextView.setOnClickListener(viewControllerSend);
        }
        // Runs the toolbar's pending bindings on every pass, after this binding's own views are
        // set.
        executeBindingsOn(toolbarBinding);
    }

    @NonNull
    public static ActivityChatReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChatReplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_reply, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag-checked bind.
        return bind(inflater.inflate(R.layout.activity_chat_reply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of this layout.
        if (!"layout/activity_chat_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatReplyBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbar binding
        0x8L: viewController
        0x10L: full rebind
    flag mapping end*/
}
