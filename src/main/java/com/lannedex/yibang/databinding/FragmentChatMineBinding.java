/*
 * Binds a user profile layout to a user info object and a controller. Fourteen views are mapped
 * from the inflated layout: user fields become texts, two images and a visibility, and seven
 * clickable views route to controller methods. Each setter that marks state stores its value, sets
 * a dirty bit under a lock and requests a rebind. executeBindings takes a snapshot of the bits,
 * recomputes the user-derived values only when the user bit or the invalidate-all bit is set, and
 * rewires listeners only when the controller bit or the invalidate-all bit is set. The static
 * inflate and bind methods create the binding after checking this layout's root tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentChatMineBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;

    /**
     * Null because every bound view is found by its tag rather than by id, and the constructor
     * clears all fourteen of those tags after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap =
            null;

    // views

    @NonNull

    public final com.facebook.drawee.view.SimpleDraweeView backgroundImage;

    @NonNull

    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;

    @NonNull

    public final android.widget.ImageView settingButton;

    /**
     * Slot 0, the layout root, is kept private, unlike the other mapped views.
     */
    @NonNull

    private final android.widget.LinearLayout rootLayout;

    @NonNull

    public final android.support.v7.widget.AppCompatTextView messageListView;

    @NonNull

    public final android.support.v7.widget.AppCompatTextView myChatView;

    @NonNull

    public final android.support.v7.widget.AppCompatTextView coinView;

    @NonNull

    public final android.support.v7.widget.AppCompatTextView fansView;

    @NonNull

    public final android.support.v7.widget.AppCompatTextView followView;

    @NonNull

    public final android.widget.TextView nicknameText;

    @NonNull

    public final android.widget.TextView giftText;

    @NonNull

    public final android.widget.TextView signText;

    @NonNull

    public final android.widget.TextView fansText;

    @NonNull

    public final android.widget.TextView locationText;

    // variables
    @Nullable

    private com.lannedex.yibang.po.chat.ChatMinePagePo chatMinePage;

    @Nullable

    private com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController viewController;

    @Nullable

    private com.lannedex.yibang.domain.user.UserInfo userInfo;

    /**
     * There are seven listener fields, one per click target. Each is created on first use, reused
     * afterwards and pointed at the current controller on each pass.
     */
    private OnClickListenerImpl toChangeImageListener;

    private OnClickListenerImpl1 toMyFollowListener;

    private OnClickListenerImpl2 toMyFansListener;

    private OnClickListenerImpl3 toMyChatListener;

    private OnClickListenerImpl4 toMessageListListener;

    private OnClickListenerImpl5 toSettingListener;

    private OnClickListenerImpl6 toMyCoinListener;

    // dirty flag bits: 0x2 userInfo, 0x4 viewController, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentChatMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);

        // Fourteen slots, indices 0 to 13, one for each view assigned below. The count must grow
        // if a bound view is added.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);

        this.backgroundImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];

        this.backgroundImage.setTag(null);

        this.settingButton = (android.widget.ImageView) bindings[3];

        this.settingButton.setTag(null);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.avatarImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];

        this.avatarImage.setTag(null);

        this.messageListView = (android.support.v7.widget.AppCompatTextView) bindings[11];

        this.messageListView.setTag(null);

        this.myChatView = (android.support.v7.widget.AppCompatTextView) bindings[13];

        this.myChatView.setTag(null);

        this.coinView = (android.support.v7.widget.AppCompatTextView) bindings[10];

        this.coinView.setTag(null);

        this.fansView = (android.support.v7.widget.AppCompatTextView) bindings[12];

        this.fansView.setTag(null);

        this.followView = (android.support.v7.widget.AppCompatTextView) bindings[9];

        this.followView.setTag(null);

        this.nicknameText = (android.widget.TextView) bindings[4];

        this.nicknameText.setTag(null);

        this.giftText = (android.widget.TextView) bindings[8];

        this.giftText.setTag(null);

        this.signText = (android.widget.TextView) bindings[5];

        this.signText.setTag(null);

        this.fansText = (android.widget.TextView) bindings[7];

        this.fansText.setTag(null);

        this.locationText = (android.widget.TextView) bindings[6];

        this.locationText.setTag(null);

        setRootTag(root);

        // Sets the invalidate-all bit, so the first pass fills every text, image, visibility and
        // listener.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x8 alone is enough, because both masks used in executeBindings, 0xa and 0xc,
            // include it.
            mDirtyFlags = 0x8L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // The initial value of -1 counts as pending until the constructor's invalidateAll
            // narrows it to 0x8.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Ids 15, 154 and 159 select the three variables; any other id returns false.
        if (15 == variableId) {

            setChatMinePage((com.lannedex.yibang.po.chat.ChatMinePagePo) variable);

        } else if (154 == variableId) {

            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);

        } else if (159 == variableId) {

            setViewController((com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setChatMinePage(@Nullable com.lannedex.yibang.po.chat.ChatMinePagePo chatMinePage) {

        this.chatMinePage = chatMinePage;

    }

    @Nullable

    public com.lannedex.yibang.po.chat.ChatMinePagePo getChatMinePage() {

        return chatMinePage;

    }

    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo userInfo) {

        // The field is written before bit 0x2 is set, so the rebind this requests sees the new
        // user. Passing null also sets the bit.
        this.userInfo = userInfo;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(154);

        super.requestRebind();

    }

    @Nullable

    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {

        return userInfo;

    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController viewController) {

        // Bit 0x4 feeds only the listener block, so a controller change leaves the texts and
        // images as they are.
        this.viewController = viewController;

        synchronized (this) {

            mDirtyFlags |= 0x4L;

        }

        notifyPropertyChanged(159);

        super.requestRebind();

    }

    @Nullable

    public com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController getViewController() {

        return viewController;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Takes the snapshot and clears the mask under the lock the setters use, so a setter
            // that runs mid-pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        java.lang.String userInfoLocalCityName = null;

        java.lang.String userInfoLocalDistrictName = null;

        java.lang.String userInfoUserNickName = null;

        java.lang.Integer userInfoGiftReceiveNum = null;

        // The fields are read once into locals, so the whole pass works from one user and one
        // controller even if a setter runs meanwhile.
        com.lannedex.yibang.domain.user.UserInfo userInfo = this.userInfo;

        java.lang.String userInfoUserSign = null;

        java.lang.String userInfoUserHeadIcon = null;

        java.lang.Integer userInfoUserFollowCount = null;

        java.lang.String userInfoBackgroudImage = null;

        com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController viewController = this.viewController;

        boolean userInfoUserNickNameIsBlank = false;

        boolean userInfoUserSignIsBlank = false;

        java.lang.String userInfoGiftReceiveNumJavaLangStringGiftReceiveNum = null;

        java.lang.String userInfoUserFollowCountJavaLangStringUserFollowCount = null;

        java.lang.String userInfoLocalCityNameUserInfoLocalDistrictName = null;

        int stringDistrictVISIBLEGONE = 0;


        // Example: setUserInfo alone gives flags 0x2, and 0x2 & 0xa = 0x2, so this block runs.
        // setViewController alone gives 0x4, and 0x4 & 0xa = 0, so the block is skipped and the
        // texts keep their previous values.
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null user, every field read stays null and the derived values below are still
            // computed from those nulls.
            if (userInfo != null) {
                // read userInfo.localCityName
                userInfoLocalCityName = userInfo.getLocalCityName();
                // read userInfo.localDistrictName
                userInfoLocalDistrictName = userInfo.getLocalDistrictName();
                // read userInfo.userNickName
                userInfoUserNickName = userInfo.getUserNickName();
                // read userInfo.giftReceiveNum
                userInfoGiftReceiveNum = userInfo.getGiftReceiveNum();
                // read userInfo.userSign
                userInfoUserSign = userInfo.getUserSign();
                // read userInfo.userHeadIcon
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
                // read userInfo.userFollowCount
                userInfoUserFollowCount = userInfo.getUserFollowCount();
                // read userInfo.backgroudImage
                userInfoBackgroudImage = userInfo.getBackgroudImage();
            }

            // read userInfo.localCityName + "-"
            java.lang.String userInfoLocalCityNameUserInfoLocalCityName = userInfoLocalCityName + "-";
            // read userInfo.localDistrictName.isBlank()
            boolean userInfoLocalDistrictNameIsBlank = com.lannedex.yibang.utils.StringUtils.isBlank((CharSequence) userInfoLocalDistrictName);
            // read userInfo.userNickName.isBlank()
            userInfoUserNickNameIsBlank = com.lannedex.yibang.utils.StringUtils.isBlank((CharSequence) userInfoUserNickName);
            // A prefix literal plus the count as text, so a count of 12 appears as the prefix, a
            // space and 12.
            userInfoGiftReceiveNumJavaLangStringGiftReceiveNum = "收到硬币 " + userInfoGiftReceiveNum;
            // read userInfo.userSign.isBlank()
            userInfoUserSignIsBlank = com.lannedex.yibang.utils.StringUtils.isBlank((CharSequence) userInfoUserSign);
            // The same pattern with the follow count: a prefix literal, a space and the number.
            userInfoUserFollowCountJavaLangStringUserFollowCount = "我的粉丝 " + userInfoUserFollowCount;
            if ((dirtyFlags & 0xaL) != 0) {
                // Records the district branch in the local copy of the flags, 0x20 when blank and
                // 0x10 otherwise. The nickname check below uses 0x200 and 0x100, and the sign
                // check uses 0x80 and 0x40.
                if (userInfoLocalDistrictNameIsBlank) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (userInfoUserNickNameIsBlank) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (userInfoUserSignIsBlank) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read (userInfo.localCityName + "-") + userInfo.localDistrictName
            userInfoLocalCityNameUserInfoLocalDistrictName = (userInfoLocalCityNameUserInfoLocalCityName) + (userInfoLocalDistrictName);
            // read userInfo.localDistrictName.isBlank() ? View.GONE : View.VISIBLE
            stringDistrictVISIBLEGONE = ((userInfoLocalDistrictNameIsBlank) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        } else {
            // These resets reach no view, because the block that applies texts and images tests
            // the same 0xa mask that was just found clear.
            userInfoUserNickNameIsBlank = false;
            userInfoUserNickName = null;
            userInfoGiftReceiveNumJavaLangStringGiftReceiveNum = null;
            userInfoUserHeadIcon = null;
            userInfoUserSignIsBlank = false;
            stringDistrictVISIBLEGONE = 0;
            userInfoUserFollowCountJavaLangStringUserFollowCount = null;
            userInfoUserSign = null;
            userInfoBackgroudImage = null;
            userInfoLocalCityNameUserInfoLocalDistrictName = null;
        }

        // The listener locals stay null unless the block below runs with a non-null controller,
        // and any that stay null then clear their view's click handler.
        OnClickListenerImpl viewControllerToChangeImage = null;

        OnClickListenerImpl1 viewControllerToMyFollow = null;

        OnClickListenerImpl2 viewControllerToMyFans = null;

        OnClickListenerImpl3 viewControllerToMyChat = null;

        OnClickListenerImpl4 viewControllerToMessageList = null;

        OnClickListenerImpl5 viewControllerToSetting = null;

        OnClickListenerImpl6 viewControllerToMyCoin = null;

        // Runs when bit 0x4 or 0x8 is set and a controller exists. Each cached listener is created
        // on first use and then pointed at the new controller, so later passes allocate nothing.
        if ((dirtyFlags & 0xcL) != 0 && viewController != null) {

            OnClickListenerImpl changeImageImpl;
            if (toChangeImageListener == null) {
                changeImageImpl = new OnClickListenerImpl();
                toChangeImageListener = changeImageImpl;
            } else {
                changeImageImpl = toChangeImageListener;
            }
            // setValue returns the listener itself here, because the controller is non-null inside
            // this block.
            viewControllerToChangeImage = changeImageImpl.setValue(viewController);

            OnClickListenerImpl1 myFollowImpl;
            if (toMyFollowListener == null) {
                myFollowImpl = new OnClickListenerImpl1();
                toMyFollowListener = myFollowImpl;
            } else {
                myFollowImpl = toMyFollowListener;
            }
            viewControllerToMyFollow = myFollowImpl.setValue(viewController);

            OnClickListenerImpl2 myFansImpl;
            if (toMyFansListener == null) {
                myFansImpl = new OnClickListenerImpl2();
                toMyFansListener = myFansImpl;
            } else {
                myFansImpl = toMyFansListener;
            }
            viewControllerToMyFans = myFansImpl.setValue(viewController);

            OnClickListenerImpl3 myChatImpl;
            if (toMyChatListener == null) {
                myChatImpl = new OnClickListenerImpl3();
                toMyChatListener = myChatImpl;
            } else {
                myChatImpl = toMyChatListener;
            }
            viewControllerToMyChat = myChatImpl.setValue(viewController);

            OnClickListenerImpl4 messageListImpl;
            if (toMessageListListener == null) {
                messageListImpl = new OnClickListenerImpl4();
                toMessageListListener = messageListImpl;
            } else {
                messageListImpl = toMessageListListener;
            }
            viewControllerToMessageList = messageListImpl.setValue(viewController);

            OnClickListenerImpl5 settingImpl;
            if (toSettingListener == null) {
                settingImpl = new OnClickListenerImpl5();
                toSettingListener = settingImpl;
            } else {
                settingImpl = toSettingListener;
            }
            viewControllerToSetting = settingImpl.setValue(viewController);

            OnClickListenerImpl6 myCoinImpl;
            if (toMyCoinListener == null) {
                myCoinImpl = new OnClickListenerImpl6();
                toMyCoinListener = myCoinImpl;
            } else {
                myCoinImpl = toMyCoinListener;
            }
            viewControllerToMyCoin = myCoinImpl.setValue(viewController);

        }

        java.lang.String userInfoUserSignIsBlankJavaLangStringUserInfoUserSign = null;

        java.lang.String userInfoUserNickNameIsBlankJavaLangStringUserInfoUserNickName = null;

        // Chooses the fallback texts: a blank sign shows a fixed sentence and a blank nickname
        // shows a fixed label; otherwise the user's own text is shown. The blank flags come from
        // the StringUtils.isBlank calls above.
        if ((dirtyFlags & 0xaL) != 0) {
            // read userInfo.userSign.isBlank() ? "这个人很帅，不需要任何的语言来修饰" : userInfo.userSign
            userInfoUserSignIsBlankJavaLangStringUserInfoUserSign = ((userInfoUserSignIsBlank) ? ("这个人很帅，不需要任何的语言来修饰") : (userInfoUserSign));
            // read userInfo.userNickName.isBlank() ? "未登录的你" : userInfo.userNickName
            userInfoUserNickNameIsBlankJavaLangStringUserInfoUserNickName = ((userInfoUserNickNameIsBlank) ? ("未登录的你") : (userInfoUserNickName));
        }

        // Applied even when the listeners are null, which removes the handlers after the
        // controller is set to null. The background image is given toChangeImage, and the avatar
        // image gets no listener.
        if ((dirtyFlags & 0xcL) != 0) {

            this.backgroundImage.setOnClickListener(viewControllerToChangeImage);

            this.settingButton.setOnClickListener(viewControllerToSetting);

            this.messageListView.setOnClickListener(viewControllerToMessageList);

            this.myChatView.setOnClickListener(viewControllerToMyChat);

            this.coinView.setOnClickListener(viewControllerToMyCoin);

            this.fansView.setOnClickListener(viewControllerToMyFans);

            this.followView.setOnClickListener(viewControllerToMyFollow);

        }
        // Images go through SimpleDraweeViewAdapter.bindImagePath with both trailing arguments
        // null; texts go through TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0xaL) != 0) {

            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.backgroundImage, userInfoBackgroudImage, (String) null, (String) null);
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarImage, userInfoUserHeadIcon, (String) null, (String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickNameIsBlankJavaLangStringUserInfoUserNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.giftText, userInfoGiftReceiveNumJavaLangStringGiftReceiveNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signText, userInfoUserSignIsBlankJavaLangStringUserInfoUserSign);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, userInfoUserFollowCountJavaLangStringUserFollowCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, userInfoLocalCityNameUserInfoLocalDistrictName);
            // Example: city A with district B produces the text A-B and VISIBLE. A blank district
            // produces GONE, so the location text is hidden rather than shown as the city and a
            // dash.
            this.locationText.setVisibility(stringDistrictVISIBLEGONE);
        }

    }

    @NonNull

    public static FragmentChatMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    /**
     * Lets DataBindingUtil inflate the profile layout and build this binding; attachToRoot has its
     * usual LayoutInflater meaning.
     */
    @NonNull

    public static FragmentChatMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return (FragmentChatMineBinding)DataBindingUtil.<FragmentChatMineBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_chat_mine, root, attachToRoot, bindingComponent);

    }

    @NonNull

    public static FragmentChatMineBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static FragmentChatMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_chat_mine, null, false), bindingComponent);

    }

    @NonNull

    public static FragmentChatMineBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static FragmentChatMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The root must carry this layout's tag. Any other view fails here, before its children
        // are cast into the view fields.
        if (!"layout/fragment_chat_mine_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentChatMineBinding(bindingComponent, view);

    }

    // Each setValue returns null when no controller is bound, so the view's click listener is cleared.

    public static class OnClickListenerImpl6 implements View.OnClickListener {

        /**
         * The controller the click is forwarded to; setValue replaces it on every pass that
         * rewires listeners.
         */
        private com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value;

        public OnClickListenerImpl6 setValue(com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because setValue returned null
            // otherwise and executeBindings passed that null to the view. Attached to coinView.
            value.toMyCoin(arg0);
        }
    }

    /**
     * Attached to settingButton, and forwards its clicks to toSetting.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {

        private com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value;

        public OnClickListenerImpl5 setValue(com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.toSetting(arg0);
        }
    }

    /**
     * Attached to messageListView, and forwards its clicks to toMessageList.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {

        private com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value;

        public OnClickListenerImpl4 setValue(com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.toMessageList(arg0);
        }
    }

    /**
     * Attached to myChatView, and forwards its clicks to toMyChat.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {

        private com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value;

        public OnClickListenerImpl3 setValue(com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.toMyChat(arg0);
        }
    }

    /**
     * Attached to fansView, and forwards its clicks to toMyFans.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {

        private com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value;

        public OnClickListenerImpl2 setValue(com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.toMyFans(arg0);
        }
    }

    /**
     * Attached to followView, and forwards its clicks to toMyFollow.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {

        private com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value;

        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.toMyFollow(arg0);
        }
    }

    /**
     * Attached to backgroundImage, and forwards its clicks to toChangeImage.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        private com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value;

        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.chat.fragment.ChatHomeMineFragment.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.toChangeImage(arg0);
        }
    }


}
