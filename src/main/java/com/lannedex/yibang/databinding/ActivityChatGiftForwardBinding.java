/*
 * Binds the gift forwarding screen. The forward button's click goes to the view controller's
 * toForward, the text input is only exposed as a field, and an included toolbar binding is
 * invalidated and run together with this one. Bit 0x1 marks a controller change and 0x2 a full
 * invalidation; executeBindings handles both through mask 0x3 and then runs the toolbar's
 * bindings.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.chat.activity.ChatGiftForwardActivity;

public class ActivityChatGiftForwardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button forwardButton;
    @NonNull
    public final EditText forwardEdit;
    @Nullable
    private final LayoutToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private ChatGiftForwardActivity.ViewController mViewController;
    // cached listener, rebound to the current view controller
    private OnClickListenerImpl mViewControllerToForwardAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    static {
        // Four slots: the root at 0, the button at 1, the toolbar include at 2 and the edit text
        // at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The edit text has no expression, so it is found by its id.
        sViewsWithIds.put(R.id.et_gift_forward, 3);
    }

    public ActivityChatGiftForwardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on these indices matching the view types in the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.forwardButton = (Button) bindings[1];
        this.forwardButton.setTag(null);
        this.forwardEdit = (EditText) bindings[3];
        this.mboundView0 = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first bind, which also binds the toolbar through executeBindingsOn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 lies inside mask 0x3, so a full invalidation rewires the forward
                    // listener.
                    mDirtyFlags = 0x2L;
        }
        // The toolbar must be invalidated here because its bindings run only from this binding's
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar change also counts as pending for this screen.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 159 is accepted; other ids return false.
        if (159 == variableId) {
            setViewController((ChatGiftForwardActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewController(@Nullable ChatGiftForwardActivity.ViewController ViewController) {
        // The controller is stored before bit 0x1 is set, so the next pass sees it.
        this.mViewController = ViewController;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public ChatGiftForwardActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so only the setter and invalidateAll cause rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.chat.activity.ChatGiftForwardActivity.ViewController viewController = mViewController;
        OnClickListenerImpl viewControllerToForwardListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read viewController::toForward, reusing the cached listener
                if (viewController != null) {
                    if (mViewControllerToForwardAndroidViewViewOnClickListener == null) {
                        mViewControllerToForwardAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewControllerToForwardListener = mViewControllerToForwardAndroidViewViewOnClickListener.setValue(viewController);
                }

                // A null controller leaves the listener null, which removes any earlier click
                // listener from the button.
                this.forwardButton.setOnClickListener(viewControllerToForwardListener);
        }
        // The toolbar is bound on every pass, even when no flag of this binding was set.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityChatGiftForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding, attaching to root only when attachToRoot is true.
        return (ActivityChatGiftForwardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_gift_forward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatGiftForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_chat_gift_forward, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatGiftForwardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftForwardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this check and throws instead of being cast.
        if (!"layout/activity_chat_gift_forward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatGiftForwardBinding(bindingComponent, view);
    }

    /**
     * Forwards button clicks to toForward on the controller last passed to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChatGiftForwardActivity.ViewController value;

        public OnClickListenerImpl setValue(ChatGiftForwardActivity.ViewController value) {
            this.value = value;
            // A null controller gives a null listener, so the button's click is cleared rather
            // than calling into nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue is called
            // only with a non-null controller.
            this.value.toForward(arg0);
        }
    }
}
