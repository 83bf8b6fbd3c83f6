/*
 * Shows paged topic search results for one search text, with hot and photo flags taken from the
 * arguments. A refresh resets pageIndex to AppConfig.defaultIndex, and load more raises it before
 * each request. The presenter answers through showResults or showLoadError, passing the page it
 * served. The first page replaces the adapter data and sets the MultiStateView to content, empty
 * or error, while later pages append. A short page ends load more. The adapter and shareOption
 * fields come from BaseChatFragment.
 */
package com.lannedex.yibang.ui.chat.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.chat.activity.ChatDetailActivity;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.BaseChatContract;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatResultContract;
import com.lannedex.yibang.ui.chat.fragment.presenter.ChatResultPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:话题检索结果
 */
public class ChatResultFragment extends BaseChatFragment<ChatResultPresenter, LayoutPullListBaseBinding >
        implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, ChatResultContract.View {

    /**
     * Search text and the two flags read from the arguments; every presenter search call sends all
     * three unchanged.
     */
    private String searchContent;
    private boolean isHot, isPhoto;
    private static final String SEARCH_CONTENT_KEY = "searchContent";
    private static final String IS_HOT_KEY = "isHot";
    private static final String IS_PHOTO_KEY = "isPhoto";

    /**
     * Last page requested. onRefresh resets it, onLoadMoreRequested raises it and showLoadError
     * lowers it after a failed later page.
     */
    private int pageIndex;

    public static ChatResultFragment newInstance(String searchContent, boolean isHot, boolean isPhoto) {

        Bundle args = new Bundle();
        args.putString(SEARCH_CONTENT_KEY, searchContent);
        args.putBoolean(IS_HOT_KEY, isHot);
        args.putBoolean(IS_PHOTO_KEY, isPhoto);

        ChatResultFragment fragment = new ChatResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_list_base;
    }

    public class ViewController {

    }

    @Override
    public void initView() {

        Bundle arguments = getArguments();
        if (arguments != null){
            // Without arguments, searchContent stays null and both flags stay false. With
            // arguments, a missing text becomes an empty string.
            searchContent = arguments.getString(SEARCH_CONTENT_KEY, "");
            isHot = arguments.getBoolean(IS_HOT_KEY, false);
            isPhoto = arguments.getBoolean(IS_PHOTO_KEY, false);
        }

        JoyUtils.setReloadListener(binding.stateView, this);

        // The adapter starts with no data; rows arrive only through showResults.
        adapter = new ChatAdapter(null, (BaseChatContract.Presenter) presenter);
        adapter.setFragment(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        // Child clicks go to the listener this fragment inherits from BaseChatFragment.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);

        binding.smartRefresh.setOnRefreshListener(this);

        // Starts the first-page request. Passing null is fine because onRefresh never reads its
        // argument.
        onRefresh(null);
    }



    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

            case R.id.btn_reload:
                // loading state
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // Retries the current page without resetting it. After a first-page error
                // pageIndex still equals defaultIndex, so this repeats the first page.
                presenter.search(isHot, isPhoto, searchContent, pageIndex);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ChatTopicDo> datas = this.adapter.getData();
        // Ignores a position past the end of the current data.
        if (CollectionUtils.size(datas) > position) {
            ChatTopicDo chatContentDo = datas.get(position);

            startActivity(ChatDetailActivity.newIntent(getContext(), chatContentDo.getId(), false));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request is sent. If that page fails, showLoadError sets the field to
        // the served page minus one, so defaultIndex + 1 falls back to defaultIndex.
        pageIndex++;
        if (presenter != null) {
            presenter.search(isHot, isPhoto, searchContent, pageIndex);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.search(isHot, isPhoto, searchContent, pageIndex);
        }
    }

    @Override
    public void showResults(List<ChatTopicDo> datas, List<UserInfo> userInfos, ShareOption shareOption, int pageIndex) {

        // User infos are handed to the adapter before the empty check, so they are kept even when
        // the page has no topics.
        this.adapter.addUserInfoList(userInfos);
        if (CollectionUtils.isEmpty(datas)) {
            // A null list becomes an empty one so that the size check below works.
            datas = new ArrayList<>();
        }

        // A null option keeps the share option already held.
        if (shareOption != null){
            this.shareOption = shareOption;
            setShareOption(shareOption);
        }

        // content state
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // Decides by the page the presenter reports rather than by the field, so each answer is
        // placed according to the page it belongs to.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            adapter.setNewData(datas);
            if (CollectionUtils.isEmpty(datas)) {
                // empty state
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(datas);
        }

        if (binding != null) {
            binding.smartRefresh.finishRefresh();
        }
        // A page with fewer rows than AppConfig.maxCount is treated as the last one and stops load
        // more; a full page keeps load more open.
        if (NumberUtils.compare(datas.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError(int pageIndex) {
        if (binding != null) {
            binding.smartRefresh.finishRefresh();

            if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
                // error state
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (adapter != null) {
            // A first-page failure only resets the load-more footer. A later-page failure steps
            // pageIndex back and calls loadMoreFail, which shows the adapter's retry footer.
            if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                this.pageIndex = pageIndex - 1;
                adapter.loadMoreFail();
            }
        }
    }
}
