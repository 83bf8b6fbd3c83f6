/*
 * Shows a user's home page with their profile header, two fragment tabs and follow, chat, report
 * and share actions. initParams reads the user id from saved state or the launching intent, and
 * initViews then decides whether the page belongs to the logged-in user, builds the tabs, hooks
 * the app bar listener and asks the presenter to load the page. The presenter answers through
 * onHomePageLoaded, which stores the share option and binds the UserInfo that the header and click
 * handlers read. The app bar listener records the collapse state in currentState and recolours the
 * toolbar, and the load callback consults that same field so the right icon matches whichever
 * comes last. Follow changes arrive from presenter callbacks and from bus subscriptions, and each
 * one edits the bound UserInfo in place and invalidates the binding.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hmy.droppopmenu.DropPopMenu;
import com.hmy.droppopmenu.MenuItem;
import com.lannedex.baselib.listener.AppBarStateChangeListener;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ActivityChatHomeBinding;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.chat.activity.contract.ChatHomePageContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatHomePagePresenter;
import com.lannedex.yibang.ui.chat.fragment.ChatHisFragment;
import com.lannedex.yibang.ui.chat.fragment.ChatHisServiceFragment;
import com.lannedex.yibang.ui.message.activity.JChatActivity;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.user.activity.SocialAccountBindActivity;
import com.lannedex.yibang.ui.user.activity.UserInfoActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ChatHomePageActivity extends BaseActivity<ChatHomePagePresenter, ActivityChatHomeBinding>
        implements ChatHomePageContract.View , UMShareListener {

    /**
     * The same key names the intent extra and the saved-state entry, so both restore paths in
     * initParams read one value.
     */
    private static final String USER_ID_KEY = "userId";

    private List<Fragment> fragments;
    /**
     * Holds the last state the app bar listener reported. It stays null until the first report,
     * and onHomePageLoaded treats null like EXPANDED.
     */
    public AppBarStateChangeListener.State currentState;

    private int userId;
    private int currentTab;
    private ViewController viewController;
    private AppBarLayout appBarLayout;

    /**
     * Set in initViews by comparing userId with the logged-in user's id. It picks the tab titles,
     * the right toolbar icon and whether that icon shares directly or opens a menu.
     */
    private boolean isSelf;

    /**
     * Null until onHomePageLoaded runs. While it is null, the own page gets no share icon and the
     * menu built for other users has no share entry.
     */
    private ShareOption shareOption;
    /**
     * Filled by onHomePageLoaded with exactly one avatar URL. toChatIcon opens the image viewer at
     * index 0 of this list.
     */
    private List<String> imageUrls;

    public static Intent createIntent(Context context, Integer uid) {
        Intent intent = new Intent();
        intent.setClass(context, ChatHomePageActivity.class);
        // The extra is written only for a valid id, so an invalid or null uid leaves initParams
        // with its fallback of 0.
        if (NumberUtils.isValid(uid)) {
            intent.putExtra(USER_ID_KEY, uid.intValue());
        }
        return intent;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // On recreation the saved bundle wins over the intent, and onSaveInstanceState writes the
        // id back under the same key.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt(USER_ID_KEY, 0);
        }else {
            Intent intent = getIntent();
            if (intent != null) {
                userId = intent.getIntExtra(USER_ID_KEY, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(USER_ID_KEY, userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_home;
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        super.applyTopInset(insets, new int[]{R.id.toolbar});

        // Grow the toolbar by the top inset so its content sits below the status bar
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        View child = toolbar.getChildAt(0);
        // A measure spec of 0 means UNSPECIFIED with size 0, so the child reports its natural
        // height. For example, a 24px top inset plus a 56px child gives an 80px toolbar.
        child.measure(0, 0);
        ViewGroup.LayoutParams toolbarLp = toolbar.getLayoutParams();
        toolbarLp.height = insets.top + child.getMeasuredHeight();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right:
                UserInfo userInfo = binding.getUserInfo();
                // The own page shares straight away, but only once both the share option and the
                // user info have loaded. Every other page opens the drop menu instead.
                if (isSelf) {
                    if (shareOption != null && userInfo != null) {
                        shareUser(userInfo, shareOption);
                    }
                }else {
                    showMoreMenu(v, userInfo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Item ids 1, 2 and 3 match the entries from buildMenuItems: share, report and unfollow.
     * Report and unfollow send a logged-out user to the login screen instead of acting.
     */
    public void showMoreMenu(View v, UserInfo userInfo) {
        final DropPopMenu dropPopMenu = new DropPopMenu(getContext());
        dropPopMenu.setTriangleIndicatorViewColor(0xFFFFFFFF);
        dropPopMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropPopMenu.setItemTextColor(0xFF000000);

        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id, MenuItem item) {
                if (NumberUtils.isEqual(item.getItemId(), 1)) {
                    shareUser(userInfo, shareOption);
                }else if (NumberUtils.isEqual(item.getItemId(), 2)) {
                    if (!JoyUtils.isLoggedIn()) {
                        ActivityHelper.startLoginActivity(getContext(), false);
                    }else {
                        // If the user info has not loaded, the report screen gets an empty title.
                        String title = userInfo != null ? userInfo.getUserNickName() : "";
                        Intent intent = ChatExposeActivity.createIntent(getContext(), "exposeUser",
                                userId, title, "");
                        startActivity(intent);
                    }
                }else if (NumberUtils.isEqual(item.getItemId(), 3)) {
                    if (!JoyUtils.isLoggedIn()) {
                        ActivityHelper.startLoginActivity(getContext(), false);
                    }else {
                        if (presenter != null) {
                            presenter.unfollowUser(userId);
                        }
                    }
                }
            }
        });

        dropPopMenu.setMenuList(buildMenuItems(userInfo));
        dropPopMenu.show(v);

    }

    /**
     * Report is always listed. Share appears only after the share option has loaded, and unfollow
     * only while the viewer follows this user. With no share option and no follow, the menu holds
     * a single report item.
     */
    private List<MenuItem> buildMenuItems(UserInfo userInfo) {
        List<MenuItem> items = new ArrayList<>();

        if (shareOption != null) {
            items.add(new MenuItem(1, "分享"));
        }

        items.add(new MenuItem(2, "举报"));

        if (userInfo != null && userInfo.isFollow()) {
            items.add(new MenuItem(3, "取消关注"));
        }
        return items;
    }

    private void shareUser(UserInfo userInfo, ShareOption shareOption) {
        if (userInfo != null && shareOption != null) {
            String icon = userInfo.getUserHeadIcon();
            // The page's user id is added as a query parameter, so a base URL u and userId 42 give
            // u + "?userId=42".
            String shareUrl = this.shareOption.getUrl() + "?userId=" + userId;
            ShareUtils.showShareBoardWithBind(ChatHomePageActivity.this,
                    ChatHomePageActivity.this, shareOption.getTitle(), shareOption.getContent(), icon,
                    shareUrl, shareOption.getPlatform(),
                    1, new ShareUtils.OnUnBindListener() {
                        @Override
                        public void onBindRequired(int type) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), SocialAccountBindActivity.class);
                            getContext().startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void initViews() {
        viewController = new ViewController();
        binding.setViewController(viewController);
        // This must run before the tabs are built, because the tab titles depend on it.
        isSelf = NumberUtils.isEqual(userId, JoyUtils.getUserId());
        binding.setSelf(isSelf);

        String[] titles;
        if (isSelf) {
            titles = new String[]{"我的畅言", "我的服务"};
        }else {
            titles = new String[]{"他的畅言", "他的服务"};
        }
        fragments = new ArrayList<>();
        // The order matters because onUserFollowed and onUserUnfollowed cast index 0 to
        // ChatHisFragment.
        fragments.add(ChatHisFragment.newInstance(userId));
        fragments.add(ChatHisServiceFragment.newInstance(userId));

        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragments, titles);

        binding.viewPager.setAdapter(fragmentPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(currentTab);

        appBarLayout = (AppBarLayout) findView(R.id.rl_toolbar_parent);
        // The toolbar starts fully transparent over the expanded header, and the listener raises
        // alpha to 0xFF on collapse. mutate() keeps the alpha change from reaching other views
        // that share the drawable's state.
        findView(R.id.toolbar).getBackground().mutate().setAlpha(0x00);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The state is stored so that onHomePageLoaded can pick the matching icon colour
                // if the load finishes after the user has scrolled.
                currentState = state;
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    setLeftIcon(R.mipmap.back_white);
                    setTitleColor(R.color.white);
                    setToolbarTitle("");

                    // The own page shows a share icon only once a share option exists, while other
                    // users' pages always show the more icon.
                    if (isSelf) {
                        if (shareOption != null) {
                            setRightIcon(R.drawable.icon_share_white, ChatHomePageActivity.this);
                        }
                    }else {
                        setRightIcon(R.drawable.icon_more_white, ChatHomePageActivity.this);
                    }
                    findView(R.id.toolbar).getBackground().mutate().setAlpha(0x00);

                    // setElevation and setStateListAnimator exist only from API 21, so older
                    // devices keep the flat toolbar.
                    if (Build.VERSION.SDK_INT >= 21) {
                        findView(R.id.toolbar).setElevation(0);
                        findView(R.id.toolbar).setStateListAnimator(null);
                    }

                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    if (isSelf) {
                        if (shareOption != null) {
                            setRightIcon(R.drawable.icon_share_black, ChatHomePageActivity.this);
                        }
                    }else {
                        setRightIcon(R.drawable.icon_more_black, ChatHomePageActivity.this);
                    }
                    setLeftIcon(R.mipmap.back);
                    setTitleColor(R.color.title_color);
                    // The title is left unchanged if the user info has not loaded yet, and it
                    // stays empty until a later collapse after loading.
                    if (binding != null) {
                        UserInfo userInfo = binding.getUserInfo();
                        if (userInfo != null) {
                            setToolbarTitle(userInfo.getUserNickName());
                        }
                    }

                    findView(R.id.toolbar).getBackground().mutate().setAlpha(0xFF);

                    if (Build.VERSION.SDK_INT >= 21) {
                        findView(R.id.toolbar).setElevation(8);
                        findView(R.id.toolbar).setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), R.animator.appbar_elevation));
                    }
                }
            }

            @Override
            public void onScrollOffset(int offset) {
            }

        });

        // The load starts after the listener and tabs are in place, because its callback reads
        // currentState and binding.
        presenter.loadHomePage(userId);
    }

    @Override
    public void onHomePageLoaded(UserInfo userInfo, ShareOption shareOption) {
        this.shareOption = shareOption;
        if (isSelf) {
            if (this.shareOption != null) {
                // A null state means the listener has not fired yet, and it gets the white icon
                // just like EXPANDED.
                if (currentState != null && currentState != AppBarStateChangeListener.State.EXPANDED) {
                    setRightIcon(R.drawable.icon_share_black, this);
                }else {
                    setRightIcon(R.drawable.icon_share_white, this);
                }
            }
        }else {
            if (currentState != null && currentState != AppBarStateChangeListener.State.EXPANDED) {
                setRightIcon(R.drawable.icon_more_black, this);
            }else {
                setRightIcon(R.drawable.icon_more_white, this);
            }
        }

        if (binding != null) {
            imageUrls = new ArrayList<>();
            // getImageUrl converts the stored head icon value into the URL that the image viewer
            // receives.
            String userIcon = JoyUtils.getImageUrl(userInfo.getUserHeadIcon());
            imageUrls.add(userIcon);
            binding.setUserInfo(userInfo);
        }
    }

    @Override
    public void onUserFollowed() {
        UserInfo userInfo = binding.getUserInfo();
        // The guard makes a repeated follow notification do nothing. Follow status ONE is set
        // alongside the flag, and invalidateAll re-evaluates the bindings because UserInfo is
        // changed in place.
        if (userInfo != null && !userInfo.isFollow()) {
            userInfo.setFollow(true);
            userInfo.setFollowStatus(NumberConfig.ONE);
            binding.invalidateAll();
            // The history tab receives this user's id and 0 so it can update its own follow
            // display.
            ChatHisFragment fragment = (ChatHisFragment) fragments.get(0);
            fragment.onFollowSuccess(userId, 0);
        }
    }

    @Override
    public void onUserUnfollowed() {
        UserInfo userInfo = binding.getUserInfo();
        // This mirrors onUserFollowed: the flag is cleared, status ZERO is set and the history tab
        // is notified.
        if (userInfo != null && userInfo.isFollow()) {
            userInfo.setFollow(false);
            userInfo.setFollowStatus(NumberConfig.ZERO);
            binding.invalidateAll();
            ChatHisFragment fragment = (ChatHisFragment) fragments.get(0);
            fragment.onUnfollowSuccess(userId, 0);
        }
    }

    /**
     * Only the bound user is updated, and only when the id matches it. Unlike onUserFollowed the
     * history tab is not notified.
     */
    @Subscribe(tag = 16384)
    public void followUser(String id) {
        UserInfo userInfo = binding.getUserInfo();
        if (userInfo != null && !userInfo.isFollow() && String.valueOf(userId).equals(id)) {
            userInfo.setFollow(true);
            userInfo.setFollowStatus(NumberConfig.ONE);
            binding.invalidateAll();
        }
    }

    @Subscribe(tag = 16385)
    public void unfollowUser(String id) {
        UserInfo userInfo = binding.getUserInfo();
        // This clears the flag on the bound user whenever it is currently followed, and it leaves
        // the history tab untouched.
        if (userInfo != null && userInfo.isFollow()) {
            userInfo.setFollow(false);
            userInfo.setFollowStatus(NumberConfig.ZERO);
            binding.invalidateAll();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The share board reports to this activity as its listener, and each outcome shows a
        // toast.
        showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast("取消分享");
    }

    // Click handlers bound from the layout
    public class ViewController {

        @CheckLogin
        @SingleClick
        public void toFollow(View v, UserInfo userInfo) {
            if (userInfo != null) {
                // The presenter is called only when the viewer does not follow yet. The UI changes
                // later, in onUserFollowed.
                if (!userInfo.isFollow()) {
                    presenter.followUser(userId);
                }
            }else {
                showToast("请等待用户信息加载完成后操作");
            }
        }

        @CheckLogin
        @SingleClick
        public void toCall(View v, UserInfo userInfo) {
            if (userInfo == null) {
                showToast("请等待用户信息加载完成后操作");
                return;
            }
            // Chatting with oneself is blocked by comparing the logged-in id with the profile's
            // id. The peer id is then passed to the chat screen as a string.
            if (NumberUtils.isEqual(JoyUtils.getUserId(), userInfo.getUserId())) {
                showToast("不能和自己聊天");
                return;
            }
            String uid = String.valueOf(userInfo.getUserId());
            Intent intent = JChatActivity.newIntent(getContext(), uid, null, userInfo.getUserNickName());
            startActivity(intent);
        }

        @CheckLogin
        @SingleClick
        public void toSetting(View v) {
            Intent intent = new Intent();
            // The intent is built from the clicked view's context and opens the user info screen.
            intent.setClass(v.getContext(), UserInfoActivity.class);
            startActivity(intent);
        }

        @CheckLogin
        @SingleClick
        public void toChatIcon(View v) {
            // Nothing happens before the page loads, because imageUrls is still null then.
            if (CollectionUtils.hasElements(imageUrls)) {
                Intent intent = ImageSeeActivity.newIntent(v.getContext(), imageUrls, 0);
                startActivity(intent);
            }
        }
    }
}
