/*
 * Connects the activity_chat_detail layout to a ChatDetailActivity.ViewController, wiring the send
 * button to its toSend, and owns the binding of an included toolbar layout. The toolbar binding is
 * driven through this one: invalidateAll, hasPendingBindings and executeBindings each forward to
 * it after handling their own state. mDirtyFlags is guarded by the instance monitor, with 0x1 set
 * by setViewController and 0x2 set by invalidateAll, and executeBindings consumes the mask on each
 * pass.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.chat.activity.ChatDetailActivity;

public class ActivityChatDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The root in slot 0 includes layout_toolbar, whose binding is placed in
        // slot 2 of the array from mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Views found by id occupy slots 3 to 5; slot 1, the send button, is located by tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
        sViewsWithIds.put(R.id.et_content, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText contentEditText;
    @NonNull
    public final android.support.v7.widget.RecyclerView contentRecyclerView;
    @NonNull
    public final android.widget.Button sendButton;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;
    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private ChatDetailActivity.ViewController mViewController;
    // listeners
    private OnClickListenerImpl sendListener;

    public ActivityChatDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
        super(bindingComponent, root_, 0);
        // The array's size and indices must match the include and id tables above; slot 2 holds a
        // binding, not a view.
        final Object[] bindings = mapBindings(bindingComponent, root_, 6, sIncludes, sViewsWithIds);
        this.contentEditText = (android.widget.EditText) bindings[5];
        this.contentRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.sendButton = (android.widget.Button) bindings[1];
        this.sendButton.setTag(null);
        this.stateView = (com.kennyc.view.MultiStateView) bindings[3];
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind reach the toolbar, not just the send
        // button.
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
        // Work pending in the toolbar counts as pending here, even when this binding's own mask is
        // zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 159 is recognized; other ids return false.
        if (159 == variableId) {
            setViewController((ChatDetailActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the controller, sets bit 0x1, notifies id 159 and schedules a rebind. A null
     * controller removes the send button's listener on the next pass.
     */
    public void setViewController(@Nullable ChatDetailActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public ChatDetailActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setter running concurrently
            // triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl toSendListener = null;
        ChatDetailActivity.ViewController viewController = mViewController;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: invalidateAll before any controller is set gives mask 0x2. 0x2 & 0x3 is
                // non-zero, but the controller is null, so the button gets a null listener.
                if (viewController != null) {
                    // read ViewController::toSend
                    toSendListener = (((sendListener == null) ? (sendListener = new OnClickListenerImpl()) : sendListener).setViewController(viewController));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sendButton.setOnClickListener(toSendListener);
        }
        // Runs the toolbar binding's pending work on every pass, whatever this binding's own bits
        // were.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatDetailActivity.ViewController value;
        public OnClickListenerImpl setViewController(ChatDetailActivity.ViewController value) {
            this.value = value;
            // Null in gives null out, so no listener is installed for a missing controller.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the controller's toSend.
            this.value.toSend(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewController
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityChatDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChatDetailBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_chat_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached, then goes through bind so the tag check runs.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_chat_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChatDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged 'layout/activity_chat_detail_0' and throws for any other tag,
        // null included.
        if (!"layout/activity_chat_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatDetailBinding(bindingComponent, view);
    }
}
