/*
 * Shows the groups home page: a pull-to-refresh, paged list of group items under a header that
 * holds a banner, an auto-scrolling hot strip and a horizontal featured-topic list. Loading is
 * chained. initView, the reload button and pull-to-refresh all call presenter.loadBanners, and a
 * successful showBanners then starts the hot, topic and item loads, each on the first page. The
 * presenter answers through the NestHomeContract.View callbacks, which fill the adapters and end
 * the refresh and load-more states. In each list the first page replaces the data and later pages
 * append. Item and child clicks are routed by adapter type to detail pages.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.LayoutNestHomeBinding;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.nest.fragment.adapter.ChoiceTopicAdapter;
import com.lannedex.yibang.ui.nest.fragment.adapter.LimitMoveAdapter;
import com.lannedex.yibang.ui.nest.fragment.adapter.NestAttrAdapter;
import com.lannedex.yibang.ui.nest.fragment.adapter.NestHomeAdapter;
import com.lannedex.yibang.ui.nest.fragment.contract.NestHomeContract;
import com.lannedex.yibang.ui.nest.fragment.presenter.NestHomePresenter;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.snapHelper.LeftSnapHelper;

import java.util.ArrayList;
import java.util.List;

/***
 * 圈子首页
 */

public class NestHomeActivity extends BaseActivity<NestHomePresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, NestHomeContract.View {

    /**
     * Built once by initHeaderView; the callbacks check it for null before touching the header.
     */
    private LayoutNestHomeBinding headerBinding;//头部view
    private NestHomeAdapter myGroupAdapter;
    private LimitMoveAdapter limitMoveAdapter;
    private ChoiceTopicAdapter topicAdapter;
    /**
     * groupPage holds the last item page that loaded, taken from the page the presenter reports.
     * topicPage is advanced before a request and stepped back on failure.
     */
    private int groupPage, topicPage;
    /**
     * Stays true until banners load once; until then a banner failure replaces the whole page with
     * the error view.
     */
    private boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        setToolbarTitle("圈子");
        setRightText("我的圈子", this);
        // Starts with no data; rows arrive through showChoiceItems.
        myGroupAdapter = new NestHomeAdapter(R.layout.item_nest_home, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myGroupAdapter.bindToRecyclerView(binding.recyclerView);
        myGroupAdapter.setOnItemClickListener(this);
        myGroupAdapter.setOnItemChildClickListener(this);
        myGroupAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        // Must run after myGroupAdapter exists, because the header is added to that adapter.
        initHeaderView();
        binding.refreshLayout.setOnRefreshListener(this);
        JoyUtils.setReloadListener(binding.multipleStateView, this);
        // Starts the load chain; the remaining loads wait for showBanners.
        presenter.loadBanners();
    }

