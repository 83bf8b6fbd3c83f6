/*
 * Binds one screen's layout to six variables: a visibility flag, a UserInfo, a NestUserDo, a
 * NestGroupDo, a view controller and a ShareOption. Each setter stores its value, sets its bit in
 * a shared dirty mask under the object's lock and requests a rebind. executeBindings later takes
 * and clears that mask and updates only the views whose bits are set. The constructor maps the
 * views, then builds three id-numbered click callbacks, then calls invalidateAll so the first pass
 * writes every view. Clicks go either to per-controller listener objects or to
 * _internalCallbackOnClick, which reads the current fields when the click happens.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.nest.activity.NestGroupInfoActivity.ViewController;

/**
 * Implements the callback Listener interface so the three shared OnClickListener instances built
 * in the constructor can call back into _internalCallbackOnClick with their numeric ids.
 */
public class ActivityNestGroupInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    //region ==================== Field ====================

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the resource ids of views that carry no binding expressions to fixed slots 20 to 31 of
     * the array that mapBindings fills in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    /**
     * Drives only the invite button's visibility. Its dirty bit is 1.
     */
    private boolean visible;
    /**
     * Null and non-null give joinButton and memberLayout opposite visibility, and its sign flag
     * picks the sign icon, label and colour. Its dirty bit is 4, and it is also passed to sign
     * when the sign area is clicked.
     */
    @Nullable
    private NestUserDo nestUser;
    /**
     * Source of the group name, icon, popularity and content count. Its dirty bit is 8.
     */
    @Nullable
    private NestGroupDo nestGroup;
    /**
     * Target of every click handler on this screen. Its dirty bit is 16, and while it is null,
     * clicks either have no listener or are ignored.
     */
    @Nullable
    private ViewController controller;
    /**
     * No view reads this during binding. It is only handed to toShare when the share button is
     * clicked. Its dirty bit is 32.
     */
    @Nullable
    private ShareOption shareOption;
    
    //endregion
    
    //region ==================== Mapping ====================

    @NonNull
    public final Button joinButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageButton inviteButton;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout rankingEntryLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout iconLayout;
    @NonNull
    private final LinearLayout ownerLayout;
    @NonNull
    private final LinearLayout activeRankingLayout;
    @NonNull
    private final LinearLayout memberLayout;
    /**
     * Receives callback id 3, which calls the controller's sign method with the current nestUser.
     */
    @NonNull
    private final LinearLayout signLayout;
    @NonNull
    private final ImageView signIcon;
    @NonNull
    private final TextView signText;
    @NonNull
    private final LinearLayout serviceLayout;
    @NonNull
    private final LinearLayout demandLayout;
    @NonNull
    private final LinearLayout topicLayout;
    @NonNull
    private final TextView contentCountText;
    /**
     * Receives callback id 2, which opens the owner's user info with the current userInfo.
     */
    @NonNull
    private final ConstraintLayout ownerInfoLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final SimpleDraweeView groupIcon;
    @NonNull
    public final SimpleDraweeView userHead;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleLeftText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView groupNameText;
    @NonNull
    public final TextView popularityText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final ViewPager viewPager;
    
    //endregion
    
    static {
        //region ==================== ViewIdMapping ====================
        
        viewIdMap.put(R.id.coordinatorLayout, 20);
        
        // Each slot number here must match the cast used on the same data index in the
        // constructor. For example, the constructor casts data[21] to AppBarLayout, so slot 21
        // must be that view. Every slot must stay below the array size of 32.
        viewIdMap.put(R.id.rl_toolbar_parent, 21);
        
        viewIdMap.put(R.id.toolbar_layout, 22);
        
        viewIdMap.put(R.id.ll_nest_group_header, 23);
        
        viewIdMap.put(R.id.ll_nest_group_icon, 24);
        
        viewIdMap.put(R.id.ll_group_info_ranking, 25);
        
        viewIdMap.put(R.id.iv_right, 26);
        
        viewIdMap.put(R.id.toolbar, 27);
        
        viewIdMap.put(R.id.title_left, 28);
        
        viewIdMap.put(R.id.title, 29);
        
        viewIdMap.put(R.id.tab, 30);
        
        viewIdMap.put(R.id.viewPager, 31);
        
        //endregion
    }
    
    //region ==================== Constructor ====================

    public ActivityNestGroupInfoBinding(@NonNull DataBindingComponent dbc, @NonNull View view) {
        // The final 0 is the number of observable fields this binding watches, which matches
        // onFieldChange always returning false.
        super(dbc, view, 0);
        
        //region ==================== Mapping Init ====================

        final Object[] data = mapBindings(dbc, view, 32, includedLayouts, viewIdMap);
        // Indexes 0 to 19 come from binding tags in the layout, and indexes 20 to 31 come from
        // viewIdMap. Each tag-found view has its tag set to null after lookup, which frees the
        // view's tag for other use.
        this.joinButton = (Button) data[12];
        this.joinButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) data[20];
        this.inviteButton = (ImageButton) data[3];
        this.inviteButton.setTag(null);
        this.settingsButton = (ImageButton) data[2];
        this.settingsButton.setTag(null);
        this.shareButton = (ImageButton) data[4];
        this.shareButton.setTag(null);
        // Views found through viewIdMap had no binding tag, so they are not cleared here.
        this.rightIcon = (ImageView) data[26];
        this.rankingEntryLayout = (LinearLayout) data[25];
        this.headerLayout = (LinearLayout) data[23];
        this.iconLayout = (LinearLayout) data[24];
        this.ownerLayout = (LinearLayout) data[0];
        this.ownerLayout.setTag(null);
        this.activeRankingLayout = (LinearLayout) data[11];
        this.activeRankingLayout.setTag(null);
        this.memberLayout = (LinearLayout) data[13];
        this.memberLayout.setTag(null);
        this.signLayout = (LinearLayout) data[14];
        this.signLayout.setTag(null);
        this.signIcon = (ImageView) data[15];
        this.signIcon.setTag(null);
        this.signText = (TextView) data[16];
        this.signText.setTag(null);
        this.serviceLayout = (LinearLayout) data[17];
        this.serviceLayout.setTag(null);
        this.demandLayout = (LinearLayout) data[18];
        this.demandLayout.setTag(null);
        this.topicLayout = (LinearLayout) data[19];
        this.topicLayout.setTag(null);
        this.contentCountText = (TextView) data[7];
        this.contentCountText.setTag(null);
        this.ownerInfoLayout = (ConstraintLayout) data[8];
        this.ownerInfoLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) data[21];
        this.groupIcon = (SimpleDraweeView) data[1];
        this.groupIcon.setTag(null);
        this.userHead = (SimpleDraweeView) data[9];
        this.userHead.setTag(null);
        this.tabLayout = (TabLayout) data[30];
        this.titleText = (TextView) data[29];
        this.titleLeftText = (TextView) data[28];
        this.toolbar = (Toolbar) data[27];
        this.collapsingToolbar = (CollapsingToolbarLayout) data[22];
        this.groupNameText = (TextView) data[5];
        this.groupNameText.setTag(null);
        this.popularityText = (TextView) data[6];
        this.popularityText.setTag(null);
        this.nicknameText = (TextView) data[10];
        this.nicknameText.setTag(null);
        this.viewPager = (ViewPager) data[31];
        
        //endregion

        setRootTag(view);
        // listeners
        this.mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The ids passed here select the switch cases in _internalCallbackOnClick: 1 is share, 2
        // is owner info and 3 is sign. The field names do not follow the id order, since
        // mCallback19 carries 2, mCallback18 carries 1 and mCallback20 carries 3.
        this.mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Must run after the callbacks exist, because the first pass attaches them under the
        // full-rebind bit.
        invalidateAll();
    }

    //endregion
    
    
    //region ==================== Binding ====================

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 (0x40) is the full-rebind bit. Assigning it, rather than OR-ing it in, still
            // refreshes everything, because every mask tested in executeBindings includes 0x40.
            // For example, 0x44 & 0x40 is non-zero, so the member views are written too.
            mDirtyFlags = 64L;
        }
        // Only schedules executeBindings, so views change on the next binding pass and not during
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter bit or the full-rebind bit is still waiting for a pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for the six known ids. Any other id returns false, so the caller can tell
        // that this layout has no such variable.
        boolean variableSet = true;
        
        if (id76 == variableId) {
            // The cast unboxes, so a null variable for this id throws NullPointerException.
            setVisible((boolean) variable);
        }
        else if (id111 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (id100 == variableId) {
            setNestUser((NestUserDo) variable);
        }
        else if (id93 == variableId) {
            setNestGroup((NestGroupDo) variable);
        }
        else if (159 == variableId) {
            setController((ViewController) variable);
        }
        else if (138 == variableId) {
            setShareOption((ShareOption) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    
    //endregion
    
    //region ==================== Dirty Flag ====================

    private long mDirtyFlags = -1L;
    //endregion
    
    //region ==================== Alias ====================

    private static final int id76 = 76;
    /**
     * These ids are used both for matching in setVariable and as the property ids passed to
     * notifyPropertyChanged.
     */
    private static final int id93 = 93;
    private static final int id100 = 100;
    private static final int id111 = 111;
    private static final int id138 = 138;
    private static final int id159 = 159;
    //endregion
    
    public boolean isVisible() {
        return visible;
    }
    /**
     * The field is written outside the lock and read only when the pass runs, so if several
     * setters run before one pass, the latest value wins.
     */
    public void setVisible(boolean newValue) {
        visible = newValue;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(id76);
        super.requestRebind();
    }
    
    /**
     * Supplies the head image and nickname under dirty bit 2, and is handed to toOwnerUserInfo
     * when the owner area is clicked.
     */
    @Nullable
    private UserInfo userInfo;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind here. Rebinds
        // come only from the setters and invalidateAll.
        return false;
    }
    
    
    @Nullable 
    public UserInfo getUserInfo() {
        return userInfo;
    } 
    
    /**
     * Sets bit 2, which executeBindings tests through mask 0x42 to refresh the head image and
     * nickname.
     */
    public void setUserInfo(@Nullable UserInfo newValue) {
        userInfo = newValue;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(id111);
        super.requestRebind();
    }
    
    @Nullable 
    public NestUserDo getNestUser() {
        return nestUser;
    } 
    
    /**
     * Sets bit 4, which executeBindings tests through mask 0x44 for the join, member and sign
     * views.
     */
    public void setNestUser(@Nullable NestUserDo newValue) {
        nestUser = newValue;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(id100);
        super.requestRebind();
    }
    
    @Nullable 
    public NestGroupDo getNestGroup() {
        return nestGroup;
    } 
    
    /**
     * Sets bit 8, which executeBindings tests through mask 0x48 for the group name, icon and
     * counters.
     */
    public void setNestGroup(@Nullable NestGroupDo newValue) {
        nestGroup = newValue;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(id93);
        super.requestRebind();
    }
    
    @Nullable 
    public ViewController getController() {
        return controller;
    } 
    
    /**
     * Sets bit 16, which executeBindings tests through mask 0x50 to rebuild the seven controller
     * click listeners.
     */
    public void setController(@Nullable ViewController newValue) {
        controller = newValue;
        synchronized(this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(id159);
        super.requestRebind();
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the same lock the setters use. A setter that
            // runs during this pass therefore leaves its bit for the next pass instead of losing
            // it. The bits are 1 visible, 2 userInfo, 4 nestUser, 8 nestGroup, 16 controller, 32
            // shareOption and 64 full rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass works from one consistent set
        // of values.
        boolean doVisible = visible;
        boolean groupPopularityOverLimit = false;
        OnClickListenerImpl joinNestGroupClick = null;
        String userHeadIcon = null;
        UserInfo userInfo = this.userInfo;
        String userNickName = null;
        OnClickListenerImpl1 publishTopicClick = null;
        OnClickListenerImpl2 publishServiceClick = null;
        OnClickListenerImpl3 publishDemandClick = null;
        OnClickListenerImpl4 activeRankingClick = null;
        boolean groupContentTotalOverLimit = false;
        int groupPopularity = 0;
        String groupIconUrl = null;
        int groupContentTotal = 0;
        OnClickListenerImpl5 inviteClick = null;
        String groupNameWithSuffix = null;
        NestUserDo nestUser = this.nestUser;
        OnClickListenerImpl6 settingsClick = null;
        NestGroupDo nestGroup = this.nestGroup;
        ViewController controller = this.controller;
        ShareOption shareOption = this.shareOption;

        int inviteButtonVisibility;
        // 0x41 is the visible bit combined with the full-rebind bit.
        if ((dirtyFlags & 0x41L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (doVisible) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // For example, visible set to true gives VISIBLE, and false gives GONE, which removes
            // the button from the layout.
            inviteButtonVisibility = doVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // The placeholder 0 is never applied, because the write further down is guarded by the
            // same 0x41 mask.
            inviteButtonVisibility = 0;
        }

        // A null userInfo leaves both values null, so the pass clears the nickname and binds a
        // null image path.
        if ((dirtyFlags & 0x42L) != 0 && userInfo != null) {
            userHeadIcon = userInfo.getUserHeadIcon();
            userNickName = userInfo.getUserNickName();
        }

        int memberLayoutVisibility;
        Drawable signIconDrawable;
        int signTextColor;
        String signedPrefixToString;
        int joinButtonVisibility;
        // 0x44 is the nestUser bit combined with the full-rebind bit.
        if ((dirtyFlags & 0x44L) != 0) {
            boolean nullNestUser = nestUser == null;
            boolean nestUserNotNull = nestUser != null;
            if ((dirtyFlags & 0x44L) != 0) {
                if (nullNestUser) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (nestUserNotNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            boolean signedSign;
            // A null nestUser counts as not signed, so the unsigned icon, colour and label are
            // shown.
            if (nestUser != null) {
                signedSign = nestUser.isSign();
            }
            else {
                signedSign = false;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (signedSign) {
                    dirtyFlags |= 0x100L | 0x400L | 0x4000L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x200L | 0x2000L;
                }
            }
            // the join button shows only while the user is not a member of the group
            joinButtonVisibility = nullNestUser ? android.view.View.VISIBLE : android.view.View.GONE;
            memberLayoutVisibility = nestUserNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // The colour and the drawable below are resolved through the target view's own
            // resources.
            signTextColor = signedSign ? getColorFromResource(signText, R.color.joy_yellow)
                    : getColorFromResource(signText, R.color.joy_black_3);
            signIconDrawable = signedSign ? getDrawableFromResource(signIcon, R.drawable.icon_nest_group_sign_pressed)
                    : getDrawableFromResource(signIcon, R.drawable.icon_nest_group_sign_nomal);
            // The sign label switches between two fixed strings depending on the sign flag.
            signedPrefixToString = signedSign ? "已签到" : "签到";
        }
        else {
            // These defaults are never applied, because the block that uses them runs only under
            // 0x44.
            signIconDrawable = null;
            signTextColor = 0;
            memberLayoutVisibility = 0;
            signedPrefixToString = null;
            joinButtonVisibility = 0;
        }

        // With a null group, the popularity and content count stay 0 and the icon URL stays null,
        // so the counters read 0 and the icon gets a null path.
        if ((dirtyFlags & 0x48L) != 0) {
            String groupName;
            if (nestGroup != null) {
                groupPopularity = nestGroup.getGroupPopularity();
                groupIconUrl = nestGroup.getGroupIcon();
                groupName = nestGroup.getGroupName();
                groupContentTotal = nestGroup.getGroupContentTotal();
            }
            else {
                groupName = null;
            }
            // The test is strict: a popularity of 10000 still shows as the number, and 10001
            // switches to the abbreviated form.
            groupPopularityOverLimit = groupPopularity > 10000;
            groupNameWithSuffix = new StringBuilder().append(groupName).append("圈").toString();
            groupContentTotalOverLimit = groupContentTotal > 10000;
            if ((dirtyFlags & 0x48L) != 0) {
                if (groupPopularityOverLimit) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (groupContentTotalOverLimit) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }

        // If the controller is null, all seven click locals stay null, and the listener block
        // further down then clears those views' listeners.
        if ((dirtyFlags & 0x50L) != 0 && controller != null) {
            // Each listener object is created once and then reused. setValue points it at the
            // current controller on every pass that has a controller.
            if (joinNestGroupListener == null) {
                joinNestGroupListener = new OnClickListenerImpl();
            }
            joinNestGroupClick = joinNestGroupListener.setValue(controller);
            if (publishTopicListener == null) {
                publishTopicListener = new OnClickListenerImpl1();
            }
            publishTopicClick = publishTopicListener.setValue(controller);
            if (publishServiceListener == null) {
                publishServiceListener = new OnClickListenerImpl2();
            }
            publishServiceClick = publishServiceListener.setValue(controller);
            if (publishDemandListener == null) {
                publishDemandListener = new OnClickListenerImpl3();
            }
            publishDemandClick = publishDemandListener.setValue(controller);
            if (activeRankingListener == null) {
                activeRankingListener = new OnClickListenerImpl4();
            }
            activeRankingClick = activeRankingListener.setValue(controller);
            if (inviteListener == null) {
                inviteListener = new OnClickListenerImpl5();
            }
            inviteClick = inviteListener.setValue(controller);
            if (settingsListener == null) {
                settingsListener = new OnClickListenerImpl6();
            }
            settingsClick = settingsListener.setValue(controller);
        }

        String popularityString;
        String contentTotalString;
        if ((dirtyFlags & 0x48L) != 0) {
            // counts above ten thousand are shown as "1w+"
            Object contentTotal = groupContentTotalOverLimit ? "1w+" : Integer.valueOf(groupContentTotal);
            Object popularity = groupPopularityOverLimit ? "1w+" : Integer.valueOf(groupPopularity);
            contentTotalString = contentTotal + "内容总量";
            popularityString = popularity + "人气";
        }
        else {
            contentTotalString = null;
            popularityString = null;
        }

        // Runs for a controller change or a full rebind, and replaces all seven listeners
        // together, so no view keeps a handler that points at an old controller.
        if ((dirtyFlags & 0x50L) != 0) {
            this.joinButton.setOnClickListener(joinNestGroupClick);
            this.inviteButton.setOnClickListener(inviteClick);
            this.settingsButton.setOnClickListener(settingsClick);
            this.activeRankingLayout.setOnClickListener(activeRankingClick);
            this.serviceLayout.setOnClickListener(publishServiceClick);
            this.demandLayout.setOnClickListener(publishDemandClick);
            this.topicLayout.setOnClickListener(publishTopicClick);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.joinButton.setVisibility(joinButtonVisibility);
            this.memberLayout.setVisibility(memberLayoutVisibility);
            ImageViewBindingAdapter.setImageDrawable(signIcon, signIconDrawable);
            TextViewBindingAdapter.setText(signText, signedPrefixToString);
            signText.setTextColor(signTextColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.inviteButton.setVisibility(inviteButtonVisibility);
        }
        // Only the full-rebind bit attaches these three callbacks. They read their fields when
        // clicked, so later changes to controller, userInfo, nestUser or shareOption need no
        // reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.shareButton.setOnClickListener(mCallback18);
            this.signLayout.setOnClickListener(mCallback20);
            this.ownerInfoLayout.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.contentCountText, contentTotalString);
            // The group icon is loaded through the app's Drawee adapter with two fixed string
            // arguments, and its URL may be null when no group is set.
            SimpleDraweeViewAdapter.bindImagePath(groupIcon, groupIconUrl, "170", "80");
            TextViewBindingAdapter.setText(groupNameText, groupNameWithSuffix);
            TextViewBindingAdapter.setText(popularityText, popularityString);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The head image and nickname are refreshed together, driven only by userInfo or a
            // full rebind.
            SimpleDraweeViewAdapter.bindImagePath(userHead, userHeadIcon, "72", "80");
            TextViewBindingAdapter.setText(nicknameText, userNickName);
        }
    }
    // Listener Stub Implementations
    
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the controller for the join click. setValue returns null for a null controller, so
         * the bound view gets no listener rather than one whose onClick would hit a null value.
         */
        private ViewController value;
        public OnClickListenerImpl setValue(ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.joinNestGroup(arg0)  ;
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards the click to the controller's
     * toPublishTopic.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ViewController value;
        public OnClickListenerImpl1 setValue(ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPublishTopic(arg0)  ;
        }
    }
    /**
     * Same pattern, forwarding to toPublishService. It is bound to serviceLayout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ViewController value;
        public OnClickListenerImpl2 setValue(ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPublishService(arg0)  ;
        }
    }
    /**
     * Same pattern, forwarding to toPublishDemand. It is bound to demandLayout.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ViewController value;
        public OnClickListenerImpl3 setValue(ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPublishDemand(arg0)  ;
        }
    }
    /**
     * Same pattern, forwarding to toNestGroupActiveRanking. It is bound to activeRankingLayout.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ViewController value;
        public OnClickListenerImpl4 setValue(ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toNestGroupActiveRanking(arg0)  ;
        }
    }
    /**
     * Same pattern, forwarding to toInvite. It is bound to inviteButton, whose visibility depends
     * on visible.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ViewController value;
        public OnClickListenerImpl5 setValue(ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toInvite(arg0)  ;
        }
    }
    /**
     * Same pattern, forwarding to toSettings. It is bound to settingsButton.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private ViewController value;
        public OnClickListenerImpl6 setValue(ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSettings(arg0)  ;
        }
    }


    /**
     * sourceId is the id given to each callback in the constructor. Each branch reads the fields
     * when the click happens, does nothing if the controller is null, and an id outside 1 to 3
     * falls through without any call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ShareOption shareOption = this.shareOption;
                ViewController controller = this.controller;


                // controller != null
                boolean controllerNotNull = (controller) != (null);
                if(controllerNotNull) {
                    controller.toShare(callbackArg_0, shareOption);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UserInfo userInfo = this.userInfo;
                ViewController controller = this.controller;


                // controller != null
                boolean controllerNotNull = (controller) != (null);
                if(controllerNotNull) {
                    controller.toOwnerUserInfo(callbackArg_0, userInfo);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                NestUserDo nestUser = this.nestUser;
                ViewController controller = this.controller;


                // controller != null
                boolean controllerNotNull = (controller) != (null);
                if(controllerNotNull) {
                    controller.sign(callbackArg_0, nestUser);
                }
                break;
            }
        }
    }

    
    //region ==================== Listener ====================

    
    private android.databinding.generated.callback.OnClickListener mCallback19;
    
    private android.databinding.generated.callback.OnClickListener mCallback18;
    
    private android.databinding.generated.callback.OnClickListener mCallback20;
    
    private OnClickListenerImpl joinNestGroupListener;
    
    private OnClickListenerImpl1 publishTopicListener;
    
    private OnClickListenerImpl2 publishServiceListener;
    
    private OnClickListenerImpl3 publishDemandListener;
    
    private OnClickListenerImpl4 activeRankingListener;
    
    private OnClickListenerImpl5 inviteListener;
    
    private OnClickListenerImpl6 settingsListener;
    
    //endregion
    
    //region ==================== Custom ====================

    
    
    public void setShareOption(@Nullable ShareOption newValue) {
        // Bit 32 is not tested in executeBindings, so the rebind requested here changes no view.
        // The new value only takes effect at the next share click.
        shareOption = newValue;
        synchronized(this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(id138);
        super.requestRebind();
    }
    @Nullable 
    public ShareOption getShareOption() {
        return shareOption;
    } 
    
    @NonNull
    public static ActivityNestGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNestGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate adds the view to root only when attachToRoot is true, and
        // returns the binding for this layout.
        Object obj = DataBindingUtil.inflate(inflater, R.layout.activity_nest_group_info, root, attachToRoot, bindingComponent);
        return (ActivityNestGroupInfoBinding) obj;
    }

    @NonNull
    public static ActivityNestGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNestGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches the view, then binds the resulting root view.
        View view = inflater.inflate(R.layout.activity_nest_group_info, null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ActivityNestGroupInfoBinding bind(@NonNull View view) {
        // Uses the default binding component, as the other convenience overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNestGroupInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent dbc) {
        Object tagObj = view.getTag();
        // The root view's tag must equal this layout's binding tag. Any other view is rejected
        // with a RuntimeException that names the tag it found.
        if (! "layout/activity_nest_group_info_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        // Creating the binding maps the views and schedules the first full pass, as the
        // constructor does.
        Object binding = new ActivityNestGroupInfoBinding(dbc, view);
        return (ActivityNestGroupInfoBinding) binding;
    }
    //endregion
}
