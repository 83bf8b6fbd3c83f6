/*
 * Shows a group discovery screen: a refreshable list of latest items, topped by a header that
 * holds a banner, an auto-scrolling attribute strip and a horizontal paged topic list. Loading is
 * chained. initView, pull-to-refresh and the reload button all ask the presenter for banners. Only
 * the banner success callback then requests attributes, the first topic page and the first item
 * page, so a banner failure leaves the other sections unloaded. Two page counters, one for items
 * and one for topics, are raised before each load-more request and stepped back on failure.
 */
package com.lannedex.yibang.ui.nest.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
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
import com.lannedex.yibang.ui.nest.activity.NestAttrActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupInfoActivity;
import com.lannedex.yibang.ui.nest.activity.NestMineActivity;
import com.lannedex.yibang.ui.nest.activity.NestTopicDetailActivity;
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

public class NestHomeFragment extends BaseFragment<NestHomePresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, NestHomeContract.View {

    private NestHomeAdapter mAdapter;
    private ChoiceTopicAdapter mChoiceTopicAdapter;
    private LimitMoveAdapter mMoveAdapter;

    /**
     * Header binding, created once by addHeaderView and null before that, which is why the
     * lifecycle and callback methods check it.
     */
    private LayoutNestHomeBinding mNestHomeBinding;

    /**
     * Item-list page last requested; reset to AppConfig.FIRST_PAGE_NUM on every banner success so
     * a refresh restarts from the first page.
     */
    private int mPage;
    private int mChoiceTopicPage;

