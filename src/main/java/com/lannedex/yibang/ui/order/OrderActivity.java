/*
 * Shows the user's orders as two swipeable tabs. The status extra decides the set: 110 selects
 * service orders, bought and sold, and any other value selects demand orders, helped and
 * requested. The page extra picks the tab that opens first. Opening a set also writes false to
 * that set's preference flag. Both values are kept across recreation through the saved state.
 */
package com.lannedex.yibang.ui.order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityTabViewpagerBinding;
import com.lannedex.yibang.ui.order.demand.fragment.DemanderOrderFragment;
import com.lannedex.yibang.ui.order.demand.fragment.HelperOrderFragment;
import com.lannedex.yibang.ui.order.service.fragment.BuyerOrderFragment;
import com.lannedex.yibang.ui.order.service.fragment.SellerOrderFragment;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity<BasePresenter, ActivityTabViewpagerBinding> {

    /**
     * These keys are public so callers can build the launch intent.
     */
    public static final String STATUS_KEY = "status";
    public static final String PAGE_KEY = "PAGE";

    /**
     * The title order must match the order in which initViews adds the fragments, so each tab gets
     * the right label.
     */
    private String[] serviceTabTitles = new String[]{"我购买的", "我出售的"};
    private String[] demandTabTitles = new String[]{"我帮助的", "我求助的"};
    private List<Fragment> fragments;
    /**
     * 110 selects service orders. Any other value selects demand orders.
     */
    private int status;
    /**
     * Index of the tab to open: 0 is the first tab and 1 the second.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_viewpager;
    }

    @Override
    public void initViews() {
        fragments = new ArrayList<>();

        String[] tabTitles;
        // Example: status 110 gives the titles "我购买的" and "我出售的" over BuyerOrderFragment and
        // SellerOrderFragment. Status 0 gives HelperOrderFragment and DemanderOrderFragment
        // instead.
        if (status == 110) {
            setCenterTitle("服务订单");
            tabTitles = serviceTabTitles;
            fragments.add(BuyerOrderFragment.newInstance());
            fragments.add(SellerOrderFragment.newInstance());
            // Each branch writes false to its own preference key whenever this screen opens its
            // set.
            Utils.getPreference().put("serviceRedStatus", false);
        } else {
            setCenterTitle("求助订单");
            tabTitles = demandTabTitles;
            fragments.add(HelperOrderFragment.newInstance());
            fragments.add(DemanderOrderFragment.newInstance());
            Utils.getPreference().put("demandRedStatus", false);
        }
        FragmentManager fm = getSupportFragmentManager();
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fm, fragments, tabTitles);
        binding.viewPager.setAdapter(myFragmentPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // ViewPager keeps the index within range. A page of 5 with two tabs opens the second tab,
        // and a negative page opens the first.
        binding.viewPager.setCurrentItem(page);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                // A missing status extra defaults to 110, the service set.
                status = intent.getIntExtra(STATUS_KEY, 110);
                page = intent.getIntExtra(PAGE_KEY, 0);
            }
        } else {
            // onSaveInstanceState always writes status, so this read has no default.
            status = savedInstanceState.getInt(STATUS_KEY);
            page = savedInstanceState.getInt(PAGE_KEY, 0);
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATUS_KEY, status);
        // page holds the tab requested at launch. Swiping does not update it.
        outState.putInt(PAGE_KEY, page);
    }

}
