/*
 * Shows a user's orders in five tabs, one OrderFragment per status filter, for one of two roles: 2
 * (seller, the default) or 1 (buyer). initParams reads the role and the starting tab from saved
 * state or from the start intent, and initViews builds the toolbar, the tabs and the pager from
 * them; onSaveInstanceState writes both back. The right toolbar text flips the role and pushes it
 * to every fragment. A "push_notify_order" broadcast, which the fragments send when an order's
 * status changes, re-pushes the current role so every tab with a view reloads.
 */
package com.lannedex.yibang.ui.trade.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityTabViewpagerBinding;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.trade.order.fragment.OrderFragment;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity<BasePresenter, ActivityTabViewpagerBinding> {

    /**
     * Extra and saved-state keys; the fragment stores its role under the same "userType" string in
     * its own arguments.
     */
    public static final String EXTRA_USER_TYPE = "userType";
    public static final String EXTRA_PAGE = "page";

    /**
     * Role whose orders are shown, 2 seller or 1 buyer per the getStartIntent docs;
     * onNoDoubleClick toggles it.
     */
    private int userType;
    private List<Fragment> fragments;
    /**
     * Tab selected when the pager is built; it is saved with the state but not updated when the
     * user switches tabs.
     */
    private int initialPage;
    /**
     * Titles for the five tabs, in the same order as the fragments added in initViews.
     */
    private String[] tabTitles = new String[]{"全部", "进行中", "待评价", "已完成", "退款"};

    /**
     * Reapplies the current role to every tab on each order broadcast; setUserType reloads each
     * tab whose view exists, so a status change made in one tab refreshes the others too. The cast
     * holds because initViews puts only OrderFragments in the list.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (CollectionUtils.isNotEmpty(fragments)) {
                    for (Fragment fragment : fragments) {
                        OrderFragment orderFragment = (OrderFragment) fragment;
                        orderFragment.setUserType(userType);
                    }
                }
            }
        }
    };

    @Override
    public void initViews() {
        fragments = new ArrayList<>();
        // Only roles 2 and 1 set the title and the switch text; any other value leaves both unset
        // here.
        if (NumberUtils.isEqual(userType, 2)) {
            setRightText("服务者", this);
            setToolbarTitle("我的出售订单");
        } else if (NumberUtils.isEqual(userType, 1)) {
            setRightText("求助者", this);
            setToolbarTitle("我的购买订单");
        }
        // Each fragment gets a status filter key and the role; this order must match tabTitles.
        fragments.add(OrderFragment.newInstance("all", userType));
        fragments.add(OrderFragment.newInstance("inProcess", userType));
        fragments.add(OrderFragment.newInstance("waitEvaluate", userType));
        fragments.add(OrderFragment.newInstance("completed", userType));
        fragments.add(OrderFragment.newInstance("refund", userType));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(supportFragmentManager, fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Set after the adapter is attached, since the pager has no pages before that.
        binding.viewPager.setCurrentItem(this.initialPage);
        IntentFilter filter = new IntentFilter();
        filter.addAction("push_notify_order");
        // Registered here and unregistered in onDestroy; the action matches the one
        // OrderFragment.onOrderStatusChanged sends.
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Nulling the field after unregistering stops a repeated onDestroy from unregistering
        // twice.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConsumeInsets(Rect windowInsets) {
        applyTopInset(windowInsets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_viewpager;
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Toggles 2 to 1 and 1 to 2; any other role is left as it is, yet every fragment
                // is still given it and reloads.
                if (NumberUtils.isEqual(userType, 2)) {
                    userType = 1;
                    setRightText("求助者", this);
                    setToolbarTitle("我的购买订单");
                } else if (NumberUtils.isEqual(userType, 1)) {
                    userType = 2;
                    setRightText("服务者", this);
                    setToolbarTitle("我的出售订单");
                }
                if (CollectionUtils.isNotEmpty(fragments)) {
                    for (Fragment fragment : fragments) {
                        OrderFragment orderFragment = (OrderFragment) fragment;
                        orderFragment.setUserType(userType);
                    }
                }
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent so a recreated screen keeps a role switched
        // with the toolbar button; missing keys fall back to role 2 and the first tab.
        if (savedInstanceState != null) {
            this.userType = savedInstanceState.getInt(EXTRA_USER_TYPE, 2);
            this.initialPage = savedInstanceState.getInt(EXTRA_PAGE, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                this.userType = intent.getIntExtra(EXTRA_USER_TYPE, 2);
                this.initialPage = intent.getIntExtra(EXTRA_PAGE, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_USER_TYPE, userType);
        outState.putInt(EXTRA_PAGE, initialPage);
    }

    /**
     * Starts with the default role 2 and the first tab.
     */
    public static Intent getStartIntent(Context context) {
        return getStartIntent(context, null);
    }

    /**
     * 获取启动意图
     *
     * @param context             上下文对象
     * @param initialUserType     用户类型:  2-服务者(卖家) 1-求助者(买家)
     * @return 意图对象
     */
    public static Intent getStartIntent(Context context, Integer initialUserType) {
        return getStartIntent(context, initialUserType, null);
    }

    /**
     * 获取启动意图
     *
     * @param context             上下文对象
     * @param initialUserType     用户类型:  2-服务者(卖家) 1-求助者(买家)
     * @param initialIndex        初始页签下标
     * @return 意图对象
     */
    public static Intent getStartIntent(Context context, Integer initialUserType, Integer initialIndex) {
        Intent intent = new Intent();
        intent.setClass(context, OrderActivity.class);
        // Each extra is added only when NumberUtils.hasValue accepts the argument; otherwise
        // initParams falls back to role 2 or tab 0.
        if (NumberUtils.hasValue(initialUserType)) {
            intent.putExtra(EXTRA_USER_TYPE, initialUserType.intValue());
        }
        if (NumberUtils.hasValue(initialIndex)) {
            intent.putExtra(EXTRA_PAGE, initialIndex);
        }
        return intent;
    }
}
