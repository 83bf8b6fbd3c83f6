/*
 * Shows the balance history as three swipeable pages under a tab bar. initView builds one
 * BalanceDetailFragment per tab, each given its own filter string, and hands them with the tab
 * titles to a MyFragmentPagerAdapter on the view pager. It then links the TabLayout to that pager,
 * and only after that calls setTabMargin. The order matters because setTabMargin resizes the tab
 * views that setupWithViewPager creates from the adapter's titles.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityBalanceDetailBinding;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.profile.fragment.BalanceDetailFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */

public class BalanceDetailActivity extends BaseActivity<BasePresenter, ActivityBalanceDetailBinding> {

    private List<Fragment> fragments;

    /**
     * Tab titles are matched by index to the fragments list: the first pairs with the empty
     * filter, the second with "income", the third with "cost".
     */
    private String[] tabTitles = {"全部","收入","支出"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    public void initView() {
        setToolbarTitle("收支明细");

        fragments = new ArrayList<>();

        fragments.add(BalanceDetailFragment.newInstance(""));
        fragments.add(BalanceDetailFragment.newInstance("income"));
        fragments.add(BalanceDetailFragment.newInstance("cost"));

        FragmentManager fm = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fm, fragments,tabTitles);
        binding.balanceViewPager.setAdapter(adapter);

        binding.balanceViewPager.setCurrentItem(AppConstants.zeroStatus);
        // The offscreen limit sets how many pages on each side of the current one the pager keeps
        // created while another page is shown.
        binding.balanceViewPager.setOffscreenPageLimit(AppConstants.twoStatus);
        binding.balanceTab.setupWithViewPager(binding.balanceViewPager);

        // The same constant is passed for both sides, in dp, so every tab gets equal left and
        // right margins.
        setTabMargin(binding.balanceTab, AppConstants.fortyCode,AppConstants.fortyCode);

    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()){
            case R.id.iv_title_right:
                break;
            default:break;
        }
    }

    /**
     * 设置tab间距
     *
     * @param tabs
     */
    public void setTabMargin(TabLayout tabs,int left,int right) {
        // Reaches the TabLayout's private "slidingTabIndicator" field by reflection to resize each tab view.
        // left and right are in dp. getDeclaredField sees only fields declared on the exact
        // runtime class, so the lookup depends on that class declaring the field.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int leftDip = left;
        int rightDip = right;
        // Each dp value becomes pixels by multiplying by the display density and truncating. For
        // example, 40 dp at density 2.0 gives 80 px, and 15 dp at 1.5 gives 22.5, stored as 22.
        // The density comes from Resources.getSystem(), not the activity's own resources.
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            // Clearing the tab's own padding leaves the margins set below as the only spacing
            // around its content.
            child.setPadding(AppConstants.zeroStatus, AppConstants.zeroStatus, AppConstants.zeroStatus, AppConstants.zeroStatus);
            // Fresh params replace the tab's old ones: full height, width from zeroStatus and
            // weight from oneStatus. Because every tab gets the same weight, the strip shares its
            // free width equally among them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppConstants.zeroStatus, ViewGroup.LayoutParams.MATCH_PARENT, AppConstants.oneStatus);
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;
            child.setLayoutParams(params);
            // setLayoutParams already requests a new layout, so the new margins apply on the next
            // layout pass; invalidate also asks for a redraw.
            child.invalidate();
        }
    }
}
