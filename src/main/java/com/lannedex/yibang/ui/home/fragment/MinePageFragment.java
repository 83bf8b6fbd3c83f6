/*
 * Builds the user's profile page: name, sex icon, avatar, sesame-credit status, red-dot badges and
 * an optional activity banner, mostly read from preferences and one global slot. The view is
 * redrawn in initView, onStart and onResume, and by two RxBus events; the fragment registers with
 * RxBus in initView and unregisters in onDestroy. Clicks on most entries go through
 * onNoDoubleClick, which sends a logged-out user to login before opening the target screen, while
 * ViewController holds the layout-bound handlers. Scrolling fades the toolbar background and title
 * in over the height of the toolbar.
 */
package com.lannedex.yibang.ui.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.FragmentMineBinding;
import com.lannedex.yibang.domain.show.Activity;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.gift.activity.GiftBalanceActivity;
import com.lannedex.yibang.ui.home.fragment.contract.MinePageContract;
import com.lannedex.yibang.ui.home.fragment.presenter.MinePagePresenter;
import com.lannedex.yibang.ui.message.activity.MessagePageActivity;
import com.lannedex.yibang.ui.profile.activity.CollectServiceActivity;
import com.lannedex.yibang.ui.profile.activity.SettingActivity;
import com.lannedex.yibang.ui.trade.activity.ApplyActivity;
import com.lannedex.yibang.ui.trade.activity.DraftActivity;
import com.lannedex.yibang.ui.trade.activity.UserEmergentPublishActivity;
import com.lannedex.yibang.ui.trade.order.activity.OrderActivity;
import com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity;
import com.lannedex.yibang.ui.user.activity.SesameCreditActivity;
import com.lannedex.yibang.ui.user.activity.SesameCreditSuccessActivity;
import com.lannedex.yibang.ui.user.activity.UserBalanceActivity;
import com.lannedex.yibang.ui.user.activity.UserInfoActivity;
import com.lannedex.yibang.ui.user.activity.UserInviteActivity;
import com.lannedex.yibang.ui.user.activity.UserPublishActivity;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.utils.NetWorkUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 「我的」界面
 */
