/*
 * Pages a ViewPager over a caller-supplied list of View objects. instantiateItem attaches the view
 * at that position to the container and returns the view itself as the page key, which is why
 * isViewFromObject compares by identity. destroyItem detaches it again, so the same view can be
 * attached again when the pager revisits its page.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页小程序分页: 每页是一个已经填好数据的 View
 */
public class AppleteAdapter extends PagerAdapter {

	private List<View> pageViews;

	public AppleteAdapter(List<View> pageViews) {
		setPageViews(pageViews);
	}

	public void setPageViews(List<View> pageViews) {
		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		this.pageViews = pageViews != null ? pageViews : new ArrayList<View>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View view = pageViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged,
		// which setPageViews needs when the whole list is swapped.
		return POSITION_NONE;
	}
}
