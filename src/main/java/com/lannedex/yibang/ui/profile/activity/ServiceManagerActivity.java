/*
 * Hosts two ServiceManagerFragment pages in a tabbed ViewPager and switches between them when
 * RxBus events arrive. The first tab, titled 上架中, is built with newInstance(1), and the second,
 * 已下架, with newInstance(-1); titles and fragments pair up by index. The activity registers with
 * RxBus in initData and unregisters in onDestroy, and while it is registered, tag 20004 selects
 * the second page and tag 20005 the first.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityServiceManagerBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.profile.fragment.ServiceManagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceManagerActivity extends BaseActivity<BasePresenter, ActivityServiceManagerBinding> {

    private List<Fragment> fragments;
    /**
     * Tab labels, matched to the fragments list by position.
     */
    private String[] titles={"上架中","已下架"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_service_manager;
    }

    @Override
    public void initData() {
        setToolbarTitle("管理服务");
        fragments= new ArrayList<>();
        fragments.add(ServiceManagerFragment.newInstance(1));
        fragments.add(ServiceManagerFragment.newInstance(-1));
        FragmentManager manager = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter=new MyFragmentPagerAdapter(manager,fragments,titles);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Registered after the pager is set up, since both subscribers move it.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getPageCode() {
        return 9;
    }

    @Override
    public void onConsumeInsets(Rect mInsetsMain) {
        super.applyTopInset(mInsetsMain, R.id.rl_toolbar_parent);
    }

    /**
     * The payload is ignored; only the tag matters.
     */
    @Subscribe(tag = 20004)
    public void onServiceDelisted(Object obj) {
        binding.viewPager.setCurrentItem(1);
    }

    @Subscribe(tag = 20005)
    public void onServiceRelisted(Object obj) {
        binding.viewPager.setCurrentItem(0);
    }
}