public class MinePageFragment extends BaseFragment<MinePagePresenter, FragmentMineBinding> implements NestedScrollView.OnScrollChangeListener,
        MinePageContract.View {

    /**
     * Set in initToolbar and read by onScrollChange, so initToolbar must run before any scroll
     * event arrives.
     */
    private View toolbarParent;
    /**
     * Given to the binding so the layout's click handlers call its methods.
     */
    private ViewController viewController;

    /**
     * The arguments bundle is empty, so every instance starts the same and takes its state from
     * preferences and events.
     */
    public static MinePageFragment newInstance() {
        Bundle args = new Bundle();

        MinePageFragment fragment = new MinePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // initToolbar sets the title to the plain page title, and refreshUserView then replaces it
        // with the nickname when the user is logged in, so this order matters.
        initToolbar();
        fitStatusBarViews(new int[]{R.id.rl_toolbar_parent});

        refreshUserView();
        refreshRedDots();

        // When connected, the login hint is hidden; when offline it is shown (see
        // setLoginPromptVisible).
        boolean isConnected = NetWorkUtils.isConnected(getContext());
        setLoginPromptVisible(isConnected);

        // Registers only after the binding and toolbar exist, so the @Subscribe handlers can touch
        // views; onDestroy removes this registration.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        refreshUserView();
        super.onStart();
    }

    /**
     * Shows a banner left in the global "mineActivity" slot. updateMineActivity removes it from
     * the slot once shown, so each stored banner is applied only once. The cast assumes the slot
     * holds this package's Activity model, not an Android Activity.
     */
    private void loadMineActivity() {
        Object stored = YIApplication.getGlobal("mineActivity");
        if (stored != null) {
            Activity activity = (Activity) stored;
            if (binding != null) {
                updateMineActivity(activity);
            }
        }
    }

    /**
     * Picks the action from the entry value. With 0, the URL opens without a login check. With 1,
     * login is required first. With any other value, login is required and the presenter loads the
     * URL by activity id. An empty URL in the first two cases does nothing.
     */
    private void handleActivityClick(Activity activity) {
        if (activity != null) {
            int activityEntry = activity.getActivityEntry();
            String activityUrl = activity.getActivityUrl();

            if (NumberUtils.isEqual(activityEntry, AppConstants.zeroStatus)) {//跳转url
                if (StringUtils.isNotEmpty(activityUrl)) {
                    AppConfig.openUrl(getActivity(), activityUrl);
                }
            } else if (NumberUtils.isEqual(activity.getActivityEntry(), AppConstants.oneStatus)) {
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getContext());
                } else {
                    if (StringUtils.isNotEmpty(activityUrl)) {
                        AppConfig.openUrl(getActivity(), activityUrl);
                    }
                }
            } else {
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getContext());
                } else {
                    presenter.loadActivityUrl(activity.getActivityId());
                }
            }
        }
    }

    /**
     * Resets the button text, click listener and hidden views first, then shows items for the
     * current login state, so repeated calls never leave stale views. For example, after logout
     * the sex icon and auth layout stay hidden, and "not logged in" text is shown.
     */
    private void refreshUserView() {
        if (binding != null) {
            binding.actionButton.setText("开通");
            binding.setClickListener(this);
            binding.authStatusLayout.setVisibility(View.GONE);
            binding.notLoginText.setVisibility(View.GONE);
            binding.sexIcon.setVisibility(View.GONE);

            if (isLogin()) {
                binding.sexIcon.setVisibility(View.VISIBLE);
                binding.authStatusLayout.setVisibility(View.VISIBLE);

                // An absent preference counts as zeroStatus, the not-opened state.
                Integer userZMXYAuth = Utils.getPreference().getInt("userZMXYAuth", AppConstants.zeroStatus);

                binding.sesameCreditText.setVisibility(View.GONE);

                // Only twoStatus counts as opened: the button shows the opened text, the binding's
                // click listener is cleared and the sesame text is shown.
                if (NumberUtils.isEqual(AppConstants.twoStatus, userZMXYAuth)) {
                    binding.actionButton.setText("已开通");
                    binding.setClickListener(null);
                    binding.sesameCreditText.setVisibility(View.VISIBLE);
                }

                String userNickName = Utils.getPreference().getString("userNickName");
                // A null or empty nickname shows as an empty string in both the name field and the
                // toolbar title.
                binding.userNameText.setText(StringUtils.isNotEmpty(userNickName) ? userNickName : "");
                setToolbarTitle(!StringUtils.isNotEmpty(userNickName) ? "" : userNickName);

                // A sex of twoStatus selects the women icon; any other value selects the man icon.
                boolean isFemale = NumberUtils.isEqual(JoyUtils.getUserSex(), AppConstants.twoStatus);
                binding.sexIcon.setImageResource(isFemale ? R.mipmap.icon_identity_women : R.mipmap.icon_identity_man);
            } else {
                binding.userNameText.setText("未登录");
                setToolbarTitle("我的");
                binding.notLoginText.setVisibility(View.VISIBLE);
            }

            // The view's tag remembers the last loaded URL, so the image is reloaded only when the
            // URL changes. This matters because refreshUserView runs on every start, resume and
            // event. A null tag on the first call always forces a load.
            String url = JoyUtils.getDefaultUserIcon();
            Object iconTag = binding.userIcon.getTag();
            if (iconTag == null || !StringUtils.equals(iconTag.toString(), url)) {
                binding.userIcon.setImageURI(url);
                binding.userIcon.setTag(url);
            }
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initToolbar() {
        setToolbarTitle("我的");

        binding.setUserClickListener(this);

        // The title starts transparent, matching the scrollY <= 0 state in onScrollChange.
        findView(R.id.title).setAlpha(0.0f);
        toolbarParent = findView(R.id.rl_toolbar_parent);
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views that share the same background resource.
        toolbarParent.getBackground().mutate().setAlpha(0);
        // Elevation and state-list animators exist only from Lollipop on. Clearing them removes
        // the toolbar shadow while its background is transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarParent.setElevation(0);
            toolbarParent.setStateListAnimator(null);
        }

        viewController = new ViewController();
        binding.setViewController(viewController);
        binding.contentScroll.setOnScrollChangeListener(this);
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Dispatches by view id. Each branch returns at once, and ids with no case do nothing.
        switch (view.getId()) {
            case R.id.btn_sesame_credit: {//芝麻信用
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getActivity());
                    return;
                }

                // An opened account goes straight to the success screen. Otherwise authorization
                // starts with request code 0, and the new status is shown when onStart and
                // onResume redraw the user view.
                Integer userZMXYAuth = Utils.getPreference().getInt("userZMXYAuth", AppConstants.zeroStatus);
                if (NumberUtils.isEqual(AppConstants.twoStatus, userZMXYAuth)) {
                    startActivity(new Intent(getContext(), SesameCreditSuccessActivity.class));
                    return;
                }

                startActivityForResult(new Intent(getContext(), SesameCreditActivity.class), 0);
                return;
            }
            // Settings opens without a login check.
            case R.id.btn_setting:
                Intent settingIntent = new Intent();
                settingIntent.setClass(view.getContext(), SettingActivity.class);
                startActivity(settingIntent);
                return;
            case R.id.ll_user_message: {// 消息
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getActivity());
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(view.getContext(), MessagePageActivity.class);
                startActivity(intent);
                return;
            }
            // Coupons and integral both show only a message.
            case R.id.rl_user_coupons:
                showError("该功能正在建设中~");
                return;
            case R.id.rl_user_envelope: {// 红包
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getActivity());
                    return;
                }

                Intent userBalanceIntent = new Intent();
                userBalanceIntent.setClass(view.getContext(), GiftBalanceActivity.class);
                startActivity(userBalanceIntent);
                return;
            }
            case R.id.rl_user_info: {// 编辑个人信息
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getActivity());
                    return;
                }

                Intent userInfo = new Intent();
                userInfo.setClass(view.getContext(), UserInfoActivity.class);
                startActivity(userInfo);
                return;
            }
            case R.id.rl_user_integral:
                showError("该功能正在建设中~");
                return;
            case R.id.rl_user_wallet: {
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getActivity());
                    return;
                }

                Intent userBalanceIntent = new Intent();
                userBalanceIntent.setClass(view.getContext(), UserBalanceActivity.class);
                startActivity(userBalanceIntent);
                return;
            }
            // The banner's tag is expected to hold the Activity model. A null tag means no banner
            // is bound and the click is ignored.
            case R.id.sdv_activity:
                Object tag = view.getTag();

                if (tag != null) {
                    Activity activity = (Activity) tag;
                    handleActivityClick(activity);
                }
                return;
            case R.id.tv_user_collect: {// 服务收藏
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getActivity());
                    return;
                }

                Intent collectIntent = new Intent();
                collectIntent.setClass(view.getContext(), CollectServiceActivity.class);
                startActivity(collectIntent);
                return;
            }
            case R.id.tv_user_online:// 在线客服
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getActivity());
                    return;
                }

                // Customer service also requires login and opens a conversation with a fixed
                // account id and title.
                startActivity(ConversationActivity.newIntent(getActivity(), "蚁帮cs01", "客服", null));
                return;
            // Help opens with no login check; its page URL is the view server URL with the FAQ
            // path added.
            case R.id.tv_user_question: {// 帮助中心
                Intent intent = new Intent(view.getContext(), H5PageActivity.class);
                intent.putExtra("KEY_TITLE", "帮助中心");
                intent.putExtra("KEY_URL", Config.VIEW_SERVER_URL + "/static/faqlists");
                startActivity(intent);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void showDuibaActivityUrl(String url) {
        // An empty or null URL is ignored here, while showActivityUrl passes its URL on unchecked.
        if (StringUtils.isNotEmpty(url)) {
            startActivity(H5PageActivity.createActionIntent(getContext(), null, url));
        }
    }

    @Override
    public void showActivityUrl(String url) {
        AppConfig.openUrl(getActivity(), url);
    }

    /**
     * Each badge flag defaults to false when unset, and the message red layout is hidden on every
     * refresh.
     */
    private void refreshRedDots() {
        if (binding != null) {
            binding.setShowBadge(Utils.getPreference().getBoolean("serviceRedStatus", false));
            binding.setShowHint(Utils.getPreference().getBoolean("demandRedStatus", false));
            binding.messageRedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The event string is not read; any post on this tag redraws both the user view and the
     * badges.
     */
    @Subscribe(tag = 65554)
    public void userStatusUpdate(String event) {
        refreshUserView();
        refreshRedDots();
    }

    @Override
    public void onResume() {
        // Badges and the stored banner are refreshed before the user view, and all run before
        // super.onResume.
        refreshRedDots();
        loadMineActivity();
        refreshUserView();
        super.onResume();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The toolbar height is the fade distance. For example, with a height of 200 and scrollY
        // 50, ratio = 0.25, background alpha = (int)(255 * 0.25) = 63 and title alpha = 0.25; from
        // scrollY 200 on, both are fully opaque.
        int msViewHeight = toolbarParent.getHeight();//toolbar height
        if (scrollY <= 0) {//当未滑动时，Toolbar为透明色
            if (toolbarParent != null) {
                toolbarParent.getBackground().mutate().setAlpha(0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    toolbarParent.setElevation(0);
                    toolbarParent.setStateListAnimator(null);
                }
            }

            // At the top of the page the toolbar shows fully transparent again, with no shadow, as
            // set up in initToolbar.
            findView(R.id.title).setAlpha(0);
        } else if ((scrollY) < msViewHeight) {//当开始滑动时，渐变
            float ratio = (float) scrollY * 1.f / toolbarParent.getHeight();
            int alpha = (int) (255 * ratio);
            toolbarParent.getBackground().mutate().setAlpha(alpha);
            findView(R.id.title).setAlpha(ratio);
        } else {//当滑动超过Toolbar高度时，Toolbar颜色为不透明
            toolbarParent.getBackground().mutate().setAlpha(255);
            findView(R.id.title).setAlpha(1.f);
        }
    }

    //更新活动显示界面 当前页面
    @Subscribe(tag = 65556)
    public void updateMineActivity(Activity activity) {
        // Called both from loadMineActivity and by RxBus. With a banner, it stores the model in
        // the tag for click handling, loads the image and clears the global slot so
        // loadMineActivity will not apply it again; a null banner hides the image and divider.
        if (activity != null && binding != null) {
            binding.backgroundImage.setTag(activity);
            binding.backgroundImage.setVisibility(View.VISIBLE);
            binding.activityLine.setVisibility(View.VISIBLE);

            String url = activity.getActivityImage();
            SimpleDraweeViewAdapter.bindImagePath(binding.backgroundImage, url, null, null);

            YIApplication.removeGlobal("mineActivity");
        } else {
            binding.backgroundImage.setVisibility(View.GONE);
            binding.activityLine.setVisibility(View.GONE);
        }
    }

    /**
     * Public methods are called from the layout through the binding. They contain no login check
     * of their own, unlike the branches in onNoDoubleClick.
     */
    public class ViewController {

        @SingleClick
        @CheckLogin
        public void toUserRelationIncome(View view) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), RelationalIncomeActivity.class);
            getOuter().startActivity(intent);
        }

        @SingleClick
        @CheckLogin
        public void toUserInvite(View view) {// 邀请好友
            Intent userInviteIntent = new Intent();
            userInviteIntent.setClass(view.getContext(), UserInviteActivity.class);
            getOuter().startActivity(userInviteIntent);
        }

        @SingleClick
        @CheckLogin
        public void toPublish(View view) {//我的需求
            // The numeric and boolean arguments are passed to UserPublishActivity as given.
            Intent publish = UserPublishActivity.createIntent(getOuter().getContext(), 110, false);
            getOuter().startActivity(publish);
        }

        @SingleClick
        @CheckLogin
        public void toOrder(View view) {//我的订单
            Intent order = OrderActivity.getStartIntent(getOuter().getContext());
            getOuter().startActivity(order);
        }

        @SingleClick
        @CheckLogin
        public void toEmergent(View view) {//我的应急
            Intent emergent = UserEmergentPublishActivity.createIntent(getOuter().getContext());
            getOuter().startActivity(emergent);
        }

        @SingleClick
        @CheckLogin
        public void toApply(View view) {//我的报名
            // Unlike its sibling handlers, this one builds the intent from the clicked view's
            // context; it is still started from the fragment.
            Intent apply = ApplyActivity.getStartIntent(view.getContext());
            getOuter().startActivity(apply);
        }

        @SingleClick
        @CheckLogin
        public void toDraft(View view) {//草稿箱
            Intent draft = DraftActivity.getStartIntent(getOuter().getContext());
            getOuter().startActivity(draft);
        }

        @SingleClick
        @CheckLogin
        public void toMessage(View view) {//我的消息
            Intent intent = new Intent();
            intent.setClass(view.getContext(), MessagePageActivity.class);
            getOuter().startActivity(intent);
        }

        /**
         * Returns the enclosing fragment so that each screen starts through the fragment, not
         * through the view's context.
         */
        private MinePageFragment getOuter() {
            return MinePageFragment.this;
        }
    }

    /**
     * Despite the name, true hides loginHintText and false shows it; initView passes the
     * connectivity state, so the hint appears only when offline.
     */
    public void setLoginPromptVisible(boolean show) {
        if (binding != null) {
            if (show) {
                binding.loginHintText.setVisibility(View.GONE);
            } else {
                binding.loginHintText.setVisibility(View.VISIBLE);
            }
        }
    }
}
