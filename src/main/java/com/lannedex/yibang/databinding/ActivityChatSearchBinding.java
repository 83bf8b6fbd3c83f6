/*
 * Connects the chat search screen's views to a ChatSearchActivity.ViewController, whose only bound
 * action is clearing search history. The constructor maps fourteen slots out of the inflated tree
 * and schedules a first pass. setViewController sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets the full-rebind bit 0x2. executeBindings clears the flags under the lock and,
 * under mask 0x3, sets the clear icon's click listener from the controller. The other views are
 * exposed as fields.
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
import com.lannedex.yibang.ui.chat.activity.ChatSearchActivity;

public class ActivityChatSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    static {
        // Twelve id-mapped views fill slots 2 to 13. Slot 0 is the root and slot 1 the clear icon,
        // both read by position.
        sViewsWithIds.put(R.id.rl_toolbar_parent, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title_left, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.det_content, 7);
        sViewsWithIds.put(R.id.ll_history, 8);
        sViewsWithIds.put(R.id.tv_history, 9);
        sViewsWithIds.put(R.id.rv_history, 10);
        sViewsWithIds.put(R.id.ll_hot, 11);
        sViewsWithIds.put(R.id.tv_hot, 12);
        sViewsWithIds.put(R.id.rv_hot, 13);
    }
    // views
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText searchEditText;
    /**
     * The only view with a listener binding, read from slot 1. Its tag is cleared after lookup.
     */
    @NonNull
    public final android.widget.ImageView clearImageView;
    @NonNull
    public final android.widget.ImageView searchImageView;
    @NonNull
    public final android.widget.LinearLayout historyLayout;
    @NonNull
    public final android.widget.LinearLayout hotLayout;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView historyRecyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView hotRecyclerView;
    @NonNull
    public final android.widget.TextView titleLeftTextView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView historyTextView;
    @NonNull
    public final android.widget.TextView hotTextView;
    // variables
    @Nullable
    private ChatSearchActivity.ViewController mViewController;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    // ViewDataBinding methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: super is given 0 observed fields, so no local field id can arrive.
        switch (localFieldId) {
        }
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatSearchActivity.ViewController value;
        public OnClickListenerImpl setValue(ChatSearchActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets executeBindings clear the clear icon's
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clear icon's click to the controller's toClearHistory.
            this.value.toClearHistory(arg0); 
        }
    }

    public ActivityChatSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root, the clear icon and the twelve views in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.searchEditText = (com.lannedex.baselib.widget.DelEditText) bindings[7];
        this.clearImageView = (android.widget.ImageView) bindings[1];
        this.clearImageView.setTag(null);
        this.searchImageView = (android.widget.ImageView) bindings[6];
        this.historyLayout = (android.widget.LinearLayout) bindings[8];
        this.hotLayout = (android.widget.LinearLayout) bindings[11];
        this.searchLayout = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.historyRecyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.hotRecyclerView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.titleLeftTextView = (android.widget.TextView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.historyTextView = (android.widget.TextView) bindings[9];
        this.hotTextView = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit, including the all-ones start value, with the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, controller or full rebind, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 159 is accepted; any other id returns false.
        boolean variableSet = true;
        // 159: view controller variable id
        if (159 == variableId) {
            setViewController((ChatSearchActivity.ViewController) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable ChatSearchActivity.ViewController viewController) {
        this.mViewController = viewController;
        synchronized(this) {
            // The controller is stored before bit 0x1 is set, so the next pass sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public ChatSearchActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock keeps a concurrent setViewController from being
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.chat.activity.ChatSearchActivity.ViewController viewController = mViewController;
        android.view.View.OnClickListener viewControllerToClearHistoryAndroidViewViewOnClickListener = null;

        // 0x3 is controller bit 0x1 plus full-rebind bit 0x2. After construction the flags are
        // 0x2, and 0x2 & 0x3 = 2 enters this block even with no controller.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewController != null) {
                    // read viewController::toClearHistory
                        if (clickListenerImpl == null) {
                            clickListenerImpl = new OnClickListenerImpl();
                        }
                    viewControllerToClearHistoryAndroidViewViewOnClickListener = clickListenerImpl.setValue(viewController);
                }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            // With a null controller this sets null and removes any earlier listener.
            this.clearImageView.setOnClickListener(viewControllerToClearHistoryAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChatSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_search, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag-checked bind.
        return bind(inflater.inflate(R.layout.activity_chat_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of this layout.
        if (!"layout/activity_chat_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatSearchBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewController
        0x2L: full rebind
    flag mapping end*/
}
