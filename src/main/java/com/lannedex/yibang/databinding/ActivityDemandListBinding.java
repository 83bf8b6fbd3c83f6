/*
 * Binds the demand list layout to one ViewController variable, whose cancel and search handlers
 * become click listeners on the cancel text view and the search container. setViewController
 * records the change as bit 0x1 in mDirtyFlags and requests a rebind. executeBindings copies and
 * clears the bits under the lock and, when bit 0x1 or the full-refresh bit 0x2 is set, rebuilds
 * and attaches both listeners. The list, refresh layout, filter views, state view and toolbar have
 * no expressions; they are only located and exposed as fields for the activity to drive.
 */
package com.lannedex.yibang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class ActivityDemandListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // This layout has no included layouts, so there is no include table.
    sIncludes = null;
    // Views with ids but no expressions take fixed slots 3 to 12; slots 0 to 2 hold the
    // expression-bound views set up in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.lannedex.yibang.R.id.rl_toolbar_parent, 3);
    sViewsWithIds.put(com.lannedex.yibang.R.id.toolbar, 4);
    sViewsWithIds.put(com.lannedex.yibang.R.id.iv_search, 5);
    sViewsWithIds.put(com.lannedex.yibang.R.id.det_content, 6);
    sViewsWithIds.put(com.lannedex.yibang.R.id.rl_content, 7);
    sViewsWithIds.put(com.lannedex.yibang.R.id.state_view, 8);
    sViewsWithIds.put(com.lannedex.yibang.R.id.smart_content, 9);
    sViewsWithIds.put(com.lannedex.yibang.R.id.rv_content, 10);
    sViewsWithIds.put(com.lannedex.yibang.R.id.real_filterView, 11);
    sViewsWithIds.put(com.lannedex.yibang.R.id.smfv_content, 12);
  }
  // views
  @NonNull
  public final android.widget.TextView detailView;
  @NonNull
  public final android.widget.ImageView searchIcon;
  @NonNull
  private final android.widget.LinearLayout toolbarLayout;
  @NonNull
  private final android.widget.LinearLayout searchContainer;
  @NonNull
  public final com.lannedex.yibang.widget.filter.DemandFilterView filterView;
  @NonNull
  public final android.widget.RelativeLayout contentLayout;
  @NonNull
  public final android.support.design.widget.AppBarLayout appBarLayout;
  @NonNull
  public final android.support.v7.widget.RecyclerView listView;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
  @NonNull
  public final com.lannedex.yibang.widget.filter.DemandMoreFilterView moreFilterView;
  @NonNull
  public final com.kennyc.view.MultiStateView stateView;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView cancelView;
  // variables
  @Nullable
  private com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity.ViewController viewController;
  // listeners
  private OnClickListenerImpl cancelListener;
  private OnClickListenerImpl1 searchListener;

  /**
   * Pending-change bits, decoded in the flag mapping at the end; the constructor's invalidateAll
   * replaces the all-ones start value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDemandListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // mapBindings fills 13 slots from tagged views and the id table; the casts below depend on
    // those slot numbers.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.detailView = (android.widget.TextView) bindings[6];
    this.searchIcon = (android.widget.ImageView) bindings[5];
    this.toolbarLayout = (android.widget.LinearLayout) bindings[0];
    // Tags used only to find these views during mapping are cleared once each view is captured.
    this.toolbarLayout.setTag(null);
    this.searchContainer = (android.widget.LinearLayout) bindings[1];
    this.searchContainer.setTag(null);
    this.filterView = (com.lannedex.yibang.widget.filter.DemandFilterView) bindings[11];
    this.contentLayout = (android.widget.RelativeLayout) bindings[7];
    this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
    this.listView = (android.support.v7.widget.RecyclerView) bindings[10];
    this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9];
    this.moreFilterView = (com.lannedex.yibang.widget.filter.DemandMoreFilterView) bindings[12];
    this.stateView = (com.kennyc.view.MultiStateView) bindings[8];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
    this.cancelView = (android.widget.TextView) bindings[2];
    this.cancelView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first pass attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings includes it together
            // with the controller bit 0x1.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Work is pending whenever any dirty bit is set; this layout has no child bindings to ask.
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
    // Only variable id 159 is accepted; any other id returns false without changing state, and a
    // value of the wrong type fails the cast.
    if (159 == variableId) {
      setViewController((com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity.ViewController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the controller, marks bit 0x1, notifies property id 159 and schedules a rebind; the
   * listeners change later in executeBindings.
   */
  public void setViewController(@Nullable com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity.ViewController viewController) {
    this.viewController = viewController;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }
  @Nullable
  public com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity.ViewController getViewController() {
    return viewController;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and reset under the lock, so a setter called during the pass schedules a
    // new rebind rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity.ViewController viewController = null;
    android.view.View.OnClickListener cancelListenerOnCancelAndroidViewViewAndroidViewView = null;
    OnClickListenerImpl1 searchListenerToSearchAndroidViewViewAndroidViewView = null;

    viewController = this.viewController;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null controller both listener locals stay null, so the views below lose their click
      // handlers.
      if (viewController != null) {
        // read viewController::onCancel
        cancelListenerOnCancelAndroidViewViewAndroidViewView = (((cancelListener == null) ? (cancelListener = new OnClickListenerImpl()) : cancelListener).setViewController(viewController));
        // read viewController::toSearch
        searchListenerToSearchAndroidViewViewAndroidViewView = (((searchListener == null) ? (searchListener = new OnClickListenerImpl1()) : searchListener).setViewController(viewController));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Cancel goes to the cancel text view and search to the whole search container, so a tap
      // anywhere in the container starts the search.
      this.cancelView.setOnClickListener(cancelListenerOnCancelAndroidViewViewAndroidViewView);
      this.searchContainer.setOnClickListener(searchListenerToSearchAndroidViewViewAndroidViewView);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity.ViewController value;
    public OnClickListenerImpl setViewController(com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity.ViewController value) {
      this.value = value;
      // Returns null for a null controller, so setOnClickListener then removes the listener rather
      // than attaching one.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the controller's cancel handler; attached to cancelView.
      this.value.onCancel(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity.ViewController value;
    public OnClickListenerImpl1 setViewController(com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity.ViewController value) {
      this.value = value;
      // Same null rule: a null controller produces no listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the controller's search handler; attached to searchContainer.
      this.value.toSearch(arg0); 
    }
  }
  @NonNull
  public static ActivityDemandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDemandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates this binding; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return (ActivityDemandListBinding)android.databinding.DataBindingUtil.<ActivityDemandListBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_demand_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityDemandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDemandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through the tag check in bind.
    return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_demand_list, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityDemandListBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDemandListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's expected tag; a view from another layout, or one with no
    // tag, throws RuntimeException.
    if (!"layout/activity_demand_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDemandListBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewController
      flag 1 (0x2L): null
    flag mapping end*/
}
