/*
 * Shows one nest group's detail page: a header bound to group, member and owner data, a row of
 * ranking avatars, and two swipeable tabs of fragments for the same group. The group id and
 * starting tab come from the saved state or the launching intent in initParams, then initView
 * builds the tabs and asks the presenter to load the group. The presenter answers through
 * showGroupInfo, which is where this activity requests the ranking that later arrives in
 * showRanking. Layout clicks go to ViewController, whose actions either open other screens or call
 * the presenter, and the presenter's success callbacks update the binding in place.
 */
package com.lannedex.yibang.ui.nest.activity;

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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.listener.AppBarStateChangeListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.databinding.ActivityNestGroupInfoBinding;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.nest.activity.contract.NestGroupInfoContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestGroupInfoPresenter;
import com.lannedex.yibang.ui.nest.fragment.NestItemFragment;
import com.lannedex.yibang.ui.nest.fragment.NestTopicFragment;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceActivity;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NestGroupInfoActivity extends BaseActivity<NestGroupInfoPresenter,
        ActivityNestGroupInfoBinding> implements NestGroupInfoContract.View {
    /**
     * Request codes that onActivityResult matches to choose between reloading the group after
     * settings and switching tabs after publishing a topic.
     */
    private final static int REQUEST_SETTINGS = 1;
    private final static int REQUEST_PUBLISH_TOPIC = 2;

    /**
     * Click handlers that the layout reaches through binding.setController in initView; each one
     * reads the outer nestGroupId, so it relies on initParams having filled that field first.
     */
    public class ViewController {
        // 打开设置
        @CheckLogin
        @SingleClick
        public void toSettings(View view) {
            Intent intent = NestSettingsActivity.newIntent(getContext(), nestGroupId);
            // Started for a result so that a RESULT_OK return makes onActivityResult reload the
            // group info.
            startActivityForResult(intent, REQUEST_SETTINGS);
        }

        // 分享
        @SingleClick
        public void toShare(View view, ShareOption shareOption) {
            showToast("该功能正在建设中~");
        }

        // 邀请用户
        @CheckLogin
        @SingleClick
        public void toInvite(View view) {
            Intent intent = NestInviteActivity.newIntent(getContext(), nestGroupId, null);
            startActivity(intent);
        }

        // 查看圈主信息
        @SingleClick
        public void toOwnerUserInfo(View view, UserInfo userInfo) {
            Intent intent = UserHomepageActivity.newIntent(getContext(), userInfo.getUserId());
            startActivity(intent);
        }

        // 查看圈子活跃度排行
        @SingleClick
        public void toNestGroupActiveRanking(View view) {
            Intent intent = NestActiveActivity.newIntent(getContext(), nestGroupId);
            startActivity(intent);
        }

        // 申请加入圈子
        @CheckLogin
        @SingleClick
        public void joinNestGroup(View view) {
            // The applied flag is set only by onApplySuccess, so once an application succeeds,
            // further taps send no repeat requests for the life of this activity instance.
            if (!applied) presenter.applyJoinGroup(nestGroupId);
        }

        // 签到
        @CheckLogin
        @SingleClick
        public void sign(View view, NestUserDo nestUserDo) {
            // Signing is requested only while the member data says not signed; onSignSuccess flips
            // that flag locally, so a second tap does nothing.
            if (!nestUserDo.isSign()) presenter.sign(nestGroupId);
        }

        // 发布服务和求助
        @CheckLogin
        @SingleClick
        public void toPublishService(View view) {
            Intent intent = PublishServiceActivity.buildServiceIntent(getContext(), 0, nestGroupId);
            startActivity(intent);
        }

        // 发布需求
        @CheckLogin
        @SingleClick
        public void toPublishDemand(View view) {
            Intent intent = PublishDemandActivity.newIntent(getContext(), 0, nestGroupId);
            startActivity(intent);
        }

        // 发布话题
        @CheckLogin
        @SingleClick
        public void toPublishTopic(View view) {
            Intent intent = NestPublishTopicActivity.createIntent(getContext(), nestGroupId);
            // Started for a result so that onActivityResult can switch to the second tab when
            // publishing returns RESULT_OK.
            startActivityForResult(intent, REQUEST_PUBLISH_TOPIC);
        }
    }

    private ViewController viewController;
    private int nestGroupId;
    /**
     * List order is tab order: index 0 is the topic fragment and index 1 the item fragment,
     * matching the title array passed to the pager adapter.
     */
    private List<Fragment> fragments;
    /**
     * Tab selected when the pager is first set up; it is written back unchanged in
     * onSaveInstanceState, not updated when the user swipes.
     */
    private int initialPage;
    private AlertDialog signDialog;
    /**
     * Holds the user token seen at the last load; onResume compares it with the current token to
     * decide whether to reload.
     */
    private String lastRefreshDay;
    private boolean applied = false;

    // 标题显示/隐藏
    private AppBarLayout appBarLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_group_info;
    }

    @Override
    public void initView() {
        setToolbarTitle("圈子");

        viewController = new ViewController();
        binding.setController(viewController);

        fragments = new ArrayList<>();
        fragments.add(NestTopicFragment.newInstance(nestGroupId));
        fragments.add(NestItemFragment.newInstance(nestGroupId));

        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fragmentManager,
                fragments, new String[]{"说说", "服务/求助"});
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Must follow setAdapter, because the pager needs its pages before a current item can be
        // selected.
        binding.viewPager.setCurrentItem(initialPage);

        appBarLayout = (AppBarLayout) findView(R.id.rl_toolbar_parent);
        // mutate gives this toolbar its own drawable state, so setting alpha 0 here makes only
        // this background transparent and leaves other users of the same drawable unchanged.
        findView(R.id.toolbar).getBackground().mutate().setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded: transparent toolbar with white back icon and title over the header;
                // collapsed: opaque toolbar with dark icon and title color. The listener only acts
                // on these two states, so intermediate states keep whatever was last applied.
                if (state == State.EXPANDED) {
                    setLeftIcon(R.mipmap.back_white);
                    setTitleColor(R.color.white);
                    findView(R.id.toolbar).getBackground().mutate().setAlpha(0);
                    // setElevation and setStateListAnimator exist only from API 21; clearing the
                    // animator keeps an animator from restoring elevation while expanded.
                    if (Build.VERSION.SDK_INT >= 21) {
                        findView(R.id.toolbar).setElevation(0);
                        findView(R.id.toolbar).setStateListAnimator(null);
                    }
                } else if (state == State.COLLAPSED) {
                    setLeftIcon(R.mipmap.back);
                    setTitleColor(R.color.title_color);
                    findView(R.id.toolbar).getBackground().mutate().setAlpha(255);
                    if (Build.VERSION.SDK_INT >= 21) {
                        findView(R.id.toolbar).setElevation(8);
                        findView(R.id.toolbar).setStateListAnimator(AnimatorInflater.loadStateListAnimator(
                                getContext(), R.animator.appbar_elevation));
                    }
                }
            }

            @Override
            public void onScrollOffset(int offset) {

            }
        });

        lastRefreshDay = JoyUtils.getUserToken();
        // The id is 0 when neither the bundle nor the intent supplied it; NumberUtils.isValid
        // decides whether such an id is sent to the presenter.
        if (NumberUtils.isValid(nestGroupId)) {
            presenter.loadGroupInfo(nestGroupId);
        }
    }

    // BR id of the binding variable
    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        // Shifts the header and toolbar down by the top inset so they start below the status bar.
        applyTopInset(rect, new int[]{R.id.ll_nest_group_header, R.id.toolbar});
        // 调整Toolbar高度
        final Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        View mTitleContainer = toolbar.getChildAt(0);
        // Measuring with 0, 0 passes an UNSPECIFIED spec for both axes, so the title container
        // reports its natural height.
        mTitleContainer.measure(0, 0);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar grows by exactly the inset, e.g. a top inset of 72 px and a 112 px title
        // container give a 184 px toolbar.
        layoutParams.height = rect.top + mTitleContainer.getMeasuredHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when StringUtils.notContains reports that the stored token no longer
        // matches the current one, then stores the new token so later resumes with the same token
        // skip the reload.
        if (StringUtils.notContains(lastRefreshDay, JoyUtils.getUserToken())) {
            lastRefreshDay = JoyUtils.getUserToken();
            if (NumberUtils.isValid(nestGroupId)) {
                presenter.loadGroupInfo(nestGroupId);
            }
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent so a recreated activity keeps its group and tab; each
        // missing key falls back to 0.
        if (savedInstanceState != null) {
            nestGroupId = savedInstanceState.getInt("nestGroupId", 0);
            initialPage = savedInstanceState.getInt("page", 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                nestGroupId = intent.getIntExtra("nestGroupId", 0);
                initialPage = intent.getIntExtra("page", 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("nestGroupId", nestGroupId);
        outState.putInt("page", initialPage);
    }

    public static Intent newIntent(Context context, int nestGroupId) {
        return newIntent(context, nestGroupId, 0);
    }

    /**
     * The Integer is unboxed when passed on, so a null id throws NullPointerException.
     */
    public static Intent createIntent(Context context, Integer nestGroupId) {
        return newIntent(context, nestGroupId);
    }

    /**
     * Extra keys must stay identical to those read in initParams and written in
     * onSaveInstanceState.
     */
    public static Intent newIntent(Context context, int nestGroupId, int page) {
        Intent intent = new Intent();
        intent.setClass(context, NestGroupInfoActivity.class);
        intent.putExtra("nestGroupId", nestGroupId);
        intent.putExtra("page", page);
        return intent;
    }

    @Override
    public void showGroupInfo(NestGroupDo ngd, NestUserDo nud, UserInfo ui, ShareOption shareOption) {
        // 加载数据
        if (binding != null) {
            binding.setNestGroup(ngd);
            binding.setUserInfo(ui);
            binding.setNestUser(nud);
            binding.setShareOption(shareOption);
            // The owner-only controls are shown when the owner's id equals the logged-in user's
            // id; when no owner data arrives, the previous visibility stays.
            if (ui != null) {
                if (NumberUtils.isEqual(ui.getUserId(), JoyUtils.getUserId())) {
                    binding.setVisible(true);
                } else {
                    binding.setVisible(false);
                }
            }
        }
        if (presenter != null) {
            // Each group info load, including the reloads from onResume and onActivityResult, is
            // followed by a ranking reload.
            presenter.loadRanking(nestGroupId);
        }
    }

    @Override
    public void showRanking(List<UserInfo> userInfos, List<NestUserDo> nestUserDos) {
        // Indexes owner profiles by user id so each ranked member finds its avatar in one lookup;
        // the get below matches only when both ids box to the same Number type and value.
        Map<Number, UserInfo> userInfoMap = new HashMap<>(3);
        if (CollectionUtils.allNotEmpty(userInfos)) {
            for (UserInfo ui : userInfos) {
                userInfoMap.put(ui.getUserId(), ui);
            }
        }

        if (CollectionUtils.allNotEmpty(nestUserDos) && binding != null) {
            // Clearing first keeps repeated loads from stacking duplicate avatars; an empty
            // ranking list leaves the existing row untouched.
            binding.rankingEntryLayout.removeAllViews();
            for (final NestUserDo u : nestUserDos) {
                LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(
                        R.layout.item_nest_group_ranking, null, false);
                SimpleDraweeView sdvIcon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
                UserInfo ui = userInfoMap.get(u.getUserId());
                // Members without a matching profile get an empty image path instead of being
                // skipped, so the row length always equals the ranking list size.
                SimpleDraweeViewAdapter.bindImagePath(sdvIcon, ui != null ? ui.getUserHeadIcon() : "", "40", "80");
                sdvIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = UserHomepageActivity.newIntent(getContext(), u.getUserId());
                        startActivity(intent);
                    }
                });
                binding.rankingEntryLayout.addView(itemView);
            }
        }
    }

    @Override
    public void onSignSuccess() {
        // Updates the member already held by the binding rather than reloading: marks it signed
        // with today's date and rebinds so the view refreshes.
        NestUserDo nud = binding.getNestUser();
        nud.setSign(true);
        nud.setLastSignDay(DateUtils.currentDate().getTime());
        binding.setNestUser(nud);
        showSignDialog();
    }

    private void showSignDialog() {
        // 显示签到结果
        if (signDialog == null) {
            signDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle)
                    .setView(getLayoutInflater().inflate(
                            R.layout.dialog_nest_group_sign, null, false)).create();
        }
        if (!signDialog.isShowing()) {
            signDialog.show();
        }
    }

    @Override
    public void onApplySuccess() {
        applied = true;
        showToast("申请成功，请等待圈主通过");
        // Only the button background changes to show the pending state; the button stays
        // clickable, and the applied flag is what blocks repeat requests.
        binding.joinButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.joy_background2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only RESULT_OK triggers the reload or the tab
        // switch.
        if (NumberUtils.isEqual(resultCode, RESULT_OK)) {
            if (NumberUtils.isEqual(requestCode, REQUEST_SETTINGS)) {
                presenter.loadGroupInfo(nestGroupId);
            } else if (NumberUtils.isEqual(requestCode, REQUEST_PUBLISH_TOPIC)) {
                if (binding != null) {
                    // Index 1 is the second tab, the item fragment titled "服务/求助".
                    binding.viewPager.setCurrentItem(1);
                }
            }
        }
    }
}
