/*
 * Holds the views of a two-tab chat and message screen and keeps them in step with four bound
 * values: two badge flags, the selected tab index and a controller whose methods handle tab
 * clicks. Each setter stores its value, sets one bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, updates only the views tied to them, then
 * flushes the included toolbar binding. The static inflateView and bindView helpers are the ways
 * to get an instance; the constructor maps the inflated tree into fields and schedules a full
 * first bind.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.vendor.activity.ChatAndMsgActivity;

public class LayoutChatAndMsgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final RelativeLayout chatTabLayout;
    @NonNull
    private final View chatBadge;
    @NonNull
    private final View chatLine;
    @NonNull
    private final RelativeLayout msgTabLayout;
    @NonNull
    private final View msgBadge;
    @NonNull
    private final View msgLine;
    @NonNull
    public final TextView chatTab;
    @NonNull
    public final TextView msgTab;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    private boolean chatVisible;
    private boolean msgVisible;
    /**
     * Index of the selected tab: 0 selects the chat tab, 1 the message tab, and any other value
     * leaves both tabs unselected.
     */
    @Nullable
    private int currentTab;
    @Nullable
    private ChatAndMsgActivity.ViewController viewController;
    /**
     * Listener objects are created on the first bind that has a controller and are reused
     * afterwards; only their controller is swapped.
     */
    private OnClickListenerImpl chatClickListener;
    private OnClickListenerImpl1 msgClickListener;
    /**
     * Bits of values waiting to be bound: 0x1 chatVisible, 0x2 msgVisible, 0x4 viewController, 0x8
     * currentTab, 0x10 everything.
     */
    private long dirtyFlags = -1;

    public LayoutChatAndMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the inflated tree into 11 slots whose indexes come from the static block: slot
        // 9 holds the toolbar binding and slot 10 the ViewPager found by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[9];
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the tags used during mapping, so the views carry no binding markers afterwards.
        this.contentLayout.setTag(null);
        this.chatTabLayout = (RelativeLayout) bindings[1];
        this.chatTabLayout.setTag(null);
        this.chatBadge = (View) bindings[3];
        this.chatBadge.setTag(null);
        this.chatLine = (View) bindings[4];
        this.chatLine.setTag(null);
        this.msgTabLayout = (RelativeLayout) bindings[5];
        this.msgTabLayout.setTag(null);
        this.msgBadge = (View) bindings[7];
        this.msgBadge.setTag(null);
        this.msgLine = (View) bindings[8];
        this.msgLine.setTag(null);
        this.chatTab = (TextView) bindings[2];
        this.chatTab.setTag(null);
        this.msgTab = (TextView) bindings[6];
        this.msgTab.setTag(null);
        this.viewPager = (ViewPager) bindings[10];
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every view even if no variable was ever
        // set.
        invalidateAll();
    }

    static {
        // The root in slot 0 includes layout_toolbar, whose binding goes to slot 9, and the
        // viewpager id maps to slot 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{9}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewpager, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask that executeBindings tests, so the next pass refreshes all
            // views; the toolbar is invalidated too, so both layouts rebind together.
            this.dirtyFlags = 0x10L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any local bit is set or if the included toolbar still has work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by id to the typed setter and returns false for an unknown id. The value must
        // be a non-null Boolean or Integer, because the setters take primitives.
        if (74 == variableId) {
            setChatVisible((Boolean) variable);
        } else if (69 == variableId) {
            setMsgVisible((Boolean) variable);
        } else if (159 == variableId) {
            setViewController((ChatAndMsgActivity.ViewController) variable);
        } else if (32 == variableId) {
            setCurrentTab((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify the
     * property id, then request a rebind. The bit is set before the request so the scheduled pass
     * sees it.
     */
    public void setChatVisible(boolean chatVisible) {
        this.chatVisible = chatVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public boolean getChatVisible() {
        return this.chatVisible;
    }

    public void setMsgVisible(boolean msgVisible) {
        this.msgVisible = msgVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public boolean getMsgVisible() {
        return this.msgVisible;
    }

    public void setViewController(@Nullable ChatAndMsgActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public ChatAndMsgActivity.ViewController getViewController() {
        return this.viewController;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public int getCurrentTab() {
        return this.currentTab;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setter that runs during this pass
            // marks work for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int chatBadgeVisibility = 0;
        boolean chatVisible = this.chatVisible;
        android.view.View.OnClickListener viewControllerToNotify = null;
        boolean msgVisible = this.msgVisible;
        int msgBadgeVisibility = 0;
        android.view.View.OnClickListener viewControllerToMessage = null;
        com.lannedex.yibang.ui.vendor.activity.ChatAndMsgActivity.ViewController viewController = this.viewController;
        boolean currentTabEquals1 = false;
        boolean currentTabEquals0 = false;
        int chatLineVisibility = 0;
        int msgLineVisibility = 0;
        int currentTab = this.currentTab;
        int chatTabColor = 0;
        int msgTabColor = 0;

        // 0x11 means chatVisible changed or a full refresh; the badge is VISIBLE for true and GONE
        // for false.
        if ((dirtyFlags & 0x11L) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {
                if (chatVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            chatBadgeVisibility = ((chatVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x12 covers msgVisible or a full refresh, with the same VISIBLE/GONE rule for the
        // message badge.
        if ((dirtyFlags & 0x12L) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {
                if (msgVisible) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }


            msgBadgeVisibility = ((msgVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null controller both listeners stay null, so the tab layouts below lose their
        // click handlers. Otherwise the cached listeners are pointed at the new controller: chat
        // tab to toNotify, message tab to toMessage.
        if ((dirtyFlags & 0x14L) != 0) {


            if (viewController != null) {
                // read viewController::toNotify
                viewControllerToNotify = (((chatClickListener == null) ? (chatClickListener = new OnClickListenerImpl()) : chatClickListener).withViewController(viewController));
                // read viewController::toMessage
                viewControllerToMessage = (((msgClickListener == null) ? (msgClickListener = new OnClickListenerImpl1()) : msgClickListener).withViewController(viewController));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: currentTab 1 makes equals0 false and equals1 true, so chatLine is GONE with
            // joy_text_7F7F7F and msgLine is VISIBLE with joy_text_1E1E1E. A value of 2 hides both
            // lines and greys both texts.
            currentTabEquals0 = currentTab == 0;
            currentTabEquals1 = currentTab == 1;

            if ((dirtyFlags & 0x18L) != 0) {
                if (currentTabEquals0) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (currentTabEquals1) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20L;
                }
            }
            // the selected tab shows its underline and dark text, the other one grey text
            chatLineVisibility = ((currentTabEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            chatTabColor = ((currentTabEquals0) ? (getColorFromResource(chatTab, R.color.joy_text_1E1E1E)) : (getColorFromResource(chatTab, R.color.joy_text_7F7F7F)));
            msgLineVisibility = ((currentTabEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            msgTabColor = ((currentTabEquals1) ? (getColorFromResource(msgTab, R.color.joy_text_1E1E1E)) : (getColorFromResource(msgTab, R.color.joy_text_7F7F7F)));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // This uses the same 0x14 mask that computed the listeners, so a pass without that bit
            // leaves the old handlers in place.
            this.chatTabLayout.setOnClickListener(viewControllerToNotify);
            this.msgTabLayout.setOnClickListener(viewControllerToMessage);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.chatBadge.setVisibility(chatBadgeVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.chatLine.setVisibility(chatLineVisibility);
            this.msgLine.setVisibility(msgLineVisibility);
            this.chatTab.setTextColor(chatTabColor);
            this.msgTab.setTextColor(msgTabColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.msgBadge.setVisibility(msgBadgeVisibility);
        }
        // Runs any pending work of the included toolbar within this same pass.
        executeBindingsOn(toolbarBinding);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.vendor.activity.ChatAndMsgActivity.ViewController viewController;

        /**
         * Returns this listener for a non-null controller and null otherwise, so the result can go
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl withViewController(com.lannedex.yibang.ui.vendor.activity.ChatAndMsgActivity.ViewController value) {
            this.viewController = value;
            return this.viewController == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the controller set by the last withViewController call.
            viewController.toNotify(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, except that clicks go to toMessage.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.vendor.activity.ChatAndMsgActivity.ViewController viewController;

        public OnClickListenerImpl1 withViewController(com.lannedex.yibang.ui.vendor.activity.ChatAndMsgActivity.ViewController value) {
            this.viewController = value;
            return this.viewController == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewController.toMessage(arg0);
        }
    }

    @NonNull
    public static LayoutChatAndMsgBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatAndMsgBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChatAndMsgBinding>inflate(inflater, R.layout.layout_chat_and_msg,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChatAndMsgBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatAndMsgBinding inflateView(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the returned root is not
        // attached anywhere.
        return bindView(inflater.inflate(R.layout.layout_chat_and_msg, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChatAndMsgBinding bindView(@NonNull View view) {
        return bindView(view,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatAndMsgBinding bindView(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // throws here before any field is mapped.
        if (!"layout/layout_chat_and_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatAndMsgBinding(bindingComponent, view);
    }


}
