/*
 * Shows the demand search results for a keyword in a pull-to-refresh list that loads more on
 * scroll. The keyword comes from the launching intent, or from the saved state when the activity
 * is recreated, and is bound into the layout. autoRefresh starts the first page through onRefresh,
 * and the presenter answers with showHelpList or onRequestError, which keep the page counter in
 * step.
 */
package com.lannedex.yibang.ui.help.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.databinding.ServiceSearchResultBinding;
import com.lannedex.yibang.library.network.entities.base.Help;
import com.lannedex.yibang.ui.hall.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.help.activity.presenter.DemandSearchResultContract;
import com.lannedex.yibang.ui.help.activity.presenter.DemandSearchResultPresenter;
import com.lannedex.yibang.ui.help.fragment.adapter.HelpItemAdapter;
import com.lannedex.yibang.widget.recyclerview.decoration.DividerItemDecoration;

import java.util.List;

public class DemandSearchResultActivity extends BaseActivity<DemandSearchResultPresenter, ServiceSearchResultBinding>
		implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
		OnRefreshListener ,DemandSearchResultContract.DemandSearchResultView{
	
	private String keyword;
	private LinearLayoutManager layoutManager;
	/**
	 * Starts at 0; onRefresh sets it to 1 before the first request, and onRequestError steps it
	 * back after a failed load-more.
	 */
	private int page;
	private HelpItemAdapter adapter;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_service_search_result;
	}
	
	@Override
	public void initView() {
		binding.setActivity(this);
		binding.setKeyword(keyword);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		binding.refreshLayout.setOnRefreshListener(this);
		layoutManager = new LinearLayoutManager(getActivityContext()) {
			//返回true，子view获取焦点时不自动滚动
			@Override
			public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
				return true;
			}
		};
		binding.recyclerView.setLayoutManager(layoutManager);
		adapter = new HelpItemAdapter(R.layout.item_help, null);
		adapter.setOnItemClickListener(this);
		adapter.setOnLoadMoreListener(this, binding.recyclerView);
		adapter.setOnItemClickListener(this);
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivityContext(), 1));
		// Starts the refresh animation, which calls onRefresh and so issues the page 1 search.
		binding.refreshLayout.autoRefresh();
	}
	
	@Override
	public int getBindingVariableId() {
		return 13;
	}
	
	//padding设置
	@Override
	public void applyWindowInsets(Rect rect) {
		applyTopInset(rect,R.id.rl_toolbar_parent);
	}
	
	//读取搜索内容，activity重建时从savedInstanceState恢复
	@Override
	public boolean readArguments(@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			keyword = savedInstanceState.getString("content", "");
		} else {
			Intent data = getIntent();
			if (data != null) {
				keyword = data.getStringExtra("content");
			}
		}
		return super.readArguments(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("content", keyword);
	}
	
	/**
	 * Stores the keyword under the same "content" key that readArguments reads back.
	 */
	public static Intent newIntent(Context context, String keyword) {
		Intent intent = new Intent();
		intent.putExtra("content", keyword);
		intent.setClass(context, DemandSearchResultActivity.class);
		return intent;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		switch (view.getId()) {
			// The two views leave differently: one goes through onBackPressed, the other sets
			// RESULT_CANCELED and finishes.
			case R.id.tv_title_right:
				onBackPressed();
				break;
			case R.id.ll_search_content:
				setResult(RESULT_CANCELED);
				finish();
				break;
			
		}
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Reads the clicked row from the adapter's own data, so rows added by load-more are
		// included.
		List<Help> list = adapter.getData();
		Help help = list.get(position);
		Intent intent = new Intent(getActivityContext(), DemandDetailsActivity.class);
		intent.putExtra("demand_id", help.getId());
		startActivity(intent);
	}
	
	@Override
	public void onLoadMoreRequested() {
		page++;
		presenter.searchDemands(page,keyword);
	}
	
	@Override
	public void showHelpList(List<Help> helps,int page) {
		if (page == 1) {
			adapter.setNewData(helps);
		} else {
			adapter.addData(helps);
		}
		// Pages are taken as 10 rows: exactly 10 keeps load-more on; for example, 7 rows or 0 rows
		// call loadMoreEnd.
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
	public void onRequestError() {
		// Undoes the increment from onLoadMoreRequested, so the next load-more asks for the same
		// page again; page 1 is never lowered.
		if (page > 1) {
			page--;
		}
		binding.refreshLayout.finishRefresh();
		adapter.loadMoreComplete();
	}
	
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		presenter.searchDemands(page,keyword);
	}
}
