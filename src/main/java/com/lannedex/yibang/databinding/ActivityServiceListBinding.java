/*
 * Binds the service list screen's layout to a ServiceListActivity.ViewController, so clicks on the
 * search bar go to toSearch and clicks on the cancel text go to onCancel. setViewController and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then clears the bits
 * and, if either bit was set, installs or clears both click listeners. The two nested listener
 * classes are created once per binding and reused, and each just forwards a click to the
 * controller it holds. The other views, such as the refresh layout, list and filter views, are
 * only exposed as fields for the activity to drive.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.trade.service.activity.ServiceListActivity;

public class ActivityServiceListBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mViewControllerOnCancelAndroidViewViewOnClickListener;
    /**
     * Cached click listener, created on the first bind with a controller and then pointed at each
     * new controller instead of being reallocated.
     */
    @Nullable
    private OnClickListenerImpl1 mViewControllerToSearchAndroidViewViewOnClickListener;
    @Nullable
    private ServiceListActivity.ViewController mViewController;
    @NonNull
    public final android.widget.TextView detContent;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final com.lannedex.yibang.widget.filter.ServiceFilterView filterView;
    @NonNull
    public final com.lannedex.yibang.widget.filter.ServiceMoreFilterView moreFilterView;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;
    @NonNull
    private final android.widget.LinearLayout searchBarLayout;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;

    /**
     * Bit 0x1 marks a controller change and bit 0x2 a full invalidation; -1 starts with all bits
     * set.
     */
    private long mDirtyFlags = -1L;

    public ActivityServiceListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: tagged views at 0 to 2 and id-only views at 3 to 12, as numbered in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.detContent = (android.widget.TextView) bindings[6];
        this.smartRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9];
        this.filterView = (com.lannedex.yibang.widget.filter.ServiceFilterView) bindings[11];
        this.moreFilterView = (com.lannedex.yibang.widget.filter.ServiceMoreFilterView) bindings[12];
        this.stateView = (com.kennyc.view.MultiStateView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the three tagged views: the root, the search bar and the cancel
        // text.
        this.rootLayout.setTag(null);
        this.searchBarLayout = (android.widget.LinearLayout) bindings[1];
        this.searchBarLayout.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[2];
        this.tvCancel.setTag(null);
        this.ivSearch = (android.widget.ImageView) bindings[5];
        this.rlContent = (android.widget.RelativeLayout) bindings[7];
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Either bit makes the 0x3 test in executeBindings pass, so a full invalidation
            // rewires both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so pending state is just the flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 159 is the only accepted variable id; any other id returns false.
        if (159 == variableId) {
            setViewController((ServiceListActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewController(@Nullable ServiceListActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized (this) {
            // Marks the controller as changed so that the next pass rewires both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public ServiceListActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewControllerOnCancelAndroidViewViewOnClickListener = null;
        ServiceListActivity.ViewController viewController = mViewController;
        OnClickListenerImpl1 viewControllerToSearchAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null controller both locals stay null, and the views below get their
                // click listeners removed instead of keeping ones aimed at an old controller.
                if (viewController != null) {
                    // read viewController::onCancel
                    viewControllerOnCancelAndroidViewViewOnClickListener = (mViewControllerOnCancelAndroidViewViewOnClickListener == null) ? (mViewControllerOnCancelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewControllerOnCancelAndroidViewViewOnClickListener;
                    // setValue returns the same cached listener for a non-null controller. For
                    // example, swapping controller A for B makes the existing listener forward to
                    // B.
                    viewControllerOnCancelAndroidViewViewOnClickListener = viewControllerOnCancelAndroidViewViewOnClickListener.setValue(viewController);
                    // read viewController::toSearch
                    viewControllerToSearchAndroidViewViewOnClickListener = (mViewControllerToSearchAndroidViewViewOnClickListener == null) ? (mViewControllerToSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewControllerToSearchAndroidViewViewOnClickListener;
                    viewControllerToSearchAndroidViewViewOnClickListener = viewControllerToSearchAndroidViewViewOnClickListener.setValue(viewController);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated together because both listeners always change with the
            // controller.
            this.searchBarLayout.setOnClickListener(viewControllerToSearchAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(viewControllerOnCancelAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityServiceListBinding)DataBindingUtil.<ActivityServiceListBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_service_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and binds the root.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_service_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root that lacks this layout's tag, including one whose tag is null.
        if (!"layout/activity_service_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceListBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to the held controller's onCancel; one instance is shared across rebinds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ServiceListActivity.ViewController value;
        public OnClickListenerImpl setValue(ServiceListActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets the caller pass the result straight to
            // setOnClickListener, which clears the view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancel(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but forwards the click to toSearch.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ServiceListActivity.ViewController value;
        public OnClickListenerImpl1 setValue(ServiceListActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSearch(arg0); 
        }
    }
    static {
        // The ids put below fill bindings slots 3 to 12, and these indices must match the casts in
        // the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar_parent, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.det_content, 6);
        sViewsWithIds.put(R.id.rl_content, 7);
        sViewsWithIds.put(R.id.state_view, 8);
        sViewsWithIds.put(R.id.smart_content, 9);
        sViewsWithIds.put(R.id.rv_content, 10);
        sViewsWithIds.put(R.id.real_filterView, 11);
        sViewsWithIds.put(R.id.smfv_content, 12);
    }
}
