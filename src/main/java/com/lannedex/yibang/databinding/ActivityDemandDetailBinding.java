/*
 * Connects the demand detail screen's views to six bound values (an online flag, a demand, a user,
 * trade statistics, a click listener and a view controller) and to two included layouts, a toolbar
 * and a quick-content panel. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose source bit, or the full-rebind bit 0x100, is set. Controller actions reach the views
 * through seven reusable listener classes that forward clicks to the controller. The cancel button
 * instead uses one callback that reads the controller and demand at click time. The static inflate
 * and bind methods are the entry points, and the constructor maps the view tree and schedules the
 * first full bind.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.utils.NumberUtils;

/**
 * Besides being a binding, it is the listener for callback-style click handlers, receiving their
 * clicks in _internalCallbackOnClick with the source id given when the callback was created.
 */
public class ActivityDemandDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Records, per layout slot, which include tags live inside which parent view, so mapBindings
     * can create the nested toolbar and quick-content bindings in the right slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 is the total number of slots in the bindings array and matches the count passed to
        // mapBindings in the constructor; every slot index used below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The view in slot 1 hosts the quick-content include, whose binding lands in slot 26.
        sIncludes.setIncludes(1, 
            new String[] {"layout_trade_quick_content"},
            new int[] {26},
            new int[] {R.layout.layout_trade_quick_content});
        // The view in slot 0 hosts the toolbar include, whose binding lands in slot 25.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {25},
            new int[] {R.layout.layout_toolbar});
        // Views that have only an id and no bound expression are found by id and placed in slots
        // 27 through 41; the constructor never clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 27);
        sViewsWithIds.put(R.id.rl_bottom_content, 28);
        sViewsWithIds.put(R.id.cl_bottom_content, 29);
        sViewsWithIds.put(R.id.tv_quick_image, 30);
        sViewsWithIds.put(R.id.tv_quick_click, 31);
        sViewsWithIds.put(R.id.iv_favorite, 32);
        sViewsWithIds.put(R.id.tv_status, 33);
        sViewsWithIds.put(R.id.ll_user_options, 34);
        sViewsWithIds.put(R.id.rv_demand_photo, 35);
        sViewsWithIds.put(R.id.v_line, 36);
        sViewsWithIds.put(R.id.ll_count, 37);
        sViewsWithIds.put(R.id.tv_similarDemand_title, 38);
        sViewsWithIds.put(R.id.tv_similarDemand_no_data, 39);
        sViewsWithIds.put(R.id.rv_similarDemand, 40);
        sViewsWithIds.put(R.id.tv_quick, 41);
    }
    // views
    public final android.widget.Button editButton;
    public final android.widget.Button callButton;
    public final android.widget.Button applyButton;
    public final android.support.constraint.ConstraintLayout bottomContentLayout;
    public final android.widget.ImageView favoriteImage;
    public final android.widget.ImageView realAuthImage;
    public final android.widget.ImageView zmxyAuthImage;
    public final android.widget.ImageView sexImage;
    public final com.facebook.drawee.view.SimpleDraweeView userHeadImage;
    /**
     * Marked nullable, yet invalidateAll, hasPendingBindings and executeBindings call it without a
     * null check, so the layout must contain this include.
     */
    @Nullable
    public final com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding quickContent;
    public final android.widget.LinearLayout countLayout;
    public final android.widget.LinearLayout collectLayout;
    public final android.widget.LinearLayout quickLayout;
    public final android.widget.LinearLayout userOptionsLayout;
    /**
     * The private views below have no public handle; only executeBindings writes to them, mostly
     * through text setters.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView4;
    public final android.support.constraint.ConstraintLayout bottomContent;
    public final android.widget.RelativeLayout demandMoreLayout;
    public final android.support.v7.widget.RecyclerView photoList;
    public final android.support.v7.widget.RecyclerView similarDemandList;
    public final com.kennyc.view.MultiStateView stateView;
    @Nullable
    public final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.Button editButtonTop;
    public final android.widget.TextView priceText;
    public final android.widget.Button cancelButton;
    public final com.lannedex.yibang.widget.MultiTextView quickText;
    public final android.widget.TextView quickClickText;
    public final android.widget.ImageView quickImage;
    public final android.widget.TextView similarNoDataText;
    public final android.widget.TextView similarTitleText;
    public final android.widget.Button statusButton;
    public final android.widget.TextView userNickNameText;
    public final android.widget.TextView statusText;
    public final android.view.View divider;
    // variables
    @Nullable
    private boolean mOnline;
    /**
     * The demand drives the title, price, content, district, deadline and follow texts, and the
     * cancel callback also reads it at click time.
     */
    @Nullable
    private com.lannedex.yibang.domain.trade.DemandDo mDemand;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUser;
    /**
     * Trade statistics feed three counters; a null value shows zeros.
     */
    @Nullable
    private com.lannedex.yibang.domain.trade.TradeInfoDo mTradeInfo;
    /**
     * Passed straight through to the quick-content binding's own click listener.
     */
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Target of the seven forwarding listeners and of the cancel callback; while it is null, the
     * forwarded click handlers are removed from their views.
     */
    @Nullable
    private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController mController;
    // listeners
    private OnClickListenerImpl editListener;
    /**
     * Each listener object is created on first need and then reused; only its target controller is
     * replaced on each rebind.
     */
    private OnClickListenerImpl1 collectListener;
    private OnClickListenerImpl2 demandMoreListener;
    private OnClickListenerImpl3 quickListener;
    private OnClickListenerImpl4 callListener;
    private OnClickListenerImpl5 applyListener;
    private OnClickListenerImpl6 userHomepageListener;
    /**
     * Created once in the constructor with source id 1; it hands clicks to
     * _internalCallbackOnClick rather than holding the controller itself.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // ViewDataBinding methods.
    // dirty flags: 0x1 quickContent, 0x2 toolbar, 0x4 online, 0x8 demand, 0x10 user,
    // 0x20 tradeInfo, 0x40 clickListener, 0x80 controller, 0x100 full rebind
    private long mDirtyFlags = -1L;
    /**
     * The flags start at -1 with every bit set, and invalidateAll at the end narrows them to the
     * full-rebind bit, so the first pass refreshes every view.
     */
    public ActivityDemandDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed local fields, the ids 0 and 1 that onFieldChange maps to the
        // quick-content and toolbar bindings.
        super(bindingComponent, root, 2);
        // mapBindings walks the inflated tree once, filling each slot from the view tags, the
        // include table and the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.editButton = (android.widget.Button) bindings[5];
        // Clearing the tag removes the marker mapBindings used to find this view; the same step
        // repeats for each bound view below.
        this.editButton.setTag(null);
        this.callButton = (android.widget.Button) bindings[6];
        this.callButton.setTag(null);
        this.applyButton = (android.widget.Button) bindings[20];
        this.applyButton.setTag(null);
        this.bottomContentLayout = (android.support.constraint.ConstraintLayout) bindings[29];
        this.favoriteImage = (android.widget.ImageView) bindings[32];
        this.realAuthImage = (android.widget.ImageView) bindings[17];
        this.realAuthImage.setTag(null);
        this.zmxyAuthImage = (android.widget.ImageView) bindings[18];
        this.zmxyAuthImage.setTag(null);
        this.sexImage = (android.widget.ImageView) bindings[16];
        this.sexImage.setTag(null);
        this.userHeadImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[14];
        this.userHeadImage.setTag(null);
        this.quickContent = (com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding) bindings[26];
        // Registers the included binding as a child so it follows this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.quickContent);
        this.countLayout = (android.widget.LinearLayout) bindings[37];
        this.collectLayout = (android.widget.LinearLayout) bindings[3];
        this.collectLayout.setTag(null);
        this.quickLayout = (android.widget.LinearLayout) bindings[2];
        this.quickLayout.setTag(null);
        this.userOptionsLayout = (android.widget.LinearLayout) bindings[34];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.bottomContent = (android.support.constraint.ConstraintLayout) bindings[28];
        this.demandMoreLayout = (android.widget.RelativeLayout) bindings[24];
        this.demandMoreLayout.setTag(null);
        this.photoList = (android.support.v7.widget.RecyclerView) bindings[35];
        this.similarDemandList = (android.support.v7.widget.RecyclerView) bindings[40];
        this.stateView = (com.kennyc.view.MultiStateView) bindings[27];
        this.toolbar = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[25];
        setContainedBinding(this.toolbar);
        this.titleText = (android.widget.TextView) bindings[9];
        this.titleText.setTag(null);
        this.editButtonTop = (android.widget.Button) bindings[8];
        this.editButtonTop.setTag(null);
        this.priceText = (android.widget.TextView) bindings[10];
        this.priceText.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[7];
        this.cancelButton.setTag(null);
        this.quickText = (com.lannedex.yibang.widget.MultiTextView) bindings[41];
        this.quickClickText = (android.widget.TextView) bindings[31];
        this.quickImage = (android.widget.ImageView) bindings[30];
        this.similarNoDataText = (android.widget.TextView) bindings[39];
        this.similarTitleText = (android.widget.TextView) bindings[38];
        this.statusButton = (android.widget.Button) bindings[33];
        this.userNickNameText = (android.widget.TextView) bindings[15];
        this.userNickNameText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[19];
        this.statusText.setTag(null);
        this.divider = (android.view.View) bindings[36];
        // Stores this binding on the root view, so later lookups of a binding from that view find
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Scheduling the first full bind must come last, after every field and the callback exist,
        // because executeBindings dereferences them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, since 0x100 is part of every mask
                // that executeBindings tests and any earlier bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so their own views refresh in the same pass.
        toolbar.invalidateAll();
        quickContent.invalidateAll();
        // requestRebind only schedules the work; the views change later, when executeBindings
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; the included bindings are checked only after this
            // lock is released.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids match those each setter passes to notifyPropertyChanged: 75 is online,
        // 36 demand, 154 user, 149 trade info, 103 click listener and 159 controller.
        if (75 == variableId) {
            // The cast unboxes, so for id 75 the value must be a non-null Boolean; null throws
            // NullPointerException and any other type throws ClassCastException.
            setOnline((boolean) variable);
        }
        else if (36 == variableId) {
            setDemand((com.lannedex.yibang.domain.trade.DemandDo) variable);
        }
        else if (154 == variableId) {
            setUser((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (149 == variableId) {
            setTradeInfo((com.lannedex.yibang.domain.trade.TradeInfoDo) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (159 == variableId) {
            setController((com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController) variable);
        }
        else {
            // Unknown ids return false without touching any state, so a caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of the property, then schedule a rebind. Several setter calls before the
     * frame collapse into one pass because their bits OR together.
     */
    public void setOnline(boolean Online) {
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
     * Bit 0x8 alone triggers the demand text block and the six demand text views.
     */
    public void setDemand(@Nullable com.lannedex.yibang.domain.trade.DemandDo Demand) {
        this.mDemand = Demand;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.DemandDo getDemand() {
        return mDemand;
    }
    /**
     * Bit 0x10 refreshes the avatar, nickname, sex icon and both verification icons.
     */
    public void setUser(@Nullable com.lannedex.yibang.domain.user.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUser() {
        return mUser;
    }
    /**
     * Bit 0x20 refreshes the three trade counters.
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
     * Bit 0x40 only re-forwards the listener to the quick-content binding.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    /**
     * Bit 0x80 rebuilds the forwarding listeners on their views; the cancel button is left alone
     * because its callback reads the controller at click time.
     */
    public void setController(@Nullable com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController getController() {
        return mController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed object changed: 0 is the quick-content binding and 1
        // the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickContent((com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lannedex.yibang.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickContent(com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding QuickContent, int fieldId) {
        // fieldId 0 stands for a change of the whole object. Setting 0x1 keeps hasPendingBindings
        // true, and returning true asks the framework for a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lannedex.yibang.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Same rule for the toolbar, recorded in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusOnlineMboundView19 = null;
        // Fields are copied to locals once, so every block in this pass sees the same values even
        // if a setter runs meanwhile.
        boolean online = mOnline;
        com.lannedex.yibang.domain.trade.DemandDo demand = mDemand;
        com.lannedex.yibang.domain.user.UserInfo user = mUser;
        com.lannedex.yibang.domain.trade.TradeInfoDo tradeInfo = mTradeInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController controller = mController;
        java.lang.String demandDistrictText = null;
        java.lang.String demandEndTimeText = null;
        java.lang.String demandContentMboundView13 = null;
        java.lang.String demandFollowText = null;
        java.lang.String demandCategoryTitleText = null;
        java.lang.String demandPriceText = null;
        // Both visibilities start at 0, which is View.VISIBLE, but they are applied only under the
        // same mask as the user block that overwrites them.
        int realAuthVisibility = 0;
        int zmxyAuthVisibility = 0;
        android.graphics.drawable.Drawable userSexDrawable = null;
        java.lang.String userUserHeadIcon = null;
        java.lang.String userUserNickName = null;
        java.lang.String serviceOnSellCountText = null;
        java.lang.String tradeTotalCountText = null;
        java.lang.String praiseRateText = null;
        android.view.View.OnClickListener controllerToEdit = null;
        android.view.View.OnClickListener controllerToCollect = null;
        android.view.View.OnClickListener controllerToDemandMore = null;
        android.view.View.OnClickListener controllerOnQuick = null;
        android.view.View.OnClickListener controllerToCall = null;
        android.view.View.OnClickListener controllerToApply = null;
        android.view.View.OnClickListener controllerToUserHomepage = null;

        // Mask 0x104 is the online bit plus the full-rebind bit. The same pattern, a variable bit
        // OR 0x100, guards every block, so a full rebind recomputes all of them. For example,
        // after only setUser the flags are 0x10: the 0x110 block runs and the demand texts stay as
        // they were.
        if ((dirtyFlags & 0x104L) != 0) {
                if ((dirtyFlags & 0x104L) != 0) {
                    if (online) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read online ? "当前在线" : "当前离线"
                    statusOnlineMboundView19 = ((online) ? ("当前在线") : ("当前离线"));
        }
        // Every demand field is read first. With a null demand they all stay null, and Java string
        // concatenation then shows the word null after each label; for example, the price text
        // becomes null followed by the yuan character.
        if ((dirtyFlags & 0x108L) != 0) {
                java.lang.String demandDistrictName = null;
                java.lang.Integer demandIsFollow = null;
                java.lang.String demandCategoryName = null;
                java.lang.String demandPriceStr = null;
                java.lang.String demandTitle = null;
                java.lang.String demandEndTime = null;

                if (demand != null) {
                    demandDistrictName = demand.getDistrictName();
                    demandIsFollow = demand.getIsFollow();
                    demandCategoryName = demand.getCategoryName();
                    demandContentMboundView13 = demand.getContent();
                    demandPriceStr = demand.getPriceStr();
                    demandTitle = demand.getTitle();
                    demandEndTime = demand.getEndTime();
                }

                    // read ("工作地区：") + (demand.districtName)
                demandDistrictText = ("工作地区：") + (demandDistrictName);
                    // read demand.categoryName + (" | ")
                java.lang.String demandCategoryPrefix = (demandCategoryName) + (" | ");
                    // read (demand.priceStr) + ("元")
                demandPriceText = (demandPriceStr) + ("元");
                    // read ("求助截止时间:") + (demand.endTime)
                demandEndTimeText = ("求助截止时间:") + (demandEndTime);
                // safeUnbox turns a null follow flag into 0, so a missing value reaches
                // NumberUtils.toBoolean as 0. The result picks between the favorited and the plain
                // favorite label.
                boolean demandFollowed = NumberUtils.toBoolean(java.lang.Integer.valueOf(DynamicUtil.safeUnbox(demandIsFollow)));
                    // read (demand.categoryName + (" | ")) + (demand.title)
                demandCategoryTitleText = (demandCategoryPrefix) + (demandTitle);
                    // read followed ? "已收藏" : "收藏"
                demandFollowText = ((demandFollowed) ? ("已收藏") : ("收藏"));
                if (demandFollowed) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }
        // Without a user, every status field stays null and safeUnbox makes it 0, so a null user
        // shows the boy icon and hides both verification icons.
        if ((dirtyFlags & 0x110L) != 0) {
                java.lang.Integer userUserSex = null;
                java.lang.Integer userRealAuthStatus = null;
                java.lang.Integer userZmxyAuthStatus = null;

                if (user != null) {
                    userUserSex = user.getUserSex();
                    userRealAuthStatus = user.getRealAuthStatus();
                    userUserHeadIcon = user.getUserHeadIcon();
                    userZmxyAuthStatus = user.getZmxyAuthStatus();
                    userUserNickName = user.getUserNickName();
                }

                // read user.userSex==2
                boolean userIsGirl = DynamicUtil.safeUnbox(userUserSex) == 2;
                // read user.realAuthStatus==2
                boolean realAuthPassed = DynamicUtil.safeUnbox(userRealAuthStatus) == 2;
                // read user.zmxyAuthStatus==2
                boolean zmxyAuthPassed = DynamicUtil.safeUnbox(userZmxyAuthStatus) == 2;
            if ((dirtyFlags & 0x110L) != 0) {
                if(userIsGirl) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if(realAuthPassed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if(zmxyAuthPassed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read user.userSex==2 ? @drawable/icon_home_girl : @drawable/icon_home_boy
                userSexDrawable = ((userIsGirl) ? (getDrawableFromResource(sexImage, R.drawable.icon_home_girl)) : (getDrawableFromResource(sexImage, R.drawable.icon_home_boy)));
                // Each verification icon shows only when its status is exactly 2. For example, a
                // realAuthStatus of 2 gives VISIBLE, while 1 or a null user gives GONE, which also
                // frees the icon's layout space.
                realAuthVisibility = ((realAuthPassed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                zmxyAuthVisibility = ((zmxyAuthPassed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // Counts default to 0, so a null trade info shows 0, 0 and 0%.
                int tradeInfoServiceOnSellCount = 0;
                int tradeInfoTradeTotalCount = 0;
                int tradeInfoPraiseRate = 0;

                if (tradeInfo != null) {
                    tradeInfoServiceOnSellCount = tradeInfo.getServiceOnSellCount();
                    tradeInfoTradeTotalCount = tradeInfo.getTradeTotalCount();
                    tradeInfoPraiseRate = tradeInfo.getPraiseRate();
                }

                // The counts are turned into text here; a praise rate of 87, for example, becomes
                // the text 87%.
                serviceOnSellCountText = java.lang.String.valueOf(tradeInfoServiceOnSellCount);
                tradeTotalCountText = java.lang.String.valueOf(tradeInfoTradeTotalCount);
                    // read (tradeInfo.praiseRate) + ("%")
                praiseRateText = (tradeInfoPraiseRate) + ("%");
        }
        // Listeners are built only for a non-null controller; otherwise all seven locals stay
        // null. Each listener is created once and reused, and setValue swaps in the current
        // controller, so no new objects are made on later passes.
        if ((dirtyFlags & 0x180L) != 0 && controller != null) {
                // read controller::toEdit
                controllerToEdit = (((editListener == null) ? (editListener = new OnClickListenerImpl()) : editListener).setValue(controller));
                // read controller::toCollect
                controllerToCollect = (((collectListener == null) ? (collectListener = new OnClickListenerImpl1()) : collectListener).setValue(controller));
                // read controller::toDemandMore
                controllerToDemandMore = (((demandMoreListener == null) ? (demandMoreListener = new OnClickListenerImpl2()) : demandMoreListener).setValue(controller));
                // read controller::onQuick
                controllerOnQuick = (((quickListener == null) ? (quickListener = new OnClickListenerImpl3()) : quickListener).setValue(controller));
                // read controller::toCall
                controllerToCall = (((callListener == null) ? (callListener = new OnClickListenerImpl4()) : callListener).setValue(controller));
                // read controller::toApply
                controllerToApply = (((applyListener == null) ? (applyListener = new OnClickListenerImpl5()) : applyListener).setValue(controller));
                // read controller::toUserHomepage
                controllerToUserHomepage = (((userHomepageListener == null) ? (userHomepageListener = new OnClickListenerImpl6()) : userHomepageListener).setValue(controller));
        }

        // This guard has no null check, so a null controller clears the handlers on these views
        // instead of leaving them pointing at an earlier controller.
        if ((dirtyFlags & 0x180L) != 0) {
            this.editButton.setOnClickListener(controllerToApply);
            this.callButton.setOnClickListener(controllerToCall);
            this.applyButton.setOnClickListener(controllerToUserHomepage);
            this.collectLayout.setOnClickListener(controllerToCollect);
            this.quickLayout.setOnClickListener(controllerOnQuick);
            this.demandMoreLayout.setOnClickListener(controllerToDemandMore);
            this.editButtonTop.setOnClickListener(controllerToEdit);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.realAuthImage.setVisibility(realAuthVisibility);
            this.zmxyAuthImage.setVisibility(zmxyAuthVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexImage, userSexDrawable);
            // The head icon path may be null when there is no user; the adapter's two further
            // arguments are always passed as null here.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.userHeadImage, userUserHeadIcon, (java.lang.String) null, (java.lang.String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNickNameText, userUserNickName);
        }
        // Runs when the click listener changes or on a full rebind, passing the current listener
        // on to the quick-content binding, even when it is null.
        if ((dirtyFlags & 0x140L) != 0) {
            this.quickContent.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, demandDistrictText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, demandEndTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, demandContentMboundView13);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, demandFollowText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, demandCategoryTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, demandPriceText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, serviceOnSellCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, tradeTotalCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, praiseRateText);
        }
        // The cancel button needs wiring only on a full rebind, because mCallback1 never changes
        // and looks up the controller and demand itself when clicked.
        if ((dirtyFlags & 0x100L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
        }
        // The status text shows the online or offline label chosen in the first block.
        if ((dirtyFlags & 0x104L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusOnlineMboundView19);
        }
        // The included bindings run their own pending work after this layout's views are set, on
        // every pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.quickContent);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Fields are read at click time, so the cancel action uses the latest demand and
        // controller rather than those from the last bind.
        com.lannedex.yibang.domain.trade.DemandDo demand = mDemand;
        // localize variables for thread safety
        // callbackArg_0
        android.view.View callbackArg_01 = callbackArg_0;
        // controller
        com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1, with id 1, is the only callback routed here.
        // With no controller the click does nothing, while a null demand is still passed on.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {



            controller.cancelDemand(callbackArg_01, demand);
        }
    }

    @NonNull
    public static ActivityDemandDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDemandDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout so its layout params come from root;
        // the view is attached to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityDemandDetailBinding>inflate(inflater, R.layout.activity_demand_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDemandDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDemandDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_demand_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDemandDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDemandDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal the marker string this layout puts on its root; any other tag
        // means the view came from a different layout, and the exception reports the tag found.
        if (!"layout/activity_demand_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding; the constructor maps the views and schedules the first
        // bind.
        return new ActivityDemandDetailBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the controller that clicks forward to; the six listener classes that follow use
         * the same pattern, each calling a different controller method.
         */
        private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller means no listener gets installed, so onClick
            // never runs with a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toEdit(arg0); 
        }
    }
    /**
     * Forwards clicks to the controller's toCollect, under the same setValue rule.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value;
        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCollect(arg0); 
        }
    }
    /**
     * Forwards clicks to the controller's toDemandMore, under the same setValue rule.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value;
        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toDemandMore(arg0); 
        }
    }
    /**
     * Forwards clicks to the controller's onQuick, under the same setValue rule.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value;
        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQuick(arg0); 
        }
    }
    /**
     * Forwards clicks to the controller's toCall, under the same setValue rule.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value;
        public OnClickListenerImpl4 setValue(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCall(arg0); 
        }
    }
    /**
     * Forwards clicks to the controller's toApply, under the same setValue rule.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value;
        public OnClickListenerImpl5 setValue(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toApply(arg0); 
        }
    }
    /**
     * Forwards clicks to the controller's toUserHomepage, under the same setValue rule.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value;
        public OnClickListenerImpl6 setValue(com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserHomepage(arg0); 
        }
    }

}
