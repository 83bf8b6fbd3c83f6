/*
 * Shows a paged list of original articles with pull-to-refresh, load-more and a tap-to-open detail
 * page. initViews wires the refresh layout, state layout and adapter, then requests the first page
 * through onRefresh. Each request goes to the presenter's loadNewsList with the current pageIndex.
 * Results come back through showNewsList or showLoadError, which both branch on the page number. A
 * page equal to AppConfig.defaultIndex replaces the list, and any other page is appended or rolled
 * back.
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
import com.lannedex.yibang.ui.home.fragment.adapter.OriginalInfoAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 文章列表
 */
public class OriginalInfoListActivity extends BaseActivity<InfoListPresenter,
        ActivityBasePullListBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, InfoListContract.View {
    /**
     * Created in initViews, so it is null before then; showLoadError checks for that.
     */
    private OriginalInfoAdapter             newsAdapter;
    /**
     * Page number of the latest request: reset to AppConfig.defaultIndex on refresh, incremented
     * on load-more, and decremented when that same page fails.
     */
    private int                             pageIndex;

    /**
     * Builds an explicit intent only; the caller must start it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OriginalInfoListActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_pull_list;
    }

    @Override
    public void initViews() {
        setToolbarTitle("精彩原创");
        // Reload clicks from the state layout are handled in onNoDoubleClick under tv_reload.
        JoyUtils.setReloadListener(binding.stateLayout, this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new OriginalInfoAdapter(R.layout.item_original_info);
        newsAdapter.bindToRecyclerView(binding.recyclerView);
        newsAdapter.setOnItemClickListener(this);
        // Scrolling to the end of recyclerView calls onLoadMoreRequested for the next page.
        newsAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        // Loads the first page at once; the RefreshLayout argument is not read by onRefresh, so
        // null is passed.
        onRefresh(null);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {

        } else if (getIntent() != null) {
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                // show the loading state while the first page is requested again
                binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @Override
    public void showNewsList(List<NewsDo> list, int pageNo) {
        // A null or empty result becomes an empty list, so the size checks below need no null
        // handling.
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }

        binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The first page replaces existing rows and shows the empty state when it has none; later
        // pages are appended.
        if (NumberUtils.isEqual(pageNo, AppConfig.defaultIndex)) {
            newsAdapter.setNewData(list);
            if (list.size() == 0) {
                binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            newsAdapter.addData(list);
        }

        binding.refreshLayout.finishRefresh();
        // A short page means there is no more data. For example, if AppConfig.maxCount is 10 and 7
        // items arrive, loadMoreEnd stops further loading; with 10 items, loadMoreComplete lets
        // the next page be requested.
        if (NumberUtils.compare(list.size(), CompareOperator.LT, AppConfig.maxCount)) {
            newsAdapter.loadMoreEnd();
        } else {
            newsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError(int pageNo) {
        // Binding and adapter are checked separately, so a missing binding does not skip the
        // adapter update below.
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            if (NumberUtils.isEqual(pageNo, AppConfig.defaultIndex)) {
                binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }

        if (newsAdapter != null) {
            if (NumberUtils.isEqual(pageNo, AppConfig.defaultIndex)) {
                // A failed first page shows the error view instead and only resets the load-more
                // footer.
                newsAdapter.loadMoreComplete();
            } else {
                // The index is rolled back only if the failed page is the latest one requested.
                // For example, with pageIndex 3, a failure of page 3 sets it to 2, so the next
                // load-more asks for page 3 again.
                if (pageIndex == pageNo) {
                    pageIndex--;
                }
                newsAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NewsDo> data = newsAdapter.getData();
        // Clicks outside the current data are ignored, as are items without a URL.
        if (CollectionUtils.sizeOf(data) > position) {
            NewsDo news = data.get(position);
            String newsUrl = news.getUrl();
            if (StringUtils.isNotEmpty(newsUrl)) {
                startActivity(H5PageActivity.createActionIntent(getContext(), news.getTitle(), newsUrl));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The index advances before the request and is rolled back in showLoadError if it fails.
        pageIndex++;
        if (presenter != null) {
            presenter.loadNewsList(0, pageIndex, "choiceTopNews");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the index makes showNewsList treat the response as the first page and replace
        // the list.
        pageIndex = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadNewsList(0, pageIndex, "choiceTopNews");
        }
    }

    public class ViewController {


    }
}
