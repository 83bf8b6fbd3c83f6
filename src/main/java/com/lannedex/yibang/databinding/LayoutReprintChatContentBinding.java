/*
 * Binds a reprinted chat topic's layout to four variables: the user whose nickname fills the
 * "reprinted from" line, the chat topic, the author shown in the included chat-head layout, and a
 * click listener. Each setter stores its value, ORs its own dirty bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs changed; bit 0x20 stands for a full refresh. The included chat-head binding
 * is invalidated, checked for pending work and executed together with this one, so it stays in
 * step with the outer layout. Instances come from the static inflate and bind factories, which
 * first check the root view's layout tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class LayoutReprintChatContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine bound views in total; the root at index 0 holds one include, the chat-head layout,
        // which lands at binding index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_head"},
            new int[] {8},
            new int[] {com.lannedex.yibang.R.layout.layout_chat_head});
        // No view here is found by resource id alone, since every bound view carries a binding
        // tag.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final android.widget.TextView reprintDescText;
    @NonNull
    public final com.lannedex.yibang.widget.gridview.NineGridLayout nineGridLayout;
    @NonNull
    public final android.widget.RelativeLayout reprintLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @Nullable
    private UserInfo mUserInfo;
    @Nullable
    public final com.lannedex.yibang.databinding.LayoutChatHeadBinding chatHead;
    @Nullable
    private ChatTopicDo mChatTopic;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView reprintFromText;
    @Nullable
    private UserInfo mAuthorInfo;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Bit map: 0x1 chat head changed, 0x2 userInfo, 0x4 chatTopic, 0x8 authorInfo, 0x10
     * clickListener, 0x20 full refresh. It starts as -1 until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public LayoutReprintChatContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; the single slot, 0, is the
        // chat-head binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and fills a 9-slot array by binding index; each cast
        // below relies on the layout placing that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        this.contentLayout.setTag(null);
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.coverImage.setTag(null);
        this.reprintDescText = (android.widget.TextView) bindings[1];
        this.reprintDescText.setTag(null);
        this.nineGridLayout = (com.lannedex.yibang.widget.gridview.NineGridLayout) bindings[5];
        this.nineGridLayout.setTag(null);
        this.reprintLayout = (android.widget.RelativeLayout) bindings[6];
        this.reprintLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.chatHead = (com.lannedex.yibang.databinding.LayoutChatHeadBinding) bindings[8];
        // Registers the included binding as a child, so its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.chatHead);;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reprintFromText = (android.widget.TextView) bindings[3];
        this.reprintFromText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone selects every block in
                // executeBindings, so any earlier partial bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so it also refreshes fully on the next pass.
        chatHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included chat head counts as pending for this binding as well.
        if (chatHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the BR ids of the bound variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell this layout has no such variable; a
        // known id with an object of the wrong type fails at the cast.
        if (125 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (16 == variableId) {
            setChatTopic((ChatTopicDo) variable);
        }
        else if (154 == variableId) {
            setAuthorInfo((UserInfo) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild only the reprint-from text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }
    public void setChatTopic(@Nullable ChatTopicDo ChatTopic) {
        this.mChatTopic = ChatTopic;
        synchronized(this) {
            // Bit 0x4 refreshes the topic texts, image, visibilities and the chat head's topic.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public ChatTopicDo getChatTopic() {
        return mChatTopic;
    }
    public void setAuthorInfo(@Nullable UserInfo AuthorInfo) {
        this.mAuthorInfo = AuthorInfo;
        synchronized(this) {
            // Bit 0x8 only re-pushes the author into the chat head.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getAuthorInfo() {
        return mAuthorInfo;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 re-attaches the listener to the chat head and the content area.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the chat head, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChatHead((LayoutChatHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatHead(LayoutChatHeadBinding ChatHead, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after marking the bit lets the base class schedule a rebind,
                    // whose executeBindingsOn call then runs the child's own pending work.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatTopicReprintDesc = null;
        java.lang.String mChatTopicContent = null;
        java.lang.String chatTopicVideoImage = null;
        int chatTopicVideoContainerViewVISIBLEViewGONE = 0;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        boolean chatTopicIsVideo = false;
        int chatTopicVideoContainerViewVISIBLEViewGONE1 = 0;
        com.lannedex.yibang.domain.chat.ChatTopicDo chatTopic = mChatTopic;
        java.lang.String reprintFrom = null;
        com.lannedex.yibang.domain.user.UserInfo authorInfo = mAuthorInfo;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Runs when userInfo changed or on a full refresh. Java string concatenation turns a
        // missing user or nickname into the word "null" after the prefix.
        if ((dirtyFlags & 0x22L) != 0) {
                java.lang.String userInfoUserNickName = null;
                if (userInfo != null) {
                    // read userInfo.userNickName
                    userInfoUserNickName = userInfo.getUserNickName();
                }

                // read ('转发自：')  + (userInfo.userNickName)
                reprintFrom = ("转发自：") + (userInfoUserNickName);
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // A null topic leaves all four values at their defaults: null texts, null image
                // path and isVideo false.
                if (chatTopic != null) {
                    // read chatTopic.reprintDesc
                    chatTopicReprintDesc = chatTopic.getReprintDesc();
                    // read chatTopic.content
                    mChatTopicContent = chatTopic.getContent();
                    // read chatTopic.videoImage
                    chatTopicVideoImage = chatTopic.getVideoImage();
                    // read chatTopic.video
                    chatTopicIsVideo = chatTopic.isVideo();
                }
            // The bits ORed here exist only in the local copy and record which branch of isVideo
            // was taken.
            if((dirtyFlags & 0x24L) != 0) {
                if(chatTopicIsVideo) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read chatTopic.video ? View.GONE : View.VISIBLE
                chatTopicVideoContainerViewVISIBLEViewGONE = ((chatTopicIsVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read chatTopic.video ? View.VISIBLE : View.GONE
                chatTopicVideoContainerViewVISIBLEViewGONE1 = ((chatTopicIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.coverImage.setVisibility(chatTopicVideoContainerViewVISIBLEViewGONE1);
            // The topic's video image is loaded even when the cover is hidden; the two string
            // arguments go to the adapter unchanged.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.coverImage, chatTopicVideoImage, "250", "80");
            // The chat head receives the same topic object, so both layouts show one topic.
            this.chatHead.setTopic(chatTopic);
            this.nineGridLayout.setVisibility(chatTopicVideoContainerViewVISIBLEViewGONE);
            this.reprintLayout.setVisibility(chatTopicVideoContainerViewVISIBLEViewGONE1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reprintDescText, chatTopicReprintDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, mChatTopicContent);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same listener goes to the chat head and to the content area, so both report
            // clicks to one handler.
            this.chatHead.setClickListener(clickListener);
            this.contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The author, not userInfo, fills the chat head; userInfo only feeds the reprint-from
            // text.
            this.chatHead.setUserInfo(authorInfo);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reprintFromText, reprintFrom);
        }
        // Runs the child's pending bindings at once, so it updates in the same pass as this
        // layout.
        executeBindingsOn(this.chatHead);
    }
    @NonNull
    public static LayoutReprintChatContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReprintChatContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns the matching binding, which the
        // cast narrows to this class.
        return (LayoutReprintChatContentBinding)DataBindingUtil.<LayoutReprintChatContentBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_reprint_chat_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutReprintChatContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReprintChatContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_reprint_chat_content, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutReprintChatContentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReprintChatContentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks the root of this exact layout; any other view, including one with no tag,
        // is rejected with an exception.
        if (!"layout/layout_reprint_chat_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutReprintChatContentBinding(bindingComponent, view);
    }
}
