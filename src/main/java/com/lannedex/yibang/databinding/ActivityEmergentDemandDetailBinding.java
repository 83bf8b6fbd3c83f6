/*
 * Connects the emergent demand detail screen's views to six bindable variables and two included
 * layout bindings. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits, recomputes only the
 * labels, visibilities, drawables and listeners whose bits (or the full-rebind bit) are set,
 * writes them to the views, then runs the toolbar and quick-content bindings. Clicks reach the
 * ViewController through cached listener objects, while the cancel button uses one callback that
 * reads controller and emergent at click time. The static inflate and bind methods create an
 * instance.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity;

/**
 * Implements the callback Listener interface so that the cancel button's OnClickListener, created
 * with source id 1, sends its clicks to _internalCallbackOnClick.
 */
public class ActivityEmergentDemandDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Describes the include tags in the layout; it is built once in the static block and passed to
     * mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding tag to their slot in the bindings array, so
     * mapBindings can find them by id; these slots run from 25 to 35.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 36, the same count passed to mapBindings, so every slot index used below (0 to
        // 35) fits.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The layout at slot 0, which the constructor casts to rootLayout, holds the toolbar
        // include whose binding lands in slot 23.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {23},
            new int[] {R.layout.layout_toolbar});
        // Likewise contentLayout at slot 1 holds the quick content include, bound into slot 24;
        // both includes are registered as contained bindings in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"layout_trade_quick_content"},
            new int[] {24},
            new int[] {R.layout.layout_trade_quick_content});
        // The constructor assigns the views found here by id without clearing a tag, since they
        // never carried a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 25);
        sViewsWithIds.put(R.id.rl_bottom_content, 26);
        sViewsWithIds.put(R.id.cl_bottom_content, 27);
        sViewsWithIds.put(R.id.tv_quick_click, 28);
        sViewsWithIds.put(R.id.iv_favorite, 29);
        sViewsWithIds.put(R.id.tv_status, 30);
        sViewsWithIds.put(R.id.ll_user_options, 31);
        sViewsWithIds.put(R.id.rv_photo, 32);
        sViewsWithIds.put(R.id.v_line, 33);
        sViewsWithIds.put(R.id.ll_count, 34);
        sViewsWithIds.put(R.id.tv_quick, 35);
    }
    // views
    @NonNull
    public final android.widget.Button applyButton;
    @NonNull
    public final android.widget.Button callButton;
    @NonNull
    public final android.widget.Button homepageButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomContentLayout;
    @NonNull
    public final android.widget.ImageView favoriteIcon;
    @NonNull
    public final android.widget.ImageView realAuthIcon;
    @NonNull
    public final android.widget.ImageView zmxyAuthIcon;
    @NonNull
    public final android.widget.ImageView sexIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    /**
     * Assigned from slot 24; invalidateAll, hasPendingBindings and executeBindings call it
     * directly, so mapBindings must fill this slot.
     */
    @Nullable
    public final com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding quickContent;
    @NonNull
    public final android.widget.LinearLayout countLayout;
    @NonNull
    public final android.widget.LinearLayout collectLayout;
    @NonNull
    public final android.widget.LinearLayout quickLayout;
    @NonNull
    public final android.widget.LinearLayout userOptionsLayout;
    /**
     * Assigned from slot 23 and, like quickContent, called directly by invalidateAll,
     * hasPendingBindings and executeBindings, so the slot must be filled.
     */
    @Nullable
    public final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button editButton;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final com.lannedex.yibang.widget.MultiTextView quickText;
    @NonNull
    public final android.widget.TextView quickClickText;
    @NonNull
    public final android.widget.Button statusButton;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView onlineText;
    @NonNull
    public final android.view.View lineView;
    /**
     * The private views are reachable only inside this class; scopeText through praiseText receive
     * text from executeBindings, while rootLayout and contentLayout only host the two includes.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView scopeText;
    @NonNull
    private final android.widget.TextView endTimeText;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView sellCountText;
    @NonNull
    private final android.widget.TextView tradeCountText;
    @NonNull
    private final android.widget.TextView praiseText;
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomPanel;
    @NonNull
    public final android.support.v7.widget.RecyclerView photoList;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;
    // variables
    @Nullable
    private boolean online;
    /**
     * Each variable is copied into a local at the start of executeBindings, so a value set during
     * a pass is picked up by the rebind that its setter requests.
     */
    @Nullable
    private com.lannedex.yibang.domain.trade.EmergentDo emergent;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo userInfo;
    @Nullable
    private com.lannedex.yibang.domain.trade.TradeInfoDo tradeInfo;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    /**
     * Every click handler leads here: the six listener objects forward to it, and the cancel
     * callback calls its cancelEmergent.
     */
    @Nullable
    private com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController controller;
    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * One cached listener object per controller method, created the first time a non-null
     * controller is bound and reused afterwards, so a new controller only replaces the stored
     * reference.
     */
    private OnClickListenerImpl toEditListenerImpl;
    private OnClickListenerImpl1 onQuickListenerImpl;
    private OnClickListenerImpl2 toCallListenerImpl;
    private OnClickListenerImpl3 toApplyListenerImpl;
    private OnClickListenerImpl4 toUserHomepageListenerImpl;
    private OnClickListenerImpl5 toCollectListenerImpl;
    // dirty bits: 0x1 toolbar, 0x2 quickContent, 0x4 online, 0x8 emergent, 0x10 userInfo,
    // 0x20 tradeInfo, 0x40 clickListener, 0x80 controller, 0x100 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Passes 2 as the count of observed local fields, matching the toolbar (id 0) and quick
     * content (id 1) cases in onFieldChange.
     */
    public ActivityEmergentDemandDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the inflated tree once and fills the 36-slot array from binding tags,
        // sIncludes and sViewsWithIds; the slot numbers below must agree with those, or the casts
        // that follow throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.applyButton = (android.widget.Button) bindings[4];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view;
        // every tagged view gets the same treatment.
        this.applyButton.setTag(null);
        this.callButton = (android.widget.Button) bindings[5];
        this.callButton.setTag(null);
        this.homepageButton = (android.widget.Button) bindings[19];
        this.homepageButton.setTag(null);
        // Views found by id, such as this one, keep their tag untouched.
        this.bottomContentLayout = (android.support.constraint.ConstraintLayout) bindings[27];
        this.favoriteIcon = (android.widget.ImageView) bindings[29];
        this.realAuthIcon = (android.widget.ImageView) bindings[16];
        this.realAuthIcon.setTag(null);
        this.zmxyAuthIcon = (android.widget.ImageView) bindings[17];
        this.zmxyAuthIcon.setTag(null);
        this.sexIcon = (android.widget.ImageView) bindings[15];
        this.sexIcon.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[13];
        this.avatar.setTag(null);
        this.quickContent = (com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding) bindings[24];
        // Registers the include with this binding, which invalidateAll, hasPendingBindings and
        // executeBindings then drive together with the parent.
        setContainedBinding(this.quickContent);
        this.countLayout = (android.widget.LinearLayout) bindings[34];
        this.collectLayout = (android.widget.LinearLayout) bindings[3];
        this.collectLayout.setTag(null);
        this.quickLayout = (android.widget.LinearLayout) bindings[2];
        this.quickLayout.setTag(null);
        this.userOptionsLayout = (android.widget.LinearLayout) bindings[31];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.scopeText = (android.widget.TextView) bindings[10];
        this.scopeText.setTag(null);
        this.endTimeText = (android.widget.TextView) bindings[11];
        this.endTimeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[12];
        this.contentText.setTag(null);
        this.sellCountText = (android.widget.TextView) bindings[20];
        this.sellCountText.setTag(null);
        this.tradeCountText = (android.widget.TextView) bindings[21];
        this.tradeCountText.setTag(null);
        this.praiseText = (android.widget.TextView) bindings[22];
        this.praiseText.setTag(null);
        this.bottomPanel = (android.support.constraint.ConstraintLayout) bindings[26];
        this.photoList = (android.support.v7.widget.RecyclerView) bindings[32];
        this.stateView = (com.kennyc.view.MultiStateView) bindings[25];
        this.toolbar = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[23];
        setContainedBinding(this.toolbar);
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.editButton = (android.widget.Button) bindings[7];
        this.editButton.setTag(null);
        this.priceText = (android.widget.TextView) bindings[9];
        this.priceText.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[6];
        this.cancelButton.setTag(null);
        this.quickText = (com.lannedex.yibang.widget.MultiTextView) bindings[35];
        this.quickClickText = (android.widget.TextView) bindings[28];
        this.statusButton = (android.widget.Button) bindings[30];
        this.nicknameText = (android.widget.TextView) bindings[14];
        this.nicknameText.setTag(null);
        this.onlineText = (android.widget.TextView) bindings[18];
        this.onlineText.setTag(null);
        this.lineView = (android.view.View) bindings[33];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings pass fills every view, including
        // the cancel callback that only a full pass attaches.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding: the plain assignment replaces any pending bits with the
     * single full-rebind bit 0x100, which every section mask in executeBindings includes. Both
     * included bindings are invalidated as well, then one rebind is requested.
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

    /**
     * Reports true while this binding or either include still has work; its own flags are read
     * under the same lock that the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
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
     * Routes a generic set by numeric variable id to the typed setter and returns false for any id
     * this layout does not declare, so the caller can tell it was ignored. The casts assume the
     * value matches the id, and id 75 needs a non-null Boolean because it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setOnline((boolean) variable);
        }
        else if (42 == variableId) {
            setEmergent((com.lannedex.yibang.domain.trade.EmergentDo) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (149 == variableId) {
            setTradeInfo((com.lannedex.yibang.domain.trade.TradeInfoDo) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (159 == variableId) {
            setController((com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, OR its dirty bit under the lock, notify
     * observers with the same id used in setVariable, then request a rebind. Bit 0x4 on its own
     * makes the next pass recompute only the online text.
     */
    public void setOnline(boolean online) {
        this.online = online;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public boolean isOnline() {
        return online;
    }
    /**
     * Bit 0x8 drives the title, price, scope, end time and content texts; the cancel callback also
     * reads this field at click time, so a new value affects the next cancel click even before a
     * rebind.
     */
    public void setEmergent(@Nullable com.lannedex.yibang.domain.trade.EmergentDo emergent) {
        this.emergent = emergent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.EmergentDo getEmergent() {
        return emergent;
    }
    /**
     * Bit 0x10 drives the avatar, nickname, sex icon and both auth icon visibilities.
     */
    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return userInfo;
    }
    /**
     * Bit 0x20 drives the three count texts.
     */
    public void setTradeInfo(@Nullable com.lannedex.yibang.domain.trade.TradeInfoDo tradeInfo) {
        this.tradeInfo = tradeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.TradeInfoDo getTradeInfo() {
        return tradeInfo;
    }
    /**
     * Bit 0x40 passes this listener on to the quick content include; no view of this layout gets
     * it directly.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    /**
     * Bit 0x80 rebuilds the six controller listeners; the cancel callback reads the field directly
     * and needs no rebind.
     */
    public void setController(@Nullable com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController controller) {
        this.controller = controller;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController getController() {
        return controller;
    }

    /**
     * Called when an observed local field reports a change; localFieldId 0 is the toolbar and 1
     * the quick content include, as reserved by the constructor's count of 2. Returning true marks
     * the change as handled so a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lannedex.yibang.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeQuickContent((com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the toolbar bit 0x1; any other id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeToolbar(com.lannedex.yibang.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the quick content include, using bit 0x2.
     */
    private boolean onChangeQuickContent(com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding QuickContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Each section recomputes only when its variable bit or the full-rebind
     * bit 0x100 is set; for example setEmergent alone leaves 0x8, so 0x8 & 0x108 is nonzero and
     * the five emergent texts are rewritten, while the 0x110 user and 0x120 count sections are
     * skipped and their views keep their old values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of values.
        boolean online = this.online;
        EmergentDo emergent = this.emergent;
        UserInfo userInfo = this.userInfo;
        TradeInfoDo tradeInfo = this.tradeInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;
        EmergentDemandDetailActivity.ViewController controller = this.controller;

        String onlineStatus = null;
        // Mask 0x104 is the online bit plus full rebind, and the text is one of two fixed strings
        // chosen by online. The 0x1000 and 0x800 branch bits are written only to the local copy
        // and sit above 0x100, so they never collide with the variable bits.
        if ((dirtyFlags & 0x104L) != 0) {
                if (online) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                onlineStatus = online ? "\u5f53\u524d\u5728\u7ebf" : "\u5f53\u524d\u79bb\u7ebf";
        }

        String scopeDistrictLabel = null;
        String endTimeLabel = null;
        String contentValue = null;
        String priceLabel = null;
        String titleLabel = null;
        // When emergent is null every getter result stays null, and string concatenation renders
        // null as the text null, so priceLabel becomes null followed by the fixed suffix;
        // contentValue stays null and is passed to the content text as null.
        if ((dirtyFlags & 0x108L) != 0) {
                String scopeDistrict = null;
                String endTimeStr = null;
                String title = null;
                String priceStr = null;
                String categoryName = null;
                if (emergent != null) {
                    scopeDistrict = emergent.getScopeDistrict();
                    endTimeStr = emergent.getEndTimeStr();
                    title = emergent.getTitle();
                    priceStr = emergent.getPriceStr();
                    contentValue = emergent.getContent();
                    categoryName = emergent.getCategoryName();
                }
                // Each label wraps one getter in a fixed prefix or suffix, and the title joins
                // category and title, so Cleaning and Sofa give Cleaning | Sofa.
                scopeDistrictLabel = "\u5de5\u4f5c\u5730\u533a\uff1a" + scopeDistrict;
                endTimeLabel = "\u6c42\u52a9\u622a\u6b62\u65f6\u95f4:" + endTimeStr;
                priceLabel = priceStr + "\u5143";
                titleLabel = categoryName + " | " + title;
        }

        Drawable sexDrawable = null;
        String userHeadIcon = null;
        String userNickName = null;
        int realAuthVisibility = 0;
        int zmxyAuthVisibility = 0;
        // DynamicUtil.safeUnbox turns a null Integer into 0, so a null userInfo or a missing field
        // counts as not female and not passed: the boy drawable is shown and both auth icons are
        // GONE.
        if ((dirtyFlags & 0x110L) != 0) {
                Integer userSex = null;
                Integer zmxyAuthStatus = null;
                Integer realAuthStatus = null;
                if (userInfo != null) {
                    userSex = userInfo.getUserSex();
                    zmxyAuthStatus = userInfo.getZmxyAuthStatus();
                    userNickName = userInfo.getUserNickName();
                    realAuthStatus = userInfo.getRealAuthStatus();
                    userHeadIcon = userInfo.getUserHeadIcon();
                }
                // value 2 means female for userSex and passed for both auth statuses
                boolean isGirl = DynamicUtil.safeUnbox(userSex) == 2;
                boolean zmxyAuthPassed = DynamicUtil.safeUnbox(zmxyAuthStatus) == 2;
                boolean realAuthPassed = DynamicUtil.safeUnbox(realAuthStatus) == 2;
            // These repeated mask checks are always true inside this block; they only record each
            // boolean choice as a branch bit in the local copy.
            if ((dirtyFlags & 0x110L) != 0) {
                if (isGirl) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if (zmxyAuthPassed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if (realAuthPassed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // The drawable is looked up through sexIcon's resources on every user or full pass
                // and is set on sexIcon later in the same pass.
                sexDrawable = isGirl ? getDrawableFromResource(sexIcon, R.drawable.icon_home_girl) : getDrawableFromResource(sexIcon, R.drawable.icon_home_boy);
                // GONE rather than INVISIBLE takes an unpassed auth icon out of layout, so
                // neighbouring views close the gap.
                realAuthVisibility = realAuthPassed ? View.VISIBLE : View.GONE;
                zmxyAuthVisibility = zmxyAuthPassed ? View.VISIBLE : View.GONE;
        }

        String sellCountLabel = null;
        String tradeCountLabel = null;
        String praiseRateLabel = null;
        // Counts default to 0 when tradeInfo is null, giving 0, 0 and 0%; a praise rate of 85
        // gives 85%.
        if ((dirtyFlags & 0x120L) != 0) {
                int serviceOnSellCount = 0;
                int tradeTotalCount = 0;
                int praiseRate = 0;
                if (tradeInfo != null) {
                    serviceOnSellCount = tradeInfo.getServiceOnSellCount();
                    tradeTotalCount = tradeInfo.getTradeTotalCount();
                    praiseRate = tradeInfo.getPraiseRate();
                }
                sellCountLabel = String.valueOf(serviceOnSellCount);
                tradeCountLabel = String.valueOf(tradeTotalCount);
                praiseRateLabel = praiseRate + "%";
        }

        OnClickListenerImpl toEditListener = null;
        OnClickListenerImpl1 onQuickListener = null;
        OnClickListenerImpl2 toCallListener = null;
        OnClickListenerImpl3 toApplyListener = null;
        OnClickListenerImpl4 toUserHomepageListener = null;
        OnClickListenerImpl5 toCollectListener = null;
        // Mask 0x180 is the controller bit plus full rebind. With a null controller the block is
        // skipped, all six locals stay null, and the assignments below detach the listeners.
        if ((dirtyFlags & 0x180L) != 0) {
            if (controller != null) {
                // The cached object is created on first use, then only its stored controller is
                // swapped; setValue returns the same object, so the view keeps one listener
                // instance across rebinds.
                toEditListener = (((toEditListenerImpl == null) ? (toEditListenerImpl = new OnClickListenerImpl()) : toEditListenerImpl).setValue(controller));
                onQuickListener = (((onQuickListenerImpl == null) ? (onQuickListenerImpl = new OnClickListenerImpl1()) : onQuickListenerImpl).setValue(controller));
                toCallListener = (((toCallListenerImpl == null) ? (toCallListenerImpl = new OnClickListenerImpl2()) : toCallListenerImpl).setValue(controller));
                toApplyListener = (((toApplyListenerImpl == null) ? (toApplyListenerImpl = new OnClickListenerImpl3()) : toApplyListenerImpl).setValue(controller));
                toUserHomepageListener = (((toUserHomepageListenerImpl == null) ? (toUserHomepageListenerImpl = new OnClickListenerImpl4()) : toUserHomepageListenerImpl).setValue(controller));
                toCollectListener = (((toCollectListenerImpl == null) ? (toCollectListenerImpl = new OnClickListenerImpl5()) : toCollectListenerImpl).setValue(controller));
            }
        }

        // Listeners are attached under the same mask used to build them, so views change only when
        // the listeners were rebuilt.
        if ((dirtyFlags & 0x180L) != 0) {
            this.applyButton.setOnClickListener(toApplyListener);
            this.callButton.setOnClickListener(toCallListener);
            this.homepageButton.setOnClickListener(toUserHomepageListener);
            this.collectLayout.setOnClickListener(toCollectListener);
            this.quickLayout.setOnClickListener(onQuickListener);
            this.editButton.setOnClickListener(toEditListener);
        }
        // Applies the user section's values; the avatar path goes to
        // SimpleDraweeViewAdapter.bindImagePath with the two trailing arguments null.
        if ((dirtyFlags & 0x110L) != 0) {
            this.realAuthIcon.setVisibility(realAuthVisibility);
            this.zmxyAuthIcon.setVisibility(zmxyAuthVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.sexIcon, sexDrawable);
            SimpleDraweeViewAdapter.bindImagePath(this.avatar, userHeadIcon, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.nicknameText, userNickName);
        }
        // Hands clickListener to the include on a clickListener change or a full pass; the include
        // applies it when executeBindingsOn runs below.
        if ((dirtyFlags & 0x140L) != 0) {
            this.quickContent.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.scopeText, scopeDistrictLabel);
            TextViewBindingAdapter.setText(this.endTimeText, endTimeLabel);
            TextViewBindingAdapter.setText(this.contentText, contentValue);
            TextViewBindingAdapter.setText(this.titleText, titleLabel);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.sellCountText, sellCountLabel);
            TextViewBindingAdapter.setText(this.tradeCountText, tradeCountLabel);
            TextViewBindingAdapter.setText(this.praiseText, praiseRateLabel);
        }
        // The cancel callback is attached only on a full pass because it never changes: it reads
        // controller and emergent when clicked instead of capturing them here.
        if ((dirtyFlags & 0x100L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.onlineText, onlineStatus);
        }
        // The included bindings run after the parent, so values the parent set on them in this
        // pass, such as the click listener, are bound in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(quickContent);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the controller last passed to setValue; onClick forwards to its toEdit, and the
         * edit button uses this listener.
         */
        private com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value;
        /**
         * Returns null instead of this for a null controller, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toEdit(arg0); 
        }
    }
    /**
     * Forwards clicks on collectLayout to toCollect on the stored controller.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value;
        public OnClickListenerImpl5 setValue(com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCollect(arg0); 
        }
    }
    /**
     * Forwards clicks on callButton to toCall on the stored controller.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value;
        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCall(arg0); 
        }
    }
    /**
     * Forwards clicks on applyButton to toApply on the stored controller.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value;
        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toApply(arg0); 
        }
    }
    /**
     * Forwards clicks on homepageButton to toUserHomepage on the stored controller.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value;
        public OnClickListenerImpl4 setValue(com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserHomepage(arg0); 
        }
    }
    /**
     * Forwards clicks on quickLayout to onQuick on the stored controller.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value;
        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQuick(arg0); 
        }
    }
    /**
     * Entry point for mCallback1, the only callback created, so sourceId is always 1 and goes
     * unchecked. Controller and emergent are read at click time, so the latest values are used
     * even before a rebind; with no controller the click is ignored, while a null emergent is
     * passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity.ViewController controller = this.controller;
        com.lannedex.yibang.domain.trade.EmergentDo emergent = this.emergent;
        if (controller != null) {
            controller.cancelEmergent(callbackArg_0, emergent);
        }
    }
    /**
     * Inflates the layout under an optional parent with the default component; attachToRoot
     * decides whether the new tree is added to root.
     */
    @NonNull
    public static com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates the binding for it; the cast relies on this
     * layout resource mapping to this class.
     */
    @NonNull
    public static com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding)DataBindingUtil.<ActivityEmergentDemandDetailBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_emergent_demand_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, then goes through bind so the root tag is checked.
     */
    @NonNull
    public static com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_emergent_demand_detail, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default component.
     */
    @NonNull
    public static com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's marker string; any other tag, including
     * null, throws RuntimeException with the tag in the message.
     */
    @NonNull
    public static com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_emergent_demand_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding(bindingComponent, view);
    }
}
