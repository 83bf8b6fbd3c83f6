/*
 * Shows a paged, pull-to-refresh list of items for one group, whose id comes from the Bundle built
 * in newInstance. initView wires the adapter and the load-more and refresh listeners, then starts
 * the first load. The presenter answers through showItems or showItemsError. pageNum holds the
 * last page delivered: onRefresh resets it to the start page, load-more asks for the next page,
 * and showItems stores the index it receives. lastLoadToken keeps the user token from the last
 * refresh, so onResume can reload after the login state changes. Tapping a row opens service or
 * demand details depending on its item type.
 */
package com.lannedex.yibang.ui.nest.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.nest.fragment.adapter.NestItemAdapter;
import com.lannedex.yibang.ui.nest.fragment.contract.NestItemContract;
import com.lannedex.yibang.ui.nest.fragment.presenter.NestItemPresenter;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NestItemFragment extends BaseFragment<NestItemPresenter, LayoutPullListBaseBinding>
        implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener,NestItemContract.View{

    private int groupId;
    /**
     * Set only when a page arrives, so a failed load-more leaves it on the last good page and the
     * next scroll asks for the same page again.
     */
    private int pageNum;
    private NestItemAdapter adapter;
    /**
     * Token captured by onRefresh; onResume compares it with the current token.
     */
    private String lastLoadToken;

    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_list_base;
    }

    @Override
    public void initView() {
        // Defaults to 0 when the argument is absent. getArguments() must be non-null, which
        // newInstance ensures.
        groupId = getArguments().getInt("groupId",0);
        //此处3件事情  1加载更多，2，设置刷新控件可用，3设置默认的刷新方式数据池状态
        JoyUtils.setReloadListener(binding.stateView,this);
        adapter = new NestItemAdapter(R.layout.item_nest_group_info_item,null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this,binding.recyclerView);
        binding.smartRefresh.setOnRefreshListener(this);
        // First load. onRefresh never reads its argument, so passing null is fine.
        onRefresh(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        //登錄状态不一致
        if (StringUtils.notContains(lastLoadToken, JoyUtils.getUserToken())){
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            onRefresh(null);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only the reload button is handled; any other id is ignored.
        switch (v.getId()){
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    public static NestItemFragment newInstance(int groupId) {
        Bundle args = new Bundle();
        args.putInt("groupId",groupId);
        NestItemFragment fragment = new NestItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showItems(List<NestItemDo> items, List<UserInfo> userInfos, int pageIndex, Integer total) {
        // A null or empty page becomes an empty list, so the adapter calls below never get null.
        if (CollectionUtils.isEmpty(items)){
            items = new ArrayList<>();
        }
        // Storing the delivered index makes the next load-more request pageIndex + 1.
        pageNum = pageIndex;
        if (binding!=null){
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            binding.smartRefresh.finishRefresh();
        }
        if (adapter!=null){
            // User infos are passed to the adapter for every page, not only the first.
            adapter.addUserInfoList(userInfos);
            // A start-page result replaces all rows and may show the empty view. Any later page is
            // appended.
            if (NumberUtils.isEqual(pageIndex,NumberConfig.START_PAGE)){
                adapter.setNewData(items);
                if (CollectionUtils.isEmpty(items)){
                    adapter.setEmptyView(R.layout.base_empty_view);
                }
            }else{
                adapter.addData(items);
            }

            // Fewer items than total ends load-more. For example, 8 items with total 20 calls
            // loadMoreEnd, while 20 items with total 20 calls loadMoreComplete and keeps paging
            // open.
            if (NumberUtils.compare(CollectionUtils.sizeOf(items),CompareOperator.LT,total)){
                adapter.loadMoreEnd();
            }else{
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showItemsError(int errorCode) {
        if (binding!=null){
            binding.smartRefresh.finishRefresh();
        }
        // Resets the load-more footer whether the failed request was a refresh or a next page.
        adapter.loadMoreComplete();
        // Only an errorCode equal to AppConfig.START_PAGE switches to the full error view. Other
        // codes leave the current rows on screen.
        if (binding!=null && NumberUtils.isEqual(errorCode,AppConfig.START_PAGE)){
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NestItemDo> data = this.adapter.getData();
        // Skips clicks whose position is past the current data.
        if (CollectionUtils.sizeOf(data)> position){
            NestItemDo nid = data.get(position);
            // Item type 110 opens service details and 120 opens demand details. Any other type
            // does nothing.
            if (NumberUtils.isEqual(nid.getItemType(),110)){
                startActivity(ServiceDetailsActivity.newIntent(getContext(),nid.getItemId()));
            }else if(NumberUtils.isEqual(nid.getItemType(),120)){
                startActivity(DemandDetailsActivity.newIntent(getContext(),nid.getItemId()));
            }
        }

    }
    //滑动到底自动加载
    @Override
    public void onLoadMoreRequested() {
        // The page number advances when the page arrives, in showItems. onRefresh resets it to
        // AppConfig.START_PAGE.
        presenter.loadItems(groupId,pageNum+1);
    }
    /**
     * Saves the current token before loading so a later onResume can detect a login change. Then
     * it restarts from AppConfig.START_PAGE.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        lastLoadToken = JoyUtils.getUserToken();
        pageNum = AppConfig.START_PAGE;
        presenter.loadItems(groupId,pageNum);
    }
}
