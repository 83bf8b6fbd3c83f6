/*
 * Holds the views of the fragment_mine layout and wires their click handling from a few bound
 * variables, using the Android data binding library. Each setter stores a variable, ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and reapplies only the views whose mask matches. One caller-supplied listener serves
 * the action button and another serves eleven user-area views. Eight small listener classes
 * forward clicks on the remaining views to methods of a MinePageFragment.ViewController. The
 * static inflate and bind methods are the entry points that build an instance over an inflated
 * view tree.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.ui.home.fragment.MinePageFragment;
import com.lannedex.yibang.widget.SquareLinearLayout;

public class FragmentMineBinding extends ViewDataBinding {
    /**
     * The layout has no includes, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 22–40 of the bindings array; the static block below fills it.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final SquareLinearLayout messageRedLayout;
    @NonNull
    public final LinearLayout authStatusLayout;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final LinearLayout relationIncomeLayout;
    /**
     * The root and the six private views below are reachable only inside the class, so callers
     * cannot replace their listeners directly.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * This view and the five private fields after it each receive, in executeBindings, a listener
     * that forwards to the ViewController.
     */
    @NonNull
    private final LinearLayout inviteLayout;
    @NonNull
    private final AppCompatTextView publishText;
    @NonNull
    private final LinearLayout orderLayout;
    @NonNull
    private final AppCompatTextView emergentText;
    @NonNull
    private final LinearLayout applyLayout;
    @NonNull
    private final AppCompatTextView draftText;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RelativeLayout walletLayout;
    @NonNull
    public final RelativeLayout envelopeLayout;
    @NonNull
    public final RelativeLayout integralLayout;
    @NonNull
    public final RelativeLayout couponsLayout;
    @NonNull
    public final RelativeLayout sesameCreditLayout;
    @NonNull
    public final SimpleDraweeView backgroundImage;
    @NonNull
    public final SimpleDraweeView userIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView loginHintText;
    @NonNull
    public final AppCompatTextView walletText;
    @NonNull
    public final AppCompatTextView couponsText;
    @NonNull
    public final AppCompatTextView envelopeText;
    @NonNull
    public final AppCompatTextView integralText;
    @NonNull
    public final AppCompatTextView userNameText;
    @NonNull
    public final AppCompatTextView notLoginText;
    @NonNull
    public final AppCompatTextView sesameHintText;
    @NonNull
    public final AppCompatTextView userInfoText;
    @NonNull
    public final TextView sesameCreditText;
    @NonNull
    public final AppCompatTextView relationIncomeText;
    @NonNull
    public final AppCompatTextView twoCodeText;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final View activityLine;
    /**
     * These listener instances are created on the first pass with a non-null controller and then
     * kept. Later passes only swap the controller they forward to.
     */
    private OnClickListenerImpl mViewControllerToEmergentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewControllerToPublishAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewControllerToOrderAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewControllerToUserInviteAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewControllerToDraftAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewControllerToMessageAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewControllerToUserRelationIncomeAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewControllerToApplyAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40. Bits
     * in use: 0x1 text, 0x2 clickListener, 0x4 userClickListener, 0x10 viewController, 0x40 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private String text;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private View.OnClickListener userClickListener;
    @Nullable
    private boolean showBadge;
    @Nullable
    private MinePageFragment.ViewController viewController;
    @Nullable
    private boolean showHint;

    static {
        // These id lookups fill slots 22–40, so the view with id rl_toolbar_parent lands in slot
        // 22 and becomes appBar. Slots 0–21 hold the root and the views the binding locates by
        // tag.
        viewIdMap.put(com.lannedex.yibang.R.id.rl_toolbar_parent, 22);
        viewIdMap.put(com.lannedex.yibang.R.id.toolbar, 23);
        viewIdMap.put(com.lannedex.yibang.R.id.title, 24);
        viewIdMap.put(com.lannedex.yibang.R.id.nsv_content, 25);
        viewIdMap.put(com.lannedex.yibang.R.id.fm_user_icon, 26);
        viewIdMap.put(com.lannedex.yibang.R.id.sdv_user_icon, 27);
        viewIdMap.put(com.lannedex.yibang.R.id.iv_user_sex, 28);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_user_name, 29);
        viewIdMap.put(com.lannedex.yibang.R.id.ll_user_auth_status, 30);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_user_sesame_credit, 31);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_user_not_login, 32);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_user_wallet, 33);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_user_envelope, 34);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_user_integral, 35);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_user_coupons, 36);
        viewIdMap.put(com.lannedex.yibang.R.id.v_activity_line, 37);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_user_relation_income, 38);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_user_two_code, 39);
        viewIdMap.put(com.lannedex.yibang.R.id.ll_message_red, 40);
    }

    /**
     * Passes 0 to the superclass because no bound variable is observed through fields.
     */
    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 41 slots cover indexes 0–40: the tag-located views at 0–21 plus the id-mapped views at
        // 22–40.
        Object[] bindings = mapBindings(bindingComponent, root, 41, includedLayouts, viewIdMap);
        this.actionButton = (AppCompatButton) bindings[8];
        // Each view taken from slots 0–21 has the binding tag cleared, which leaves the tag free
        // for other uses.
        this.actionButton.setTag(null);
        this.backButton = (AppCompatImageButton) bindings[1];
        this.backButton.setTag(null);
        // Views found through viewIdMap keep their own tags untouched.
        this.avatarContainer = (FrameLayout) bindings[26];
        this.sexIcon = (ImageView) bindings[28];
        this.messageRedLayout = (SquareLinearLayout) bindings[40];
        this.authStatusLayout = (LinearLayout) bindings[30];
        this.messageLayout = (LinearLayout) bindings[18];
        this.messageLayout.setTag(null);
        this.relationIncomeLayout = (LinearLayout) bindings[10];
        this.relationIncomeLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteLayout = (LinearLayout) bindings[11];
        this.inviteLayout.setTag(null);
        this.publishText = (AppCompatTextView) bindings[12];
        this.publishText.setTag(null);
        this.orderLayout = (LinearLayout) bindings[13];
        this.orderLayout.setTag(null);
        this.emergentText = (AppCompatTextView) bindings[14];
        this.emergentText.setTag(null);
        this.applyLayout = (LinearLayout) bindings[15];
        this.applyLayout.setTag(null);
        this.draftText = (AppCompatTextView) bindings[16];
        this.draftText.setTag(null);
        this.contentScroll = (NestedScrollView) bindings[25];
        this.appBar = (AppBarLayout) bindings[22];
        this.walletLayout = (RelativeLayout) bindings[7];
        this.walletLayout.setTag(null);
        this.envelopeLayout = (RelativeLayout) bindings[5];
        this.envelopeLayout.setTag(null);
        this.integralLayout = (RelativeLayout) bindings[3];
        this.integralLayout.setTag(null);
        this.couponsLayout = (RelativeLayout) bindings[6];
        this.couponsLayout.setTag(null);
        this.sesameCreditLayout = (RelativeLayout) bindings[4];
        this.sesameCreditLayout.setTag(null);
        this.backgroundImage = (SimpleDraweeView) bindings[9];
        this.backgroundImage.setTag(null);
        this.userIcon = (SimpleDraweeView) bindings[27];
        this.titleText = (TextView) bindings[24];
        this.toolbar = (Toolbar) bindings[23];
        this.messageText = (TextView) bindings[19];
        this.messageText.setTag(null);
        this.loginHintText = (TextView) bindings[2];
        this.loginHintText.setTag(null);
        this.walletText = (AppCompatTextView) bindings[17];
        this.walletText.setTag(null);
        this.couponsText = (AppCompatTextView) bindings[36];
        this.envelopeText = (AppCompatTextView) bindings[34];
        this.integralText = (AppCompatTextView) bindings[35];
        this.userNameText = (AppCompatTextView) bindings[29];
        this.notLoginText = (AppCompatTextView) bindings[32];
        this.sesameHintText = (AppCompatTextView) bindings[20];
        this.sesameHintText.setTag(null);
        this.userInfoText = (AppCompatTextView) bindings[21];
        this.userInfoText.setTag(null);
        this.relationIncomeText = (AppCompatTextView) bindings[38];
        this.sesameCreditText = (TextView) bindings[31];
        this.twoCodeText = (AppCompatTextView) bindings[39];
        this.balanceText = (AppCompatTextView) bindings[33];
        this.activityLine = (View) bindings[37];
        // Records this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind, so every listener and the message text are applied before
        // the view is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 rather than ORing it in, which is enough because 0x40 is part of every
            // mask in executeBindings (0x50, 0x42, 0x44 and 0x41). The next pass therefore
            // reapplies everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable to its typed setter by integer id. An unknown id returns false, so the
        // caller can tell the variable does not belong to this layout. A value of the wrong type
        // throws ClassCastException, and a null for the two boolean ids throws
        // NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (126 == variableId) {
            setText((String) variable);
        } else if (104 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (103 == variableId) {
            setUserClickListener((android.view.View.OnClickListener) variable);
        } else if (78 == variableId) {
            setShowBadge((boolean) variable);
        } else if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController) variable);
        } else if (63 == variableId) {
            setShowHint((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 drives only the messageText update. The view is changed later by the rebind, not
     * inside this call.
     */
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property callbacks registered on this binding for this id.
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Nullable
    public String getText() {
        return text;
    }
    /**
     * Bit 0x2 drives only the action button's listener.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    /**
     * Bit 0x4 drives the listener on the eleven user-area views.
     */
    public void setUserClickListener(@Nullable android.view.View.OnClickListener userClickListener) {
        this.userClickListener = userClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getUserClickListener() {
        return userClickListener;
    }
    /**
     * Only stores the flag. It sets no dirty bit and requests no rebind, so no view changes as a
     * result of this call.
     */
    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }
    public boolean isShowBadge() {
        return showBadge;
    }
    /**
     * Bit 0x10 drives the eight listeners that forward to the controller. A null controller clears
     * those listeners on the next pass.
     */
    public void setViewController(@Nullable com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController getViewController() {
        return viewController;
    }
    /**
     * Like setShowBadge, this stores the value without marking anything dirty.
     */
    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }
    public boolean getShowHint() {
        return showHint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so the whole pass works from one consistent
        // snapshot.
        java.lang.String textGet = text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener userClickListener = this.userClickListener;
        com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController viewControllerCom = this.viewController;
        // These locals stay null unless the controller is non-null. A null controller therefore
        // makes the 0x50 block below attach null listeners.
        OnClickListenerImpl viewControllerToEmergentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewControllerToPublishAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewControllerToOrderAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewControllerToUserInviteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewControllerToDraftAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewControllerToMessageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewControllerToUserRelationIncomeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewControllerToApplyAndroidViewViewOnClickListener = null;

        // Example: after setViewController alone the flags are 0x10. The test 0x10 & 0x50 is
        // nonzero, while 0x10 & 0x42, 0x44 and 0x41 are all zero, so only the controller listeners
        // are rebuilt and reattached.
        if ((dirtyFlags & 0x50L) != 0) {
            if (viewControllerCom != null) {
                // read viewController::toEmergent
                if (mViewControllerToEmergentAndroidViewViewOnClickListener == null) {
                    // The listener is created lazily and kept, so later passes reuse the same
                    // object.
                    mViewControllerToEmergentAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the instance itself here because the controller was just
                // checked as non-null.
                viewControllerToEmergentAndroidViewViewOnClickListener = mViewControllerToEmergentAndroidViewViewOnClickListener.setValue(viewControllerCom);
                // read viewController::toPublish
                if (mViewControllerToPublishAndroidViewViewOnClickListener == null) {
                    mViewControllerToPublishAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewControllerToPublishAndroidViewViewOnClickListener = mViewControllerToPublishAndroidViewViewOnClickListener.setValue(viewControllerCom);
                // read viewController::toOrder
                if (mViewControllerToOrderAndroidViewViewOnClickListener == null) {
                    mViewControllerToOrderAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                viewControllerToOrderAndroidViewViewOnClickListener = mViewControllerToOrderAndroidViewViewOnClickListener.setValue(viewControllerCom);
                // read viewController::toUserInvite
                if (mViewControllerToUserInviteAndroidViewViewOnClickListener == null) {
                    mViewControllerToUserInviteAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                viewControllerToUserInviteAndroidViewViewOnClickListener = mViewControllerToUserInviteAndroidViewViewOnClickListener.setValue(viewControllerCom);
                // read viewController::toDraft
                if (mViewControllerToDraftAndroidViewViewOnClickListener == null) {
                    mViewControllerToDraftAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                viewControllerToDraftAndroidViewViewOnClickListener = mViewControllerToDraftAndroidViewViewOnClickListener.setValue(viewControllerCom);
                // read viewController::toMessage
                if (mViewControllerToMessageAndroidViewViewOnClickListener == null) {
                    mViewControllerToMessageAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                viewControllerToMessageAndroidViewViewOnClickListener = mViewControllerToMessageAndroidViewViewOnClickListener.setValue(viewControllerCom);
                // read viewController::toUserRelationIncome
                if (mViewControllerToUserRelationIncomeAndroidViewViewOnClickListener == null) {
                    mViewControllerToUserRelationIncomeAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                viewControllerToUserRelationIncomeAndroidViewViewOnClickListener = mViewControllerToUserRelationIncomeAndroidViewViewOnClickListener.setValue(viewControllerCom);
                // read viewController::toApply
                if (mViewControllerToApplyAndroidViewViewOnClickListener == null) {
                    mViewControllerToApplyAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                }
                viewControllerToApplyAndroidViewViewOnClickListener = mViewControllerToApplyAndroidViewViewOnClickListener.setValue(viewControllerCom);
            }
        }
        // Example: setClickListener leaves 0x2. Since 0x2 & 0x42 = 0x2, only the action button's
        // listener is replaced, and a null listener removes it.
        if ((dirtyFlags & 0x42L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // All eleven views share one listener, so its onClick must use the View argument to tell
        // which one was clicked.
        if ((dirtyFlags & 0x44L) != 0) {
            this.backButton.setOnClickListener(userClickListener);
            this.walletLayout.setOnClickListener(userClickListener);
            this.envelopeLayout.setOnClickListener(userClickListener);
            this.integralLayout.setOnClickListener(userClickListener);
            this.couponsLayout.setOnClickListener(userClickListener);
            this.sesameCreditLayout.setOnClickListener(userClickListener);
            this.backgroundImage.setOnClickListener(userClickListener);
            this.loginHintText.setOnClickListener(userClickListener);
            this.walletText.setOnClickListener(userClickListener);
            this.sesameHintText.setOnClickListener(userClickListener);
            this.userInfoText.setOnClickListener(userClickListener);
        }
        // Applies the listeners resolved by the earlier 0x50 block, using the same mask so that
        // both blocks run together.
        if ((dirtyFlags & 0x50L) != 0) {
            this.messageLayout.setOnClickListener(viewControllerToMessageAndroidViewViewOnClickListener);
            this.relationIncomeLayout.setOnClickListener(viewControllerToUserRelationIncomeAndroidViewViewOnClickListener);
            this.inviteLayout.setOnClickListener(viewControllerToUserInviteAndroidViewViewOnClickListener);
            this.publishText.setOnClickListener(viewControllerToPublishAndroidViewViewOnClickListener);
            this.orderLayout.setOnClickListener(viewControllerToOrderAndroidViewViewOnClickListener);
            this.emergentText.setOnClickListener(viewControllerToEmergentAndroidViewViewOnClickListener);
            this.applyLayout.setOnClickListener(viewControllerToApplyAndroidViewViewOnClickListener);
            this.draftText.setOnClickListener(viewControllerToDraftAndroidViewViewOnClickListener);
        }
        // Runs on bit 0x1 or a full rebind; messageText is the only view that depends on text.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, textGet);
        }
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMineBinding)DataBindingUtil.<FragmentMineBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated tree is handed to bind, which checks its layout tag before building the
        // binding.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
    /**
     * Forwards each click, with the clicked view, to the controller's toEmergent. setValue returns
     * null for a null controller, so in that case no listener is attached.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toEmergent(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks go to toPublish.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value;
        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPublish(arg0); 
        }
    }
    /**
     * Same pattern, but clicks go to toOrder.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value;
        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toOrder(arg0); 
        }
    }
    /**
     * Same pattern, but clicks go to toUserInvite.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value;
        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserInvite(arg0); 
        }
    }
    /**
     * Same pattern, but clicks go to toDraft.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value;
        public OnClickListenerImpl4 setValue(com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toDraft(arg0); 
        }
    }
    /**
     * Same pattern, but clicks go to toMessage.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value;
        public OnClickListenerImpl5 setValue(com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toMessage(arg0); 
        }
    }
    /**
     * Same pattern, but clicks go to toUserRelationIncome.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value;
        public OnClickListenerImpl6 setValue(com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserRelationIncome(arg0); 
        }
    }
    /**
     * Same pattern, but clicks go to toApply.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value;
        public OnClickListenerImpl7 setValue(com.lannedex.yibang.ui.home.fragment.MinePageFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toApply(arg0); 
        }
    }
}
