/*
 * Shows two UserManageFragment pages under tabs and opens on the first: the tab titled 粉丝 is built
 * with newInstance(2), and the tab titled 关注 with newInstance(1).
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityUserManagementBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.profile.fragment.UserManageFragment;

import java.util.ArrayList;
import java.util.List;

public class UserManagementActivity extends BaseActivity<BasePresenter, ActivityUserManagementBinding> {

    private List<Fragment> fragments;

    /**
     * Tab labels matched to the fragments list by index, so reordering one needs the same change
     * in the other.
     */
    private String[] titles={"粉丝","关注"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_management;
    }

    @Override
    public void initData() {
        setToolbarTitle("用户管理");
        fragments= new ArrayList<>();
        fragments.add(UserManageFragment.newInstance(2));
        fragments.add(UserManageFragment.newInstance(1));
        FragmentManager manager = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter=new MyFragmentPagerAdapter(manager,fragments,titles);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public int getPageCode() {
        return 9;
    }

    @Override
    public void onConsumeInsets(Rect mInsetsMain) {
        super.applyTopInset(mInsetsMain, R.id.rl_toolbar_parent);
    }

}
