/*
 * Binds the service details screen: it holds the views of one inflated layout and fills them from
 * six inputs, which are an online flag, a view controller, user info, a service, trade info and a
 * click listener for the included quick-content layout. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object's lock, recomputes only the texts, visibilities, images and listeners whose inputs
 * changed, and then runs the two included bindings. Clicks reach the view controller in one of two
 * ways: through small listener classes that forward to it, or, for the cancel button, through a
 * callback that reads the current controller and service when tapped. The static inflate and bind
 * methods create an instance for a view tree.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.utils.NumberUtils;

/**
 * Each bit of mDirtyFlags stands for one input: 0x1 the quick-content include, 0x2 the toolbar
 * include, 0x4 online, 0x8 userInfo, 0x10 service, 0x20 tradeInfo, 0x40 quickClickListener, 0x80
 * viewController and 0x100 a full refresh. Higher bits appear only in the local copy inside
 * executeBindings, where they record which branch a condition took.
 */
public class ActivityServiceDetailsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts pulled in by include tags, keyed by the binding index of the parent
     * view that holds them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by a binding tag, each mapped to its slot in the
     * binding array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 50 is the total number of binding slots, the same count the constructor passes to
        // mapBindings, so slot indices run from 0 to 49.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(50);
        // The root view at slot 0 includes layout_toolbar, whose binding lands in slot 29; the
        // view at slot 1 includes layout_trade_quick_content, whose binding lands in slot 30.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {29},
            new int[] {R.layout.layout_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_trade_quick_content"},
            new int[] {30},
            new int[] {R.layout.layout_trade_quick_content});
        // Slots 31 to 49 all come from this table, and the constructor does not clear tags on
        // these views because they were never tagged for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 31);
        sViewsWithIds.put(R.id.rl_bottom_content, 32);
        sViewsWithIds.put(R.id.cl_bottom_content, 33);
        sViewsWithIds.put(R.id.tv_quick_image, 34);
        sViewsWithIds.put(R.id.tv_quick_click, 35);
        sViewsWithIds.put(R.id.iv_favorite, 36);
        sViewsWithIds.put(R.id.tv_status, 37);
        sViewsWithIds.put(R.id.ll_user_options, 38);
        sViewsWithIds.put(R.id.rv_service_photo, 39);
        sViewsWithIds.put(R.id.v_line, 40);
        sViewsWithIds.put(R.id.ll_count, 41);
        sViewsWithIds.put(R.id.rl_evaluate_content, 42);
        sViewsWithIds.put(R.id.v_line2, 43);
        sViewsWithIds.put(R.id.tv_evaluate_no_data, 44);
        sViewsWithIds.put(R.id.rv_evaluate, 45);
        sViewsWithIds.put(R.id.tv_similarService_title, 46);
        sViewsWithIds.put(R.id.tv_similarService_no_data, 47);
        sViewsWithIds.put(R.id.rv_similarService, 48);
        sViewsWithIds.put(R.id.tv_quick, 49);
    }
    // views
    @NonNull
    public final android.widget.Button buyButton;
    @NonNull
    public final android.widget.Button callButton;
    @NonNull
    public final android.widget.Button homepageButton;
    /**
     * Slot 0, the root of the layout and the parent of the toolbar include.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1, the parent of the quick-content include; it is hidden together with the call button
     * and the quick layout when the service is auto data.
     */
    @NonNull
    private final android.widget.LinearLayout quickContentLayout;
    @NonNull
    private final android.widget.TextView evaluateCountText;
    @NonNull
    private final android.widget.TextView areaText;
    @NonNull
    private final android.widget.TextView serviceTimeText;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomContent;
    @NonNull
    public final android.widget.LinearLayout collectLayout;
    @NonNull
    public final android.widget.TextView collectText;
    @NonNull
    public final android.widget.ImageView favoriteImage;
    @NonNull
    public final android.widget.ImageView genderIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView headImage;
    @NonNull
    public final android.widget.Button editButton;
    @NonNull
    public final android.widget.RelativeLayout evaluateLayout;
    @NonNull
    public final android.widget.TextView evaluateNoDataText;
    @NonNull
    public final android.support.v7.widget.RecyclerView evaluateList;
    @NonNull
    public final android.widget.TextView evaluateText;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final com.lannedex.yibang.widget.MultiTextView quickText;
    @NonNull
    public final android.widget.TextView quickClickText;
    @NonNull
    public final android.widget.ImageView quickImage;
    @NonNull
    public final android.widget.LinearLayout quickLayout;
    @NonNull
    public final android.widget.TextView viewCountText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView onSellCountText;
    @NonNull
    private final android.widget.TextView tradeCountText;
    @NonNull
    private final android.widget.TextView praiseRateText;
    @NonNull
    public final android.support.v7.widget.RecyclerView photoList;
    @NonNull
    public final android.widget.RelativeLayout serviceMoreLayout;
    @NonNull
    public final android.widget.TextView similarNoDataText;
    @NonNull
    public final android.widget.TextView similarTitleText;
    @NonNull
    public final android.support.v7.widget.RecyclerView similarList;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;
    /**
     * Binding of the included toolbar from slot 29. invalidateAll, hasPendingBindings and
     * executeBindings call into it directly.
     */
    @Nullable
    public final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button statusButton;
    @NonNull
    public final android.widget.TextView onlineStatusText;
    @NonNull
    public final android.widget.ImageView realAuthIcon;
    @NonNull
    public final android.widget.ImageView zmxyAuthIcon;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.widget.TextView orderCountText;
    @NonNull
    public final android.support.constraint.ConstraintLayout rlBottomContent;
    @NonNull
    public final android.widget.LinearLayout countLayout;
    /**
     * Binding of the included quick-content layout from slot 30. It receives mQuickClickListener
     * instead of a view in this layout.
     */
    @Nullable
    public final com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding quickContent;
    @NonNull
    public final android.widget.LinearLayout userOptionsLayout;
    // variables
    @Nullable
    private boolean mOnline;
    /**
     * Target of every click in this layout. The eight forwarding listeners wrap it, and the cancel
     * callback reads it at click time.
     */
    @Nullable
    private com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController mViewController;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    @Nullable
    private com.lannedex.yibang.domain.trade.ServiceDo mService;
    @Nullable
    private com.lannedex.yibang.domain.trade.TradeInfoDo mTradeInfo;
    /**
     * Passed unchanged to the quick-content include during binding.
     */
    @Nullable
    private android.view.View.OnClickListener mQuickClickListener;
    /**
     * Created once in the constructor with source id 1; it routes cancel-button clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * These listener instances are cached across rebinds. Each is created on first use and later
     * only has its controller replaced, so a new view controller reuses the same objects.
     */
    private BuyClickListener mViewControllerToBuyAndroidViewViewOnClickListener;
    private EvaluateClickListener mViewControllerToEvaluateAndroidViewViewOnClickListener;
    private EditClickListener mViewControllerToEditAndroidViewViewOnClickListener;
    private CollectClickListener mViewControllerToCollectAndroidViewViewOnClickListener;
    private ServiceMoreClickListener mViewControllerToServiceMoreAndroidViewViewOnClickListener;
    private QuickClickListener mViewControllerOnQuickAndroidViewViewOnClickListener;
    private CallClickListener mViewControllerToCallAndroidViewViewOnClickListener;
    private UserHomepageClickListener mViewControllerToUserHomepageAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Pulls every view out of the array mapBindings builds from the view tree, then clears the tag
     * of each tagged view once it is held in a field. The 2 passed to super is the number of local
     * field ids, matching cases 0 and 1 in onFieldChange.
     */
    public ActivityServiceDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Slots 0 to 28 come from binding tags in the layout, slots 29 and 30 from the includes,
        // and slots 31 to 49 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.buyButton = (android.widget.Button) bindings[5];
        this.buyButton.setTag(null);
        this.callButton = (android.widget.Button) bindings[6];
        this.callButton.setTag(null);
        this.homepageButton = (android.widget.Button) bindings[23];
        this.homepageButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quickContentLayout = (android.widget.LinearLayout) bindings[1];
        this.quickContentLayout.setTag(null);
        this.evaluateCountText = (android.widget.TextView) bindings[13];
        this.evaluateCountText.setTag(null);
        this.areaText = (android.widget.TextView) bindings[14];
        this.areaText.setTag(null);
        this.serviceTimeText = (android.widget.TextView) bindings[15];
        this.serviceTimeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[16];
        this.contentText.setTag(null);
        this.bottomContent = (android.support.constraint.ConstraintLayout) bindings[33];
        this.collectLayout = (android.widget.LinearLayout) bindings[3];
        this.collectLayout.setTag(null);
        this.collectText = (android.widget.TextView) bindings[4];
        this.collectText.setTag(null);
        this.favoriteImage = (android.widget.ImageView) bindings[36];
        this.genderIcon = (android.widget.ImageView) bindings[19];
        this.genderIcon.setTag(null);
        this.headImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[17];
        this.headImage.setTag(null);
        this.editButton = (android.widget.Button) bindings[8];
        this.editButton.setTag(null);
        this.evaluateLayout = (android.widget.RelativeLayout) bindings[42];
        this.evaluateNoDataText = (android.widget.TextView) bindings[44];
        this.evaluateList = (android.support.v7.widget.RecyclerView) bindings[45];
        this.evaluateText = (android.widget.TextView) bindings[27];
        this.evaluateText.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[7];
        this.cancelButton.setTag(null);
        this.quickText = (com.lannedex.yibang.widget.MultiTextView) bindings[49];
        this.quickClickText = (android.widget.TextView) bindings[35];
        this.quickImage = (android.widget.ImageView) bindings[34];
        this.quickLayout = (android.widget.LinearLayout) bindings[2];
        this.quickLayout.setTag(null);
        this.viewCountText = (android.widget.TextView) bindings[11];
        this.viewCountText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[10];
        this.priceText.setTag(null);
        this.onSellCountText = (android.widget.TextView) bindings[24];
        this.onSellCountText.setTag(null);
        this.tradeCountText = (android.widget.TextView) bindings[25];
        this.tradeCountText.setTag(null);
        this.praiseRateText = (android.widget.TextView) bindings[26];
        this.praiseRateText.setTag(null);
        this.photoList = (android.support.v7.widget.RecyclerView) bindings[39];
        this.serviceMoreLayout = (android.widget.RelativeLayout) bindings[28];
        this.serviceMoreLayout.setTag(null);
        this.similarNoDataText = (android.widget.TextView) bindings[47];
        this.similarTitleText = (android.widget.TextView) bindings[46];
        this.similarList = (android.support.v7.widget.RecyclerView) bindings[48];
        this.stateView = (com.kennyc.view.MultiStateView) bindings[31];
        // The cast relies on mapBindings having placed the include's binding object, not a view,
        // in slot 29.
        this.toolbar = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[29];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.toolbar);
        this.titleText = (android.widget.TextView) bindings[9];
        this.titleText.setTag(null);
        this.statusButton = (android.widget.Button) bindings[37];
        this.onlineStatusText = (android.widget.TextView) bindings[22];
        this.onlineStatusText.setTag(null);
        this.realAuthIcon = (android.widget.ImageView) bindings[20];
        this.realAuthIcon.setTag(null);
        this.zmxyAuthIcon = (android.widget.ImageView) bindings[21];
        this.zmxyAuthIcon.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[18];
        this.nicknameText.setTag(null);
        this.line1 = (android.view.View) bindings[40];
        this.line2 = (android.view.View) bindings[43];
        this.orderCountText = (android.widget.TextView) bindings[12];
        this.orderCountText.setTag(null);
        this.rlBottomContent = (android.support.constraint.ConstraintLayout) bindings[32];
        this.countLayout = (android.widget.LinearLayout) bindings[41];
        // Same as the toolbar: slot 30 holds the binding object of the quick-content include.
        this.quickContent = (com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding) bindings[30];
        setContainedBinding(this.quickContent);
        this.userOptionsLayout = (android.widget.LinearLayout) bindings[38];
        // Stores this binding on the root view so that later lookups for that root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come after every field is assigned, because invalidateAll calls into toolbar and
        // quickContent and schedules a pass that writes to all the view fields. It also replaces
        // the starting mDirtyFlags value of -1 with 0x100.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the full-refresh bit 0x100, which is enough because every block in
     * executeBindings tests a mask containing 0x100. The cancel-button listener is installed only
     * by this bit. Both includes are invalidated as well before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        quickContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of this binding's own flags; the includes are asked
        // outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either include still has work, even when this layout has none.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (quickContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its setter with an unchecked cast, so a value of the wrong type throws
     * ClassCastException. Unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 75 is unboxed into a boolean by setOnline, so a null value here throws
        // NullPointerException.
        if (75 == variableId) {
            setOnline((Boolean) variable);
        }
        else if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (128 == variableId) {
            setService((com.lannedex.yibang.domain.trade.ServiceDo) variable);
        }
        else if (149 == variableId) {
            setTradeInfo((com.lannedex.yibang.domain.trade.TradeInfoDo) variable);
        }
        else if (103 == variableId) {
            setQuickClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which drives only the online status text. It notifies observers of property
     * 75, the same id setVariable accepts, and then schedules a rebind.
     */
    public void setOnline(@Nullable boolean Online) {
        this.mOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public boolean getOnline() {
        return mOnline;
    }
    /**
     * Sets bit 0x80, which makes executeBindings re-point the eight forwarding listeners. The
     * cancel button does not depend on this bit.
     */
    public void setViewController(@Nullable com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController getViewController() {
        return mViewController;
    }
    /**
     * Sets bit 0x8, which covers the nickname, avatar, gender icon and the two verification
     * badges.
     */
    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return mUserInfo;
    }
    /**
     * Sets bit 0x10, which covers the title, price, counters, area, service time, content, collect
     * text and the auto-data visibilities.
     */
    public void setService(@Nullable com.lannedex.yibang.domain.trade.ServiceDo Service) {
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.ServiceDo getService() {
        return mService;
    }
    /**
     * Sets bit 0x20, which covers the on-sale count, trade total and praise rate texts.
     */
    public void setTradeInfo(@Nullable com.lannedex.yibang.domain.trade.TradeInfoDo TradeInfo) {
        this.mTradeInfo = TradeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.TradeInfoDo getTradeInfo() {
        return mTradeInfo;
    }
    /**
     * Sets bit 0x40, which makes executeBindings hand the listener to the quick-content include.
     */
    public void setQuickClickListener(@Nullable android.view.View.OnClickListener QuickClickListener) {
        this.mQuickClickListener = QuickClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getQuickClickListener() {
        return mQuickClickListener;
    }

    /**
     * Local field 0 is the quick-content include and local field 1 is the toolbar. Any other id
     * returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickContent((com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lannedex.yibang.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change and sets bit 0x1. Every other field id returns false.
     */
    private boolean onChangeQuickContent(com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding QuickContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change and sets bit 0x2. Every other field id returns false.
     */
    private boolean onChangeToolbar(com.lannedex.yibang.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Groups of views are written only when their mask matches: 0x104 for online, 0x108 for user,
     * 0x110 for service, 0x120 for trade info, 0x140 for the quick listener, 0x180 for the
     * controller, and 0x100 alone for the cancel button. The included bindings run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one synchronized block means that a setter called
            // during this pass sets its bit again and causes another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input field is read once into a local, so the whole pass works from one set of
        // values even if a setter runs meanwhile.
        boolean online = mOnline;
        boolean serviceModeDistrict = false;
        java.lang.String serviceContent = null;
        java.lang.String viewCountString = null;
        java.lang.String collectString = null;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        int autoDataVisibility = 0;
        java.lang.String serviceTimeString = null;
        java.lang.String orderCountString = null;
        com.lannedex.yibang.domain.trade.ServiceDo service = mService;
        java.lang.String titleString = null;
        java.lang.String evaluateCountString = null;
        int realAuthVisibility = 0;
        com.lannedex.yibang.domain.trade.TradeInfoDo tradeInfo = mTradeInfo;
        android.view.View.OnClickListener quickClickListener = mQuickClickListener;
        java.lang.String priceString = null;
        com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController viewController = mViewController;
        java.lang.String onlineStatus = null;
        int zmxyAuthVisibility = 0;
        android.graphics.drawable.Drawable genderDrawable = null;
        java.lang.String userHeadIcon = null;
        java.lang.String userNickName = null;
        java.lang.String onSellCountString = null;
        java.lang.String tradeTotalCountString = null;
        java.lang.String praiseRateString = null;
        BuyClickListener viewControllerToBuyAndroidViewViewOnClickListener = null;
        EvaluateClickListener viewControllerToEvaluateAndroidViewViewOnClickListener = null;
        EditClickListener viewControllerToEditAndroidViewViewOnClickListener = null;
        CollectClickListener viewControllerToCollectAndroidViewViewOnClickListener = null;
        ServiceMoreClickListener viewControllerToServiceMoreAndroidViewViewOnClickListener = null;
        QuickClickListener viewControllerOnQuickAndroidViewViewOnClickListener = null;
        CallClickListener viewControllerToCallAndroidViewViewOnClickListener = null;
        UserHomepageClickListener viewControllerToUserHomepageAndroidViewViewOnClickListener = null;
        // true selects the online label and false the offline label. The branch bits 0x400 and
        // 0x200 change only the local dirtyFlags.
        if ((dirtyFlags & 0x104L) != 0) {
            if((dirtyFlags & 0x104L) != 0) {
                if(online) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read online ? "当前在线" : "当前离线"
                onlineStatus = ((online)?("当前在线"):("当前离线"));
        }
        // With userInfo null, all five values stay null. safeUnbox turns a null Integer into 0, so
        // a missing sex or auth status compares as not equal to 2.
        if ((dirtyFlags & 0x108L) != 0) {
                java.lang.Integer userSex = null;
                java.lang.Integer realAuthStatus = null;
                java.lang.Integer zmxyAuthStatus = null;

                if (userInfo != null) {
                    // read userInfo.userSex
                    userSex = userInfo.getUserSex();
                    // read userInfo.realAuthStatus
                    realAuthStatus = userInfo.getRealAuthStatus();
                    // read userInfo.userHeadIcon
                    userHeadIcon = userInfo.getUserHeadIcon();
                    // read userInfo.zmxyAuthStatus
                    zmxyAuthStatus = userInfo.getZmxyAuthStatus();
                    // read userInfo.userNickName
                    userNickName = userInfo.getUserNickName();
                }

                // read userInfo.userSex == 2
                boolean userSexGirl = DynamicUtil.safeUnbox(userSex) == 2;
                // read userInfo.realAuthStatus == 2
                boolean realAuthPassed = DynamicUtil.safeUnbox(realAuthStatus) == 2;
                // read userInfo.zmxyAuthStatus == 2
                boolean zmxyAuthPassed = DynamicUtil.safeUnbox(zmxyAuthStatus) == 2;
            // userSex 2 picks icon_home_girl, and any other value, including null read as 0, picks
            // icon_home_boy. None of the branch bits set in these three checks is read again in
            // this method.
            if((dirtyFlags & 0x108L) != 0) {
                if(userSexGirl) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(realAuthPassed) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(zmxyAuthPassed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read userInfo.userSex == 2 ? @drawable/icon_home_girl : @drawable/icon_home_boy
                genderDrawable = userSexGirl ? getDrawableFromResource(genderIcon, R.drawable.icon_home_girl) : getDrawableFromResource(genderIcon, R.drawable.icon_home_boy);
                // 0 is View.VISIBLE and 8 is View.GONE, so each badge shows only when its status
                // equals 2. For example, realAuthStatus 1 gives 8 and hides realAuthIcon.
                zmxyAuthVisibility = zmxyAuthPassed ? 0 : 8;
                realAuthVisibility = realAuthPassed ? 0 : 8;
        }
        // With service null, the numbers stay 0 and the strings stay null. StringBuilder appends a
        // null String as the four letters null, and a 0 count appears as the digit 0.
        if ((dirtyFlags & 0x110L) != 0) {
                boolean isAutoData = false;
                int mode = 0;
                int isFavorite = 0;
                int viewCount = 0;
                java.lang.String priceStr = null;
                java.lang.String categoryName = null;
                int orderCount = 0;
                java.lang.String serviceTime = null;
                java.lang.String title = null;
                int evaluateCount = 0;

                if (service != null) {
                    // read service.autoData
                    isAutoData = service.isAutoData();
                    // read service.mode
                    mode = service.getMode();
                    // read service.isFavorite
                    isFavorite = service.getIsFavorite();
                    // read service.content
                    serviceContent = service.getContent();
                    // read service.viewCount
                    viewCount = service.getViewCount();
                    // read service.priceStr
                    priceStr = service.getPriceStr();
                    // read service.categoryName
                    categoryName = service.getCategoryName();
                    // read service.orderCount
                    orderCount = service.getOrderCount();
                    // read service.serviceTime
                    serviceTime = service.getServiceTime();
                    // read service.title
                    title = service.getTitle();
                    // read service.evaluateCount
                    evaluateCount = service.getEvaluateCount();
                }
            // Auto data gives 8, hiding the call button, the quick layout and the quick-content
            // layout; otherwise all three are set to 0. Bits 0x4000 and 0x2000 stay local.
            if((dirtyFlags & 0x110L) != 0) {
                if(isAutoData) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read service.autoData ? View.GONE : View.VISIBLE
                autoDataVisibility = isAutoData ? 8 : 0;
                // read service.mode == NumberConfig.SERVICE_MODE_DISTRICT
                serviceModeDistrict = NumberUtils.isEqual(java.lang.Integer.valueOf(DynamicUtil.safeUnbox(NumberConfig.SERVICE_MODE_DISTRICT)), java.lang.Integer.valueOf(mode));
                // read service.isFavorite
                boolean favorite = NumberUtils.isTrue(java.lang.Integer.valueOf(isFavorite));
                // read "" + viewCount + "次浏览"
                viewCountString = new StringBuilder().append(viewCount).append("次浏览").toString();
                // read priceStr + "元"
                priceString = new StringBuilder().append(priceStr).append("元").toString();
                // read "" + categoryName + " | "
                java.lang.String categoryNamePrefix = new StringBuilder().append(categoryName).append(" | ").toString();
                // read "" + orderCount + "次购买"
                orderCountString = new StringBuilder().append(orderCount).append("次购买").toString();
                // read "服务接受预约时间：" + serviceTime
                serviceTimeString = new StringBuilder().append("服务接受预约时间：").append(serviceTime).toString();
                // read "" + evaluateCount + "次评价"
                evaluateCountString = new StringBuilder().append(evaluateCount).append("次评价").toString();
            // serviceModeDistrict comes from NumberUtils.isEqual applied to the boxed
            // NumberConfig.SERVICE_MODE_DISTRICT and the mode. Bit 0x100000, set when it is true,
            // is the one branch bit read again. After the blocks, service.getScopeDistrictName is
            // called only when that bit is set, and serviceArea uses that name. Otherwise
            // serviceArea becomes 服务地区：全国.
            if((dirtyFlags & 0x110L) != 0) {
                if(serviceModeDistrict) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // favorite selects 已收藏 or 收藏 for collectText. Bits 0x1000 and 0x800 stay local.
            if((dirtyFlags & 0x110L) != 0) {
                if(favorite) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read favorite ? "已收藏" : "收藏"
                collectString = favorite ? "已收藏" : "收藏";
                // titleString joins categoryNamePrefix, which is the category name followed by " |
                // ", with the title; category A and title B give "A | B". The counters above
                // follow one pattern: viewCount 12 gives 12次浏览, orderCount 3 gives 3次购买, and
                // priceStr 50 gives 50元.
                titleString = new StringBuilder().append(categoryNamePrefix).append(title).toString();
        }
        // A null tradeInfo leaves all three values at 0, shown as 0, 0 and 0%. A praiseRate of 95
        // gives 95%.
        if ((dirtyFlags & 0x120L) != 0) {
                int serviceOnSellCount = 0;
                int tradeTotalCount = 0;
                int praiseRate = 0;

                if (tradeInfo != null) {
                    // read tradeInfo.serviceOnSellCount
                    serviceOnSellCount = tradeInfo.getServiceOnSellCount();
                    // read tradeInfo.tradeTotalCount
                    tradeTotalCount = tradeInfo.getTradeTotalCount();
                    // read tradeInfo.praiseRate
                    praiseRate = tradeInfo.getPraiseRate();
                }

                // read String.valueOf(tradeInfo.serviceOnSellCount)
                onSellCountString = String.valueOf(serviceOnSellCount);
                // read String.valueOf(tradeInfo.tradeTotalCount)
                tradeTotalCountString = String.valueOf(tradeTotalCount);
                // read tradeInfo.praiseRate + "%"
                praiseRateString = praiseRate + "%";
        }
        // setValue returns the listener itself, so each local gets the cached instance now
        // pointing at the current controller. If viewController is null this block is skipped and
        // all eight locals stay null.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewController != null) {
                    // read viewController::toBuy
                    viewControllerToBuyAndroidViewViewOnClickListener = (((mViewControllerToBuyAndroidViewViewOnClickListener == null) ? (mViewControllerToBuyAndroidViewViewOnClickListener = new BuyClickListener()) : mViewControllerToBuyAndroidViewViewOnClickListener).setValue(viewController));
                    // read viewController::toEvaluate
                    viewControllerToEvaluateAndroidViewViewOnClickListener = (((mViewControllerToEvaluateAndroidViewViewOnClickListener == null) ? (mViewControllerToEvaluateAndroidViewViewOnClickListener = new EvaluateClickListener()) : mViewControllerToEvaluateAndroidViewViewOnClickListener).setValue(viewController));
                    // read viewController::toEdit
                    viewControllerToEditAndroidViewViewOnClickListener = (((mViewControllerToEditAndroidViewViewOnClickListener == null) ? (mViewControllerToEditAndroidViewViewOnClickListener = new EditClickListener()) : mViewControllerToEditAndroidViewViewOnClickListener).setValue(viewController));
                    // read viewController::toCollect
                    viewControllerToCollectAndroidViewViewOnClickListener = (((mViewControllerToCollectAndroidViewViewOnClickListener == null) ? (mViewControllerToCollectAndroidViewViewOnClickListener = new CollectClickListener()) : mViewControllerToCollectAndroidViewViewOnClickListener).setValue(viewController));
                    // read viewController::toServiceMore
                    viewControllerToServiceMoreAndroidViewViewOnClickListener = (((mViewControllerToServiceMoreAndroidViewViewOnClickListener == null) ? (mViewControllerToServiceMoreAndroidViewViewOnClickListener = new ServiceMoreClickListener()) : mViewControllerToServiceMoreAndroidViewViewOnClickListener).setValue(viewController));
                    // read viewController::onQuick
                    viewControllerOnQuickAndroidViewViewOnClickListener = (((mViewControllerOnQuickAndroidViewViewOnClickListener == null) ? (mViewControllerOnQuickAndroidViewViewOnClickListener = new QuickClickListener()) : mViewControllerOnQuickAndroidViewViewOnClickListener).setValue(viewController));
                    // read viewController::toCall
                    viewControllerToCallAndroidViewViewOnClickListener = (((mViewControllerToCallAndroidViewViewOnClickListener == null) ? (mViewControllerToCallAndroidViewViewOnClickListener = new CallClickListener()) : mViewControllerToCallAndroidViewViewOnClickListener).setValue(viewController));
                    // read viewController::toUserHomepage
                    viewControllerToUserHomepageAndroidViewViewOnClickListener = (((mViewControllerToUserHomepageAndroidViewViewOnClickListener == null) ? (mViewControllerToUserHomepageAndroidViewViewOnClickListener = new UserHomepageClickListener()) : mViewControllerToUserHomepageAndroidViewViewOnClickListener).setValue(viewController));
                }
        }
        // read service.scopeDistrictName
        java.lang.String scopeDistrictName = ((dirtyFlags & 0x100000L) != 0 && service != null) ? service.getScopeDistrictName() : null;
        // read "服务地区：" + (serviceModeDistrict ? scopeDistrictName : "全国")
        java.lang.String serviceArea = ((dirtyFlags & 0x110L) != 0) ? "服务地区：" + (!serviceModeDistrict ? "全国" : scopeDistrictName) : null;
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
                // Runs when the controller changed or on a full refresh. Null locals from a
                // missing controller remove the click handlers from these eight views.
                this.buyButton.setOnClickListener(viewControllerToBuyAndroidViewViewOnClickListener);
                this.callButton.setOnClickListener(viewControllerToCallAndroidViewViewOnClickListener);
                this.homepageButton.setOnClickListener(viewControllerToUserHomepageAndroidViewViewOnClickListener);
                this.collectLayout.setOnClickListener(viewControllerToCollectAndroidViewViewOnClickListener);
                this.quickLayout.setOnClickListener(viewControllerOnQuickAndroidViewViewOnClickListener);
                this.serviceMoreLayout.setOnClickListener(viewControllerToServiceMoreAndroidViewViewOnClickListener);
                this.editButton.setOnClickListener(viewControllerToEditAndroidViewViewOnClickListener);
                this.evaluateText.setOnClickListener(viewControllerToEvaluateAndroidViewViewOnClickListener);
        }
        // Service views. areaText receives serviceArea, which is null unless the service mask
        // matched.
        if ((dirtyFlags & 0x110L) != 0) {
                this.callButton.setVisibility(autoDataVisibility);
                this.quickLayout.setVisibility(autoDataVisibility);
                this.quickContentLayout.setVisibility(autoDataVisibility);
                TextViewBindingAdapter.setText(this.evaluateCountText, evaluateCountString);
                TextViewBindingAdapter.setText(this.areaText, serviceArea);
                TextViewBindingAdapter.setText(this.serviceTimeText, serviceTimeString);
                TextViewBindingAdapter.setText(this.contentText, serviceContent);
                TextViewBindingAdapter.setText(this.orderCountText, orderCountString);
                TextViewBindingAdapter.setText(this.titleText, titleString);
                TextViewBindingAdapter.setText(this.collectText, collectString);
                TextViewBindingAdapter.setText(this.priceText, priceString);
                TextViewBindingAdapter.setText(this.viewCountText, viewCountString);
        }
        // User views. The avatar path goes to SimpleDraweeViewAdapter.bindImagePath with its last
        // two arguments null.
        if ((dirtyFlags & 0x108L) != 0) {
                this.realAuthIcon.setVisibility(realAuthVisibility);
                this.zmxyAuthIcon.setVisibility(zmxyAuthVisibility);
                ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderDrawable);
                SimpleDraweeViewAdapter.bindImagePath(this.headImage, userHeadIcon, (java.lang.String) null, (java.lang.String) null);
                TextViewBindingAdapter.setText(this.nicknameText, userNickName);
        }
        // The listener is forwarded to the include; no view in this layout gets it directly.
        if ((dirtyFlags & 0x140L) != 0) {
                this.quickContent.setClickListener(quickClickListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                TextViewBindingAdapter.setText(this.onSellCountText, onSellCountString);
                TextViewBindingAdapter.setText(this.tradeCountText, tradeTotalCountString);
                TextViewBindingAdapter.setText(this.praiseRateText, praiseRateString);
        }
        // Only a full refresh sets this listener. mCallback1 never changes and reads the
        // controller and service when clicked, so changes to those variables need no rebinding
        // here.
        if ((dirtyFlags & 0x100L) != 0) {
                this.cancelButton.setOnClickListener(mCallback1);
        }
        // Written when online changed or on a full refresh, using the label picked at the top of
        // the pass.
        if ((dirtyFlags & 0x104L) != 0) {
                TextViewBindingAdapter.setText(this.onlineStatusText, onlineStatus);
        }
        // Each include runs its own pending bindings after this layout's views are written.
        executeBindingsOn(toolbar);
        executeBindingsOn(quickContent);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewController
        com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController viewController = mViewController;
        // service
        com.lannedex.yibang.domain.trade.ServiceDo service = mService;
        // viewController != null
        boolean viewControllerNotNull = false;



        // sourceId is not checked because mCallback1, with id 1, is the only callback. The
        // controller and service are read from the fields at click time, so a click after
        // setService sees the new service even before a rebind. With no controller the click does
        // nothing.
        viewControllerNotNull = (viewController) != (null);
        if (viewControllerNotNull) {



            // service is passed as it stands, and is null if none was set.
            viewController.cancelService(callbackArg_0, service);
        }
    }
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ActivityServiceDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_service_details under root, attaching the result when
     * attachToRoot is true, and returns the binding for it.
     */
    @NonNull
    public static ActivityServiceDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityServiceDetailsBinding>inflate(inflater, R.layout.activity_service_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static ActivityServiceDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, which checks the root
     * tag.
     */
    @NonNull
    public static ActivityServiceDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_service_details, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ActivityServiceDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the root tag of this layout. Any other tag, including
     * null, throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityServiceDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_service_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceDetailsBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to the controller's toBuy and is installed on buyButton. setValue stores
     * the controller and returns this; for a null controller it stores null and returns null, so
     * no listener is installed at all. The seven classes below follow the same pattern, each
     * calling a different controller method.
     */
    public static class BuyClickListener implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value;
        public BuyClickListener setValue(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value) {
            if (value == null) {
                this.value = null;
                return null;
            } else {
                this.value = value;
                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is set whenever this listener is installed, because setValue returns the
            // listener only for a non-null controller.
            this.value.toBuy(arg0);;
        }
    }
    /**
     * Forwards to toCall and is installed on callButton, which is hidden in auto-data mode.
     */
    public static class CallClickListener implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value;
        public CallClickListener setValue(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value) {
            if (value == null) {
                this.value = null;
                return null;
            } else {
                this.value = value;
                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.toCall(arg0);;
        }
    }
    /**
     * Forwards to toCollect and is installed on collectLayout, whose text shows the favorite
     * state.
     */
    public static class CollectClickListener implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value;
        public CollectClickListener setValue(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value) {
            if (value == null) {
                this.value = null;
                return null;
            } else {
                this.value = value;
                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.toCollect(arg0);;
        }
    }
    /**
     * Forwards to toEdit and is installed on editButton.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value;
        public EditClickListener setValue(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value) {
            if (value == null) {
                this.value = null;
                return null;
            } else {
                this.value = value;
                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.toEdit(arg0);;
        }
    }
    /**
     * Forwards to toEvaluate and is installed on evaluateText.
     */
    public static class EvaluateClickListener implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value;
        public EvaluateClickListener setValue(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value) {
            if (value == null) {
                this.value = null;
                return null;
            } else {
                this.value = value;
                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.toEvaluate(arg0);;
        }
    }
    /**
     * Forwards to onQuick and is installed on quickLayout; it is separate from
     * mQuickClickListener, which goes to the include.
     */
    public static class QuickClickListener implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value;
        public QuickClickListener setValue(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value) {
            if (value == null) {
                this.value = null;
                return null;
            } else {
                this.value = value;
                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onQuick(arg0);;
        }
    }
    /**
     * Forwards to toServiceMore and is installed on serviceMoreLayout.
     */
    public static class ServiceMoreClickListener implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value;
        public ServiceMoreClickListener setValue(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value) {
            if (value == null) {
                this.value = null;
                return null;
            } else {
                this.value = value;
                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.toServiceMore(arg0);;
        }
    }
    /**
     * Forwards to toUserHomepage and is installed on homepageButton.
     */
    public static class UserHomepageClickListener implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value;
        public UserHomepageClickListener setValue(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.ViewController value) {
            if (value == null) {
                this.value = null;
                return null;
            } else {
                this.value = value;
                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.toUserHomepage(arg0);;
        }
    }
}
