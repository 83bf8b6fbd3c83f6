/*
 * Hosts the hall screen: a two-page ViewPager holding the demand page and the service page, with
 * two tab views whose backgrounds and text colours mark the current page. Page swipes and taps on
 * tv_demand and tv_service both restyle the tabs and update demandTabSelected, which makes a tap
 * on the already-selected tab do nothing. Bus events sent after a publish switch the pager to the
 * matching page. The requested page is also kept in pendingTab, which onActivityCreated applies if
 * it runs after the event. A bus event with tag 20001 rebuilds the pages by running initView
 * again.
 */
package com.lannedex.yibang.ui.hall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.databinding.FragmentHallBinding;
import com.lannedex.yibang.ui.hall.fragment.mvp.PageContract;

import java.util.ArrayList;
import java.util.List;

public class HallPageFragment extends BaseFragment<BasePresenter, FragmentHallBinding>
    implements PageContract {


    private HallPagerAdapter pagerAdapter;

    /**
     * True while page 0 (demand) is shown, false for page 1 (service).
     */
    private boolean demandTabSelected = true;
    /**
     * Fragments the adapter hands out by position: index 0 is the demand page, index 1 the service
     * page.
     */
    private final List<Fragment> pages = new ArrayList<>();

    /**
     * The page to show once the activity is created: -1 means none, 0 or 1 a page index.
     */
    private int pendingTab = -1;
    /**
     * Set in onActivityCreated; after that, publish events switch the pager directly instead of
     * waiting.
     */
    private boolean resumed = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hall;
    }

    @Override
    public void initView() {
        setTitle("大厅");
        // Clearing first keeps the list at two pages when initView runs again from the refresh
        // event.
        pages.clear();
        pages.add(HallDemandPageFragment.newInstance());
        pages.add(HallServicePageFragment.newInstance());

        pagerAdapter = new HallPagerAdapter(getChildFragmentManager());
        // A limit of 2 keeps the other page's fragment alive, so switching pages does not recreate
        // it or repeat its first load.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gets the demand styling; any other position gets the service styling.
                if (position == 0){
                    //需求
                    binding.demandTab.setBackgroundResource(R.drawable.left_round_button_yellow);
                    binding.serviceTab.setBackgroundResource(R.drawable.right_round_button_yellow_border);
                    binding.demandTab.setTextColor(getResources().getColor(R.color.colorWhite));
                    binding.serviceTab.setTextColor(getResources().getColor(R.color.colorTextYellow));
                    demandTabSelected = true;
                }else {
                    //服务
                    binding.demandTab.setBackgroundResource(R.drawable.left_round_button_yellow_border);
                    binding.serviceTab.setBackgroundResource(R.drawable.right_round_button_yellow);
                    binding.demandTab.setTextColor(getResources().getColor(R.color.colorTextYellow));
                    binding.serviceTab.setTextColor(getResources().getColor(R.color.colorWhite));
                    demandTabSelected = false;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
        // Sets the starting styling for page 0 directly, matching demandTabSelected below.
        binding.demandTab.setBackgroundResource(R.drawable.left_round_button_yellow);
        binding.serviceTab.setBackgroundResource(R.drawable.right_round_button_yellow_border);
        binding.demandTab.setTextColor(getResources().getColor(R.color.colorWhite));
        binding.serviceTab.setTextColor(getResources().getColor(R.color.colorTextYellow));

        demandTabSelected = true;

        findViewById(R.id.tv_demand).setOnClickListener(this);
        findViewById(R.id.tv_service).setOnClickListener(this);

        RxBus.getInstance().register(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resumed = true;
        applyPendingTab();
    }

    // Switches to a tab requested before the view was ready
    private void applyPendingTab() {
        // Only 0 and 1 move the pager. The value is reset afterwards so a request is applied at
        // most once.
        if (pendingTab == 1) {
            binding.viewPager.setCurrentItem(1, false);
        } else if (pendingTab == 0) {
            binding.viewPager.setCurrentItem(0, false);
        }
        pendingTab = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.tv_service:
                // Acts only when the demand tab is selected, so a repeated tap on the service tab
                // changes nothing.
                if (demandTabSelected){
                    //服务
                    binding.demandTab.setBackgroundResource(R.drawable.left_round_button_yellow_border);
                    binding.serviceTab.setBackgroundResource(R.drawable.right_round_button_yellow);
                    binding.demandTab.setTextColor(getResources().getColor(R.color.colorTextYellow));
                    binding.serviceTab.setTextColor(getResources().getColor(R.color.colorWhite));
                    demandTabSelected = false;
                    // Switching pages without animation also fires onPageSelected, which applies
                    // the same styling again.
                    binding.viewPager.setCurrentItem(1,false);
                }
                break;
            case R.id.tv_demand:
                if (!demandTabSelected){
                    //需求
                    binding.demandTab.setBackgroundResource(R.drawable.left_round_button_yellow);
                    binding.serviceTab.setBackgroundResource(R.drawable.right_round_button_yellow_border);
                    binding.demandTab.setTextColor(getResources().getColor(R.color.colorWhite));
                    binding.serviceTab.setTextColor(getResources().getColor(R.color.colorTextYellow));
                    demandTabSelected = true;
                    binding.viewPager.setCurrentItem(0,false);
                }
                break;
        }
    }

    @Subscribe(tag = 20001)
    public void refresh(Object object){
        // Rebuilds the page list with new fragments, sets a new pager adapter and resets the tab
        // styling to page 0.
        initView();
    }

    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String result){
        // Keeps demandTabSelected in step with the page chosen, so later tab clicks compare
        // against the right state. Tab styling follows through onPageSelected when the item
        // actually changes.
        demandTabSelected = false;
        // Stored in case the activity is not created yet; onActivityCreated then shows page 1.
        pendingTab = 1;
        if (resumed) {
            binding.viewPager.setCurrentItem(1, false);
        }
    }

    @Subscribe(tag = 65539)
    public void publishDemandSuccess(String result){
        // Mirror of publishServiceSuccess for the demand page at index 0.
        demandTabSelected = true;
        pendingTab = 0;
        if (resumed) {
            binding.viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Serves the fragments from pages. The page count comes from the titles array, so titles and
     * pages must both have two entries.
     */
    public class HallPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles = new String[]{"总榜", "新锐"};

        public HallPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or beyond getCount returns null instead of reading past the titles.
            return getCount() > position ? pages.get(position) : null;
        }
    }
}
