/*
 * Binds the activity_mine layout to a UserInfo and a MineActivity.ViewController: it fills the
 * nickname, signature, head icon and background image from the user, and it routes taps on
 * twenty-one views to the controller. The constructor finds the views through mapBindings and then
 * calls invalidateAll. After that, setUserInfo and setViewController set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, and updates
 * only the views whose inputs changed. Each controller method has one cached listener object,
 * which is pointed at the current controller on every rebind that has one, and the included
 * toolbar binding is invalidated, checked and executed together with this binding.
 */
package com.lannedex.yibang.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.home.activity.MineActivity;
import com.lannedex.yibang.utils.StringUtils;

public class ActivityMineBinding extends ViewDataBinding {

    /**
     * Declares 40 binding slots, the same count the constructor passes to mapBindings. The static
     * block registers the toolbar include into it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(40);
    /**
     * Maps view ids to slots 25 to 39. These views have an id but no binding expression, and the
     * map lets mapBindings still place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener caches. Each one is created on the first pass that has a non-null controller and is
     * reused on later passes, where only its target controller is swapped.
     */
    private OnClickListenerImpl changeImageListener;
    private OnClickListenerImpl1 userInfoListener;
    private OnClickListenerImpl2 questionListener;
    private OnClickListenerImpl3 fansListener;
    private OnClickListenerImpl4 nestPageListener;
    private OnClickListenerImpl5 emergentListener;
    private OnClickListenerImpl6 envelopeListener;
    private OnClickListenerImpl7 publishListener;
    private OnClickListenerImpl8 sesameCreditListener;
    private OnClickListenerImpl9 orderListener;
    private OnClickListenerImpl10 userInviteListener;
    private OnClickListenerImpl11 walletListener;
    private OnClickListenerImpl12 draftListener;
    private OnClickListenerImpl13 myChatListener;
    private OnClickListenerImpl14 messageListener;
    private OnClickListenerImpl15 userRelationIncomeListener;
    private OnClickListenerImpl16 applyListener;
    private OnClickListenerImpl17 collectListener;
    private OnClickListenerImpl18 myCoinListener;
    private OnClickListenerImpl19 followListener;
    private OnClickListenerImpl20 lineListener;
    /**
     * Pending-change bits: 0x1 means userInfo changed, 0x10 means viewController changed, and 0x20
     * means a full refresh from invalidateAll. The field starts at -1 until the constructor's
     * invalidateAll replaces it with 0x20. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1;
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private int sex;
    @Nullable
    private int followState;
    @Nullable
    private NestGroupDo nestGroup;
    @Nullable
    private MineActivity.ViewController viewController;
    /**
     * The public view fields let code outside this class reach the views directly. The private
     * ones are used only by the constructor and executeBindings.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton sesameCreditButton;
    @NonNull
    public final android.widget.FrameLayout headIconFrame;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView backgroundImage;
    @NonNull
    public final android.widget.ImageView messageIcon;
    @NonNull
    public final android.widget.ImageView userSexIcon;
    @NonNull
    public final android.widget.ImageView walletIcon;
    @NonNull
    public final android.widget.LinearLayout mineNestLayout;
    @NonNull
    public final android.widget.LinearLayout mineNestEmptyLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Binding for the included toolbar layout, held in slot 24. Its invalidation, its
     * pending-state check and its execution are chained into this binding's own.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView orderView;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView emergentView;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView applyView;
    @NonNull
    private final android.widget.ImageView userInviteIcon;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView draftView;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView collectView;
    @NonNull
    private final android.widget.LinearLayout followLayout;
    @NonNull
    private final android.widget.LinearLayout fansLayout;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView myChatView;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView myCoinView;
    @NonNull
    private final android.widget.TextView nestPageView;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView lineView;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView questionView;
    @NonNull
    private final android.widget.LinearLayout walletLayout;
    @NonNull
    private final android.widget.LinearLayout envelopeLayout;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView publishView;
    @NonNull
    public final android.support.v4.widget.NestedScrollView contentScrollView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView headIconImage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView midImage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView rightImage;
    @NonNull
    public final android.widget.TextView appNameText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView assetsText;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView signatureText;
    @NonNull
    public final android.widget.TextView followUserText;
    @NonNull
    public final android.widget.TextView midText;
    @NonNull
    public final android.widget.TextView myNestText;
    @NonNull
    public final android.widget.TextView rightText;
    @NonNull
    public final android.widget.TextView userFollowText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView relationIncomeView;

    static {
        // Registers the layout_toolbar include under the root view at slot 0, so that mapBindings
        // binds it into slot 24 with R.layout.layout_toolbar.
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{24},
                new int[]{R.layout.layout_toolbar});
        // Slots 25 to 39 come after the 24 tagged slots (0 to 23) and the toolbar slot 24. The
        // id-only views therefore never collide with views found by tag or with the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_content, 25);
        sViewsWithIds.put(R.id.fl_head_icon, 26);
        sViewsWithIds.put(R.id.iv_user_sex, 27);
        sViewsWithIds.put(R.id.tv_assets, 28);
        sViewsWithIds.put(R.id.iv_wallet, 29);
        sViewsWithIds.put(R.id.tv_follow_user, 30);
        sViewsWithIds.put(R.id.tv_user_follow, 31);
        sViewsWithIds.put(R.id.ll_mine_nest_no_data, 32);
        sViewsWithIds.put(R.id.tv_my_nest, 33);
        sViewsWithIds.put(R.id.ll_mine_nest, 34);
        sViewsWithIds.put(R.id.sdv_mid, 35);
        sViewsWithIds.put(R.id.tv_mid, 36);
        sViewsWithIds.put(R.id.sdv_right, 37);
        sViewsWithIds.put(R.id.tv_right, 38);
        sViewsWithIds.put(R.id.tv_app_name, 39);
    }

    /**
     * Passes 0 as the count of observable fields, which matches onFieldChange never reacting to a
     * field change.
     */
    public ActivityMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills a 40-element array by slot: tagged views,
        // the toolbar binding, and the views listed in sViewsWithIds. Every cast below depends on
        // the layout matching these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.sesameCreditButton = (android.support.v7.widget.AppCompatButton) bindings[8];
        // Clears the tag that mapBindings used to find this view. Views taken from sViewsWithIds
        // were found by id, so they get no such call.
        this.sesameCreditButton.setTag(null);
        this.headIconFrame = (android.widget.FrameLayout) bindings[26];
        this.backgroundImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.backgroundImage.setTag(null);
        this.messageIcon = (android.widget.ImageView) bindings[4];
        this.messageIcon.setTag(null);
        this.userSexIcon = (android.widget.ImageView) bindings[27];
        this.walletIcon = (android.widget.ImageView) bindings[29];
        this.mineNestLayout = (android.widget.LinearLayout) bindings[34];
        this.mineNestEmptyLayout = (android.widget.LinearLayout) bindings[32];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[24];
        setContainedBinding(this.toolbarBinding);
        this.orderView = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.orderView.setTag(null);
        this.emergentView = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.emergentView.setTag(null);
        this.applyView = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.applyView.setTag(null);
        this.userInviteIcon = (android.widget.ImageView) bindings[14];
        this.userInviteIcon.setTag(null);
        this.draftView = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.draftView.setTag(null);
        this.collectView = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.collectView.setTag(null);
        this.followLayout = (android.widget.LinearLayout) bindings[17];
        this.followLayout.setTag(null);
        this.fansLayout = (android.widget.LinearLayout) bindings[18];
        this.fansLayout.setTag(null);
        this.myChatView = (android.support.v7.widget.AppCompatTextView) bindings[19];
        this.myChatView.setTag(null);
        this.myCoinView = (android.support.v7.widget.AppCompatTextView) bindings[20];
        this.myCoinView.setTag(null);
        this.nestPageView = (android.widget.TextView) bindings[21];
        this.nestPageView.setTag(null);
        this.lineView = (android.support.v7.widget.AppCompatTextView) bindings[22];
        this.lineView.setTag(null);
        this.questionView = (android.support.v7.widget.AppCompatTextView) bindings[23];
        this.questionView.setTag(null);
        this.walletLayout = (android.widget.LinearLayout) bindings[6];
        this.walletLayout.setTag(null);
        this.envelopeLayout = (android.widget.LinearLayout) bindings[7];
        this.envelopeLayout.setTag(null);
        this.publishView = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.publishView.setTag(null);
        this.contentScrollView = (android.support.v4.widget.NestedScrollView) bindings[25];
        this.headIconImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.headIconImage.setTag(null);
        this.midImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[35];
        this.rightImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[37];
        this.appNameText = (android.widget.TextView) bindings[39];
        this.assetsText = (android.support.v7.widget.AppCompatTextView) bindings[28];
        this.nicknameText = (android.widget.TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.signatureText = (android.widget.TextView) bindings[5];
        this.signatureText.setTag(null);
        this.followUserText = (android.widget.TextView) bindings[30];
        this.midText = (android.widget.TextView) bindings[36];
        this.myNestText = (android.widget.TextView) bindings[33];
        this.rightText = (android.widget.TextView) bindings[38];
        this.userFollowText = (android.widget.TextView) bindings[31];
        this.relationIncomeView = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.relationIncomeView.setTag(null);
        // Tags the root with this binding so it can be found again from the view. invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone matches both masks in executeBindings, 0x21 and
            // 0x30, so the next pass redraws the user data and rewires every listener.
            mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, so its views are redrawn in the same pass through
        // executeBindingsOn.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any dirty bit set, or while the toolbar still has
        // pending work. The check on this binding's own bits takes the same lock the setters use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The numeric ids are the variable ids of this layout: 154 userInfo, 51 sex, 153
        // followState, 93 nestGroup, 159 viewController. Any other id returns false, which tells
        // the caller the variable is not part of this layout.
        boolean variableSet = true;
        if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (51 == variableId) {
            setSex((int) variable);
        }
        else if (153 == variableId) {
            setFollowState((int) variable);
        }
        else if (93 == variableId) {
            setNestGroup((NestGroupDo) variable);
        }
        else if (159 == variableId) {
            setViewController((MineActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user, sets bit 0x1, notifies property listeners for id 154 and requests a rebind.
     * The views change only in the later executeBindings pass, so several calls before that pass
     * collapse into one update.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return this.userInfo;
    }
    /**
     * Unlike setUserInfo and setViewController, this setter stores the value without setting a
     * dirty bit or requesting a rebind. The same holds for setFollowState and setNestGroup below.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }
    public int getSex() {
        return this.sex;
    }
    public void setFollowState(int followState) {
        this.followState = followState;
    }
    public int getFollowState() {
        return this.followState;
    }
    public void setNestGroup(@Nullable NestGroupDo nestGroup) {
        this.nestGroup = nestGroup;
    }
    @Nullable
    public NestGroupDo getNestGroup() {
        return this.nestGroup;
    }
    /**
     * Sets bit 0x10 so the next pass reruns the listener blocks. A null controller makes that pass
     * clear the click handler on every wired view.
     */
    public void setViewController(@Nullable MineActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public MineActivity.ViewController getViewController() {
        return this.viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the bits under the lock. A setter that runs during this pass sets
        // fresh bits, and those survive for the next pass instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewControllerToChangeImage = null;
        OnClickListenerImpl1 viewControllerToUserInfo = null;
        OnClickListenerImpl2 viewControllerToQuestion = null;
        OnClickListenerImpl3 viewControllerToFans = null;
        OnClickListenerImpl4 viewControllerToNestPage = null;
        OnClickListenerImpl5 viewControllerToEmergent = null;
        OnClickListenerImpl6 viewControllerToEnvelope = null;
        OnClickListenerImpl7 viewControllerToPublish = null;
        OnClickListenerImpl8 viewControllerToSesameCredit = null;
        OnClickListenerImpl9 viewControllerToOrder = null;
        OnClickListenerImpl10 viewControllerToUserInvite = null;
        OnClickListenerImpl11 viewControllerToWallet = null;
        OnClickListenerImpl12 viewControllerToDraft = null;
        OnClickListenerImpl13 viewControllerToMyChat = null;
        OnClickListenerImpl14 viewControllerToMessage = null;
        OnClickListenerImpl15 viewControllerToUserRelationIncome = null;
        OnClickListenerImpl16 viewControllerToApply = null;
        OnClickListenerImpl17 viewControllerToCollect = null;
        OnClickListenerImpl18 viewControllerToMyCoin = null;
        OnClickListenerImpl19 viewControllerToFollow = null;
        OnClickListenerImpl20 viewControllerToLine = null;
        java.lang.String userInfoUserNickName = null;
        java.lang.String userInfoUserSign = null;
        java.lang.String userInfoUserHeadIcon = null;
        java.lang.String userInfoBackgroudImage = null;
        boolean userInfoUserNickNameEmpty = false;
        boolean userInfoUserSignEmpty = false;
        java.lang.String nicknameTextValue = null;
        java.lang.String signatureTextValue = null;
        // Reads each field once into a local, so every view in this pass sees the same user and
        // controller even if a setter swaps them partway through.
        UserInfo userInfo = this.userInfo;
        MineActivity.ViewController viewController = this.viewController;

        // 0x21 is the userInfo bit 0x1 plus the full-refresh bit 0x20. Example: after only
        // setUserInfo, dirtyFlags is 0x1, so this block runs and both 0x30 blocks below are
        // skipped, which leaves the listeners as they were.
        if ((dirtyFlags & 0x21L) != 0) {
            // With a null user, all four strings stay null, and the emptiness checks below work on
            // those nulls.
            if (userInfo != null) {
                userInfoUserNickName = userInfo.getUserNickName();
                userInfoUserSign = userInfo.getUserSign();
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
                userInfoBackgroudImage = userInfo.getBackgroudImage();
            }
            // These two flags decide further down whether the fixed text or the user's own text is
            // shown.
            userInfoUserNickNameEmpty = StringUtils.isNullOrBlank((CharSequence) userInfoUserNickName);
            userInfoUserSignEmpty = StringUtils.isNullOrBlank((CharSequence) userInfoUserSign);
            // Records in the local dirtyFlags which branch was taken: 0x200 for an empty nickname
            // and 0x100 otherwise. The signature uses 0x80 and 0x40 the same way.
            if((dirtyFlags & 0x21L) != 0) {
                if(userInfoUserNickNameEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(userInfoUserSignEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x30 is the controller bit 0x10 plus the full-refresh bit 0x20. Example:
        // setViewController alone gives 0x10, so this block runs while the user-data blocks are
        // skipped.
        if ((dirtyFlags & 0x30L) != 0) {

                // Listeners are created or re-pointed only when a controller is present. Otherwise
                // every viewControllerTo local keeps its null start value.
                if (viewController != null) {
                    // read viewController::toChangeImage
                    changeImageListener = (changeImageListener == null) ? (changeImageListener = new OnClickListenerImpl()) : changeImageListener;
                    viewControllerToChangeImage = changeImageListener.setController(viewController);
                    // read viewController::toMessage
                    messageListener = (messageListener == null) ? (messageListener = new OnClickListenerImpl14()) : messageListener;
                    viewControllerToMessage = messageListener.setController(viewController);
                    // read viewController::toSesameCredit
                    sesameCreditListener = (sesameCreditListener == null) ? (sesameCreditListener = new OnClickListenerImpl8()) : sesameCreditListener;
                    viewControllerToSesameCredit = sesameCreditListener.setController(viewController);
                    // read viewController::toOrder
                    orderListener = (orderListener == null) ? (orderListener = new OnClickListenerImpl9()) : orderListener;
                    viewControllerToOrder = orderListener.setController(viewController);
                    // read viewController::toEmergent
                    emergentListener = (emergentListener == null) ? (emergentListener = new OnClickListenerImpl5()) : emergentListener;
                    viewControllerToEmergent = emergentListener.setController(viewController);
                    // read viewController::toApply
                    applyListener = (applyListener == null) ? (applyListener = new OnClickListenerImpl16()) : applyListener;
                    viewControllerToApply = applyListener.setController(viewController);
                    // read viewController::toUserInvite
                    userInviteListener = (userInviteListener == null) ? (userInviteListener = new OnClickListenerImpl10()) : userInviteListener;
                    viewControllerToUserInvite = userInviteListener.setController(viewController);
                    // read viewController::toDraft
                    draftListener = (draftListener == null) ? (draftListener = new OnClickListenerImpl12()) : draftListener;
                    viewControllerToDraft = draftListener.setController(viewController);
                    // read viewController::toCollect
                    collectListener = (collectListener == null) ? (collectListener = new OnClickListenerImpl17()) : collectListener;
                    viewControllerToCollect = collectListener.setController(viewController);
                    // read viewController::toFollow
                    followListener = (followListener == null) ? (followListener = new OnClickListenerImpl19()) : followListener;
                    viewControllerToFollow = followListener.setController(viewController);
                    // read viewController::toFans
                    fansListener = (fansListener == null) ? (fansListener = new OnClickListenerImpl3()) : fansListener;
                    viewControllerToFans = fansListener.setController(viewController);
                    // read viewController::toMyChat
                    myChatListener = (myChatListener == null) ? (myChatListener = new OnClickListenerImpl13()) : myChatListener;
                    viewControllerToMyChat = myChatListener.setController(viewController);
                    // read viewController::toMyCoin
                    myCoinListener = (myCoinListener == null) ? (myCoinListener = new OnClickListenerImpl18()) : myCoinListener;
                    viewControllerToMyCoin = myCoinListener.setController(viewController);
                    // read viewController::toNestPage
                    nestPageListener = (nestPageListener == null) ? (nestPageListener = new OnClickListenerImpl4()) : nestPageListener;
                    viewControllerToNestPage = nestPageListener.setController(viewController);
                    // read viewController::toLine
                    lineListener = (lineListener == null) ? (lineListener = new OnClickListenerImpl20()) : lineListener;
                    viewControllerToLine = lineListener.setController(viewController);
                    // read viewController::toQuestion
                    questionListener = (questionListener == null) ? (questionListener = new OnClickListenerImpl2()) : questionListener;
                    viewControllerToQuestion = questionListener.setController(viewController);
                    // read viewController::toWallet
                    walletListener = (walletListener == null) ? (walletListener = new OnClickListenerImpl11()) : walletListener;
                    viewControllerToWallet = walletListener.setController(viewController);
                    // read viewController::toEnvelope
                    envelopeListener = (envelopeListener == null) ? (envelopeListener = new OnClickListenerImpl6()) : envelopeListener;
                    viewControllerToEnvelope = envelopeListener.setController(viewController);
                    // read viewController::toPublish
                    publishListener = (publishListener == null) ? (publishListener = new OnClickListenerImpl7()) : publishListener;
                    viewControllerToPublish = publishListener.setController(viewController);
                    // read viewController::toUserInfo
                    userInfoListener = (userInfoListener == null) ? (userInfoListener = new OnClickListenerImpl1()) : userInfoListener;
                    viewControllerToUserInfo = userInfoListener.setController(viewController);
                    // read viewController::toUserRelationIncome
                    userRelationIncomeListener = (userRelationIncomeListener == null) ? (userRelationIncomeListener = new OnClickListenerImpl15()) : userRelationIncomeListener;
                    viewControllerToUserRelationIncome = userRelationIncomeListener.setController(viewController);
                }
        }
        // This uses the same mask as the block that computed the two empty flags, so the flags
        // read here always come from this pass.
        if ((dirtyFlags & 0x21L) != 0) {
            // fixed fallback texts when the signature or nickname is empty
            signatureTextValue = userInfoUserSignEmpty
                    ? "\u8fd9\u4e2a\u4eba\u5f88\u5e05\uff0c\u4e0d\u9700\u8981\u4efb\u4f55\u7684\u8bed\u8a00\u6765\u4fee\u9970"
                    : userInfoUserSign;
            nicknameTextValue = userInfoUserNickNameEmpty ? "\u672a\u767b\u5f55" : userInfoUserNickName;
        }
        // Attaches each cached listener, or null when there is no controller. Passing null removes
        // any click handler the view already had.
        if ((dirtyFlags & 0x30L) != 0) {
            this.sesameCreditButton.setOnClickListener(viewControllerToSesameCredit);
            this.backgroundImage.setOnClickListener(viewControllerToChangeImage);
            this.messageIcon.setOnClickListener(viewControllerToMessage);
            this.orderView.setOnClickListener(viewControllerToOrder);
            this.emergentView.setOnClickListener(viewControllerToEmergent);
            this.applyView.setOnClickListener(viewControllerToApply);
            this.userInviteIcon.setOnClickListener(viewControllerToUserInvite);
            this.draftView.setOnClickListener(viewControllerToDraft);
            this.collectView.setOnClickListener(viewControllerToCollect);
            this.followLayout.setOnClickListener(viewControllerToFollow);
            this.fansLayout.setOnClickListener(viewControllerToFans);
            this.myChatView.setOnClickListener(viewControllerToMyChat);
            this.myCoinView.setOnClickListener(viewControllerToMyCoin);
            this.nestPageView.setOnClickListener(viewControllerToNestPage);
            this.lineView.setOnClickListener(viewControllerToLine);
            this.questionView.setOnClickListener(viewControllerToQuestion);
            this.walletLayout.setOnClickListener(viewControllerToWallet);
            this.envelopeLayout.setOnClickListener(viewControllerToEnvelope);
            this.publishView.setOnClickListener(viewControllerToPublish);
            this.headIconImage.setOnClickListener(viewControllerToUserInfo);
            this.relationIncomeView.setOnClickListener(viewControllerToUserRelationIncome);
        }
        // Passes the background and head-icon paths straight to
        // SimpleDraweeViewAdapter.bindImagePath. When the user is null, these paths are null too.
        // The two text views then receive the values chosen above.
        if ((dirtyFlags & 0x21L) != 0) {
                SimpleDraweeViewAdapter.bindImagePath(this.backgroundImage, userInfoBackgroudImage, (java.lang.String) null, (java.lang.String) null);
                SimpleDraweeViewAdapter.bindImagePath(this.headIconImage, userInfoUserHeadIcon, (java.lang.String) null, (java.lang.String) null);
                TextViewBindingAdapter.setText(this.nicknameText, nicknameTextValue);
                TextViewBindingAdapter.setText(this.signatureText, signatureTextValue);
        }
        // Runs the toolbar's pending bindings after this binding's own, so one pass covers both.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller a tap is forwarded to. It is replaced on every rebind that has a
         * controller.
         */
        private MineActivity.ViewController value;
        /**
         * Returns this for a non-null controller and null otherwise. The caller can then hand the
         * result straight to setOnClickListener, and a missing controller clears the handler.
         */
        public OnClickListenerImpl setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The value is never null while this listener is attached. executeBindings attaches it
         * only after setController stored a non-null controller, and it detaches it on any pass
         * without one.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toChangeImage(arg0); 
        }
    }
    /**
     * Wired to headIconImage. It forwards the tap to toUserInfo; setController and the null rule
     * work the same way as in the first listener class.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl1 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserInfo(arg0); 
        }
    }
    /**
     * Wired to questionView, and forwards the tapped view to toQuestion.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl2 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toQuestion(arg0); 
        }
    }
    /**
     * Wired to fansLayout, and forwards the tapped view to toFans.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl3 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toFans(arg0); 
        }
    }
    /**
     * Wired to nestPageView, and forwards the tapped view to toNestPage.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl4 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toNestPage(arg0); 
        }
    }
    /**
     * Wired to emergentView, and forwards the tapped view to toEmergent.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl5 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toEmergent(arg0); 
        }
    }
    /**
     * Wired to envelopeLayout, and forwards the tapped view to toEnvelope.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl6 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toEnvelope(arg0); 
        }
    }
    /**
     * Wired to publishView, and forwards the tapped view to toPublish.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl7 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPublish(arg0); 
        }
    }
    /**
     * Wired to sesameCreditButton, and forwards the tapped view to toSesameCredit.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl8 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSesameCredit(arg0); 
        }
    }
    /**
     * Wired to orderView, and forwards the tapped view to toOrder.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl9 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toOrder(arg0); 
        }
    }
    /**
     * Wired to userInviteIcon, and forwards the tapped view to toUserInvite.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl10 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserInvite(arg0); 
        }
    }
    /**
     * Wired to walletLayout, and forwards the tapped view to toWallet.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl11 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toWallet(arg0); 
        }
    }
    /**
     * Wired to draftView, and forwards the tapped view to toDraft.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl12 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toDraft(arg0); 
        }
    }
    /**
     * Wired to myChatView, and forwards the tapped view to toMyChat.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl13 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toMyChat(arg0); 
        }
    }
    /**
     * Wired to messageIcon, and forwards the tapped view to toMessage.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl14 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toMessage(arg0); 
        }
    }
    /**
     * Wired to relationIncomeView, and forwards the tapped view to toUserRelationIncome.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl15 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserRelationIncome(arg0); 
        }
    }
    /**
     * Wired to applyView, and forwards the tapped view to toApply.
     */
    public static class OnClickListenerImpl16 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl16 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toApply(arg0); 
        }
    }
    /**
     * Wired to collectView, and forwards the tapped view to toCollect.
     */
    public static class OnClickListenerImpl17 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl17 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCollect(arg0); 
        }
    }
    /**
     * Wired to myCoinView, and forwards the tapped view to toMyCoin.
     */
    public static class OnClickListenerImpl18 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl18 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toMyCoin(arg0); 
        }
    }
    /**
     * Wired to followLayout, and forwards the tapped view to toFollow.
     */
    public static class OnClickListenerImpl19 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl19 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toFollow(arg0); 
        }
    }
    /**
     * Wired to lineView, and forwards the tapped view to toLine.
     */
    public static class OnClickListenerImpl20 implements android.view.View.OnClickListener{
        private MineActivity.ViewController value;
        public OnClickListenerImpl20 setController(MineActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toLine(arg0); 
        }
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result. Because there is
        // no parent, layout parameters that depend on a parent are not resolved here.
        return bind(inflater.inflate(R.layout.activity_mine, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding. The view is attached to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityMineBinding>inflate(inflater, R.layout.activity_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. A view inflated from any other
        // layout fails here with a RuntimeException that shows the tag it actually found.
        if (!"layout/activity_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineBinding(bindingComponent, view);
    }
}
