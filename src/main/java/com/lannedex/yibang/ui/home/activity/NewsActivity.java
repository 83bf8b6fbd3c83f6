/*
 * Shows a paged, pull-to-refresh list of news items and opens the detail screen for a tapped item.
 * currentPage holds the last page requested: initView, the reload button and pull-to-refresh reset
 * it to AppConstants.oneStatus, and load-more increments it before calling presenter.loadNews. The
 * presenter answers through showNews, which replaces the list for the first page and appends to it
 * for later pages, or through showLoadError, which steps the page back. A page with fewer than
 * AppConfig.maxCount items tells the adapter that no more pages follow.
 */
package com.lannedex.yibang.ui.home.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.home.activity.adapter.NewsAdapter;
import com.lannedex.yibang.ui.home.activity.contract.NewsContract;
import com.lannedex.yibang.ui.home.activity.presenter.NewsPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity<NewsPresenter, LayoutTitleRefreshListBaseBinding>
		implements BaseQuickAdapter.OnItemClickListener,
		BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, NewsContract.View {

	public static final String TAG = NewsActivity.class.getSimpleName();
	private NewsAdapter adapter;
	/**
	 * Boxed Integer. It is set in initView before any load-more can fire, because
	 * onLoadMoreRequested unboxes it without a null check.
	 */
	private Integer currentPage;

	@Override
	public int getLayoutId() {
		return R.layout.layout_title_refresh_list_base;
	}

	@Override
	public void initView() {
		setToolbarTitle("蚁帮头条");
		adapter = new NewsAdapter(R.layout.item_news);
		adapter.setOnLoadMoreListener(this, binding.rvContent);
		adapter.setOnItemClickListener(this);
		binding.refreshLayout.setOnRefreshListener(this);

		binding.rvContent.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
		binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.rvContent.setAdapter(adapter);

		JoyUtils.setReloadListener(binding.stateView, this);
		currentPage = AppConstants.oneStatus;
		presenter.loadNews(currentPage);
	}

	@Override
	public int getPageCode() {
		return 29;
	}

	@Override
	public void onConsumeInsets(Rect insets) {
		applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
	}

	@Override
	public boolean initParams(@Nullable Bundle savedInstanceState) {
		return super.initParams(savedInstanceState);
	}

	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reload:
				//重新加载
				binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
				currentPage = AppConstants.oneStatus;
				presenter.loadNews(currentPage);
				break;
		}
	}

	@Override
	protected void onCheckParams(int what, Object... objects) throws Exception {

	}

	@Override
	public void showNews(List<News> newsList, Integer currentPage) {
		// A null or empty result becomes an empty list, so the size check below still runs and an
		// empty first page clears the list.
		if (CollectionUtils.isEmpty(newsList)) {
			newsList = new ArrayList<>();
		}
		// Uses the page number that the presenter passes back, which shadows the field, so
		// replace-or-append follows the request that produced this data.
		if (NumberUtils.isEqual(currentPage, AppConstants.oneStatus)) {
			adapter.setNewData(newsList);
			// Installs the empty view only when none is set yet, so repeated first-page loads do
			// not replace it.
			if (adapter.getEmptyViewCount() == 0) {
				adapter.setEmptyView(R.layout.layout_chat_no_data);
			}
		} else {
			adapter.addData(newsList);
		}

		// For example, if maxCount were 20, a page of 12 ends load-more. A page of exactly 20
		// keeps it on, and the next page, if empty, then ends it.
		if (NumberUtils.compare(newsList.size(), CompareOperator.LT, AppConfig.maxCount)) {
			adapter.loadMoreEnd();
		} else {
			adapter.loadMoreComplete();
		}
		//关闭刷新
		binding.refreshLayout.finishRefresh();
		binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
	}

	@Override
	public void showLoadError() {
		if (binding != null) {
			binding.refreshLayout.finishRefresh();
		}
		// Clears the load-more footer's loading state so that scrolling can ask for the page
		// again.
		adapter.loadMoreComplete();
		// Only load-more advances past the first page, so step back to retry the failed page.
		if (currentPage != null && currentPage > AppConstants.oneStatus) {
			currentPage--;
		}
		//显示加载失败界面
		binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
	}

	@Override
	public void onLoadMoreRequested() {
		// Increments before the request. If the request fails, showLoadError takes it back, so a
		// failed page 3 returns currentPage to 2 and the next load-more asks for page 3 again.
		currentPage++;
		if (presenter != null) {
			presenter.loadNews(currentPage);
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		// Restarting at the first page makes showNews replace the list instead of appending to it.
		currentPage = AppConstants.oneStatus;
		if (presenter != null) {
			presenter.loadNews(currentPage);
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		List<News> newsList = this.adapter.getData();
		// The click position indexes straight into the adapter data; only the item's news id is
		// passed to the detail screen.
		if (CollectionUtils.allNotEmpty(newsList)) {
			News news = newsList.get(position);
			if (news != null) {
				startActivity(NewsDetailActivity.newIntent(getContext(), news.getNewsId()));
			}
		}

	}
}
