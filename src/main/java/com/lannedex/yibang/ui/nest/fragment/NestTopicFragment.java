/*
 * Shows the paged, pull-to-refresh topic list for one group and lets a logged-in user like or
 * dislike each topic. The load flow matches the item list: initView wires the adapter and starts
 * the first load, the presenter replies through showTopicPage or showTopicPageError, and onResume
 * reloads when the saved token no longer matches. Here pageNum is advanced before each load-more
 * request and stepped back if that request fails. Vote taps call presenter.likeTopic with 1 or 2.
 * The success callbacks then update the tapped row's counter and vote in place instead of
 * reloading.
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
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.nest.activity.NestTopicDetailActivity;
import com.lannedex.yibang.ui.nest.fragment.adapter.NestTopicAdapter;
import com.lannedex.yibang.ui.nest.fragment.contract.NestTopicContract;
import com.lannedex.yibang.ui.nest.fragment.presenter.NestTopicPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 窝帖子列表
 * */
public class NestTopicFragment extends BaseFragment<NestTopicPresenter, LayoutPullListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, NestTopicContract.View {

    private int groupId;
    /**
     * Page last requested. It is advanced before a load-more request and stepped back by
     * showTopicPageError.
     */
    private int pageNum;
    private NestTopicAdapter adapter;
    /**
     * Token captured by onRefresh and checked in onResume.
     */
    private String lastLoadToken;

    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_list_base;
    }

    @Override
    public void initView() {
        // Defaults to 0 when the argument is absent; newInstance always sets it.
        groupId = getArguments().getInt("groupId",0);
        //此处3件事情  1加载更多，2，设置刷新控件可用，3设置默认的刷新方式数据池状态
        JoyUtils.setReloadListener(binding.stateView,this);
        adapter = new NestTopicAdapter(R.layout.item_nest_topic,null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        // Child clicks deliver the like and dislike buttons to onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this,binding.recyclerView);
        binding.smartRefresh.setOnRefreshListener(this);
        // First load. The RefreshLayout argument is unused, so null is accepted.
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
        switch (v.getId()){
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NestTopicDo> data = this.adapter.getData();
        // Ignores positions past the current data.
        if (CollectionUtils.sizeOf(data)> position){
            NestTopicDo ntd = data.get(position);
            // Opens the detail screen with only the topic id.
            startActivity(NestTopicDetailActivity.newIntent(getContext(),ntd.getTopicId()));
        }
    }
    //滑动到底自动加载
    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, so showTopicPageError can undo it. For example, pageNum 2
        // becomes 3, and a failure returns it to 2 so the next scroll retries page 3.
        pageNum +=1;
        presenter.loadTopicPage(groupId,pageNum);
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Saving the token here lets onResume spot a later login change. The page is then reset to
        // the start.
        lastLoadToken = JoyUtils.getUserToken();
        pageNum = AppConfig.START_PAGE;
        presenter.loadTopicPage(groupId,pageNum);
    }
    /**
     * 组的话题
     * */
    public static NestTopicFragment newInstance(int groupId) {
        // groupId goes into the arguments Bundle, which initView reads back.
        Bundle args = new Bundle();
        args.putInt("groupId",groupId);
        NestTopicFragment fragment = new NestTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTopicPage(List<NestTopicDo> items, List<UserInfo> userInfos, int pageIndex, Integer total) {
        // Turns a null or empty page into an empty list so the adapter never receives null.
        if (CollectionUtils.isEmpty(items)){
            items = new ArrayList<>();
        }
        if (binding!=null){
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            binding.smartRefresh.finishRefresh();
        }
        if (adapter!=null){
            // User infos are handed over with every page, not only the first.
            adapter.addUserInfoList(userInfos);
            //设置全部刷新
            if (NumberUtils.isEqual(pageIndex,NumberConfig.START_PAGE)){
                // The start page replaces all rows, and only then can the empty view be set. An
                // empty later page just adds nothing.
                adapter.setNewData(items);
                if (CollectionUtils.isEmpty(items) && CollectionUtils.isEmpty(items)){
                    adapter.setEmptyView(R.layout.base_empty_view);
                }
            }else{
                adapter.addData(items);
            }

            // A page smaller than total ends load-more. For example, 8 topics with total 20 call
            // loadMoreEnd, while 20 with total 20 leave paging open.
            if (NumberUtils.compare(CollectionUtils.sizeOf(items),CompareOperator.LT,total)){
                adapter.loadMoreEnd();
            }else{
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showTopicPageError(int errorCode) {
        if (binding!=null){
            binding.smartRefresh.finishRefresh();
        }
        // Resets the footer for both refresh and next-page failures.
        adapter.loadMoreComplete();
        // Undoes the advance made by onLoadMoreRequested without going below the start page. For
        // example, a failed page 3 leaves pageNum at 2, and a failed refresh stays at the start
        // page.
        if (pageNum > AppConfig.START_PAGE){
            pageNum -= 1;
        }
        // Only an errorCode equal to AppConfig.START_PAGE shows the full error view.
        if (binding!=null && NumberUtils.isEqual(errorCode,AppConfig.START_PAGE)){
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onLikeSuccess(int position, int userLike) {
        List<NestTopicDo> data = adapter.getData();
        if (CollectionUtils.sizeOf(data)>position){
            NestTopicDo ntd = data.get(position);
            // Counts locally instead of reloading; a null count is read as 0, so it becomes 1.
            // userLike 1 then marks the row as liked.
            ntd.setLikeCount(NumberUtils.defaultIfNull(ntd.getLikeCount(),0) + 1);
            ntd.setUserLike(1);
        }
        // Redraws the whole list, even when the position was out of range and nothing changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeFailed(int position, int userLike) {

    }

    @Override
    public void onUnlikeSuccess(int position, int userLike) {
        List<NestTopicDo> data = adapter.getData();
        if (CollectionUtils.sizeOf(data)>position){
            NestTopicDo ntd = data.get(position);
            // Mirrors the like case: a null dislike count becomes 1, and userLike 2 marks the row
            // as disliked.
            ntd.setUnlikeCount(NumberUtils.defaultIfNull(ntd.getUnlikeCount(),0) + 1);
            ntd.setUserLike(2);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnlikeFailed(int position, int userLike) {

    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A user who is not logged in is sent to the login screen, and no vote is sent.
        if (!isLogin()){
            ActivityHelper.startLoginActivity(getContext(),false);
        }else{
            List<NestTopicDo> data = this.adapter.getData();
            if (CollectionUtils.sizeOf(data)>position){
                NestTopicDo ntd = data.get(position);
                switch (view.getId()){

                    case R.id.ll_topic_like:
                        // A userLike above 0 means a vote is already recorded. The toast refusing
                        // a change appears only when that vote was a dislike (2); tapping like
                        // again does nothing. With no earlier vote, a like goes out as 1.
                        if(NumberUtils.isGreaterThan(ntd.getUserLike(),0)){
                            if (NumberUtils.isEqual(ntd.getUserLike(),2)){
                                showToast("您既然选择了它，就不可以变心哦");
                            }
                        }else{
                            presenter.likeTopic(ntd.getTopicId(),1,position);
                        }
                        break;

                    case R.id.ll_topic_unlike:
                        // Same rule reversed: the toast appears only after an earlier like (1), a
                        // repeated dislike is ignored, and a first dislike goes out as 2.
                        if(NumberUtils.isGreaterThan(ntd.getUserLike(),0)){
                            if (NumberUtils.isEqual(ntd.getUserLike(),1)){
                                showToast("您既然选择了它，就不可以变心哦");
                            }
                        }else{
                            presenter.likeTopic(ntd.getTopicId(),2,position);
                        }
                        break;
                }
            }
        }

    }
}
