/*
 * Supplies a LimitScroller with one scrolling row per message string, inflating a fresh
 * ItemHomeDemandMoveBinding for each requested position and binding the text into it.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ItemHomeDemandMoveBinding;
import com.lannedex.yibang.widget.LimitScroller.BaseLimitScrollerAdapter;

import java.util.List;

/**
 * 首页需求滚动适配器
 */
public class HomeDemandLimitAdapter extends BaseLimitScrollerAdapter<String> {

	private int index;

	public HomeDemandLimitAdapter(Context context, List<String> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position) {
		ItemHomeDemandMoveBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_home_demand_move, null, false);
		binding.setMessage(getItem(position));
		binding.executePendingBindings();
		return binding.getRoot();
	}
}
