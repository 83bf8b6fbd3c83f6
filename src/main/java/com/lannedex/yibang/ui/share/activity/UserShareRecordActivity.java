/*
 * Shows the user's share records (ShareTask items) as a paged list with pull-to-refresh, a reload
 * button and load-more, and a toolbar action that opens the withdrawal screen. pageNo starts at
 * page one; refresh and reload reset it, load-more raises it, and a failed load-more lowers it
 * again. The presenter answers with showShareRecords, showLoadError or showRecordDeleted. Tapping
 * a row opens ShareLinkActivity for that task, and tapping a child view of a row asks for
 * confirmation before deleting that record.
 */
package com.lannedex.yibang.ui.share.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.LayoutShareListNoDataBinding;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.share.ShareTask;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.share.activity.p.UserShareRecordContract;
import com.lannedex.yibang.ui.share.activity.p.UserShareRecordPresenter;
import com.lannedex.yibang.ui.user.activity.adapter.ShareUserRecordListAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserShareRecordActivity extends BaseActivity<UserShareRecordPresenter, LayoutTitleRefreshListBaseBinding>  implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, UserShareRecordContract.View {

    private ShareUserRecordListAdapter recordAdapter;
    private LayoutShareListNoDataBinding noDataBinding;
    /**
     * Set to page one when the field is declared, so the first request in initView needs no reset.
     */
    private Integer pageNo = AppConstants.oneStatus;
    /**
     * Read from the "type" key of the saved state or the intent, and saved back under the same
     * key.
     */
    private String recordType;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        setToolbarTitle("分享记录");
        // The right-hand title text is wired to this activity; its clicks arrive in
        // onNoDoubleClick as R.id.tv_title_right.
        setRightText("提佣", this);
        setRightTitleColorRes(R.color.colorTextYellow);
        recordAdapter = new ShareUserRecordListAdapter(R.layout.item_user_pay_share, null);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        recordAdapter.setOnLoadMoreListener(this, binding.recyclerView); // 监听滑动加载
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new NormaSpaceItemDecoration(this, ToolDensity.dp2px(getContext(), 10f)));
        binding.recyclerView.setAdapter(recordAdapter);
        binding.smartRefresh.setOnRefreshListener(this);
        JoyUtils.setReloadListener(binding.loadingView, this);
        // The first request uses the page one value set on the field.
        presenter.loadShareRecords(pageNo); // 加载分享记录
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                binding.loadingView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                pageNo = AppConstants.oneStatus;
                presenter.loadShareRecords(pageNo);
                break;
            // The toolbar action opens the withdrawal screen and does not change the list.
            case R.id.tv_title_right:
                startActivity(new Intent(this, WithdrawalsToWalletActivity.class));
                break;
        }
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            pageNo++;
            presenter.loadShareRecords(pageNo);
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Read with a plain get and a cast, because onSaveInstanceState stores it as a String
            // under "type".
            recordType = (String) savedInstanceState.get("type");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                recordType = intent.getStringExtra("type");
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", recordType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            pageNo = AppConstants.oneStatus;
            presenter.loadShareRecords(pageNo);
        }
    }

    @Override
    public void showShareRecords(List<ShareTask> items, Integer pageNo, Integer pageSize) {
        // 列表数据
        if (CollectionUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        // 刷新/加载状态
        binding.smartRefresh.finishRefresh();
        // 替换数据
        if (NumberUtils.isEqual(pageNo, AppConstants.oneStatus)) {
            // Only page one replaces the list; the "no records" empty view appears when that first
            // page is empty.
            recordAdapter.setNewData(items);
            if (NumberUtils.isEqual(items.size(), AppConstants.zeroStatus)) {
                // 空数据
                if (noDataBinding == null)
                    noDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_share_list_no_data, null, false);
                noDataBinding.tvText.setText("暂无分享记录");
                recordAdapter.setEmptyView(noDataBinding.getRoot());
            }
        } else {
            recordAdapter.addData(items);
        }
        // Fewer items than AppConfig.maxCount marks the last page. Example with maxCount 10: 4
        // items ends load-more.
        if (NumberUtils.compare(items.size(), CompareOperator.LT, AppConfig.maxCount)) { // 已经最后一页了
            recordAdapter.loadMoreEnd();
        } else {
            recordAdapter.loadMoreComplete();
        }
        // LoadingView状态
        binding.loadingView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void showLoadError() {
        // Refresh and load-more spinners are stopped first so that neither keeps running after the
        // failure.
        if (binding != null && binding.smartRefresh != null)
            binding.smartRefresh.finishRefresh();
        if (recordAdapter != null)
            recordAdapter.loadMoreComplete();
        // A failed page is requested again on the next load-more.
        if (pageNo > AppConstants.oneStatus)
            pageNo--;
        // Any failure, on page one or later, switches the loading view to the error state with its
        // reload button.
        binding.loadingView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showRecordDeleted(Integer position) {
        // The position comes back from deleteShareRecord via the presenter.
        recordAdapter.remove(position);
    }

    @Override
    protected void onDestroy() {
        noDataBinding = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adp, View view, int pos) {
        // A tap on the row itself opens the share link page for that task's id.
        List<ShareTask> taskList = adp.getData();
        ShareTask task = taskList.get(pos);
        Intent intent = new Intent(this, ShareLinkActivity.class);
        intent.putExtra("shareTaskId", task.getShareTaskId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adp, View view, int pos) {
        // Every child click on a row leads to the delete confirmation; the view id is not checked.
        List<ShareTask> taskList = adp.getData();
        ShareTask task = taskList.get(pos);
        new IOSDialogUtils.Builder(this)
                .setTitle("确认删除分享记录")
                .setMessage("删除后无法恢复，确认删除吗")
                .setPositiveText("确定")
                .setNegativeText("取消")
                .useDefaultNegativeTextColor()
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            // The task id selects the record to delete, and pos is handed back
                            // through showRecordDeleted to remove that row.
                            presenter.deleteShareRecord(task.getShareTaskId(), pos);
                        }
                    }
                })
                .create()
                .show();
    }
}
