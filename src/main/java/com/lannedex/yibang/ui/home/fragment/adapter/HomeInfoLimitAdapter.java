/*
 * Feeds a LimitScroller in which each row pairs one top news item with the bottom news item at the
 * same index. getView never reads the list given to the constructor; rows come only from
 * setNewsLists. Because count stays 0 until setNewsLists runs, the scroller gets no rows before
 * that call.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ItemHomeInfoBinding;
import com.lannedex.yibang.domain.vendor.NewsDo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.widget.LimitScroller.BaseLimitScrollerAdapter;

import java.util.List;

/**
 * 首页资讯滚动适配器，每项显示两条资讯
 */
public class HomeInfoLimitAdapter extends BaseLimitScrollerAdapter<NewsDo> {
	private int count;
	private List<NewsDo> topNews;
	private List<NewsDo> bottomNews;

	public HomeInfoLimitAdapter(Context context, List<NewsDo> datas) {
		super(context, datas);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public View getView(int position) {
		ItemHomeInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_home_info, null, false);
		if (CollectionUtils.sizeOf(topNews) > position) {
			binding.setFirstNews(topNews.get(position));
		}
		if (CollectionUtils.sizeOf(bottomNews) > position) {
			binding.setSecondNews(bottomNews.get(position));
		}
		binding.executePendingBindings();
		return binding.getRoot();
	}

	public void setNewsLists(List<NewsDo> topNews, List<NewsDo> bottomNews) {
		this.topNews = topNews;
		this.bottomNews = bottomNews;
		// Rows stop at the shorter list, so 5 top and 3 bottom items give 3 rows and the last two
		// top items are not shown.
		count = Math.min(CollectionUtils.sizeOf(topNews), CollectionUtils.sizeOf(bottomNews));
	}
}
