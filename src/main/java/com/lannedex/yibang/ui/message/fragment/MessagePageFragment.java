/*
 * Hosts a two-page ViewPager, with a MessageFragment at index 0 and a NotificationFragment at
 * index 1, and two tab headers whose text colour and underline show the current page. initViews
 * builds the pager once. A swipe reaches onPageSelected, which repaints the tabs. A click on a tab
 * container goes through onNoDoubleClick to setCurrentItem, and a page change made that way also
 * reaches onPageSelected. The toolbar's parent gets a top padding equal to the system status bar
 * height, so the header is laid out below the status bar.
 */
package com.lannedex.yibang.ui.message.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.databinding.FragmentMyMessageBinding;
import com.lannedex.yibang.ui.message.fragment.p.MessagePageContract;
import com.lannedex.yibang.ui.message.fragment.p.MessagePagePresenter;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:消息页面
 */

public class MessagePageFragment extends BaseFragment<MessagePagePresenter, FragmentMyMessageBinding> implements ViewPager.OnPageChangeListener,MessagePageContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_message;
    }

    @Override
    public void initViews() {
        initViewPager();
    }
    public static MessagePageFragment newInstance() {
        Bundle bundle = new Bundle();
        MessagePageFragment fragment = new MessagePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initViewPager(){
        setToolbarTitle("我的消息");
        binding.register(this);
        ((Toolbar)findView(R.id.toolbar)).setNavigationIcon(null);

        //创建Fragement
        List<Fragment> fragments = new ArrayList<>();
        // The order of adding fixes the page indexes: 0 for messages and 1 for notifications.
        // onNoDoubleClick and updateTabSelection both rely on this order.
        fragments.add(MessageFragment.newInstance());
        fragments.add(NotificationFragment.newInstance());
        //创建适配器
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, null);
        binding.contentPager.setAdapter(adapter);
        // Registering this fragment as the listener is what lets swipes reach updateTabSelection
        // through onPageSelected.
        binding.contentPager.addOnPageChangeListener(this);

        setStatusBarPadding();

    }

    public void setStatusBarPadding(){

        // Looks up the platform's own status_bar_height dimen by name. getIdentifier returns 0
        // when no such resource exists.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        // When the lookup returns 0 the height stays 0, and the padding below changes nothing.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Only the top padding is set, and left, right and bottom are forced to 0. For example, a
        // 72 px status bar pushes the toolbar parent's content down by 72 px.
        findView(R.id.rl_toolbar_parent).setPadding(0,statusBarHeight,0,0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs both for a user swipe and for setCurrentItem from a tab click, whenever the page
     * actually changes.
     */
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onNoDoubleClick(View v) {
        // Clicks on any view other than the two tab containers fall through the switch and do
        // nothing.
        switch (v.getId()){
            case R.id.ll_type1:

                binding.contentPager.setCurrentItem(0);
                break;
            case R.id.ll_type2:
                binding.contentPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * @description:渲染tab
     */
    private void updateTabSelection(int index) {
        // Both tabs are first reset to black with no underline, so the previous highlight is
        // cleared before the new one is drawn.
        binding.type1Text.setTextColor(getResources().getColor(R.color.coloBlack));
        binding.type2Text.setTextColor(getResources().getColor(R.color.coloBlack));
        binding.line1.setVisibility(View.INVISIBLE);
        binding.line2.setVisibility(View.INVISIBLE);

        // Only indexes 0 and 1 get a highlight. Any other index leaves both tabs in the reset
        // state.
        if(index == 0) {
            binding.type1Text.setTextColor(getResources().getColor(R.color.colorTextYellow));
            binding.line1.setVisibility(View.VISIBLE);
        }else if(index == 1){
            binding.type2Text.setTextColor(getResources().getColor(R.color.colorTextYellow));
            binding.line2.setVisibility(View.VISIBLE);
        }

    }

}
