/*
 * Holds fourteen views of the main screen and four variables: a controller, a tab index, a loading
 * flag and a banner. Each setter stores its value, sets its own dirty bit (0x1, 0x2, 0x4 or 0x8)
 * and requests a rebind, while invalidateAll sets 0x10. executeBindings snapshots the bits, and
 * because its one mask 0x1f covers all five, any change reapplies every bound property in a single
 * block: tab selection and text colors, progress bar visibility and click listeners. The listeners
 * come from eight cached adapter classes, each forwarding a click to one controller method and
 * re-pointed at the current controller on every pass.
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

/**
 * Binds activity_main: the fragment frame, the bottom tab bar, the top banner and the two-level banner overlay.
 */
public class ActivityMainBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the fourteen slots are the root plus the thirteen id views
        // below.
        sIncludes = null;
        // Each id maps to the array slot the constructor casts from; for example, ll_home at slot
        // 1 becomes llHome.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_home, 1);
        sViewsWithIds.put(R.id.ll_service, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.ll_info, 4);
        sViewsWithIds.put(R.id.ll_topic, 5);
        sViewsWithIds.put(R.id.ll_mine, 6);
        sViewsWithIds.put(R.id.v_open, 7);
        sViewsWithIds.put(R.id.v_close, 8);
        sViewsWithIds.put(R.id.iv_two_level, 9);
        sViewsWithIds.put(R.id.v_close_two_level, 10);
        sViewsWithIds.put(R.id.v_know, 11);
        sViewsWithIds.put(R.id.ll_two_level, 12);
        sViewsWithIds.put(R.id.pb_loading, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView ivAdd;
    /**
     * ivTwoLevel, llTwoLevel and vKnow receive no properties from this binding; as public fields,
     * they are set up by the caller.
     */
    @NonNull
    public final android.widget.ImageView ivTwoLevel;
    @NonNull
    private final android.widget.TextView llHome;
    @NonNull
    private final android.widget.TextView llInfo;
    @NonNull
    private final android.widget.TextView llMine;
    @NonNull
    private final android.widget.TextView llService;
    @NonNull
    private final android.widget.TextView llTopic;
    @NonNull
    public final android.widget.LinearLayout llTwoLevel;
    @NonNull
    private final android.widget.ProgressBar pbLoading;
    @NonNull
    private final android.widget.TextView vClose;
    @NonNull
    private final android.widget.TextView vCloseTwoLevel;
    @NonNull
    public final android.widget.FrameLayout vKnow;
    @NonNull
    private final android.widget.TextView vOpen;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.home.activity.MainActivity.ViewController mViewController;
    /**
     * Read as 0, 2 or 3 to select llHome, llInfo or llMine; any other value, such as 1, leaves all
     * three unselected and in the second color.
     */
    private int mTabIndex;
    /**
     * True shows pbLoading and false hides it with GONE, so it takes no layout space.
     */
    private boolean mLoading;
    @Nullable
    private com.lannedex.yibang.domain.show.Banner mBanner;

    /**
     * The casts must match the layout's real view types or construction throws ClassCastException.
     */
    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivAdd = (android.widget.TextView) bindings[3];
        this.ivTwoLevel = (android.widget.ImageView) bindings[9];
        this.llHome = (android.widget.TextView) bindings[1];
        this.llInfo = (android.widget.TextView) bindings[4];
        this.llMine = (android.widget.TextView) bindings[6];
        this.llService = (android.widget.TextView) bindings[2];
        this.llTopic = (android.widget.TextView) bindings[5];
        this.llTwoLevel = (android.widget.LinearLayout) bindings[12];
        this.pbLoading = (android.widget.ProgressBar) bindings[13];
        this.vClose = (android.widget.TextView) bindings[8];
        this.vCloseTwoLevel = (android.widget.TextView) bindings[10];
        this.vKnow = (android.widget.FrameLayout) bindings[11];
        this.vOpen = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x10, so tab state and listeners are applied before any
        // setter is called; while the controller is still null, the seven controller-backed
        // listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the rebind-all bit, and bits 0x1 to 0x8 belong to the four setters.
                // This also replaces the field's all-ones start value.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Only the controller is reachable by variable id; tab index, loading and banner must be
        // set through their own setters.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.home.activity.MainActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and, unlike the other three setters, also notifies property observers under the
     * controller's variable id before requesting the rebind.
     */
    public void setViewController(@Nullable com.lannedex.yibang.ui.home.activity.MainActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.home.activity.MainActivity.ViewController getViewController() {
        return mViewController;
    }

    /**
     * Sets bit 0x2; the new index reaches the views on the next pass, not at once.
     */
    public void setTabIndex(int TabIndex) {
        this.mTabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getTabIndex() {
        return mTabIndex;
    }

    /**
     * Sets bit 0x4; the progress bar changes on the next pass.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public boolean getLoading() {
        return mLoading;
    }

    /**
     * Sets bit 0x8, which lies inside the 0x1f mask, so this too reruns the whole binding block.
     */
    public void setBanner(@Nullable com.lannedex.yibang.domain.show.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.show.Banner getBanner() {
        return mBanner;
    }

    /**
     * No observable fields are watched; only the setters and invalidateAll mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter running on another thread during this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same value of
        // it.
        com.lannedex.yibang.ui.home.activity.MainActivity.ViewController viewController = mViewController;
        int tabIndex = mTabIndex;
        boolean loading = mLoading;
        com.lannedex.yibang.domain.show.Banner banner = mBanner;
        // 0x1f is the OR of all five dirty bits, so any setter or invalidateAll reapplies
        // everything below; for example, setLoading alone still resets tab colors and listeners.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mine has no controller method; the activity handles it in its own click routing.
            if (this.llMine.getContext() instanceof android.view.View.OnClickListener) {
                this.llMine.setOnClickListener((android.view.View.OnClickListener) this.llMine.getContext());
            }
            // Worked example: tabIndex 2 selects llInfo and gives it the first color, while llHome
            // and llMine are unselected with the second color; llService and llTopic have no
            // selection binding.
            this.llHome.setSelected(tabIndex == 0);
            this.llInfo.setSelected(tabIndex == 2);
            this.llMine.setSelected(tabIndex == 3);
            this.llHome.setTextColor(tabIndex == 0 ? 0xFF3F8CE8 : 0xFF666666);
            this.llInfo.setTextColor(tabIndex == 2 ? 0xFF3F8CE8 : 0xFF666666);
            this.llMine.setTextColor(tabIndex == 3 ? 0xFF3F8CE8 : 0xFF666666);
            this.pbLoading.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
            // With a controller, each view gets its cached adapter, created on first use and
            // re-pointed at that controller. With a null controller the expression yields null and
            // the listener is removed.
            this.llHome.setOnClickListener(viewController == null ? null : ((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(viewController));
            this.llService.setOnClickListener(viewController == null ? null : ((mListener1 == null) ? (mListener1 = new OnClickListenerImpl1()) : mListener1).setValue(viewController));
            this.ivAdd.setOnClickListener(viewController == null ? null : ((mListener2 == null) ? (mListener2 = new OnClickListenerImpl2()) : mListener2).setValue(viewController));
            this.llInfo.setOnClickListener(viewController == null ? null : ((mListener3 == null) ? (mListener3 = new OnClickListenerImpl3()) : mListener3).setValue(viewController));
            this.llTopic.setOnClickListener(viewController == null ? null : ((mListener4 == null) ? (mListener4 = new OnClickListenerImpl4()) : mListener4).setValue(viewController));
            this.vOpen.setOnClickListener(viewController == null ? null : ((mListener5 == null) ? (mListener5 = new OnClickListenerImpl5()) : mListener5).setValue(viewController));
            this.vClose.setOnClickListener(viewController == null ? null : ((mListener6 == null) ? (mListener6 = new OnClickListenerImpl6()) : mListener6).setValue(viewController));
            this.vCloseTwoLevel.setOnClickListener(viewController == null ? null : ((mListener7 == null) ? (mListener7 = new OnClickListenerImpl7()) : mListener7).setValue(viewController));
        }
    }
    /**
     * Kept across passes so a rebind reuses the same listener object and only swaps its
     * controller.
     */
    private OnClickListenerImpl mListener0;
    /**
     * Holds one controller and forwards a click to its toHome with the clicked view. setValue
     * returns this only for a non-null controller, so its result can go straight to
     * setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toHome(arg0);
        }
    }
    private OnClickListenerImpl1 mListener1;
    /**
     * Same pattern, forwarding to toServiceCategory; it is attached to llService.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value;
        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toServiceCategory(arg0);
        }
    }
    private OnClickListenerImpl2 mListener2;
    /**
     * Forwards to toPublish; it is attached to ivAdd.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value;
        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPublish(arg0);
        }
    }
    private OnClickListenerImpl3 mListener3;
    /**
     * Forwards to toInfo; it is attached to llInfo.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value;
        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toInfo(arg0);
        }
    }
    private OnClickListenerImpl4 mListener4;
    /**
     * Forwards to toChatTopic; it is attached to llTopic.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value;
        public OnClickListenerImpl4 setValue(com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toChatTopic(arg0);
        }
    }
    private OnClickListenerImpl5 mListener5;
    /**
     * Forwards to open; it is attached to vOpen.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value;
        public OnClickListenerImpl5 setValue(com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.open(arg0);
        }
    }
    private OnClickListenerImpl6 mListener6;
    /**
     * Forwards to close; it is attached to vClose.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value;
        public OnClickListenerImpl6 setValue(com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0);
        }
    }
    private OnClickListenerImpl7 mListener7;
    /**
     * Forwards to closeTwoLevel; it is attached to vCloseTwoLevel.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value;
        public OnClickListenerImpl7 setValue(com.lannedex.yibang.ui.home.activity.MainActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeTwoLevel(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default binding component; with attachToRoot true the inflated view is added to
     * root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from a parent are not applied, then
        // runs bind's tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other value, null included, throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