    /**
     * 初始化HeaderView
     */
    private void initHeaderView() {
        // Guards against inflating the header twice and adding a second header view to the list.
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_nest_home, null, false);
            limitMoveAdapter = new LimitMoveAdapter(getContext(), null, this);
            headerBinding.lsvNestHot.setAdapter(limitMoveAdapter);
            //精选主题
            topicAdapter = new ChoiceTopicAdapter(R.layout.item_nest_home_topic);
            headerBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            topicAdapter.bindToRecyclerView(headerBinding.rvContent);
            // Topic paging advances the counter first; showTopicsError steps it back if the
            // request fails.
            topicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    topicPage++;
                    presenter.loadTopics(topicPage);
                }
            }, headerBinding.rvContent);
            topicAdapter.setOnItemClickListener(this);
            topicAdapter.setOnItemChildClickListener(this);
            //添加header view
            myGroupAdapter.addHeaderView(headerBinding.getRoot());
        }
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
    public void onPause() {
        super.onPause();
        // Scrolling and banner autoplay stop while the page is not visible; onResume starts them
        // again.
        if (headerBinding != null) {
            headerBinding.lsvNestHot.cancel();
            if (headerBinding.nestBanner != null) {
                headerBinding.nestBanner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (headerBinding != null) {
            headerBinding.lsvNestHot.startScroll();
            if (headerBinding.nestBanner != null) {
                headerBinding.nestBanner.startAutoPlay();
            }
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                //重新加载
                binding.multipleStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadBanners();
                break;
            case R.id.tv_title_right:
                // My groups needs a logged-in user; otherwise the login page opens.
                if (!isLogin()) {
                    //跳转登录页面
                    ActivityHelper.startLoginActivity(getContext(), false);
                } else {
                    //我的圈子
                    Intent intent = NestMineActivity.newIntent(getContext());
                    startActivity(intent);
                }
                break;
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NestHomeActivity.class);
        return intent;
    }

    /**
     * 显示轮播广告
     */
    @Override
    public void showBanners(List<Banner> banners) {
        // Cleared on any success, so later banner failures keep the content on screen instead of
        // showing the error view.
        firstLoad = false;
        // The banner is made visible only for a non-empty list; an empty result leaves its
        // visibility as it was.
        if (CollectionUtils.allNotEmpty(banners) && headerBinding != null) {
            headerBinding.nestBanner.setVisibility(View.VISIBLE);
            JoyUtils.setupBanner(headerBinding.nestBanner, banners, 0);
        }
        // Each load is reset to the first page, so a refresh reloads every section from the start.
        if (presenter != null) {
            //圈子热门
            presenter.loadAttrs();
            //精选主题
            topicPage = AppConfig.defaultIndex;
            presenter.loadTopics(topicPage);
            //我的圈子
            groupPage = AppConfig.defaultIndex;
            presenter.loadChoiceItems(groupPage);
        }
        // Refresh and content state end here, without waiting for the three loads just started.
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            binding.multipleStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    /**
     * 加载轮播广告异常
     */
    @Override
    public void showBannersError() {
        if (binding != null) {
            // The error view appears only before the first success; the refresh spinner stops
            // either way.
            if (firstLoad) {
                binding.multipleStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * 圈子热门信息
     *
     * @param attrs 热门列表
     */
    @Override
    public void showAttrs(List<NestAttrDo> attrs) {
        // An empty or null result becomes an empty list, so the strip is cleared rather than left
        // stale.
        if (CollectionUtils.isEmpty(attrs)) {
            attrs = new ArrayList<>();
        }
        if (limitMoveAdapter != null) {
            limitMoveAdapter.setData(attrs);
            limitMoveAdapter.notifyDataChanged();
            // Scrolling restarts after new data, as it may have been cancelled in onPause.
            headerBinding.lsvNestHot.startScroll();
        }
    }

    @Override
    public void showAttrsError() {
        //不做处理，一次失败不影响其他
    }

    /**
     * 精选主题
     *
     * @param topics 主题列表
     * @param page   页码
     */
    @Override
    public void showTopics(List<NestTopicDo> topics, Integer page) {
        if (CollectionUtils.isEmpty(topics)) {
            topics = new ArrayList<>();
        }
        if (topicAdapter != null) {
            // The first page replaces the topics, for example after a refresh resets topicPage;
            // any later page is appended.
            if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
                topicAdapter.setNewData(topics);
            } else {
                topicAdapter.addData(topics);
            }
            // The snap helper is attached only while the list has no fling listener, so loading
            // further pages does not attach another one.
            if (headerBinding != null && headerBinding.rvContent.getOnFlingListener() == null) {
                LeftSnapHelper leftSnapHelper = new LeftSnapHelper();
                leftSnapHelper.attachToRecyclerView(headerBinding.rvContent);
            }
            // A short page means no more topics. If maxCount were 10, seven topics end loading and
            // hide the footer, while ten leave load-more open for the next page.
            if (NumberUtils.compare(CollectionUtils.sizeOf(topics), CompareOperator.LT, AppConfig.maxCount)) {
                topicAdapter.loadMoreEnd(true);
            } else {
                topicAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showTopicsError() {
        //结束加载状态，一次失败不影响其他
        if (topicPage > AppConfig.defaultIndex) {
            topicPage--;
        }
        if (topicAdapter != null) {
            // Completing instead of ending keeps load-more available, so the user can retry by
            // scrolling.
            topicAdapter.loadMoreComplete();
        }
    }

    /**
     * 我的圈子
     *
     * @param items     列表
     * @param userInfos 用户信息
     * @param page      页码
     * @param pageSize  页大小
     */
    @Override
    public void showChoiceItems(List<NestItemDo> items, List<UserInfo> userInfos, Integer page, Integer pageSize) {
        if (CollectionUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        if (myGroupAdapter != null) {
            myGroupAdapter.addUserInfoList(userInfos);
            // A null page keeps the current counter, so the next request stays relative to the
            // last page that loaded.
            if (page != null) {
                groupPage = page;
            }
            // Page equal to defaultIndex replaces the rows; any other page, null included, takes
            // the else branch and is appended.
            if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
                myGroupAdapter.setNewData(items);
            } else {
                myGroupAdapter.addData(items);
            }
            // End of list is judged against the page size the presenter reports: with pageSize 20,
            // 20 items keep load-more open and 12 end it.
            if (NumberUtils.compare(CollectionUtils.sizeOf(items), CompareOperator.LT, pageSize)) {
                myGroupAdapter.loadMoreEnd();
            } else {
                myGroupAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showChoiceItemsError() {
        // groupPage is left as it was, so the next load-more asks for the same page again.
        if (myGroupAdapter != null) {
            myGroupAdapter.loadMoreComplete();
        }
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each branch checks the position against the list size before reading, so a position
        // beyond the data does nothing.
        if (adapter instanceof NestHomeAdapter) {
            List<NestItemDo> items = myGroupAdapter.getData();
            if (CollectionUtils.sizeOf(items) > position) {
                NestItemDo nid = items.get(position);
                // Any item type other than these two is ignored.
                if (NumberUtils.isEqual(nid.getItemType(), 110)) {
                    //服务
                    startActivity(ServiceDetailsActivity.newIntent(getContext(), nid.getItemId()));
                } else if (NumberUtils.isEqual(nid.getItemType(), 120)) {
                    //需求
                    startActivity(DemandDetailsActivity.newIntent(getContext(), nid.getItemId()));
                }
            }
        } else if (adapter instanceof NestAttrAdapter) {
            List<NestAttrDo> nads = ((NestAttrAdapter) adapter).getData();
            if (CollectionUtils.sizeOf(nads) > position) {
                NestAttrDo nad = nads.get(position);
                startActivity(NestAttrActivity.createIntent(getContext(), nad.getAttrId(), nad.getAttrName()));
            }
        } else if (adapter instanceof ChoiceTopicAdapter) {
            List<NestTopicDo> nts = topicAdapter.getData();
            if (CollectionUtils.sizeOf(nts) > position) {
                NestTopicDo ntd = nts.get(position);
                startActivity(NestTopicDetailActivity.newIntent(getContext(), ntd.getTopicId()));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested, and the counter advances only when that page loads. A failed
        // load only completes the footer and leaves the counter as it is.
        if (presenter != null) {
            presenter.loadChoiceItems(groupPage + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Refresh restarts the chain from the banners; showBanners then reloads every other
            // section from the first page.
            presenter.loadBanners();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child click opens the group page of the item or topic that was tapped; clicks from
        // other adapters are ignored.
        if (adapter instanceof NestHomeAdapter) {
            List<NestItemDo> items = myGroupAdapter.getData();
            if (CollectionUtils.sizeOf(items) > position) {
                NestItemDo nid = items.get(position);
                startActivity(NestGroupInfoActivity.newIntent(getContext(), nid.getGroupId()));
            }
        } else if (adapter instanceof ChoiceTopicAdapter) {
            List<NestTopicDo> nts = topicAdapter.getData();
            if (CollectionUtils.sizeOf(nts) > position) {
                NestTopicDo ntd = nts.get(position);
                startActivity(NestGroupInfoActivity.newIntent(getContext(), ntd.getGroupId()));
            }
        }
    }
}
