/*
 * Shows a two-tab order list: a ViewPager of two OrderFragment pages linked to a TabLayout. The
 * integer status from the launching intent picks the screen title, the tab titles and which pair
 * of list kinds the fragments load, either 0 and 1 or 2 and 3. The page value picks the tab shown
 * first. initData reads both fields, which parseArguments fills from the intent or the saved
 * state, and onSaveInstanceState writes them back under the same keys so a recreated screen
 * rebuilds the same tabs.
 */
package com.lannedex.yibang.ui.order.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ServiceOrderBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.order.fragment.OrderFragment;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity<BasePresenter, ServiceOrderBinding> {
    /**
     * Tab titles used when status is 0, in the same order as the fragments created with kinds 0
     * and 1.
     */
    private String[] serviceTabTitles = new String[]{"我购买的", "我出售的"};
    /**
     * Tab titles used for any non-zero status, paired with fragment kinds 2 and 3.
     */
    private String[] helpTabTitles = new String[]{"我帮助的", "我求助的"};

    /**
     * 0 selects the service-order tabs; any other value selects the help-order tabs.
     */
    private int status;
    /**
     * Index of the tab opened first, where 0 and 1 are the two pages.
     */
    private int page;

    /**
     * Holds two fragments after initData and goes to the pager adapter with titles in the same
     * order.
     */
    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_order;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        String[] titles = null;
        // Only 0 means service orders, so status 1 or -1 both take the else branch.
        if(status == 0) {
            setTitle("服务订单");
            titles = serviceTabTitles;
            // Each fragment receives the screen's status together with its own list kind.
            fragments.add(OrderFragment.newInstance(status, 0));
            fragments.add(OrderFragment.newInstance(status, 1));
        } else {
            setTitle("求助订单");
            titles = helpTabTitles;
            fragments.add(OrderFragment.newInstance(status, 2));
            fragments.add(OrderFragment.newInstance(status, 3));
        }
        FragmentManager manager = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(manager, fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // Tabs are built from the adapter's page titles, so this call must come after setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(page);

    }

    @Override
    public int getTitleMode() {
        return 9;
    }

    @Override
    public void adjustContentPadding(Rect systemInsets) {
        applyPadding(systemInsets, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean parseArguments(@Nullable Bundle savedInstanceState) {
        // On a fresh start both values come from intent extras and default to 0 when absent; on
        // recreation they come from what onSaveInstanceState stored.
        if(savedInstanceState == null) {
            Intent intent = getIntent();
            if(intent != null) {
                status = intent.getIntExtra("status", 0);
                page = intent.getIntExtra("page", 0);
            }
        } else {
            status = savedInstanceState.getInt("status");
            page = savedInstanceState.getInt("page", 0);
        }
        return super.parseArguments(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that parseArguments reads back.
        outState.putInt("status", status);
        outState.putInt("page", page);
    }
}
