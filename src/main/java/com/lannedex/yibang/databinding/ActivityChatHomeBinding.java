/*
 * Fills a chat user's home page from a UserInfo, an isSelf flag and a
 * ChatHomePageActivity.ViewController. The constructor resolves 21 view slots, the setters record
 * what changed in a bit mask and request a rebind, and executeBindings reads that mask to refresh
 * only the affected views. User fields drive the avatar, the background, the nickname, the coin
 * count, the signature, the district line and the follow button. isSelf chooses which action
 * buttons are visible and how the follower count is worded. Clicks on the settings button and the
 * avatar go through listener objects that hold the controller. Clicks on the call and follow
 * buttons go through numbered callbacks into _internalCallbackOnClick, which reads the current
 * user and controller when the click happens.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatFollowPo;
import com.lannedex.yibang.ui.chat.activity.ChatHomePageActivity;
import com.lannedex.yibang.utils.StringUtils;

/**
 * Implements OnClickListener.Listener so the two numbered callbacks built in the constructor
 * report their clicks back here by id.
 */
public class ActivityChatHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no expressions, in slots 11 to 20; slot 0 is the root and
     * slots 1 to 10 are the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView settingButton;
    @NonNull
    public final ImageView titleRightImage;
    @NonNull
    public final LinearLayout nestGroupHeader;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final SimpleDraweeView backgroundImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleLeftText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final TextView giftReceiveText;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView followCountText;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final TextView districtText;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView callButton;
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private ChatFollowPo followPo;
    @Nullable
    private ChatHomePageActivity.ViewController viewController;
    @Nullable
    private boolean isSelf;
    /**
     * Callback 2 serves the call button and callback 1 the follow button; both are built once in
     * the constructor with the id they report.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * These listener objects are created on first need and reused, with only their controller
     * replaced on later rebinds.
     */
    private OnClickListenerImpl mViewControllerToChatIconAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewControllerToSettingAndroidViewViewOnClickListener;
    /**
     * Bit 1 follows setUserInfo, bit 4 setViewController, bit 8 setSelf and bit 16 invalidateAll;
     * executeBindings tests them with masks 17, 20, 24 and 25, and each of these masks includes
     * bit 16.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolves all 21 slots in one walk of the tree; the casts below depend on these slot
        // numbers matching the layout's tags and sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[11];
        this.settingButton = (ImageView) bindings[5];
        // Each bound view's lookup tag is cleared once mapBindings has found the view.
        this.settingButton.setTag(null);
        this.titleRightImage = (ImageView) bindings[18];
        this.nestGroupHeader = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.callButton = (TextView) bindings[4];
        this.callButton.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[12];
        this.avatarImage = (SimpleDraweeView) bindings[2];
        this.avatarImage.setTag(null);
        this.backgroundImage = (SimpleDraweeView) bindings[1];
        this.backgroundImage.setTag(null);
        this.tabLayout = (TabLayout) bindings[19];
        this.titleText = (TextView) bindings[17];
        this.titleLeftText = (TextView) bindings[16];
        this.toolbar = (Toolbar) bindings[15];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[13];
        this.nickNameText = (TextView) bindings[6];
        this.nickNameText.setTag(null);
        this.giftReceiveText = (TextView) bindings[10];
        this.giftReceiveText.setTag(null);
        this.signText = (TextView) bindings[7];
        this.signText.setTag(null);
        this.followCountText = (TextView) bindings[9];
        this.followCountText.setTag(null);
        this.followButton = (TextView) bindings[3];
        this.followButton.setTag(null);
        this.districtText = (TextView) bindings[8];
        this.districtText.setTag(null);
        this.viewPager = (ViewPager) bindings[20];
        this.setRootTag(root);
        // The callbacks are built before invalidateAll so that the first pass, which attaches them
        // under bit 16, finds them set.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityChatHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil creates the binding from the layout resource and attaches the view to
        // root when attachToRoot is true.
        return (ActivityChatHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_chat_home, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityChatHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root view tagged for this layout is accepted; any other view raises a
        // RuntimeException naming the tag it carries.
        if (!"layout/activity_chat_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityChatHomeBinding(component, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes every mask in executeBindings, so a full invalidation rebinds
            // every view, including the call and follow listeners, which no other bit reattaches.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 154, 13, 159 and 68 select the user, the follow record, the controller and the self
        // flag; a value of the wrong type makes the cast throw, and an unknown id returns false.
        if (154 == variableId) {
            this.setUserInfo((UserInfo)variable);
        } else if (13 == variableId) {
            this.setFollowPo((ChatFollowPo)variable);
        } else if (159 == variableId) {
            this.setViewController((ChatHomePageActivity.ViewController)variable);
        } else if (68 == variableId) {
            this.setSelf((Boolean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized (this) {
            // Set under the lock shared with executeBindings. Example: flags of 1 pass masks 17
            // and 25, which refreshes the user fields and the follower count but not the listeners
            // or the visibility.
            this.mDirtyFlags |= 1L;

        }

        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setFollowPo(@Nullable ChatFollowPo followPo) {
        this.followPo = followPo;
    }

    @Nullable
    public ChatFollowPo getFollowPo() {
        return this.followPo;
    }

    public void setViewController(@Nullable ChatHomePageActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            // Bit 4 passes only mask 20, so a new controller re-targets the settings and avatar
            // listeners and leaves texts and visibility alone.
            this.mDirtyFlags |= 4L;

        }

        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public ChatHomePageActivity.ViewController getViewController() {
        return this.viewController;
    }

    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
        synchronized (this) {
            // Bit 8 passes masks 24 and 25, which refreshes the button visibility and the follower
            // label whose wording depends on isSelf.
            this.mDirtyFlags |= 8L;

        }

        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    public boolean isSelf() {
        return this.isSelf;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear the flags together; bits set after this point schedule another
            // pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer userFollowCount = null;
        String userFollowCountStringValueOf = null;
        int isSelfViewVISIBLEViewGONE = 0;
        int isSelfViewGONEViewVISIB = 0;
        String stringBuilderIsSelfStringBuilderMine = null;
        int districtTextViewVISIBLEViewGONE = 0;
        String userInfoIsFollowStringFollowStri = null;
        String userInfoLocalCityNameString = null;
        String userInfoLocalDistrictName = null;
        String stringBuilderStringR = null;
        String userInfoUserSign = null;
        String userInfoUserSignText = null;
        Drawable userInfoIsFollowFollowButtonDrawForegro = null;
        String userInfoUserNickName = null;
        Integer userInfoGiftReceiveNum = null;
        String userInfoBackgroudImage = null;
        String districtTextViewGetPublicTrueString = null;
        int userInfoIsFollowFollowButtonI = 0;
        String userInfoUserHeadIcon = null;
        boolean is0 = false;
        boolean districtEmpty = false;
        boolean signEmpty = false;
        UserInfo userInfo = this.userInfo;
        OnClickListenerImpl viewControllerToChatIconAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewControllerToSettingAndroidViewViewOnClickListener = null;
        ChatHomePageActivity.ViewController viewController = this.viewController;
        boolean isSelf = this.isSelf;
        // Mask 25 covers every value below that depends on the user or the self flag; a pass
        // caused only by a new controller skips this whole block.
        if ((dirtyFlags & 25L) != 0L) {
            if ((dirtyFlags & 24L) != 0L) {
                if (isSelf) {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 131072L;
                }
            }

            if ((dirtyFlags & 25L) != 0L) {
                if (isSelf) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }

            if ((dirtyFlags & 17L) != 0L) {
                // With a null user the locals keep their null defaults and is0 stays false, so the
                // follow button gets the not-followed styling.
                if (userInfo != null) {
                    userInfoLocalCityNameString = userInfo.getLocalCityName();
                    userInfoLocalDistrictName = userInfo.getLocalDistrictName();
                    userInfoUserNickName = userInfo.getUserNickName();
                    userInfoGiftReceiveNum = userInfo.getGiftReceiveNum();
                    userInfoUserSign = userInfo.getUserSign();
                    userInfoUserHeadIcon = userInfo.getUserHeadIcon();
                    userInfoBackgroudImage = userInfo.getBackgroudImage();
                    is0 = userInfo.isFollow();
                }

                if ((dirtyFlags & 17L) != 0L) {
                    if (is0) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 32768L;
                    }
                }

                // Builds the district line as city, a hyphen, then district; for example, city A
                // and district B give A-B.
                districtTextViewGetPublicTrueString = userInfoLocalCityNameString + "-";
                // StringUtils.notContains decides whether the district line is hidden, and further
                // down it decides whether the signature is replaced by the fixed sentence.
                districtEmpty = StringUtils.notContains((CharSequence) userInfoLocalDistrictName);
                stringBuilderStringR = "收到硬币 " + userInfoGiftReceiveNum;
                signEmpty = StringUtils.notContains((CharSequence) userInfoUserSign);
                // A followed user gets the joy_black_7 text colour, the followed label and no
                // background; otherwise the button gets joy_yellow_4, the plus-follow label and
                // the round_button_ef8200_8 drawable.
                userInfoIsFollowFollowButtonI = getColorFromResource(this.followButton, is0 ? R.color.joy_black_7 : R.color.joy_yellow_4);
                userInfoIsFollowStringFollowStri = is0 ? "已关注" : "+ 关注";
                userInfoIsFollowFollowButtonDrawForegro = is0 ? null : getDrawableFromResource(this.followButton, R.drawable.round_button_ef8200_8);
                if ((dirtyFlags & 17L) != 0L) {
                    if (districtEmpty) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                if ((dirtyFlags & 17L) != 0L) {
                    if (signEmpty) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                districtTextViewGetPublicTrueString = districtTextViewGetPublicTrueString + userInfoLocalDistrictName;
                // The district view is GONE whenever notContains returns true for the district
                // name, so the city alone is never shown.
                districtTextViewVISIBLEViewGONE = districtEmpty ? View.GONE : View.VISIBLE;
                // A signature for which notContains returns true is replaced by the fixed fallback
                // sentence; otherwise it is shown as given.
                userInfoUserSignText = signEmpty ? "这个人很帅，不需要任何的语言来修饰" : userInfoUserSign;
            }

            // Runs whenever mask 25 matches, so a change to isSelf alone rebuilds the label from
            // the current user; the prefix switches between first-person and third-person follower
            // wording.
            userFollowCount = userInfo != null ? userInfo.getUserFollowCount() : null;
            userFollowCountStringValueOf = String.valueOf(userFollowCount);
            stringBuilderIsSelfStringBuilderMine = isSelf ? "我的粉丝 " : "他的粉丝 ";
            userFollowCountStringValueOf = stringBuilderIsSelfStringBuilderMine + userFollowCountStringValueOf;
            // Example: isSelf true makes the settings button VISIBLE and the call and follow
            // buttons GONE; false gives the reverse.
            if ((dirtyFlags & 24L) != 0L) {
                isSelfViewVISIBLEViewGONE = isSelf ? View.VISIBLE : View.GONE;
                isSelfViewGONEViewVISIB = isSelf ? View.GONE : View.VISIBLE;
            }
        }

        // With a null controller both listener locals stay null, so the settings button and the
        // avatar lose their listeners at the mask 20 step below.
        if ((dirtyFlags & 20L) != 0L && viewController != null) {
            if (this.mViewControllerToChatIconAndroidViewViewOnClickListener == null) {
                viewControllerToChatIconAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mViewControllerToChatIconAndroidViewViewOnClickListener = viewControllerToChatIconAndroidViewViewOnClickListener;
            } else {
                viewControllerToChatIconAndroidViewViewOnClickListener = this.mViewControllerToChatIconAndroidViewViewOnClickListener;
            }

            viewControllerToChatIconAndroidViewViewOnClickListener = viewControllerToChatIconAndroidViewViewOnClickListener.setValue(viewController);
            if (this.mViewControllerToSettingAndroidViewViewOnClickListener == null) {
                viewControllerToSettingAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mViewControllerToSettingAndroidViewViewOnClickListener = viewControllerToSettingAndroidViewViewOnClickListener;
            } else {
                viewControllerToSettingAndroidViewViewOnClickListener = this.mViewControllerToSettingAndroidViewViewOnClickListener;
            }

            viewControllerToSettingAndroidViewViewOnClickListener = viewControllerToSettingAndroidViewViewOnClickListener.setValue(viewController);
        }

        // Runs only for mask 17, so user-derived views keep their content when only the controller
        // or the self flag changed.
        if ((dirtyFlags & 17L) != 0L) {
            SimpleDraweeViewAdapter.bindImagePath(this.avatarImage, userInfoUserHeadIcon, (String) null, (String) null);
            SimpleDraweeViewAdapter.bindImagePath(this.backgroundImage, userInfoBackgroudImage, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.nickNameText, userInfoUserNickName);
            TextViewBindingAdapter.setText(this.giftReceiveText, stringBuilderStringR);
            TextViewBindingAdapter.setText(this.signText, userInfoUserSignText);
            ViewBindingAdapter.setBackground(this.followButton, userInfoIsFollowFollowButtonDrawForegro);
            TextViewBindingAdapter.setText(this.followButton, userInfoIsFollowStringFollowStri);
            this.followButton.setTextColor(userInfoIsFollowFollowButtonI);
            TextViewBindingAdapter.setText(this.districtText, districtTextViewGetPublicTrueString);
            this.districtText.setVisibility(districtTextViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 20L) != 0L) {
            this.settingButton.setOnClickListener(viewControllerToSettingAndroidViewViewOnClickListener);
            this.avatarImage.setOnClickListener(viewControllerToChatIconAndroidViewViewOnClickListener);
        }

        // The call and follow listeners never need a new target because the callbacks look up the
        // controller on click, so they are attached only on full invalidation.
        if ((dirtyFlags & 16L) != 0L) {
            this.callButton.setOnClickListener(this.mCallback2);
            this.followButton.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 24L) != 0L) {
            this.settingButton.setVisibility(isSelfViewVISIBLEViewGONE);
            this.callButton.setVisibility(isSelfViewGONEViewVISIB);
            this.followButton.setVisibility(isSelfViewGONEViewVISIB);
        }

        if ((dirtyFlags & 25L) != 0L) {
            // The follower label depends on both the user and the self flag, hence the wider mask
            // 25.
            TextViewBindingAdapter.setText(this.followCountText, userFollowCountStringValueOf);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch reads userInfo and viewController at click time, so the latest values are
        // used even before a rebind; with no controller the click does nothing, and the user is
        // passed on whether or not it is null.
        switch (sourceId) {
            case 2:
                UserInfo cUserInfo = this.userInfo;
                ChatHomePageActivity.ViewController cViewController = this.viewController;
                boolean viewControllerNullViewControlle = cViewController != null;
                if (viewControllerNullViewControlle) {
                    cViewController.toCall(callbackArg_0, cUserInfo);
                }
                break;
            case 1:
                UserInfo fUserInfo = this.userInfo;
                ChatHomePageActivity.ViewController fViewController = this.viewController;
                boolean viewControllerNullViewControlle_ = fViewController != null;
                if (viewControllerNullViewControlle_) {
                    fViewController.toFollow(callbackArg_0, fUserInfo);
                }
                break;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the constructor; for example, R.id.viewPager
        // at 20 becomes viewPager.
        sViewsWithIds.put(R.id.coordinatorLayout, 11);
        sViewsWithIds.put(R.id.rl_toolbar_parent, 12);
        sViewsWithIds.put(R.id.toolbar_layout, 13);
        sViewsWithIds.put(R.id.ll_nest_group_header, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.title_left, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.iv_title_right, 18);
        sViewsWithIds.put(R.id.tab, 19);
        sViewsWithIds.put(R.id.viewPager, 20);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChatHomePageActivity.ViewController value;

        public OnClickListenerImpl setValue(ChatHomePageActivity.ViewController value) {
            this.value = value;
            // A null controller gives a null listener, which executeBindings then sets to clear
            // the view's handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the controller stored by the last setValue, not necessarily the binding's
            // current one.
            this.value.toChatIcon(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ChatHomePageActivity.ViewController value;

        public OnClickListenerImpl1 setValue(ChatHomePageActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSetting(arg0);
        }
    }
}
