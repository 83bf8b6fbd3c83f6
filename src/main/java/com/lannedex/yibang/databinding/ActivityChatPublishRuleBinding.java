/*
 * Connects the chat publish-rule screen's views to a ChatPublishRuleActivity.ViewController. The
 * static inflate and bind methods are the ways to get an instance. The constructor pulls seven
 * views out of the inflated tree through mapBindings and schedules a first binding pass.
 * setViewController marks dirty bit 0x2 and requests a rebind. executeBindings later reads and
 * clears mDirtyFlags under the lock, and when bit 0x2 or the full-rebind bit 0x4 is set it
 * attaches agree and cancel listeners that forward to the controller.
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
import com.lannedex.yibang.ui.chat.activity.ChatPublishRuleActivity;

public class ActivityChatPublishRuleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps layout view ids to slots in the mapBindings array. Slots 0 to 2 are not listed here
     * because the constructor reads the root and both buttons from those slots by position and
     * clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_publish_rule, 3);
        sViewsWithIds.put(R.id.wv_content, 4);
        sViewsWithIds.put(R.id.ck_agreement_status, 5);
        sViewsWithIds.put(R.id.ll_chat_rule, 6);
    }
    // views
    @NonNull
    public final android.widget.Button agreeButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.CheckBox agreementCheckBox;
    @NonNull
    public final android.widget.LinearLayout chatRuleLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView publishRuleTextView;
    @NonNull
    public final com.lannedex.yibang.widget.X5WebView contentWebView;
    // variables
    @Nullable
    private ChatPublishRuleActivity.ViewController mViewController;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    // listeners
    private OnClickListenerImpl clickListenerImpl;
    private OnClickListenerImpl1 clickListenerImpl1;

    // ViewDataBinding methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch always returns false, because the constructor passes 0 observed fields
        // to super and no local field id can arrive.
        switch (localFieldId) {
        }
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatPublishRuleActivity.ViewController value;
        /**
         * Returns null for a null controller, so the result can go straight to setOnClickListener
         * and clear the button's listener instead of installing one that would dereference null.
         */
        public OnClickListenerImpl setValue(ChatPublishRuleActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // This instance is handed out only after setValue received a non-null controller, so
            // value is set when a button uses it.
            this.value.toAgree(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ChatPublishRuleActivity.ViewController value;
        public OnClickListenerImpl1 setValue(ChatPublishRuleActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.toCancel(arg0); 
        }
    }

    public ActivityChatPublishRuleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root (0), the two buttons (1, 2) and the four id-mapped views (3 to 6).
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.agreeButton = (android.widget.Button) bindings[1];
        this.agreeButton.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[2];
        this.cancelButton.setTag(null);
        this.agreementCheckBox = (android.widget.CheckBox) bindings[5];
        this.chatRuleLayout = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.publishRuleTextView = (android.widget.TextView) bindings[3];
        this.contentWebView = (com.lannedex.yibang.widget.X5WebView) bindings[4];
        // The root must be tagged before invalidateAll, which sets only the full-rebind bit and
        // queues the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every pending bit, including the all-ones start value,
                // with the single full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and leaves every field untouched.
        boolean variableSet = true;
        // 24: click listener variable id, 159: view controller variable id
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }

        else if (159 == variableId) {
            setViewController((ChatPublishRuleActivity.ViewController) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener; no dirty bit is set and no rebind is requested, so it comes back
     * only through getClickListener.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setViewController(@Nullable ChatPublishRuleActivity.ViewController viewController) {
        // The controller is stored before bit 0x2 is set, so a pass that sees the bit also sees
        // the new controller.
        this.mViewController = viewController;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public ChatPublishRuleActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags together means a controller set while this pass runs sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.chat.activity.ChatPublishRuleActivity.ViewController viewController = mViewController;
        android.view.View.OnClickListener viewControllerAgree = null;
        android.view.View.OnClickListener viewControllerCancel = null;

        // 0x6 is controller bit 0x2 plus full-rebind bit 0x4. After the constructor, flags are 0x4
        // and 0x4 & 0x6 = 4, so this runs even before any controller is set.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewController != null) {
                    // read viewController::toAgree
                        if (clickListenerImpl == null) {
                            clickListenerImpl = new OnClickListenerImpl();
                        }
                    viewControllerAgree = clickListenerImpl.setValue(viewController);
                    // read viewController::toCancel
                    if (clickListenerImpl1 == null) {
                        clickListenerImpl1 = new OnClickListenerImpl1();
                    }
                    viewControllerCancel = clickListenerImpl1.setValue(viewController);
                }
        }


        // Runs under the same mask even when the controller is null, so both buttons then get null
        // and lose any earlier listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.agreeButton.setOnClickListener(viewControllerAgree);
            this.cancelButton.setOnClickListener(viewControllerCancel);
        }
    }

    @NonNull
    public static ActivityChatPublishRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatPublishRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChatPublishRuleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_publish_rule,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatPublishRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatPublishRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag-checked bind.
        return bind(inflater.inflate(R.layout.activity_chat_publish_rule, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatPublishRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatPublishRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of this layout, whose tag identifies the layout.
        if (!"layout/activity_chat_publish_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatPublishRuleBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: viewController
        0x4L: full rebind
    flag mapping end*/
}