    /**
     * Stays true until the first banner success and decides whether a banner error replaces the
     * screen with the error state or only stops the refresh spinner.
     */
    private boolean isFirst = true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        getContentView().setBackgroundColor(Color.WHITE);
        setToolbarTitle("发现圈子");
        findView(R.id.title_left).setVisibility(View.GONE);
        // The right title text is handled in onNoDoubleClick under tv_title_right.
        setRightText("我的圈子", this);
        fitStatusBarViews(R.id.rl_toolbar_parent);
        mAdapter = new NestHomeAdapter(R.layout.item_nest_home, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(binding.recyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Scrolling near the end of the item list calls onLoadMoreRequested on this fragment.
        mAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        // Must run after mAdapter is created, because the header is attached to mAdapter as its
        // last step.
        addHeaderView();

        binding.refreshLayout.setOnRefreshListener(this);
        // Taps routed through this listener, including the reload button, arrive in
        // onNoDoubleClick.
        JoyUtils.setNoDoubleClickListener(binding.stateLayout, this);
        // Starts the load chain; everything else is requested from getNestBannerSuccess.
        presenter.loadNestBanner();
    }

    private void addHeaderView() {
        // Guard so a second initView does not add another header to the list.
        if (mNestHomeBinding == null) {
            mNestHomeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_nest_home, null, false);

            mMoveAdapter = new LimitMoveAdapter(getContext(), null, this);
            mNestHomeBinding.limitMoveView.setDataAdapter(mMoveAdapter);

            mChoiceTopicAdapter = new ChoiceTopicAdapter(R.layout.item_nest_home_topic);
            mNestHomeBinding.choiceTopicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mChoiceTopicAdapter.bindToRecyclerView(mNestHomeBinding.choiceTopicRecyclerView);
            // The topic list pages on its own counter, independent of mPage; the page is raised
            // before the request and lowered again by getChoiceTopicPageError.
            mChoiceTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mChoiceTopicPage++;
                    presenter.loadChoiceTopicPage(mChoiceTopicPage);
                }
            }, mNestHomeBinding.choiceTopicRecyclerView);
            // Topic clicks share the fragment's click handlers, which tell adapters apart with
            // instanceof.
            mChoiceTopicAdapter.setOnItemClickListener(this);
            mChoiceTopicAdapter.setOnItemChildClickListener(this);

            mAdapter.addHeaderView(mNestHomeBinding.getRoot());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scrolling and banner autoplay are stopped while paused and restarted in onResume; both
        // are skipped until the header exists.
        if (mNestHomeBinding != null) {
            mNestHomeBinding.limitMoveView.cancel();
            if (mNestHomeBinding.banner != null) {
                mNestHomeBinding.banner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNestHomeBinding != null) {
            mNestHomeBinding.limitMoveView.startScroll();
            if (mNestHomeBinding.banner != null) {
                mNestHomeBinding.banner.startAutoPlay();
            }
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Without a login the user is sent to the login screen and the own-groups screen
                // is not opened.
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getActivity(), false);
                    return;
                }
                startActivity(NestMineActivity.createIntent(getContext()));
                break;
            case R.id.btn_reload:
                // Shows the loading state and reruns the whole chain from the banner request.
                binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadNestBanner();
                break;
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NestHomeFragment.class);
        return intent;
    }

    @Override
    public void showBanners(List<Banner> list) {
        getNestBannerSuccess(list);
    }

    @Override
    public void showBannersError() {
        getNestBannerError();
    }

    @Override
    public void showAttrs(List<NestAttrDo> list) {
        getHostAttrPageSuccess(list);
    }

    @Override
    public void showAttrsError() {
        getHostAttrPageError();
    }

    @Override
    public void showTopics(List<NestTopicDo> list, Integer pageNo) {
        getChoiceTopicPageSuccess(list, pageNo);
    }

    @Override
    public void showTopicsError() {
        getChoiceTopicPageError();
    }

    @Override
    public void showChoiceItems(List<NestItemDo> list, List<UserInfo> userHeads, Integer pageNo, Integer pageSize) {
        data2View(list, userHeads, pageNo, pageSize);
    }

    @Override
    public void showChoiceItemsError() {
        getLastestItemListError();
    }

    @Override
    public void getNestBannerSuccess(List<Banner> nestBannerList) {
        // Cleared even when the banner list is empty, so from now on banner failures keep the
        // content already shown.
        isFirst = false;
        // An empty or null banner list leaves the banner's visibility as the layout set it.
        if (CollectionUtils.isNotEmpty(nestBannerList) && mNestHomeBinding != null) {
            mNestHomeBinding.banner.setVisibility(View.VISIBLE);
            JoyUtils.setBannerData(mNestHomeBinding.banner, nestBannerList, 0);
        }
        if (presenter != null) {
            presenter.loadHostAttrPage();

            // Both counters restart at the first page, so the responses replace the old topics and
            // items instead of appending to them.
            mChoiceTopicPage = AppConfig.FIRST_PAGE_NUM;
            presenter.loadChoiceTopicPage(mChoiceTopicPage);

            mPage = AppConfig.FIRST_PAGE_NUM;
            presenter.loadLastestItemList(mPage);
        }
        // The spinner is stopped and content shown right away, before the three follow-up loads
        // have answered.
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void getNestBannerError() {
        if (binding != null) {
            // For example, a failed first launch shows the error view with its reload button,
            // while a failed pull-refresh after a success only ends the spinner.
            if (isFirst) {
                binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getHostAttrPageSuccess(List<NestAttrDo> nestAttrDoList) {
        // A null or empty result becomes an empty list, so the strip is cleared rather than
        // keeping old attributes.
        if (CollectionUtils.isEmpty(nestAttrDoList)) {
            nestAttrDoList = new ArrayList<>();
        }
        if (mMoveAdapter != null) {
            mMoveAdapter.setData(nestAttrDoList);
            mMoveAdapter.notifyDataSetChanged();
            // Scrolling is restarted after the data changes.
            mNestHomeBinding.limitMoveView.startScroll();
        }
    }

    @Override
    public void getHostAttrPageError() {

    }

    @Override
    public void getChoiceTopicPageSuccess(List<NestTopicDo> nestTopicDoList, Integer page) {
        if (CollectionUtils.isEmpty(nestTopicDoList)) {
            nestTopicDoList = new ArrayList<>();
        }
        if (mChoiceTopicAdapter != null) {
            // The first page replaces the topics and any later page is appended.
            if (NumberUtils.isEqual(page, AppConfig.FIRST_PAGE_NUM)) {
                mChoiceTopicAdapter.setNewData(nestTopicDoList);
            } else {
                mChoiceTopicAdapter.addData(nestTopicDoList);
            }
            // attachToRecyclerView installs the helper as the fling listener, so this check
            // attaches the left snap helper only once across pages and refreshes.
            if (mNestHomeBinding != null && mNestHomeBinding.choiceTopicRecyclerView.getOnFlingListener() == null) {
                SnapHelper snapHelper = new LeftSnapHelper();
                snapHelper.attachToRecyclerView(mNestHomeBinding.choiceTopicRecyclerView);
            }
            // A short page ends paging and hides the end footer. With a page size of 10, a page of
            // 7 topics ends paging, while a page of 10 lets the next request ask for page + 1.
            if (NumberUtils.compare(CollectionUtils.size(nestTopicDoList), CompareOperator.LT,
                    AppConfig.PAGE_SIZE)) {
                mChoiceTopicAdapter.loadMoreEnd(true);
            } else {
                mChoiceTopicAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getChoiceTopicPageError() {
        // The failed page is asked for again on the next load-more request.
        if (mChoiceTopicPage > AppConfig.FIRST_PAGE_NUM) {
            mChoiceTopicPage--;
        }
        if (mChoiceTopicAdapter != null) {
            mChoiceTopicAdapter.loadMoreComplete();
        }
    }

    @Override
    public void data2View(List<NestItemDo> nestItemDoList, List<UserInfo> userInfoList, Integer page,
                          Integer pageSize) {
        // A null or empty page becomes an empty list, so on the first page the list is cleared.
        if (CollectionUtils.isEmpty(nestItemDoList)) {
            nestItemDoList = new ArrayList<>();
        }
        if (mAdapter != null) {
            // The user info list is handed to the adapter before the items are set or added.
            mAdapter.addUserInfoList(userInfoList);
            if (NumberUtils.isEqual(page, AppConfig.FIRST_PAGE_NUM)) {
                mAdapter.setNewData(nestItemDoList);
            } else {
                mAdapter.addData(nestItemDoList);
            }
            // Unlike the topic list, this compares against the pageSize passed in rather than
            // AppConfig.PAGE_SIZE.
            if (NumberUtils.compare(CollectionUtils.size(nestItemDoList), CompareOperator.LT,
                    pageSize)) {
                // The no-argument call ends paging with the end footer left visible, unlike the
                // topic list.
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getLastestItemListError() {
        // The failed page is asked for again on the next load-more request.
        if (mPage > AppConfig.FIRST_PAGE_NUM) {
            mPage--;
        }
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    public static NestHomeFragment newInstance() {

        Bundle args = new Bundle();
        NestHomeFragment fragment = new NestHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Several adapters share this listener, so the branch is picked by adapter type, and each
        // branch checks the position against the data size before reading it.
        if (adapter instanceof NestHomeAdapter) {
            final List<NestItemDo> nestItemDoList = mAdapter.getData();
            if (CollectionUtils.size(nestItemDoList) > position) {
                final NestItemDo nestItemDo = nestItemDoList.get(position);
                // Item type 110 opens service details and 120 opens demand details; any other type
                // does nothing.
                if (NumberUtils.isEqual(nestItemDo.getItemType(), 110)) {
                    startActivity(ServiceDetailsActivity.createIntent(getContext(), nestItemDo.getItemId()));
                } else if (NumberUtils.isEqual(nestItemDo.getItemType(), 120)) {
                    startActivity(DemandDetailsActivity.createIntent(getContext(), nestItemDo.getItemId()));
                }
            }
        } else if (adapter instanceof NestAttrAdapter) {
            // Attribute taps open the attribute screen with the tapped entry's id and name.
            List<NestAttrDo> nestAttrDoList = ((NestAttrAdapter) adapter).getData();
            if (CollectionUtils.size(nestAttrDoList) > position) {
                final NestAttrDo nestAttrDo = nestAttrDoList.get(position);
                startActivity(NestAttrActivity.createIntent(getContext(), nestAttrDo.getAttrId(), nestAttrDo.getAttrName()));
            }
        } else if (adapter instanceof ChoiceTopicAdapter) {
            List<NestTopicDo> nestTopicDoList = mChoiceTopicAdapter.getData();
            if (CollectionUtils.size(nestTopicDoList) > position) {
                final NestTopicDo nestTopicDo = nestTopicDoList.get(position);
                startActivity(NestTopicDetailActivity.createIntent(getContext(), nestTopicDo.getTopicId()));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and getLastestItemListError lowers it if the load
        // fails.
        mPage++;
        if (presenter != null) {
            presenter.loadLastestItemList(mPage);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts the whole chain from banners, which then reloads attributes, topics
        // and items.
        if (presenter != null) {
            presenter.loadNestBanner();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks on an item or a topic both open the info screen of the group it belongs to.
        if (adapter instanceof NestHomeAdapter) {
            final List<NestItemDo> nestItemDoList = mAdapter.getData();
            if (CollectionUtils.size(nestItemDoList) > position) {
                final NestItemDo nestItemDo = nestItemDoList.get(position);
                startActivity(NestGroupInfoActivity.createIntent(getContext(), nestItemDo.getGroupId()));
            }
        } else if (adapter instanceof ChoiceTopicAdapter) {
            List<NestTopicDo> nestTopicDoList = mChoiceTopicAdapter.getData();
            if (CollectionUtils.size(nestTopicDoList) > position) {
                final NestTopicDo nestTopicDo = nestTopicDoList.get(position);
                startActivity(NestGroupInfoActivity.createIntent(getContext(), nestTopicDo.getGroupId()));
            }
        }
    }
}
