/*
 * One category page of the demand hall: a pull-to-refresh list of demands that loads more on
 * scroll. Setup happens in loadData rather than in view creation, ending with autoRefresh, which
 * calls onRefresh for page 1. The presenter replies through showHelpList, and tapping a row opens
 * that demand's details.
 */
package com.lannedex.yibang.ui.help.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.log.LogUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BasePageFragment;
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.library.network.entities.base.Help;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.help.fragment.adapter.HelpItemAdapter;
import com.lannedex.yibang.ui.help.fragment.presenter.HelpItemContract;
import com.lannedex.yibang.ui.help.fragment.presenter.HelpItemPresenter;
import com.lannedex.yibang.widget.recyclerview.decoration.DividerItemDecoration;

import java.util.List;

public class HelpItemFragment extends BasePageFragment<HelpItemPresenter, LayoutPullListBaseBinding> implements
		BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener,
		HelpItemContract.HelpItemView {
	
	public static HelpItemFragment newInstance(int code) {
		Bundle bundle = new Bundle();
		HelpItemFragment fragment = new HelpItemFragment();
		bundle.putInt("code", code);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	private HelpItemAdapter adapter;
	private DividerItemDecoration divider;
	private int type;
	private int page;
	
	@Override
	public void setListeners() {
	
	}
	
	/**
	 * Can run more than once on the same view, so the previous divider is removed first; otherwise
	 * the spacing would stack with each call.
	 */
	@Override
	protected void loadData() {
		// The category code comes from newInstance and defaults to 0 when absent.
		type = getArguments().getInt("code", 0);
		LogUtils.d("onFirstVisible:" + type);
		if (divider != null) {
			binding.recyclerView.removeItemDecoration(divider);
		}
		divider = new DividerItemDecoration(getContext(), 1);
		binding.recyclerView.addItemDecoration(divider);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.setNestedScrollingEnabled(true);
		adapter = new HelpItemAdapter(R.layout.item_help, null);
		adapter.setOnLoadMoreListener(this, binding.recyclerView);
		adapter.setOnItemClickListener(this);
		binding.recyclerView.setAdapter(adapter);
		binding.refreshLayout.setOnRefreshListener(this);
		binding.refreshLayout.autoRefresh();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_pull_list_base;
	}
	
	@Override
	public void showHelpList(List<Help> helps, int page) {
		if (page == 1) {
			adapter.setNewData(helps);
		} else {
			adapter.addData(helps);
		}
		// Pages are taken as 10 rows: exactly 10 keeps load-more on; for example, 4 rows end it.
		if (helps.size() == 10) {
			adapter.loadMoreComplete();
		} else {
			adapter.loadMoreEnd();
		}
		if (binding != null && binding.refreshLayout != null) {
			binding.refreshLayout.finishRefresh();
		}
	}
	
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Guarded because refresh can fire when no presenter is attached; in that case page is
		// left unchanged.
		if (presenter != null) {
			page = 1;
			presenter.loadHelpList(page, type, "");
		}
	}
	
	@Override
	public void onDestroyView() {
		// Stops any running refresh while the binding is still available, before the base class
		// tears the view down.
		binding.refreshLayout.finishRefresh();
		super.onDestroyView();
	}
	
	@Override
	public void onLoadMoreRequested() {
		if (presenter != null) {
			page++;
			presenter.loadHelpList(page, type, "");
		}
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		List<Help> list = adapter.getData();
		Help help = list.get(position);
		Intent intent = new Intent(getContext(), DemandDetailsActivity.class);
		intent.putExtra("demand_id", help.getId());
		startActivity(intent);
	}
	
	/**
	 * Sets the inherited needsLoad flag.
	 */
	public void setCanLoad(boolean canLoad) {
		this.needsLoad = canLoad;
	}
}
