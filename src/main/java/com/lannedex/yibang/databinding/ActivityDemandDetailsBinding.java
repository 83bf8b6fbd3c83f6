/*
 * Binds the demand details layout to three variables (a loading flag, a content-hidden flag and a
 * ViewController) and pushes their values into the views. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock and rewrites only the view groups whose inputs changed. The
 * ViewController supplies the Demand whose title, description and reward fill three text views,
 * and its three click handlers are wrapped in small listener classes attached to the action views.
 * The scroll view is hidden while loading or when content is hidden, and the included toolbar and
 * any inflated stubs are rebound on each pass.
 */
package com.lannedex.yibang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class ActivityDemandDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The included toolbar layout is bound into slot 8 of the 16-slot bindings array, under the
    // view at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
    // Views that have ids but no binding expressions get fixed slots 9 to 15 in the same array, so
    // the constructor can cast them by index.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.lannedex.yibang.R.id.vs_not_found, 9);
    sViewsWithIds.put(com.lannedex.yibang.R.id.vs_load_error, 10);
    sViewsWithIds.put(com.lannedex.yibang.R.id.rav_content, 11);
    sViewsWithIds.put(com.lannedex.yibang.R.id.rv_image_list, 12);
    sViewsWithIds.put(com.lannedex.yibang.R.id.map_content, 13);
    sViewsWithIds.put(com.lannedex.yibang.R.id.state_in, 14);
    sViewsWithIds.put(com.lannedex.yibang.R.id.state_out, 15);
  }
  // views
  @NonNull
  public final com.amap.api.maps.MapView mapContent;
  /**
   * Binding of the included toolbar; it is invalidated, checked for pending work and executed
   * together with this binding.
   */
  @Nullable
  private final LayoutToolbarBinding toolbarLayout;
  @NonNull
  private final android.widget.LinearLayout containerLayout;
  @NonNull
  private final android.widget.TextView titleView;
  @NonNull
  private final android.widget.TextView descView;
  @NonNull
  public final android.support.v4.widget.NestedScrollView scrollView;
  @NonNull
  public final com.lannedex.yibang.widget.RealAuthView realAuthView;
  @NonNull
  public final android.support.v7.widget.RecyclerView imageList;
  @NonNull
  public final android.widget.LinearLayout stateIn;
  @NonNull
  public final android.widget.TextView stateOut;
  @NonNull
  public final android.widget.TextView firstActionView;
  @NonNull
  public final android.widget.TextView secondActionView;
  @NonNull
  public final android.widget.TextView thirdActionView;
  @NonNull
  public final android.widget.TextView priceView;
  /**
   * Stub wrappers hold a slot for layouts that may be inflated later; their bindings are refreshed
   * only after inflation.
   */
  @NonNull
  public final android.databinding.ViewStubProxy loadErrorStub;
  @NonNull
  public final android.databinding.ViewStubProxy notFoundStub;
  // variables
  @Nullable
  private boolean loading;
  @Nullable
  private boolean contentHidden;
  /**
   * Source of the Demand and of the three click handlers; when it is null, executeBindings clears
   * the texts and the click listeners.
   */
  @Nullable
  private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController viewController;
  // listeners
  private OnClickListenerImpl secondaryListener;
  private OnClickListenerImpl1 primaryListener;
  private OnClickListenerImpl2 navigateListener;

  /**
   * Bit set of pending changes, decoded in the flag mapping at the end; the all-ones start value
   * is replaced by 0x8 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDemandDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // mapBindings walks the inflated tree and fills 16 slots from the include table and the id
    // table; every cast below depends on those slot numbers.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.mapContent = (com.amap.api.maps.MapView) bindings[13];
    this.toolbarLayout = (LayoutToolbarBinding) bindings[8];
    setContainedBinding(this.toolbarLayout);
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    // Tags used to locate expression-bound views during mapping are cleared once each view is
    // captured.
    this.containerLayout.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    this.descView = (android.widget.TextView) bindings[4];
    this.descView.setTag(null);
    this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.realAuthView = (com.lannedex.yibang.widget.RealAuthView) bindings[11];
    this.imageList = (android.support.v7.widget.RecyclerView) bindings[12];
    this.stateIn = (android.widget.LinearLayout) bindings[14];
    this.stateOut = (android.widget.TextView) bindings[15];
    this.firstActionView = (android.widget.TextView) bindings[5];
    this.firstActionView.setTag(null);
    this.secondActionView = (android.widget.TextView) bindings[6];
    this.secondActionView.setTag(null);
    this.thirdActionView = (android.widget.TextView) bindings[7];
    this.thirdActionView.setTag(null);
    this.priceView = (android.widget.TextView) bindings[3];
    this.priceView.setTag(null);
    // Each ViewStub is wrapped so that a layout inflated from it later is tied to this binding.
    this.loadErrorStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[10]);
    this.loadErrorStub.setContainingBinding(this);
    this.notFoundStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[9]);
    this.notFoundStub.setContainingBinding(this);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings pass fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 is the full-refresh bit: both masks 0xb and 0xc include it, so every group of
            // views is rewritten on the next pass.
            mDirtyFlags = 0x8L;
    }
    // The toolbar keeps its own dirty state, so it must be invalidated separately.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Work is pending if this binding has any dirty bit or the included toolbar still has unbound
    // changes.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a value by its numeric variable id to the matching setter; an unknown id leaves state
    // untouched and returns false. A value of the wrong type fails the cast, and null for either
    // boolean id fails on unboxing.
    if (73 == variableId) {
      setLoading((boolean) variable);
    }
    else if (67 == variableId) {
      setContentHidden((boolean) variable);
    }
    else if (159 == variableId) {
      setViewController((com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the flag, marks bit 0x1, notifies observers of property id 73 and schedules a rebind;
   * the views change later in executeBindings, not here.
   */
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
  public boolean isLoading() {
    return loading;
  }
  /**
   * Same pattern as setLoading, with bit 0x2 and property id 67.
   */
  public void setContentHidden(boolean contentHidden) {
    this.contentHidden = contentHidden;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  public boolean isContentHidden() {
    return contentHidden;
  }
  /**
   * Same pattern with bit 0x4 and property id 159; passing null detaches all three click listeners
   * and empties the three texts on the next bind.
   */
  public void setViewController(@Nullable com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController viewController) {
    this.viewController = viewController;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }
  @Nullable
  public com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController getViewController() {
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
    // The dirty bits are copied and reset under the lock, so a setter that runs during this pass
    // marks a fresh rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentViewDemandTitle = null;
    java.lang.String contentViewPriceCoreStringGoodsJavaLangInteger = null;
    java.lang.String contentViewDemandPriceStringJavaLangInteger = null;
    boolean loading = false;
    com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController viewController = null;
    android.view.View.OnClickListener primaryListenerOnClickPrimaryAndroidViewViewAndroidViewView = null;
    android.view.View.OnClickListener navigateListenerOnClickNavigateAndroidViewViewAndroidViewView = null;
    boolean contentHidden = false;
    com.lannedex.yibang.domain.demand.Demand contentViewDemand = null;
    java.math.BigDecimal contentViewDemandDemandReward = null;
    android.view.View.OnClickListener secondaryListenerOnClickSecondaryAndroidViewViewAndroidViewView = null;
    int contentViewDemandPriceStringJavaLangIntegerViewGONEViewVISIBLE = 0;

    // Each variable is read once, so all views in this pass use the same values.
    loading = this.loading;
    contentHidden = this.contentHidden;
    viewController = this.viewController;

    if ((dirtyFlags & 0xbL) != 0) {
      if (loading) {
        dirtyFlags |= 0x80L;
      } else {
        dirtyFlags |= 0x40L;
      }
    }
    // Texts and listeners depend only on viewController, so they are recomputed when bit 0x4 or
    // the full-refresh bit 0x8 is set.
    if ((dirtyFlags & 0xcL) != 0) {



      // With a null controller all three listener locals and the demand stay null, which later
      // clears the click listeners and texts.
      if (viewController != null) {
        // read viewController::onClickSecondary
        secondaryListenerOnClickSecondaryAndroidViewViewAndroidViewView = (((secondaryListener == null) ? (secondaryListener = new OnClickListenerImpl()) : secondaryListener).setViewController(viewController));
        // read viewController::onClickPrimary
        primaryListenerOnClickPrimaryAndroidViewViewAndroidViewView = (((primaryListener == null) ? (primaryListener = new OnClickListenerImpl1()) : primaryListener).setViewController(viewController));
        // read viewController::onClickNavigate
        navigateListenerOnClickNavigateAndroidViewViewAndroidViewView = (((navigateListener == null) ? (navigateListener = new OnClickListenerImpl2()) : navigateListener).setViewController(viewController));
        // read viewController.demand
        contentViewDemand = viewController.demand;
      }


      // A null demand leaves title, description and reward null. The reward is then placed between
      // a fixed prefix and suffix: a reward of 12.50 gives prefix + "12.50" + suffix, while a null
      // reward puts the text "null" between them.
      if (contentViewDemand != null) {
        // read viewController.demand.demandTitle
        contentViewDemandTitle = contentViewDemand.getDemandTitle();
        // read viewController.demand.demandDesc
        contentViewDemandPriceStringJavaLangInteger = contentViewDemand.getDemandDesc();
        // read viewController.demand.demandReward
        contentViewDemandDemandReward = contentViewDemand.getDemandReward();
      }
      // read ("佣金：") + (viewController.demand.demandReward)
      java.lang.String contentViewPriceCoreStringGoodsJavaLangIntegerJavaLangString = ("佣金：") + (contentViewDemandDemandReward);
      // read (("佣金：") + (viewController.demand.demandReward)) + ("元")
      contentViewPriceCoreStringGoodsJavaLangInteger = (contentViewPriceCoreStringGoodsJavaLangIntegerJavaLangString) + ("元");
    }
    // Visibility is recomputed when loading (0x1), contentHidden (0x2) or the full refresh (0x8)
    // is dirty. The scroll view is GONE when either flag is true: contentHidden=false with
    // loading=true gives GONE, and both false gives VISIBLE.
    if ((dirtyFlags & 0xbL) != 0) {



      // read contentHidden ? true : loading
      contentHidden = ((contentHidden) ? (true) : (loading));
      // read contentHidden ? true : loading ? View.GONE : View.VISIBLE
      contentViewDemandPriceStringJavaLangIntegerViewGONEViewVISIBLE = ((contentHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      if ((dirtyFlags & 0xbL) != 0) {
        if (contentHidden) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // The action views map in order to the navigate, primary and secondary handlers; a null
      // listener removes any earlier one.
      this.firstActionView.setOnClickListener(navigateListenerOnClickNavigateAndroidViewViewAndroidViewView);
      this.secondActionView.setOnClickListener(primaryListenerOnClickPrimaryAndroidViewViewAndroidViewView);
      this.thirdActionView.setOnClickListener(secondaryListenerOnClickSecondaryAndroidViewViewAndroidViewView);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, contentViewDemandTitle);
      // descView receives getDemandDesc() and priceView the built reward string.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, contentViewDemandPriceStringJavaLangInteger);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, contentViewPriceCoreStringGoodsJavaLangInteger);
    }
    // Uses the visibility computed above; it is applied only when one of its own inputs changed.
    if ((dirtyFlags & 0xbL) != 0) {

      this.scrollView.setVisibility(contentViewDemandPriceStringJavaLangIntegerViewGONEViewVISIBLE);
    }
    // Child bindings run in the same pass; a stub's binding is null until the stub is inflated, so
    // it is skipped before then.
    executeBindingsOn(toolbarLayout);
    if (loadErrorStub.getBinding() != null) {
      executeBindingsOn(loadErrorStub.getBinding());
    }
    if (notFoundStub.getBinding() != null) {
      executeBindingsOn(notFoundStub.getBinding());
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController value;
    /**
     * Returns null instead of itself when the controller is null, so the caller attaches no
     * listener at all.
     */
    public OnClickListenerImpl setViewController(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the controller's secondary handler; this wrapper is attached to
      // thirdActionView.
      this.value.onClickSecondary(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController value;
    /**
     * Same null rule as the other wrappers: a null controller yields no listener.
     */
    public OnClickListenerImpl1 setViewController(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the primary handler; attached to secondActionView.
      this.value.onClickPrimary(arg0); 
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController value;
    /**
     * A null controller yields null here, so no listener is attached.
     */
    public OnClickListenerImpl2 setViewController(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity.ViewController value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the navigate handler; attached to firstActionView.
      this.value.onClickNavigate(arg0); 
    }
  }
  @NonNull
  public static ActivityDemandDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDemandDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates this binding for it; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return (ActivityDemandDetailsBinding)android.databinding.DataBindingUtil.<ActivityDemandDetailsBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_demand_details, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityDemandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDemandDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through the tag check in bind.
    return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_demand_details, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityDemandDetailsBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDemandDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's expected tag; a view from another layout, or one with no
    // tag, throws RuntimeException.
    if (!"layout/activity_demand_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDemandDetailsBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): contentHidden
      flag 2 (0x4L): viewController
      flag 3 (0x8L): null
      flag 4 (0x10L): contentHidden ? true : loading is false
      flag 5 (0x20L): contentHidden ? true : loading is true
      flag 6 (0x40L): loading is false
      flag 7 (0x80L): loading is true
    flag mapping end*/
}
