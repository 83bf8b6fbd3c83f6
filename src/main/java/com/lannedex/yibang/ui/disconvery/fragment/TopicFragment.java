/*
 * Shows the discovery list of topics in a paged RecyclerView with pull-to-refresh and load-more,
 * and opens TopicDetailActivity for a tapped topic. The page field tracks the last page requested
 * from TopicPresenter: refresh and network changes reset it to AppConstants.oneStatus, load-more
 * increments it, and a failed load steps it back. The presenter answers with showTopics or
 * showLoadFailed. showTopics replaces the list for the first page and appends otherwise, and
 * records whether the rows came from cache so onNetworkChanged knows whether to keep reloading.
 * Scrolling the app bar fades the toolbar in, and the offline tip's visibility changes the
 * distance used for that fade.
 */
package com.lannedex.yibang.ui.disconvery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.FragmentDisconveryBinding;
import com.lannedex.yibang.domain.content.Topic;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.disconvery.activity.TopicDetailActivity;
import com.lannedex.yibang.ui.disconvery.fragment.adapter.DisconveryAdapter;
import com.lannedex.yibang.ui.disconvery.fragment.p.TopicContract;
import com.lannedex.yibang.ui.disconvery.fragment.p.TopicPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NetWorkUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe  发现
 */
public class TopicFragment extends BaseFragment<TopicPresenter, FragmentDisconveryBinding> implements AppBarLayout.OnOffsetChangedListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, TopicContract.View {

    private View toolbar;
    private AppBarLayout appBarLayout;
    private LinearLayoutManager layoutManager;

    private DisconveryAdapter adapter;

    /**
     * Holds the last page asked of the presenter; showLoadFailed never takes it below oneStatus.
     */
    private int page;//页码数
    /**
     * A Boolean rather than a boolean, so there are three states: null before the first
     * showTopics, true after cached rows, and false after server rows.
     */
    private Boolean showingCachedTopics;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disconvery;
    }

    public static TopicFragment newInstance() {
        Bundle args = new Bundle();
        TopicFragment fragment = new TopicFragment();
        // The arguments Bundle is empty; the fragment takes no parameters.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        setToolbarTitle("发现");
        toolbar = findView(R.id.toolbar);
        setClickViews(new int[]{R.id.toolbar});

        //调整状态栏高度
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform defines no such dimension, which leaves the
        // title's top margin at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        FrameLayout.LayoutParams tvLp = (FrameLayout.LayoutParams) binding.tvTitle.getLayoutParams();
        tvLp.topMargin = statusBarHeight;


        appBarLayout = (AppBarLayout) findView(R.id.rl_toolbar_parent);
        appBarLayout.addOnOffsetChangedListener(this);

        adapter = new DisconveryAdapter(null);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);

        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.setListener(this);
        // showingCachedTopics is still null until the first showTopics, so this call already
        // requests the first page before the request below.
        onNetworkChanged(NetWorkUtils.isNetworkAvailable(getContext()));
        loadNetworkState();//加载网络状态

        page = AppConstants.oneStatus;
        presenter.loadPage(page);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // The offline tip opens the system Settings screen so the user can turn a connection
            // on.
            case R.id.tv_not_network:
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 0 is View.VISIBLE. While the offline tip shows, its height plus px20dp is taken off the
        // fade distance, so the toolbar reaches full opacity sooner.
        int tabBarHeight = NumberUtils.isEqual(0, binding.networkTip.getVisibility()) ? binding.networkTip.getHeight() + getResources().getDimensionPixelSize(R.dimen.px20dp): 0;//网络状态Height
        int leftHeight = appBarLayout.getHeight() - toolbar.getHeight() - tabBarHeight;//可减少距离
        int moveHeight = Math.abs(verticalOffset);

        // Example: an app bar of 600, a toolbar of 150 and a hidden tip give leftHeight 450, so an
        // offset of -225 gives alpha 0.5, and -450 or beyond gives 1. A leftHeight of 0 or less
        // takes this branch, so the division below never divides by zero.
        if (moveHeight >= leftHeight) {
            toolbar.setAlpha(1);
        } else
            toolbar.setAlpha(moveHeight * 1.0f / leftHeight);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Topic> datas = this.adapter.getData();
        // Checks that position is inside the adapter's current list before reading it, since a tap
        // can race a list replacement.
        if (CollectionUtils.allNotEmpty(datas) && CollectionUtils.sizeOf(datas) > position) {
            Topic topic = datas.get(position);
            startActivity(TopicDetailActivity.newIntent(getContext(), topic.getTopicId()));//传递topicId
        }
    }

    @Override
    public void showTopics(List<Topic> datas, Integer pageNum, boolean fromCache) {
        this.showingCachedTopics = fromCache;
        // An empty list stands in for null so the size check below still runs and ends load-more.
        if (CollectionUtils.isEmpty(datas))
            datas = new ArrayList<>();
        // Only the first page replaces the list and scrolls to the top; any other page number
        // appends to the rows already shown.
        if (NumberUtils.isEqual(AppConstants.oneStatus, pageNum)) {
            adapter.setNewData(datas);
            //置顶
            if (layoutManager != null)
                layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            adapter.addData(datas);
        }
        // A page shorter than AppConfig.pageSize, including an empty one, is taken as the last
        // page and stops further load-more calls.
        if (NumberUtils.compare(datas.size(), CompareOperator.LT, AppConfig.pageSize))
            adapter.loadMoreEnd();
        else
            adapter.loadMoreComplete();
        binding.refreshLayout.finishRefresh();//完成刷新
    }

    @Override
    public void showLoadFailed() {
        // Rolls back the increment made by onLoadMoreRequested. For example, if page 3 fails, page
        // returns to 2, and the next load-more asks for 3 again.
        if (page > AppConstants.oneStatus)
            page--;
        adapter.loadMoreComplete();
        binding.refreshLayout.finishRefresh();//完成刷新
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request is sent, so showLoadFailed has to undo it when
        // that request fails.
        page++;
        if (presenter != null)
            presenter.loadPage(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts from the first page, and showTopics then replaces the
        // list rather than appending.
        page = AppConstants.oneStatus;
        if (presenter != null)
            presenter.loadPage(page);
    }

    /**
     * 网络监听接口:
     * 修改网络实时监听状态,隐藏
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        // Reloads page one on every network change until a server response (not the cached first
        // page) has been shown, then stops.
        if ((showingCachedTopics == null || showingCachedTopics) && presenter != null) {
            page = AppConstants.oneStatus;
            presenter.loadPage(page);
        }
        // Showing or hiding the tip also changes the fade distance that onOffsetChanged computes.
        if (binding != null)
            if (isConnected) {
                binding.networkTip.setVisibility(View.GONE);
            } else {
                binding.networkTip.setVisibility(View.VISIBLE);
            }
    }


}
