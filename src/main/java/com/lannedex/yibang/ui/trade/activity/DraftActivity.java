/*
 * Lists the user's saved drafts with pull-to-refresh, paged loading, and edit and delete actions
 * on each row. The activity keeps pageIndex and asks DraftPresenter for one page at a time.
 * Results come back through showDrafts or showDraftPageFailed: a page equal to
 * AppConfig.defaultIndex replaces the list, and any other page is appended. Tapping a row opens
 * the matching publish screen for the draft's type, and a delete result removes the row at the
 * position that was sent with the request.
 */
package com.lannedex.yibang.ui.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.lannedex.yibang.domain.base.DraftDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.base.activity.adapter.DraftAdapter;
import com.lannedex.yibang.ui.trade.activity.contract.DraftContract;
import com.lannedex.yibang.ui.trade.activity.presenter.DraftPresenter;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 草稿箱
 */
public class DraftActivity extends BaseActivity<DraftPresenter, ActivityBasePullListBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, DraftContract.View {

    private DraftAdapter adapter;
    /**
     * The page currently requested: it is reset to AppConfig.defaultIndex on refresh, incremented
     * on load-more, and stepped back when a later page fails.
     */
    private int pageIndex;


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_pull_list;
    }

    @Override
    public void initView() {
        setToolbarTitle("草稿箱");

        JoyUtils.setReloadListener(binding.stateView, this);
        binding.smartRefresh.setOnRefreshListener(this);

        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DraftAdapter(null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(binding.contentList);
        adapter.setOnLoadMoreListener(this, binding.contentList);

        // Loads the first page through the refresh path; the RefreshLayout argument is not used,
        // so null is passed.
        onRefresh(null);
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
            case R.id.btn_reload:
                // 3: loading state
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // Retrying reuses the refresh path, so loading starts again from the first page.
                onRefresh(null);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DraftActivity.class);
        return intent;
    }

    @Override
    public void showDrafts(List<DraftDo> drafts, Integer index) {
        // A null list is replaced by an empty one so that the size check at the end cannot fail.
        if (CollectionUtils.isEmpty(drafts)) {
            drafts = new ArrayList<>();
        }
        // 0: content, 2: empty
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The page index sent back decides between replacing and appending: the first page
        // replaces the adapter data and switches to the empty state when nothing came back, while
        // later pages are appended.
        if (NumberUtils.isEqual(index, AppConfig.defaultIndex)) {
            adapter.setNewData(drafts);
            if (CollectionUtils.isEmpty(drafts)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(drafts);
        }
        binding.smartRefresh.finishRefresh();

        // A page shorter than AppConfig.maxCount is treated as the last one, so for example 3
        // entries against a larger maxCount ends load-more, while a full page lets the next page
        // be requested.
        if (NumberUtils.compare(drafts.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showDraftPageFailed(int failedPage) {
        // Only a failedPage equal to AppConfig.defaultIndex changes the state view; both loading
        // indicators stop in every case. A later page steps the index back so it is requested again.
        if (NumberUtils.isEqual(failedPage, AppConfig.defaultIndex)) {
            // 1: error state
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            adapter.loadMoreComplete();
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void showDraftDeleted(int position) {
        // The bounds check drops a result whose position no longer exists in the list.
        if (CollectionUtils.sizeOf(adapter.getData()) > position) {
            adapter.remove(position);
        }
    }

    @Override
    public void showDeleteDraftFailed(int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = AppConfig.defaultIndex;
        if (null != presenter) {
            presenter.loadDrafts(pageIndex);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        if (null != presenter) {
            presenter.loadDrafts(pageIndex);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are read from the activity's adapter field, not from the callback parameter of the
        // same name.
        List<DraftDo> drafts = this.adapter.getData();
        if (CollectionUtils.sizeOf(drafts) > position) {
            DraftDo draft = drafts.get(position);
            switch (view.getId()) {
                case R.id.btn_edit:
                    // The edit button opens the same screens as a row tap below, but passes true
                    // as the third argument where a row tap passes false. Types 130 and 140 use
                    // the Quick variants, and any other type does nothing.
                    if (NumberUtils.isEqual(draft.getType(), 110)) {
                        //服务编辑跳转
                        startActivity(PublishServiceActivity.buildTemplateIntent(getContext(), draft.getId(), true));
                    } else if (NumberUtils.isEqual(draft.getType(), 120)) {
                        //需求编辑跳转
                        startActivity(PublishDemandActivity.newTemplateIntent(getContext(), draft.getId(), true));
                    } else if (NumberUtils.isEqual(draft.getType(), 130)) {
                        startActivity(PublishServiceActivity.buildTemplateIntentQuick(getContext(), draft.getId(), true, true));
                    } else if (NumberUtils.isEqual(draft.getType(), 140)) {
                        startActivity(PublishDemandActivity.newTemplateIntent(getContext(), draft.getId(), true, true));
                    }
                    break;
                // The position is sent along with the request so that showDraftDeleted can remove
                // the same row.
                case R.id.btn_delete:
                    //删除草稿
                    presenter.deleteDraft(draft.getId(), position);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<DraftDo> drafts = this.adapter.getData();
        if (CollectionUtils.sizeOf(drafts) > position) {
            DraftDo draft = drafts.get(position);
            if (NumberUtils.isEqual(draft.getType(), 110)) {
                startActivity(PublishServiceActivity.buildTemplateIntent(getContext(), draft.getId(), false));
            } else if (NumberUtils.isEqual(draft.getType(), 120)) {
                startActivity(PublishDemandActivity.newTemplateIntent(getContext(), draft.getId(), false));
            } else if (NumberUtils.isEqual(draft.getType(), 130)) {
                startActivity(PublishServiceActivity.buildTemplateIntentQuick(getContext(), draft.getId(), false, true));
            } else if (NumberUtils.isEqual(draft.getType(), 140)) {
                startActivity(PublishDemandActivity.newTemplateIntent(getContext(), draft.getId(), false, true));
            }
        }
    }
}
