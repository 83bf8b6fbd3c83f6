/*
 * Pages through a fixed list of prepared views. instantiateItem attaches the view for a position
 * to the ViewPager and returns that same view as the page key, isViewFromObject matches by
 * identity, and destroyItem detaches the view again.
 */
package com.lannedex.yibang.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return views != null ? views.size() : 0;
    }

    private List<View> views;

    public GuideViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)    {
        ((ViewPager)container).removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager)container).addView(views.get(position), 0);
        return views.get(position);
    }
}
