/*
 * Binds the fragment_home_info layout: it maps twelve view slots, wraps the included toolbar in
 * its own binding, and connects three clickable views to an InfoFragment.ViewController. The entry
 * row and the image button both forward to toOriginalList, and the refresh button forwards to
 * toRefresh, through two listener stubs that are reused across passes. setViewController raises a
 * dirty bit and requests a rebind. executeBindings reads and clears the bits under the object
 * lock, rebuilds the listeners when either bit is set, and then runs the toolbar binding's own
 * pass. Instances come from the static inflate and bind methods.
 */
package com.lannedex.yibang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class FragmentHomeInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots; the include under the root, at index 0, lands as a binding object in slot
        // 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
        // Slots 5 to 11 are found by view id; slots 0 to 3 are found through binding tags, which
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 5);
        sViewsWithIds.put(R.id.info_banner, 6);
        sViewsWithIds.put(R.id.rv_news_category, 7);
        sViewsWithIds.put(R.id.ll_original_content, 8);
        sViewsWithIds.put(R.id.rv_original_content, 9);
        sViewsWithIds.put(R.id.ll_hot_content, 10);
        sViewsWithIds.put(R.id.rv_hot_content, 11);
    }

    @NonNull
    public final com.youth.banner.Banner infoBanner;
    @NonNull
    public final android.widget.LinearLayout llHotContent;
    @NonNull
    public final android.widget.LinearLayout llOriginalContent;
    /**
     * Binding for the included toolbar; invalidation, pending checks and passes all cascade into
     * it.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.LinearLayout llOriginalEntry;
    @NonNull
    private final android.widget.ImageButton ibOriginal;
    @NonNull
    private final android.widget.Button btnRefresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHotContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNewsCategory;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvOriginalContent;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;
    /**
     * Target of all three click handlers, tracked by bit 0x1; when it is null, the next pass
     * leaves those views without listeners.
     */
    @Nullable
    private com.lannedex.yibang.ui.home.fragment.InfoFragment.ViewController viewController;
    /**
     * Listener stubs, null until the first pass with a non-null controller and reused after that.
     */
    private OnClickListenerImpl toOriginalListListener;
    private OnClickListenerImpl1 toRefreshListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and returns twelve entries indexed by slot, with the toolbar's
        // binding object at index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, sViewsWithIds);
        this.infoBanner = (com.youth.banner.Banner) bindings[6];
        this.llHotContent = (android.widget.LinearLayout) bindings[10];
        this.llOriginalContent = (android.widget.LinearLayout) bindings[8];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[4];
        // Links the toolbar binding to this one as its container, so it is handled as part of this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llOriginalEntry = (android.widget.LinearLayout) bindings[1];
        this.llOriginalEntry.setTag(null);
        this.ibOriginal = (android.widget.ImageButton) bindings[2];
        this.ibOriginal.setTag(null);
        this.btnRefresh = (android.widget.Button) bindings[3];
        this.btnRefresh.setTag(null);
        this.rvHotContent = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvNewsCategory = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvOriginalContent = (android.support.v7.widget.RecyclerView) bindings[9];
        this.stateView = (com.kennyc.view.MultiStateView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit; it falls under 0x3, the only mask executeBindings uses,
            // so the next pass reapplies all three listeners.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 159 is accepted and goes to setViewController; any other id returns false, and a
        // value of another type throws ClassCastException at the cast.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.home.fragment.InfoFragment.ViewController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.home.fragment.InfoFragment.ViewController viewController) {
        this.viewController = viewController;
        synchronized(this) {
            // Bit 0x1 also falls under mask 0x3, so all three listeners are rebuilt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.home.fragment.InfoFragment.ViewController getViewController() {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter running during this pass raises a
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.home.fragment.InfoFragment.ViewController viewController = this.viewController;
        android.view.View.OnClickListener viewControllerToOriginalListAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewControllerToRefreshAndroidViewViewOnClickListener = null;

        // Example: setViewController with a null controller leaves 0x1, and 0x1 & 0x3 is nonzero,
        // so this pass runs with both locals still null and the three views lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewController != null) {
                // read viewController::toOriginalList
                viewControllerToOriginalListAndroidViewViewOnClickListener = (((toOriginalListListener == null) ? (toOriginalListListener = new OnClickListenerImpl()) : toOriginalListListener).setViewController(viewController));
                // read viewController::toRefresh
                viewControllerToRefreshAndroidViewViewOnClickListener = (((toRefreshListener == null) ? (toRefreshListener = new OnClickListenerImpl1()) : toRefreshListener).setViewController(viewController));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The entry row and the image button receive the same stub instance, so both forward
            // to toOriginalList.
            this.llOriginalEntry.setOnClickListener(viewControllerToOriginalListAndroidViewViewOnClickListener);
            this.ibOriginal.setOnClickListener(viewControllerToOriginalListAndroidViewViewOnClickListener);
            this.btnRefresh.setOnClickListener(viewControllerToRefreshAndroidViewViewOnClickListener);
        }
        // The toolbar's pending bindings run after this layout's listeners are set.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the controller that clicks are forwarded to; each pass replaces it.
         */
        private com.lannedex.yibang.ui.home.fragment.InfoFragment.ViewController viewController;
        public OnClickListenerImpl setViewController(com.lannedex.yibang.ui.home.fragment.InfoFragment.ViewController value) {
            this.viewController = value;
            // A null controller yields null instead of this, so the result never refers to a
            // listener with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The controller is read when the click happens, so repointing the stub on a later
            // pass changes where existing clicks go.
            this.viewController.toOriginalList(arg0);
        }
    }
    /**
     * Same pattern as the stub above, forwarding refresh-button clicks to toRefresh.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.InfoFragment.ViewController viewController;
        public OnClickListenerImpl1 setViewController(com.lannedex.yibang.ui.home.fragment.InfoFragment.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewController.toRefresh(arg0);
        }
    }
    @NonNull
    public static FragmentHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching it to root when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentHomeInfoBinding>inflate(inflater, R.layout.fragment_home_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until the
        // view is added to a container.
        return bind(inflater.inflate(R.layout.fragment_home_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with a RuntimeException
        // that shows the tag it found.
        if (!"layout/fragment_home_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewController
        flag 1 (0x2L): null
    flag mapping end*/
}
