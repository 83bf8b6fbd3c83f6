/*
 * Shows the help center as five swipeable tabs, one HelpCenterListFragment per question category.
 * initView builds the fragment list in the same order as the titles array, hands both to
 * MyFragmentPagerAdapter, selects the first page and links the tab strip to the pager.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityHelpCenterBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.profile.fragment.HelpCenterListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心界面
 */

public class HelpCenterActivity extends BaseActivity<BasePresenter, ActivityHelpCenterBinding> {

    private List<Fragment> fragments;

    /**
     * Tab titles by position; each entry must stay at the same index as its fragment in initView.
     */
    private String[] titles = {"常见问题", "服务订单类", "需求订单类", "资金流动类", "其它"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView() {
        setToolbarTitle("蚁帮客服");
        fragments = new ArrayList<>();
        // These category keys are the same ones HelpDetailsActivity maps back to titles, and
        // "otherproblem" falls into its default branch there.
        fragments.add(HelpCenterListFragment.newInstance("commonproblem"));
        fragments.add(HelpCenterListFragment.newInstance("serviceproblem"));
        fragments.add(HelpCenterListFragment.newInstance("demandproblem"));
        fragments.add(HelpCenterListFragment.newInstance("moneyproblem"));
        fragments.add(HelpCenterListFragment.newInstance("otherproblem"));

        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragments, titles);
        // The adapter is set before the tab layout is linked so the tabs can be built from its
        // pages and titles.
        binding.vpContent.setAdapter(myFragmentPagerAdapter);
        binding.vpContent.setCurrentItem(0);
        binding.smartTabLayout.setupWithViewPager(binding.vpContent);
    }

    @Override
    public int getPageCode() {
        return 9;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, R.id.rl_toolbar_parent);
    }
}
