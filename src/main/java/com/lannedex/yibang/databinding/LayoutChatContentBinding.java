/*
 * Binds one chat topic item: its text, either an image grid or a video cover, and a nested header
 * layout that receives the topic, the user info and a click listener. Setters store a value, set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits, updates the affected
 * views, forwards values to the header binding and then flushes it. The header is also observed,
 * so a change it reports marks this binding as pending. Instances come from the static inflateView
 * and bindView helpers.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.widget.gridview.NineGridLayout;

public class LayoutChatContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final SimpleDraweeView videoCover;

    @Nullable
    public final LayoutChatHeadBinding chatHead;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NineGridLayout imageGrid;
    @NonNull
    public final RelativeLayout videoLayout;
    @NonNull
    public final TextView contentText;
    private ChatTopicDo chatTopic;
    private UserInfo userInfo;
    private android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 header reported a change, 0x2 chatTopic, 0x4 userInfo, 0x8 clickListener, 0x10
     * everything.
     */
    private long dirtyFlags = -1;

    public LayoutChatContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observed local field, the included header
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Six slots: 0 root layout, 1 content text, 2 image grid, 3 video layout, 4 video cover, 5
        // the included layout_chat_head binding. No view is looked up by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.videoCover = (SimpleDraweeView) bindings[4];
        this.videoCover.setTag(null);
        this.chatHead = (LayoutChatHeadBinding) bindings[5];
        setContainedBinding(this.chatHead);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageGrid = (NineGridLayout) bindings[2];
        this.imageGrid.setTag(null);
        this.videoLayout = (RelativeLayout) bindings[3];
        this.videoLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"layout_chat_head"}, new int[]{5}, new int[]{R.layout.layout_chat_head});
        viewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit and invalidates the header too, so both layouts redraw
            // together.
            this.dirtyFlags = 0x10L;
        }
        this.chatHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.chatHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (16 == variableId) {
            setChatTopic((ChatTopicDo) variable);
        } else if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted, and the next pass then clears the text and shows the grid.
     */
    public void setChatTopic(@Nullable ChatTopicDo chatTopic) {
        this.chatTopic = chatTopic;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public ChatTopicDo getChatTopic() {
        return this.chatTopic;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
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
        // Local field 0 is the header binding; no other id is observed.
        switch (localFieldId) {
            case 0:
                return onChatHeadChanged((LayoutChatHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChatHeadChanged(LayoutChatHeadBinding ChatHead, int fieldId) {
        // fieldId 0 is a whole-object change. Setting 0x1 keeps hasPendingBindings true, and
        // returning true tells the base class that the change counted.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String chatTopicContent = null;
        com.lannedex.yibang.domain.user.UserInfo userInfo = this.userInfo;
        int imageGridVisibility = 0;
        int videoVisibility = 0;
        java.lang.String chatTopicVideoImage = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.lannedex.yibang.domain.chat.ChatTopicDo chatTopic = this.chatTopic;
        boolean chatTopicIfVideo = false;

        if ((dirtyFlags & 0x12L) != 0) {

            // With a null topic the three reads are skipped, which leaves null text, a null cover
            // path and isVideo false.
            if (chatTopic != null) {
                // read chatTopic.content
                chatTopicContent = chatTopic.getContent();
                // read chatTopic.videoImage
                chatTopicVideoImage = chatTopic.getVideoImage();
                // read chatTopic.isVideo()
                chatTopicIfVideo = chatTopic.isVideo();
            }


            if ((dirtyFlags & 0x12L) != 0) {
                if (chatTopicIfVideo) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // a video topic shows its cover instead of the image grid
            imageGridVisibility = ((chatTopicIfVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Example: isVideo true makes the grid GONE and both videoLayout and videoCover
            // VISIBLE; false gives the reverse.
            videoVisibility = ((chatTopicIfVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.videoCover.setVisibility(videoVisibility);
            SimpleDraweeViewAdapter.bindImagePath(this.videoCover, chatTopicVideoImage, "250", "80");
            // The header gets the same topic on every topic change or full refresh.
            this.chatHead.setTopic(chatTopic);
            this.imageGrid.setVisibility(imageGridVisibility);
            this.videoLayout.setVisibility(videoVisibility);
            TextViewBindingAdapter.setText(this.contentText, chatTopicContent);
        }
        // The listener and the user info reach the header only when their own bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x18L) != 0) {

            this.chatHead.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.chatHead.setUserInfo(userInfo);
        }
        // Runs the header's pending bindings now, so values just set on it show in this same pass.
        executeBindingsOn(chatHead);
    }

    @NonNull
    public static LayoutChatContentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatContentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChatContentBinding>inflate(inflater, R.layout.layout_chat_content,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChatContentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatContentBinding inflateView(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result at once; the root stays unattached.
        return bindView(inflater.inflate(R.layout.layout_chat_content, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChatContentBinding bindView(@NonNull View view) {
        return bindView(view,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatContentBinding bindView(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, before any mapping happens.
        if (!"layout/layout_chat_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatContentBinding(bindingComponent, view);
    }


}
