/*
 * Shows a paged, pull-to-refresh news list for one category and opens an item's page in the H5
 * screen. Refresh and load-more both call the presenter's loadNewsList with the category, a page
 * counter and a fixed source string. The presenter answers with showNewsList or showLoadError,
 * which switch the content layout between loading, content, empty and error states and drive the
 * adapter's load-more footer. The page counter is the only paging state, and it must stay in step
 * with the data the adapter already holds.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.Context;
import android.content.Intent;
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
import com.lannedex.yibang.databinding.ActivityBasePullListBinding;
import com.lannedex.yibang.domain.vendor.NewsDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.home.activity.contract.InfoListContract;
import com.lannedex.yibang.ui.home.activity.presenter.InfoListPresenter;
import com.lannedex.yibang.ui.home.fragment.adapter.InfoAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表页面
 */
public class InfoListActivity extends BaseActivity<InfoListPresenter, ActivityBasePullListBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, InfoListContract.View {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CATEGORY_ID = "categoryId";

    private String title;
    private int categoryId;
    /**
     * Holds the last requested page. onRefresh resets it to AppConfig.defaultIndex,
     * onLoadMoreRequested increments it, and it is stepped back when that page fails.
     */
    private int page;
    private InfoAdapter adapter;

    /**
     * 构建一个启动页面的Intent
     *
     * @param context    上下文对象
     * @param title      页面标题
     * @param categoryId 分类Id
     * @return 启动页面的Intent
     */
    public static Intent newIntent(Context context, String title, int categoryId) {
        Intent intent = new Intent();
        intent.setClass(context, InfoListActivity.class);

        // 设置页面标题
        intent.putExtra(EXTRA_TITLE, title);
        // 设置分类Id
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);

        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_pull_list;
    }

    @Override
    public void initViews() {
        setToolbarTitle(title);
        JoyUtils.setReloadListener(binding.contentLayout, this);

        binding.smartRefresh.setOnRefreshListener(this);

        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new InfoAdapter(null);
        // The adapter is bound to the list before the load-more listener is registered on that
        // same list.
        adapter.bindToRecyclerView(binding.contentList);

        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.contentList);

        // The first page is requested right away, through the same path as pull-to-refresh.
        onRefresh(null);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Arguments are read from the Intent on every creation, including when saved state exists.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(EXTRA_TITLE);
            categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0);
        }

        return super.initParams(savedInstanceState);
    }


    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect otherPadding) {
        // 除去工具栏以外默认加上边距
        applyTopInset(otherPadding, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reload:
                // 重新加载
                binding.contentLayout.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // After a reload tap, the layout shows loading until showNewsList or showLoadError
                // changes the state.
                onRefresh(null);
                break;
        }
    }

    @Override
    public void showNewsList(List<NewsDo> newsList, int currPage) {
        if (CollectionUtils.isEmpty(newsList)) {
            // A null or empty result is replaced with an empty list, so the size checks below
            // never see null.
            newsList = new ArrayList<>();
        }

        binding.contentLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // The default page replaces the adapter data and shows the empty state when nothing came
        // back; any other page is appended to the existing rows.
        if (NumberUtils.isEqual(currPage, AppConfig.defaultIndex)) {
            adapter.setNewData(newsList);

            if (newsList.size() == 0) {
                // 显示空提示
                binding.contentLayout.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(newsList);
        }

        // 立即停止下拉刷新
        binding.smartRefresh.finishRefresh();

        // A page with fewer than AppConfig.maxCount rows is treated as the last one, and the
        // footer stops requesting more; a full page keeps load-more enabled.
        if (NumberUtils.compare(newsList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError(int currPage) {
        if (binding != null) {
            // 停止下拉刷新
            binding.smartRefresh.finishRefresh();

            // A failed first page shows the error view with its reload button; a failed later page
            // keeps the rows already shown.
            if (NumberUtils.isEqual(currPage, AppConfig.defaultIndex)) {
                // 显示失败提示
                binding.contentLayout.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }

        if (adapter != null) {
            if (NumberUtils.isEqual(currPage, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                // The counter is stepped back only if it still equals the failed page, so the next
                // load-more retries that page. For example, if page 3 fails, page becomes 2 and
                // the next request asks for 3 again. If a refresh has already reset the counter,
                // no decrement happens.
                if (page == currPage) {
                    page--;
                }
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NewsDo> newsList = this.adapter.getData();

        // The size check keeps a position beyond the adapter's data from being read, and items
        // without a URL do nothing.
        if (CollectionUtils.sizeOf(newsList) > position) {
            NewsDo newsDo = newsList.get(position);
            String pageUrl = newsDo.getUrl();
            if (StringUtils.isNotEmpty(pageUrl)) {
                // 页面路径不为空，启动H5页面
                startActivity(H5PageActivity.createActionIntent(getContext(), newsDo.getTitle(), pageUrl));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // 每次自增页数
        page++;

        // 加载新闻列表
        if (presenter != null) {
            // The counter is incremented before the request, so showLoadError has to undo it if
            // the request fails.
            presenter.loadNewsList(categoryId, page, "zakerTopNews");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 页数重置
        page = AppConfig.defaultIndex;

        // 重新加载新闻列表
        if (presenter != null) {
            presenter.loadNewsList(categoryId, page, "zakerTopNews");
        }
    }

    public class ViewController {}
}
