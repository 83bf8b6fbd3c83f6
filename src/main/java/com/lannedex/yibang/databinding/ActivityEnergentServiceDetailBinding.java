/*
 * Binds one service-detail layout to six variables: an online flag, an EmergentDo, a UserInfo, a
 * TradeInfoDo, a click listener and a ViewController. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * recomputes only the texts, icons, visibilities and listeners whose inputs changed, and then
 * flushes the two included layouts' bindings. The constructor pulls the inflated views out of a
 * slot table into fields and calls invalidateAll, so the first pass updates everything. Eight
 * views forward clicks through cached listener objects to the ViewController, while the cancel
 * button uses a numbered callback that passes the current EmergentDo.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;

/**
 * Implementing the callback Listener lets mCallback2 route the cancel button's click back into
 * _internalCallbackOnClick on this same object.
 */
public class ActivityEnergentServiceDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Records which included layouts sit inside which parent slot, so mapBindings can build their
     * child bindings. It and sViewsWithIds are filled once, in the static block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 49 is the size of the whole slot table. Slots 0 to 27 hold tagged views, 28 and 29 hold
        // the two includes, and 30 to 48 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The toolbar include lives inside the view in slot 0, and its binding is stored in slot
        // 28, which the constructor later casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {28},
            new int[] {R.layout.layout_toolbar});
        // The quick-content include sits inside the view in slot 1, and its binding lands in slot
        // 29.
        sIncludes.setIncludes(1, 
            new String[] {"layout_trade_quick_content"},
            new int[] {29},
            new int[] {R.layout.layout_trade_quick_content});
        // Maps view ids to slots for views that carry no bound expression. These views are only
        // looked up, so the constructor never clears their tags and executeBindings never writes
        // to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 30);
        sViewsWithIds.put(R.id.rl_bottom_content, 31);
        sViewsWithIds.put(R.id.cl_bottom_content, 32);
        sViewsWithIds.put(R.id.tv_quick_click, 33);
        sViewsWithIds.put(R.id.iv_favorite, 34);
        sViewsWithIds.put(R.id.tv_collect, 35);
        sViewsWithIds.put(R.id.tv_status, 36);
        sViewsWithIds.put(R.id.ll_user_options, 37);
        sViewsWithIds.put(R.id.rv_photo, 38);
        sViewsWithIds.put(R.id.v_line, 39);
        sViewsWithIds.put(R.id.ll_count, 40);
        sViewsWithIds.put(R.id.rl_evaluate_content, 41);
        sViewsWithIds.put(R.id.v_line2, 42);
        sViewsWithIds.put(R.id.tv_evaluate_no_data, 43);
        sViewsWithIds.put(R.id.rv_evaluate, 44);
        sViewsWithIds.put(R.id.tv_similarService_title, 45);
        sViewsWithIds.put(R.id.tv_similarService_no_data, 46);
        sViewsWithIds.put(R.id.rv_similarService, 47);
        sViewsWithIds.put(R.id.tv_quick, 48);
    }
    // views
    @NonNull
    public final android.widget.Button buyButton;
    @NonNull
    public final android.widget.Button callButton;
    @NonNull
    public final android.widget.Button homepageButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomCollectContainer;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageView realAuthIcon;
    @NonNull
    public final ImageView zmxyAuthIcon;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @Nullable
    public final LayoutTradeQuickContentBinding quickContent;
    @NonNull
    public final android.widget.LinearLayout countLayout;
    @NonNull
    public final android.widget.LinearLayout collectLayout;
    @NonNull
    public final android.widget.LinearLayout quickLayout;
    @NonNull
    public final android.widget.LinearLayout userOptionsLayout;
    @NonNull
    private final android.widget.LinearLayout topContainer;
    @NonNull
    private final android.widget.LinearLayout bottomContainer;
    @NonNull
    private final TextView evaluateCountText;
    @NonNull
    private final TextView scopeDistrictText;
    @NonNull
    private final TextView serviceTimeText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView onSellCountText;
    @NonNull
    private final TextView tradeCountText;
    @NonNull
    private final TextView praiseRateText;
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomContentLayout;
    @NonNull
    public final android.widget.RelativeLayout evaluateLayout;
    @NonNull
    public final android.widget.RelativeLayout serviceMoreLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView evaluateList;
    @NonNull
    public final android.support.v7.widget.RecyclerView photoList;
    @NonNull
    public final android.support.v7.widget.RecyclerView similarServiceList;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView orderCountText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView collectText;
    @NonNull
    public final android.widget.Button editButton;
    @NonNull
    public final TextView evaluateEmptyText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView evaluateText;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final com.lannedex.yibang.widget.MultiTextView quickText;
    @NonNull
    public final TextView quickClickText;
    @NonNull
    public final TextView viewCountText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView similarEmptyText;
    @NonNull
    public final TextView similarTitleText;
    @NonNull
    public final android.widget.Button statusButton;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    /**
     * Click callback with source id 1, attached to cancelButton. It reaches
     * _internalCallbackOnClick, which reads mViewController and mEmergentDo at click time rather
     * than at bind time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // variables
    @Nullable
    private boolean mOnline;
    /**
     * Read both by executeBindings for the detail texts and by _internalCallbackOnClick. Replacing
     * it therefore changes what a later cancel click passes, even before the next rebind runs.
     */
    @Nullable
    private EmergentDo mEmergentDo;
    @Nullable
    private UserInfo mUserInfo;
    @Nullable
    private TradeInfoDo mTradeInfo;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * When this is null, executeBindings leaves all eight forwarding listeners null, which removes
     * the click handlers from the views they were set on. The cancel callback also does nothing.
     */
    @Nullable
    private com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController mViewController;
    // listeners
    private OnClickListenerImpl mViewControllerToBuyAndroidViewViewOnClickListener;
    /**
     * One instance per action is created on first use and reused across rebinds; executeBindings
     * only swaps the ViewController it points at.
     */
    private OnClickListenerImpl1 mViewControllerToEvaluateAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewControllerToEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewControllerToCollectAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewControllerToServiceMoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewControllerOnQuickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewControllerToCallAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewControllerToUserHomepageAndroidViewViewOnClickListener;

    /**
     * Reached through bind after the root tag check. Each cast assumes the slot table matches the
     * layout, so a view that moves to another slot changes the index used here.
     */
    public ActivityEnergentServiceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching the two cases onFieldChange
        // handles: 0 for quickContent and 1 for toolbar.
        super(bindingComponent, root, 2);
        // Fills one array of 49 entries: tagged views by their tag number, id-only views through
        // sViewsWithIds, and the includes as child bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.buyButton = (android.widget.Button) bindings[4];
        // Clearing the tag removes the marker that located this view in the slot table and leaves
        // the tag free. Views reached only by id keep their tags.
        this.buyButton.setTag(null);
        this.callButton = (android.widget.Button) bindings[5];
        this.callButton.setTag(null);
        this.homepageButton = (android.widget.Button) bindings[22];
        this.homepageButton.setTag(null);
        // Found by id only, so its tag is left as it is.
        this.bottomCollectContainer = (android.support.constraint.ConstraintLayout) bindings[32];
        this.favoriteIcon = (ImageView) bindings[34];
        this.realAuthIcon = (ImageView) bindings[19];
        this.realAuthIcon.setTag(null);
        this.zmxyAuthIcon = (ImageView) bindings[20];
        this.zmxyAuthIcon.setTag(null);
        this.genderIcon = (ImageView) bindings[18];
        this.genderIcon.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[16];
        this.avatarView.setTag(null);
        this.quickContent = (LayoutTradeQuickContentBinding) bindings[29];
        // Marks this binding as the include's container. invalidateAll, hasPendingBindings and
        // executeBindings below also call into it directly.
        setContainedBinding(this.quickContent);
        this.countLayout = (android.widget.LinearLayout) bindings[40];
        this.collectLayout = (android.widget.LinearLayout) bindings[3];
        this.collectLayout.setTag(null);
        this.quickLayout = (android.widget.LinearLayout) bindings[2];
        this.quickLayout.setTag(null);
        this.userOptionsLayout = (android.widget.LinearLayout) bindings[37];
        this.topContainer = (android.widget.LinearLayout) bindings[0];
        this.topContainer.setTag(null);
        this.bottomContainer = (android.widget.LinearLayout) bindings[1];
        this.bottomContainer.setTag(null);
        this.evaluateCountText = (TextView) bindings[12];
        this.evaluateCountText.setTag(null);
        this.scopeDistrictText = (TextView) bindings[13];
        this.scopeDistrictText.setTag(null);
        this.serviceTimeText = (TextView) bindings[14];
        this.serviceTimeText.setTag(null);
        this.contentText = (TextView) bindings[15];
        this.contentText.setTag(null);
        this.onSellCountText = (TextView) bindings[23];
        this.onSellCountText.setTag(null);
        this.tradeCountText = (TextView) bindings[24];
        this.tradeCountText.setTag(null);
        this.praiseRateText = (TextView) bindings[25];
        this.praiseRateText.setTag(null);
        this.bottomContentLayout = (android.support.constraint.ConstraintLayout) bindings[31];
        this.evaluateLayout = (android.widget.RelativeLayout) bindings[41];
        this.serviceMoreLayout = (android.widget.RelativeLayout) bindings[27];
        this.serviceMoreLayout.setTag(null);
        this.evaluateList = (android.support.v7.widget.RecyclerView) bindings[44];
        this.photoList = (android.support.v7.widget.RecyclerView) bindings[38];
        this.similarServiceList = (android.support.v7.widget.RecyclerView) bindings[47];
        this.stateView = (com.kennyc.view.MultiStateView) bindings[30];
        this.toolbar = (LayoutToolbarBinding) bindings[28];
        setContainedBinding(this.toolbar);
        this.orderCountText = (TextView) bindings[11];
        this.orderCountText.setTag(null);
        this.titleText = (TextView) bindings[8];
        this.titleText.setTag(null);
        this.collectText = (TextView) bindings[35];
        this.editButton = (android.widget.Button) bindings[7];
        this.editButton.setTag(null);
        this.evaluateEmptyText = (TextView) bindings[43];
        this.priceText = (TextView) bindings[9];
        this.priceText.setTag(null);
        this.evaluateText = (TextView) bindings[26];
        this.evaluateText.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[6];
        this.cancelButton.setTag(null);
        this.quickText = (com.lannedex.yibang.widget.MultiTextView) bindings[48];
        this.quickClickText = (TextView) bindings[33];
        this.viewCountText = (TextView) bindings[10];
        this.viewCountText.setTag(null);
        this.statusText = (TextView) bindings[21];
        this.statusText.setTag(null);
        this.similarEmptyText = (TextView) bindings[46];
        this.similarTitleText = (TextView) bindings[45];
        this.statusButton = (android.widget.Button) bindings[36];
        this.nicknameText = (TextView) bindings[17];
        this.nicknameText.setTag(null);
        this.line1 = (View) bindings[39];
        this.line2 = (View) bindings[42];
        // Tags the root with this binding, so a later lookup on the same view can return this
        // object instead of binding again.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-pass bit, so the first executeBindings writes every text, icon and
        // listener. That includes the cancel callback, which is only attached under that bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x100 alone is enough because every mask in executeBindings
     * includes it, so any older bits are already covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Both includes are invalidated before requestRebind, so the pass that follows also
        // refreshes their views through executeBindingsOn.
        toolbar.invalidateAll();
        quickContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or if either include still has its
        // own. It returns false only when all three are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (quickContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatch for the generic variable API; each id is the same one its setter passes to
     * notifyPropertyChanged. A value of the wrong type fails its cast with ClassCastException, and
     * a null for id 75 throws NullPointerException when it is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setOnline((boolean) variable);
        }
        else if (42 == variableId) {
            setEmergentDo((EmergentDo) variable);
        }
        else if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (149 == variableId) {
            setTradeInfo((TradeInfoDo) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController) variable);
        }
        else {
            // Unknown ids report false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers of the property id, then schedule a rebind. The views themselves only
     * change when executeBindings runs.
     */
    public void setOnline(boolean Online) {
        this.mOnline = Online;
        synchronized(this) {
            // Bit 0x4 feeds only the 0x104 block, which rewrites statusText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public boolean getOnline() {
        return mOnline;
    }
    public void setEmergentDo(@Nullable EmergentDo EmergentDo) {
        this.mEmergentDo = EmergentDo;
        synchronized(this) {
            // Bit 0x8 drives the 0x108 block: title, price, counts, district, service time and
            // content text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public EmergentDo getEmergentDo() {
        return mEmergentDo;
    }
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x10 drives the 0x110 block: gender icon, both verification icons, avatar and
            // nickname.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }
    public void setTradeInfo(@Nullable TradeInfoDo TradeInfo) {
        this.mTradeInfo = TradeInfo;
        synchronized(this) {
            // Bit 0x20 drives the 0x120 block, which sets the three trade statistics.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Nullable
    public TradeInfoDo getTradeInfo() {
        return mTradeInfo;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x40 only forwards the listener to the quick-content include.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setViewController(@Nullable com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // Bit 0x80 re-points the eight forwarding listeners at the new controller.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController getViewController() {
        return mViewController;
    }

    /**
     * Called when an observed child changes. localFieldId 0 is quickContent and 1 is toolbar; any
     * other id is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickContent((LayoutTradeQuickContentBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickContent(LayoutTradeQuickContentBinding QuickContent, int fieldId) {
        // Only field id 0 records a change, by setting bit 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeQuickContent, but it records bit 0x2.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind scheduled by a setter or by invalidateAll, and applies only the blocks
     * whose mask overlaps the bits taken at its start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so the whole pass works from one consistent set of
        // values.
        boolean online = mOnline;
        EmergentDo emergentDo = mEmergentDo;
        UserInfo userInfo = mUserInfo;
        TradeInfoDo tradeInfo = mTradeInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController viewController = mViewController;
        java.lang.String onlineStatusString = null;
        java.lang.String evaluateCountString = null;
        java.lang.String scopeDistrictString = null;
        java.lang.String serviceTimeString = null;
        java.lang.String contentString = null;
        java.lang.String orderCountString = null;
        java.lang.String titleString = null;
        java.lang.String priceString = null;
        java.lang.String viewCountString = null;
        int realAuthVisibility = 0;
        int zmxyAuthVisibility = 0;
        android.graphics.drawable.Drawable genderDrawable = null;
        java.lang.String userInfoUserHeadIcon = null;
        java.lang.String userInfoUserNickName = null;
        java.lang.String onSellCountString = null;
        java.lang.String tradeCountString = null;
        java.lang.String praiseRateString = null;
        OnClickListenerImpl viewControllerToBuy = null;
        OnClickListenerImpl1 viewControllerToEvaluate = null;
        OnClickListenerImpl2 viewControllerToEdit = null;
        OnClickListenerImpl3 viewControllerToCollect = null;
        OnClickListenerImpl4 viewControllerToServiceMore = null;
        OnClickListenerImpl5 viewControllerOnQuick = null;
        OnClickListenerImpl6 viewControllerToCall = null;
        OnClickListenerImpl7 viewControllerToUserHomepage = null;

        // Example: after setOnline(true) alone, the bits are 0x4. Since 0x4 & 0x104 is nonzero,
        // the label is recomputed here and statusText is set near the end, while every other mask
        // gives 0 and its block is skipped.
        if ((dirtyFlags & 0x104L) != 0) {
            if ((dirtyFlags & 0x104L) != 0) {
                if (online) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The online flag picks one of two fixed labels for statusText.
            onlineStatusString = online ? "当前在线" : "当前离线";
        }
        if ((dirtyFlags & 0x108L) != 0) {
            java.lang.String scopeDistrict = null;
            int orderCount = 0;
            java.lang.String title = null;
            java.lang.String priceStr = null;
            int viewCount = 0;
            java.lang.String categoryName = null;
            java.lang.String serviceTime = null;
            int evaluateCount = 0;
            // With a null EmergentDo the counts stay 0 and the string parts stay null. Java
            // concatenation writes those out as the word null, and contentString stays null for
            // contentText.
            if (emergentDo != null) {
                scopeDistrict = emergentDo.getScopeDistrict();
                orderCount = emergentDo.getOrderCount();
                title = emergentDo.getTitle();
                priceStr = emergentDo.getPriceStr();
                viewCount = emergentDo.getViewCount();
                contentString = emergentDo.getContent();
                categoryName = emergentDo.getCategoryName();
                serviceTime = emergentDo.getServiceTime();
                evaluateCount = emergentDo.getEvaluateCount();
            }
            // Each value gets a fixed prefix or suffix; a view count of 12, for example, becomes
            // 12 followed by its suffix.
            scopeDistrictString = "服务地区：" + scopeDistrict;
            orderCountString = orderCount + "次购买";
            priceString = priceStr + "元";
            viewCountString = viewCount + "次浏览";
            // The title is built in two steps: category name plus a separator, then the title.
            // Category Cleaning and title Home visit give Cleaning | Home visit.
            java.lang.String categoryPrefix = categoryName + " | ";
            serviceTimeString = "服务接受预约时间：" + serviceTime;
            evaluateCountString = evaluateCount + "次评价";
            titleString = categoryPrefix + title;
        }
        // The UserInfo fields are boxed Integers, and safeUnbox turns null into 0. A missing user
        // or missing field therefore shows the boy icon and hides both verification icons.
        if ((dirtyFlags & 0x110L) != 0) {
            java.lang.Integer userSex = null;
            java.lang.Integer realAuthStatus = null;
            java.lang.Integer zmxyAuthStatus = null;
            if (userInfo != null) {
                userSex = userInfo.getUserSex();
                realAuthStatus = userInfo.getRealAuthStatus();
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
                zmxyAuthStatus = userInfo.getZmxyAuthStatus();
                userInfoUserNickName = userInfo.getUserNickName();
            }
            // a value of 2 marks a female user or a completed verification
            boolean isGirl = DynamicUtil.safeUnbox(userSex) == 2;
            boolean isRealAuth = DynamicUtil.safeUnbox(realAuthStatus) == 2;
            boolean isZmxyAuth = DynamicUtil.safeUnbox(zmxyAuthStatus) == 2;
            if ((dirtyFlags & 0x110L) != 0) {
                if (isGirl) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if (isRealAuth) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if (isZmxyAuth) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Both drawables are resolved through genderIcon, and one of the two resources is
            // picked each time this block runs.
            genderDrawable = isGirl ? getDrawableFromResource(this.genderIcon, R.drawable.icon_home_girl)
                    : getDrawableFromResource(this.genderIcon, R.drawable.icon_home_boy);
            // GONE rather than INVISIBLE, so the icon of an unverified user takes no space.
            realAuthVisibility = isRealAuth ? View.VISIBLE : View.GONE;
            zmxyAuthVisibility = isZmxyAuth ? View.VISIBLE : View.GONE;
        }
        // The stats default to 0 when TradeInfoDo is null. A rate of 95 becomes 95%, and no range
        // is enforced on the number.
        if ((dirtyFlags & 0x120L) != 0) {
            int serviceOnSellCount = 0;
            int tradeTotalCount = 0;
            int praiseRate = 0;
            if (tradeInfo != null) {
                serviceOnSellCount = tradeInfo.getServiceOnSellCount();
                tradeTotalCount = tradeInfo.getTradeTotalCount();
                praiseRate = tradeInfo.getPraiseRate();
            }
            onSellCountString = String.valueOf(serviceOnSellCount);
            tradeCountString = String.valueOf(tradeTotalCount);
            praiseRateString = praiseRate + "%";
        }
        // Runs when the controller changed or on a full pass, and only for a non-null controller;
        // otherwise all eight locals stay null.
        if ((dirtyFlags & 0x180L) != 0 && viewController != null) {
            // Each cached listener is created on first use and re-pointed by setValue, which
            // returns the same object, so later passes allocate nothing.
            viewControllerToBuy = (((mViewControllerToBuyAndroidViewViewOnClickListener == null) ? (mViewControllerToBuyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewControllerToBuyAndroidViewViewOnClickListener).setValue(viewController));
            viewControllerToEvaluate = (((mViewControllerToEvaluateAndroidViewViewOnClickListener == null) ? (mViewControllerToEvaluateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewControllerToEvaluateAndroidViewViewOnClickListener).setValue(viewController));
            viewControllerToEdit = (((mViewControllerToEditAndroidViewViewOnClickListener == null) ? (mViewControllerToEditAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewControllerToEditAndroidViewViewOnClickListener).setValue(viewController));
            viewControllerToCollect = (((mViewControllerToCollectAndroidViewViewOnClickListener == null) ? (mViewControllerToCollectAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewControllerToCollectAndroidViewViewOnClickListener).setValue(viewController));
            viewControllerToServiceMore = (((mViewControllerToServiceMoreAndroidViewViewOnClickListener == null) ? (mViewControllerToServiceMoreAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewControllerToServiceMoreAndroidViewViewOnClickListener).setValue(viewController));
            viewControllerOnQuick = (((mViewControllerOnQuickAndroidViewViewOnClickListener == null) ? (mViewControllerOnQuickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewControllerOnQuickAndroidViewViewOnClickListener).setValue(viewController));
            viewControllerToCall = (((mViewControllerToCallAndroidViewViewOnClickListener == null) ? (mViewControllerToCallAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewControllerToCallAndroidViewViewOnClickListener).setValue(viewController));
            viewControllerToUserHomepage = (((mViewControllerToUserHomepageAndroidViewViewOnClickListener == null) ? (mViewControllerToUserHomepageAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewControllerToUserHomepageAndroidViewViewOnClickListener).setValue(viewController));
        }

        // Tests the same 0x180 mask without the null check, so a null controller still reaches
        // here and sets null listeners, removing earlier click handlers.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.buyButton.setOnClickListener(viewControllerToBuy);
            // api target 1

            this.callButton.setOnClickListener(viewControllerToCall);
            // api target 1

            this.homepageButton.setOnClickListener(viewControllerToUserHomepage);
            // api target 1

            this.collectLayout.setOnClickListener(viewControllerToCollect);
            // api target 1

            this.quickLayout.setOnClickListener(viewControllerOnQuick);
            // api target 1

            this.serviceMoreLayout.setOnClickListener(viewControllerToServiceMore);
            // api target 1

            this.editButton.setOnClickListener(viewControllerToEdit);
            // api target 1

            this.evaluateText.setOnClickListener(viewControllerToEvaluate);
        }
        // avatarView gets the head icon path through SimpleDraweeViewAdapter, with both extra
        // arguments null. Path and nickname are null when UserInfo is null.
        if ((dirtyFlags & 0x110L) != 0) {
            // api target 1

            this.realAuthIcon.setVisibility(realAuthVisibility);
            // api target 1

            this.zmxyAuthIcon.setVisibility(zmxyAuthVisibility);
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderDrawable);
            // api target 1

            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarView, userInfoUserHeadIcon, null, null);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickName);
        }
        // quickContent receives the listener as its own variable; its views take it when
        // executeBindingsOn(quickContent) runs at the end of this pass.
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            this.quickContent.setClickListener(clickListener);
        }
        // All eight detail texts are rewritten together whenever EmergentDo is set, even if only
        // one of its getters would now return something new.
        if ((dirtyFlags & 0x108L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateCountText, evaluateCountString);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.scopeDistrictText, scopeDistrictString);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTimeText, serviceTimeString);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentString);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountText, orderCountString);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, viewCountString);
        }
        // The three trade statistics are always written as a group under the TradeInfoDo bit.
        if ((dirtyFlags & 0x120L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.onSellCountText, onSellCountString);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tradeCountText, tradeCountString);
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.praiseRateText, praiseRateString);
        }
        // Only the full-pass bit attaches the cancel callback. It depends on no variable, because
        // it reads the controller and EmergentDo when clicked.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.cancelButton.setOnClickListener(mCallback2);
        }
        // The online label is written last among this layout's own views, under the same mask used
        // to compute it.
        if ((dirtyFlags & 0x104L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, onlineStatusString);
        }
        // Included bindings run after this layout's own views and flush whatever they have
        // pending, including the listener just passed to quickContent.
        executeBindingsOn(toolbar);
        executeBindingsOn(quickContent);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewController != null
        boolean viewControllerJavaLangObjectNull = false;
        // viewController
        com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController viewController = null;
        // emergentDo
        com.lannedex.yibang.domain.trade.EmergentDo emergentDo = mEmergentDo;
        // viewController
        viewController = mViewController;


        // sourceId is not checked, since mCallback2 is the only callback created, with id 1. A
        // null controller turns the click into a no-op.
        viewControllerJavaLangObjectNull = (viewController) != (null);
        if (viewControllerJavaLangObjectNull) {




            // Passes the EmergentDo read at click time, which is null if none was ever set.
            viewController.cancelService(callbackArg_0, emergentDo);
        }
    }

    @NonNull
    public static ActivityEnergentServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnergentServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the given parent and attachToRoot are honoured; the
        // result is cast to this class for the fixed detail layout.
        return (ActivityEnergentServiceDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_energent_service_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEnergentServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnergentServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root through bind,
        // which also checks its tag.
        return bind(inflater.inflate(R.layout.activity_energent_service_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEnergentServiceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnergentServiceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag ending in _0. Any other tag, including null,
        // throws RuntimeException with the tag it found in the message.
        if (!"layout/activity_energent_service_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnergentServiceDetailBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller this listener forwards to; it is replaced on each pass where the
         * controller changed.
         */
        private com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets the caller pass the result straight to
            // setOnClickListener and clear that handler.
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to buyButton by executeBindings, so a tap there reaches toBuy on the last
            // controller set.
            this.value.toBuy(arg0);
        }
    }
    /**
     * Attached to evaluateText by executeBindings.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value;
        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toEvaluate(arg0);
        }
    }
    /**
     * Attached to editButton by executeBindings.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value;
        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toEdit(arg0);
        }
    }
    /**
     * Attached to collectLayout, so the whole collect row is tappable, not only its icon or text.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value;
        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCollect(arg0);
        }
    }
    /**
     * Attached to serviceMoreLayout by executeBindings.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value;
        public OnClickListenerImpl4 setValue(com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toServiceMore(arg0);
        }
    }
    /**
     * Attached to quickLayout by executeBindings.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value;
        public OnClickListenerImpl5 setValue(com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQuick(arg0);
        }
    }
    /**
     * Attached to callButton by executeBindings.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value;
        public OnClickListenerImpl6 setValue(com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCall(arg0);
        }
    }
    /**
     * Attached to homepageButton by executeBindings.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value;
        public OnClickListenerImpl7 setValue(com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserHomepage(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
