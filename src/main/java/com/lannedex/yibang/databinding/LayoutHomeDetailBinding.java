/*
 * Gives typed access to the widgets of the layout_home_detail layout and pushes values into some
 * of them. Each setter stores its value, sets one bit in mDirtyFlags and calls requestRebind. A
 * later executeBindings reads and clears those bits under the lock, then applies only the updates
 * whose mask they hit. The updates are the top banner's visibility, the texts of two TextViews and
 * click listeners on nine TextViews. Each of the nine clicks is forwarded to a method of
 * HomeFragment.ViewController through a small listener class. When the controller is null, all
 * nine listeners are removed.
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

public class LayoutHomeDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 23 hold views looked up only by id. Slots 0 to 12 hold the views the layout
        // binds values to, and the constructor clears the tags of exactly those thirteen.
        sViewsWithIds.put(R.id.top_banner, 13);
        sViewsWithIds.put(R.id.hz_sdk_banner_view, 14);
        sViewsWithIds.put(R.id.vp_applet, 15);
        sViewsWithIds.put(R.id.indicator_view, 16);
        sViewsWithIds.put(R.id.ll_hot_service_category_root, 17);
        sViewsWithIds.put(R.id.ll_hot_service_category_top, 18);
        sViewsWithIds.put(R.id.ll_hot_service_category_bottom, 19);
        sViewsWithIds.put(R.id.lsv_info_hot, 20);
        sViewsWithIds.put(R.id.lsv_demand_new, 21);
        sViewsWithIds.put(R.id.sgv_content, 22);
        sViewsWithIds.put(R.id.swipe_cards_view, 23);
    }
    // views
    @NonNull
    private final android.widget.TextView emergentView;
    @NonNull
    private final android.widget.LinearLayout entryBar;
    @NonNull
    public final com.hdhz.hezisdk.views.HzSDKBannerView hzSdkBannerView;
    @NonNull
    public final com.lannedex.yibang.widget.IndicatorView indicatorView;
    @NonNull
    public final android.widget.LinearLayout llHotServiceCategoryBottom;
    @NonNull
    public final android.widget.LinearLayout llHotServiceCategoryRoot;
    @NonNull
    public final android.widget.LinearLayout llHotServiceCategoryTop;
    @NonNull
    private final android.widget.TextView localServiceView;
    @NonNull
    public final com.lannedex.yibang.widget.LimitScrollerView lsvDemandNew;
    @NonNull
    public final com.lannedex.yibang.widget.LimitScrollerView lsvInfoHot;
    @NonNull
    private final android.widget.TextView mFirstTextView;
    @NonNull
    private final android.widget.TextView mSecondTextView;
    @NonNull
    private final android.widget.TextView messageView;
    @NonNull
    private final android.widget.TextView selectAddressView;
    @NonNull
    public final com.lannedex.yibang.widget.SlidingGridScrollView sgvContent;
    @NonNull
    public final com.huxq17.swipecardsview.SwipeCardsView swipeCardsView;
    @NonNull
    private final android.widget.TextView toDemandView;
    @NonNull
    private final android.widget.TextView toMineView;
    @NonNull
    private final android.widget.TextView toNestHomeView;
    @NonNull
    private final android.widget.TextView toSearchView;
    @NonNull
    private final android.widget.TextView toServiceCategoryView;
    @NonNull
    public final com.youth.banner.Banner topBanner;
    @NonNull
    public final android.support.v4.view.ViewPager vpApplet;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController mViewController;
    private boolean mShowBanner;
    @Nullable
    private String mSecondText;
    @Nullable
    private String mFirstText;
    @Nullable
    private java.util.List<com.lannedex.yibang.domain.show.Applet> mApplets;

    public LayoutHomeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 slots cover the thirteen bound views (0 to 12) plus the eleven id-only views (13 to
        // 23). Every index cast below must fall in this range.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.emergentView = (android.widget.TextView) bindings[8];
        // Each bound view gets its tag cleared after lookup; the id-only views keep theirs.
        this.emergentView.setTag(null);
        this.entryBar = (android.widget.LinearLayout) bindings[1];
        this.entryBar.setTag(null);
        this.hzSdkBannerView = (com.hdhz.hezisdk.views.HzSDKBannerView) bindings[14];
        this.indicatorView = (com.lannedex.yibang.widget.IndicatorView) bindings[16];
        this.llHotServiceCategoryBottom = (android.widget.LinearLayout) bindings[19];
        this.llHotServiceCategoryRoot = (android.widget.LinearLayout) bindings[17];
        this.llHotServiceCategoryTop = (android.widget.LinearLayout) bindings[18];
        this.localServiceView = (android.widget.TextView) bindings[7];
        this.localServiceView.setTag(null);
        this.lsvDemandNew = (com.lannedex.yibang.widget.LimitScrollerView) bindings[21];
        this.lsvInfoHot = (com.lannedex.yibang.widget.LimitScrollerView) bindings[20];
        this.mFirstTextView = (android.widget.TextView) bindings[11];
        this.mFirstTextView.setTag(null);
        this.mSecondTextView = (android.widget.TextView) bindings[12];
        this.mSecondTextView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[4];
        this.messageView.setTag(null);
        this.selectAddressView = (android.widget.TextView) bindings[2];
        this.selectAddressView.setTag(null);
        this.sgvContent = (com.lannedex.yibang.widget.SlidingGridScrollView) bindings[22];
        this.swipeCardsView = (com.huxq17.swipecardsview.SwipeCardsView) bindings[23];
        this.toDemandView = (android.widget.TextView) bindings[5];
        this.toDemandView.setTag(null);
        this.toMineView = (android.widget.TextView) bindings[10];
        this.toMineView.setTag(null);
        this.toNestHomeView = (android.widget.TextView) bindings[9];
        this.toNestHomeView.setTag(null);
        this.toSearchView = (android.widget.TextView) bindings[3];
        this.toSearchView.setTag(null);
        this.toServiceCategoryView = (android.widget.TextView) bindings[6];
        this.toServiceCategoryView.setTag(null);
        this.topBanner = (com.youth.banner.Banner) bindings[13];
        this.vpApplet = (android.support.v4.view.ViewPager) bindings[15];
        // Slot 0 is the root LinearLayout, the view bind() checked for the layout tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is a bit of its own above the five variable bits: 0x1 controller, 0x2
                // showBanner, 0x4 second text, 0x8 first text and 0x10 applets. Both masks in
                // executeBindings include 0x20, so a full invalidate reapplies the banner
                // visibility, the texts and all listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 159 and 3 are the ids that setViewController and setApplets report through
        // notifyPropertyChanged. Every other id returns false, so showBanner and the two texts can
        // only be set through their own setters.
        if (159 == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes
            // through and clears the controller.
            setViewController((com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController) variable);
        }
        else if (3 == variableId) {
            // The cast only checks that the object is a List; its element type is not checked
            // here.
            setApplets((java.util.List<com.lannedex.yibang.domain.show.Applet>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3f mask, so a new controller rewrites all nine click
            // listeners and both texts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Only the controller and applets setters notify property listeners; the showBanner and
        // text setters just mark the flag and request a rebind.
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController getViewController() {
        return mViewController;
    }

    public void setShowBanner(boolean ShowBanner) {
        this.mShowBanner = ShowBanner;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a banner change also reapplies the texts and listeners.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public boolean getShowBanner() {
        return mShowBanner;
    }

    public void setSecondText(@Nullable String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            // Bit 0x4 falls only in the 0x3f mask, which also rewrites the first text and every
            // listener.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Nullable
    public String getSecondText() {
        return mSecondText;
    }

    public void setFirstText(@Nullable String FirstText) {
        this.mFirstText = FirstText;
        synchronized(this) {
            // Bit 0x8, like 0x4, is covered only by the 0x3f mask.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Nullable
    public String getFirstText() {
        return mFirstText;
    }

    public void setApplets(@Nullable java.util.List<com.lannedex.yibang.domain.show.Applet> Applets) {
        this.mApplets = Applets;
        synchronized(this) {
            // Bit 0x10 is inside the 0x3f mask, so a new applets list triggers the same text and
            // listener pass as the other setters.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public java.util.List<com.lannedex.yibang.domain.show.Applet> getApplets() {
        return mApplets;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter that runs during this pass
            // set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once here, and the rest of the pass works from these local copies.
        com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController viewController = mViewController;
        boolean showBanner = mShowBanner;
        String secondText = mSecondText;
        String firstText = mFirstText;
        java.util.List<com.lannedex.yibang.domain.show.Applet> applets = mApplets;
        // 0x22 is the showBanner bit plus the invalidate bit. For example, after
        // setShowBanner(false) the flags are 0x2, and 0x2 & 0x22 = 0x2 is nonzero, so the banner
        // is set to GONE, which also frees its space in the layout.
        if ((dirtyFlags & 0x22L) != 0) {
            this.topBanner.setVisibility(showBanner ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x3f covers all six bits, so any setter call passes this test. For example, after only
        // setApplets the flags are 0x10, and 0x10 & 0x3f = 0x10.
        if ((dirtyFlags & 0x3fL) != 0) {
            // A null string is shown as an empty text rather than the word null.
            this.mSecondTextView.setText(secondText == null ? "" : secondText.toString());
            this.mFirstTextView.setText(firstText == null ? "" : firstText.toString());
            // Each listener object is created the first time it is needed and then reused, with
            // setValue swapping in the current controller. A null controller takes the other
            // branch and passes null, which detaches the click handler.
            this.selectAddressView.setOnClickListener(viewController == null ? null : ((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(viewController));
            this.toSearchView.setOnClickListener(viewController == null ? null : ((mListener1 == null) ? (mListener1 = new OnClickListenerImpl1()) : mListener1).setValue(viewController));
            this.messageView.setOnClickListener(viewController == null ? null : ((mListener2 == null) ? (mListener2 = new OnClickListenerImpl2()) : mListener2).setValue(viewController));
            this.toDemandView.setOnClickListener(viewController == null ? null : ((mListener3 == null) ? (mListener3 = new OnClickListenerImpl3()) : mListener3).setValue(viewController));
            this.toServiceCategoryView.setOnClickListener(viewController == null ? null : ((mListener4 == null) ? (mListener4 = new OnClickListenerImpl4()) : mListener4).setValue(viewController));
            this.localServiceView.setOnClickListener(viewController == null ? null : ((mListener5 == null) ? (mListener5 = new OnClickListenerImpl5()) : mListener5).setValue(viewController));
            this.emergentView.setOnClickListener(viewController == null ? null : ((mListener6 == null) ? (mListener6 = new OnClickListenerImpl6()) : mListener6).setValue(viewController));
            this.toNestHomeView.setOnClickListener(viewController == null ? null : ((mListener7 == null) ? (mListener7 = new OnClickListenerImpl7()) : mListener7).setValue(viewController));
            this.toMineView.setOnClickListener(viewController == null ? null : ((mListener8 == null) ? (mListener8 = new OnClickListenerImpl8()) : mListener8).setValue(viewController));
        }
    }
    /**
     * Holds one reusable listener per clickable view; it stays null until the first pass with a
     * non-null controller.
     */
    private OnClickListenerImpl mListener0;
    /**
     * A static nested class that keeps only the controller, not the binding. It sends clicks on
     * selectAddressView to ViewController.selectAddress.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets the result go straight into
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // calls setValue with a non-null controller.
            this.value.selectAddress(arg0);
        }
    }
    private OnClickListenerImpl1 mListener1;
    /**
     * Same pattern as OnClickListenerImpl, attached to toSearchView and forwarding to
     * ViewController.toSearch.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value;
        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSearch(arg0);
        }
    }
    private OnClickListenerImpl2 mListener2;
    /**
     * Same pattern, attached to messageView and forwarding to ViewController.message.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value;
        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.message(arg0);
        }
    }
    private OnClickListenerImpl3 mListener3;
    /**
     * Same pattern, attached to toDemandView and forwarding to ViewController.toDemand.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value;
        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toDemand(arg0);
        }
    }
    private OnClickListenerImpl4 mListener4;
    /**
     * Same pattern, attached to toServiceCategoryView and forwarding to
     * ViewController.toServiceCategory.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value;
        public OnClickListenerImpl4 setValue(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toServiceCategory(arg0);
        }
    }
    private OnClickListenerImpl5 mListener5;
    /**
     * Same pattern, attached to localServiceView and forwarding to ViewController.localService.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value;
        public OnClickListenerImpl5 setValue(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.localService(arg0);
        }
    }
    private OnClickListenerImpl6 mListener6;
    /**
     * Same pattern, attached to emergentView and forwarding to ViewController.emergent.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value;
        public OnClickListenerImpl6 setValue(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.emergent(arg0);
        }
    }
    private OnClickListenerImpl7 mListener7;
    /**
     * Same pattern, attached to toNestHomeView and forwarding to ViewController.toNestHome.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value;
        public OnClickListenerImpl7 setValue(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toNestHome(arg0);
        }
    }
    private OnClickListenerImpl8 mListener8;
    /**
     * Same pattern, attached to toMineView and forwarding to ViewController.toMine.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value;
        public OnClickListenerImpl8 setValue(com.lannedex.yibang.ui.home.fragment.HomeFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toMine(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static LayoutHomeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding built for it.
        return DataBindingUtil.<LayoutHomeDetailBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_home_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHomeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind so the tag check runs.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_home_detail, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHomeDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one whose tag is null, fails the equals test
        // and throws a RuntimeException.
        if (!"layout/layout_home_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeDetailBinding(bindingComponent, view);
    }
}
