/*
 * Shows two tabs of InvitedFragment for the same service id, created with indices 0 and 1 and
 * titled in the same order as titles. An RxBus event with tag 20003 switches to the second tab
 * while the activity is registered.
 */
package com.lannedex.yibang.ui.hall.activity;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.HallServiceListBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.hall.fragment.InvitedFragment;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HallServiceListActivity extends BaseActivity<BasePresenter, HallServiceListBinding> {

    private List<Fragment> fragments;

    /**
     * Tab titles, one per fragment, in the order the fragments are added.
     */
    private String[] titles = {"待应邀", "已应邀"};

    private String serviceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hall_service_list;
    }

    @Override
    public void initData() {
        initViews();
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getTitleMode() {
        return 9;
    }

    @Override
    public void adjustContentPadding(Rect bottom) {
        applyPadding(bottom,R.id.rl_toolbar_parent);
    }

    public void initViews() {
        setTitle("服务");
        // Null when the caller passed no service_id, and the same value is handed to both
        // fragments.
        serviceId = getIntent().getStringExtra("service_id");
        fragments = new ArrayList<>();
        fragments.add(InvitedFragment.newInstance(0,serviceId));
        fragments.add(InvitedFragment.newInstance(1,serviceId));
        FragmentManager fm = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fm, fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        // The tabs take their labels and selection from the pager, so this call must follow
        // setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Any payload is ignored, and the event only selects the second tab.
     */
    @Subscribe(tag = 20003)
    public void change(Object event) {
       binding.viewPager.setCurrentItem(1);
    }
}
