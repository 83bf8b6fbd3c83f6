/*
 * Connects the activity_chat layout to a ChatActivity.ViewController: the constructor pulls views
 * out of the inflated tree, and executeBindings hooks the mine, search and publish buttons to the
 * controller's toMine, toSearch and toPublish. Every inflate and bind factory ends in the
 * constructor, which calls invalidateAll so that a first pass is scheduled. The shared state is
 * mDirtyFlags, guarded by the binding's own monitor: setViewController ORs in 0x1, invalidateAll
 * assigns 0x2, and executeBindings takes and zeroes the mask before acting. The three listener
 * objects are cached in fields and reused, so a new controller only changes the target they
 * forward to.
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
import com.lannedex.yibang.ui.chat.activity.ChatActivity;

public class ActivityChatBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings returns. Slots 4 to 9 are found by
        // id, while slots 0 to 3 have no entry here and are the views whose tag the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar_parent, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title_left, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tab, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView mineButton;
    @NonNull
    public final android.widget.ImageButton publishButton;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView titleLeftView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private ChatActivity.ViewController mViewController;
    // listeners
    private OnClickListenerImpl mineListener;
    /**
     * Like mineListener above, publishListener and searchListener start null, are created on the
     * first pass that sees a non-null controller, and are then reused.
     */
    private OnClickListenerImpl1 publishListener;
    private OnClickListenerImpl2 searchListener;

    public ActivityChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
        super(bindingComponent, root_, 0);
        // The 0 given to super is the number of observed local fields. mapBindings walks root_
        // into a 10-slot array whose indices must stay in step with sViewsWithIds and with the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root_, 10, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[4];
        this.mineButton = (android.widget.ImageView) bindings[1];
        // Views located by binding tag have that tag cleared once mapped; the id-only views keep
        // their tags.
        this.mineButton.setTag(null);
        this.publishButton = (android.widget.ImageButton) bindings[3];
        this.publishButton.setTag(null);
        this.searchButton = (android.widget.ImageView) bindings[2];
        this.searchButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[8];
        this.titleView = (android.widget.TextView) bindings[7];
        this.titleLeftView = (android.widget.TextView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[9];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root_);
        // Schedules the first pass; if no controller has been set yet, that pass installs null
        // listeners on all three buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: executeBindings tests the mask 0x3, so
                // bit 0x2 alone forces the buttons to be re-wired.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by invalidateAll or setViewController has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 159 is recognized; any other id leaves the binding untouched and
        // returns false.
        if (159 == variableId) {
            setViewController((ChatActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the controller, marks bit 0x1 under the lock, notifies id 159 and schedules a rebind.
     * Null is accepted, and on the next pass it clears all three click listeners.
     */
    public void setViewController(@Nullable ChatActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public ChatActivity.ViewController getViewController() {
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
            // Copying and zeroing the mask in one locked step means a flag set during this pass
            // starts a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl toMineListener = null;
        OnClickListenerImpl1 toPublishListener = null;
        OnClickListenerImpl2 toSearchListener = null;
        // Read once so the whole pass works with a single controller even if the field changes
        // meanwhile.
        ChatActivity.ViewController viewController = mViewController;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: after setViewController(null) the mask is 0x1, and 0x1 & 0x3 is
                // non-zero, but this branch is skipped, so each button below gets
                // setOnClickListener(null).
                if (viewController != null) {
                    // read ViewController::toMine
                    toMineListener = (((mineListener == null) ? (mineListener = new OnClickListenerImpl()) : mineListener).setViewController(viewController));
                    // read ViewController::toPublish
                    toPublishListener = (((publishListener == null) ? (publishListener = new OnClickListenerImpl1()) : publishListener).setViewController(viewController));
                    // read ViewController::toSearch
                    toSearchListener = (((searchListener == null) ? (searchListener = new OnClickListenerImpl2()) : searchListener).setViewController(viewController));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mineButton.setOnClickListener(toMineListener);
            this.publishButton.setOnClickListener(toPublishListener);
            this.searchButton.setOnClickListener(toSearchListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatActivity.ViewController value;
        /**
         * Returns null for a null controller so the caller's expression yields no listener;
         * otherwise it returns this same object.
         */
        public OnClickListenerImpl setViewController(ChatActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the controller's toMine.
            this.value.toMine(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to toPublish.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ChatActivity.ViewController value;
        public OnClickListenerImpl1 setViewController(ChatActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPublish(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to toSearch.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ChatActivity.ViewController value;
        public OnClickListenerImpl2 setViewController(ChatActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSearch(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewController
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_chat into root, attaching it only if attachToRoot is
        // true, and returns the binding for that layout.
        return DataBindingUtil.<ActivityChatBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the tag check
        // applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag 'layout/activity_chat_0'. Any other tag, null included,
        // throws, which stops a view from another layout being bound here.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }
}
