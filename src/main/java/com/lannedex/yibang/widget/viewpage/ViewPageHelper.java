package com.lannedex.yibang.widget.viewpage;

import android.support.v4.view.ViewPager;

/**
 * 切换 ViewPager 页面
 */
public class ViewPageHelper {

    private ViewPager viewPager;

    public ViewPageHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 切换到 item 页; smoothScroll 为 false 时直接跳过去, 不经过中间页
     */
    public void setCurrentItemSmooth(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }
}
