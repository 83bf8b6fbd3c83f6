/*
 * Binds the home screen layout: it locates 21 views, fills two text views from the title and
 * subtitle strings, and routes five clickable areas to methods of a HomeFragment.ViewController.
 * Each setter stores a value, raises its dirty bit, notifies a property change and requests a
 * rebind. executeBindings then reads and clears the bits under the object lock and reapplies only
 * the views whose mask they hit. Each click area has one listener stub per binding, created on
 * first use and repointed at the current controller on later passes. The static inflate and bind
 * methods are the entry points, and bind checks the root's tag first.
 */
package com.lannedex.yibang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no include tags, so mapBindings gets null for them.
        INCLUDES = null;
        // Slots 8 to 20 are found by view id; slots 0 to 7 are found through their binding tags,
        // which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
        sViewsWithIds.put(R.id.secondfloor, 9);
        sViewsWithIds.put(R.id.rl_toolbar_parent, 10);
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.tv_show, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.sdv_icon, 14);
        sViewsWithIds.put(R.id.iv_location, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.smart_content, 17);
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.classics, 19);
        sViewsWithIds.put(R.id.rv_content, 20);
    }

    @NonNull
    public final com.scwang.smartrefresh.layout.header.ClassicsHeader classics;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.scwang.refreshlayout.widget.TwoLevelHeader header;
    @NonNull
    public final android.widget.ImageView ivLocation;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    private final android.widget.ImageButton ibEmergent;
    @NonNull
    public final android.widget.RelativeLayout rlAddress;
    @NonNull
    public final android.widget.RelativeLayout rlMessage;
    @NonNull
    public final android.widget.RelativeLayout rlMine;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvIcon;
    @NonNull
    public final android.widget.ImageView ivSecondFloor;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartContent;
    @NonNull
    public final com.kennyc.view.MultiStateView multiStateView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvPrimary;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSecondary;
    @NonNull
    public final android.widget.TextView tvShow;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Text for tvPrimary, tracked by bit 0x1.
     */
    @Nullable
    private String title;
    /**
     * Text for tvSecondary, tracked by bit 0x2.
     */
    @Nullable
    private String subtitle;
    /**
     * Target of all five click handlers, tracked by bit 0x4; when it is null, the next pass leaves
     * those five views without listeners.
     */
    @Nullable
    private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController viewController;
    /**
     * Listener stubs, null until the first pass with a non-null controller and reused after that,
     * with each pass repointing them at the current controller.
     */
    private OnClickListenerImpl mToMineListener;
    private OnClickListenerImpl1 mMessageListener;
    private OnClickListenerImpl2 mEmergentListener;
    private OnClickListenerImpl3 mToSearchListener;
    private OnClickListenerImpl4 mSelectAddressListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots, with the root view at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, INCLUDES, sViewsWithIds);
        this.classics = (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[19];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[8];
        this.header = (com.scwang.refreshlayout.widget.TwoLevelHeader) bindings[18];
        this.ivLocation = (android.widget.ImageView) bindings[15];
        this.llSearch = (android.widget.LinearLayout) bindings[6];
        this.llSearch.setTag(null);
        this.ibEmergent = (android.widget.ImageButton) bindings[7];
        this.ibEmergent.setTag(null);
        this.rlAddress = (android.widget.RelativeLayout) bindings[4];
        this.rlAddress.setTag(null);
        this.rlMessage = (android.widget.RelativeLayout) bindings[2];
        this.rlMessage.setTag(null);
        this.rlMine = (android.widget.RelativeLayout) bindings[1];
        this.rlMine.setTag(null);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[10];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[20];
        this.sdvIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[14];
        this.ivSecondFloor = (android.widget.ImageView) bindings[9];
        this.smartContent = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17];
        this.multiStateView = (com.kennyc.view.MultiStateView) bindings[0];
        this.multiStateView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[13];
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[11];
        this.tvPrimary = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.tvPrimary.setTag(null);
        this.tvSecondary = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.tvSecondary.setTag(null);
        this.tvShow = (android.widget.TextView) bindings[12];
        this.tvTitle = (android.widget.TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate bit, and every mask in executeBindings (0xc, 0x9, 0xa)
            // includes it, so the next pass redoes both texts and all five listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; there is no included binding to consult
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 39, 84 and 159 map to title, subtitle and viewController, the same ids the setters
        // pass to notifyPropertyChanged; an unknown id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (39 == variableId) {
            setTitle((String) variable);
        }
        else if (84 == variableId) {
            setSubtitle((String) variable);
        }
        else if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x9, so only tvPrimary is reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return title;
    }
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0xa, so only tvSecondary is reset.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Nullable
    public String getSubtitle() {
        return subtitle;
    }
    public void setViewController(@Nullable com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController viewController) {
        this.viewController = viewController;
        synchronized(this) {
            // Bit 0x4 falls only under mask 0xc, so the five click listeners are rebuilt and the
            // texts are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController getViewController() {
        return viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing bound here is observable, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means values set during this pass raise bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one set of values.
        java.lang.String title = this.title;
        // The five listener locals stay null unless a non-null controller is present, and null is
        // then what the views receive.
        android.view.View.OnClickListener viewControllerToSearchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewControllerSelectAddressAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewControllerToMineAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewControllerMessageAndroidViewViewOnClickListener = null;
        java.lang.String subtitle = this.subtitle;
        com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController viewController = this.viewController;
        android.view.View.OnClickListener viewControllerEmergentAndroidViewViewOnClickListener = null;

        // 0xc is the controller bit plus the invalidate bit.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewController != null) {
                // read viewController::toSearch
                viewControllerToSearchAndroidViewViewOnClickListener = (((mToSearchListener == null) ? (mToSearchListener = new OnClickListenerImpl3()) : mToSearchListener).setViewController(viewController));
                // read viewController::selectAddress
                viewControllerSelectAddressAndroidViewViewOnClickListener = (((mSelectAddressListener == null) ? (mSelectAddressListener = new OnClickListenerImpl4()) : mSelectAddressListener).setViewController(viewController));
                // read viewController::toMine
                viewControllerToMineAndroidViewViewOnClickListener = (((mToMineListener == null) ? (mToMineListener = new OnClickListenerImpl()) : mToMineListener).setViewController(viewController));
                // read viewController::message
                viewControllerMessageAndroidViewViewOnClickListener = (((mMessageListener == null) ? (mMessageListener = new OnClickListenerImpl1()) : mMessageListener).setViewController(viewController));
                // read viewController::emergent
                viewControllerEmergentAndroidViewViewOnClickListener = (((mEmergentListener == null) ? (mEmergentListener = new OnClickListenerImpl2()) : mEmergentListener).setViewController(viewController));
            }
        }
        // This block runs even when the controller is null, so the five views have their old
        // listeners replaced with null instead of keeping them.
        if ((dirtyFlags & 0xcL) != 0) {
            this.llSearch.setOnClickListener(viewControllerToSearchAndroidViewViewOnClickListener);
            this.ibEmergent.setOnClickListener(viewControllerEmergentAndroidViewViewOnClickListener);
            this.rlAddress.setOnClickListener(viewControllerSelectAddressAndroidViewViewOnClickListener);
            this.rlMessage.setOnClickListener(viewControllerMessageAndroidViewViewOnClickListener);
            this.rlMine.setOnClickListener(viewControllerToMineAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: setTitle alone leaves 0x1; 0x1 & 0x9 is nonzero, so tvPrimary is set, while
            // 0x1 & 0xa is zero, so tvSecondary keeps its text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimary, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondary, subtitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the controller that clicks are forwarded to; each pass replaces it, and no new
         * listener object is built.
         */
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController viewController;
        public OnClickListenerImpl setViewController(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.viewController = value;
            // A null controller yields null instead of this, so the result never refers to a
            // listener with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The controller is read when the click happens, so repointing this stub on a later
            // pass changes where clicks already wired to it go.
            this.viewController.toMine(arg0);
        }
    }
    /**
     * Same pattern as the stub above, forwarding clicks to message.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController viewController;
        public OnClickListenerImpl1 setViewController(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.message(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to emergent for the private ibEmergent button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController viewController;
        public OnClickListenerImpl2 setViewController(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.emergent(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on the search row to toSearch.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController viewController;
        public OnClickListenerImpl3 setViewController(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.toSearch(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on the address area to selectAddress.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController viewController;
        public OnClickListenerImpl4 setViewController(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.selectAddress(arg0);
        }
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching it to root when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until the
        // view is added to a container.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with a RuntimeException
        // that shows the tag it found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): viewController
        flag 3 (0x8L): null
    flag mapping end*/
}
