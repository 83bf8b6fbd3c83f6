/*
 * Shows one nest group's details and a paged list of its members, with pull-to-refresh, load-more,
 * and a multi-state view for loading, content and error. initParams reads the group id, and
 * initViews wires up the adapter and calls presenter.loadActive. The presenter reports back
 * through showGroupDetail, which resets the page counter and asks for the first members page.
 * showMembers then replaces or extends the list, and showLoadFailed switches to the error state.
 * Refresh and reload start again from loadActive, while load-more increments pageIndex and asks
 * for the next members page.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityCoterieActiveBinding;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.nest.activity.adapter.CoterieActiveAdapter;
import com.lannedex.yibang.ui.nest.activity.contract.NestActiveContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestActivePresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 圈子动态
 */

public class NestActiveActivity extends BaseActivity<NestActivePresenter, ActivityCoterieActiveBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, NestActiveContract.View {

    /**
     * newIntent and initParams share this key, so the id written by the first is the one read by
     * the second.
     */
    private final static String EXTRA_NEST_GROUP_ID = "nestGroupId";

    /**
     * Stays 0 when neither the arguments nor the intent carry the id.
     */
    private int nestGroupId;

    /**
     * showGroupDetail sets this to NumberConfig.START_PAGE, and each onLoadMoreRequested call
     * increments it.
     */
    private int pageIndex;
    private CoterieActiveAdapter adapter;
    private ViewController viewController;

    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent();
        intent.setClass(context, NestActiveActivity.class);
        intent.putExtra(EXTRA_NEST_GROUP_ID, id);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coterie_active;
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{ R.id.ll_nest_group_header, R.id.toolbar });
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        View childAt = toolbar.getChildAt(0);
        // measure(0,0) passes UNSPECIFIED specs, so the toolbar's first child reports its natural
        // height. This needs the toolbar to have at least one child.
        childAt.measure(0,0);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // The toolbar height becomes the top inset plus the child's height. For example, a 72 px
        // inset and a 112 px child give 184 px.
        params.height = insets.top + childAt.getMeasuredHeight();
    }

    @Override
    public void initViews() {
        viewController = new ViewController();
        // Data binding calls the ViewController's methods from the layout's click handlers.
        binding.setViewController(viewController);

        adapter = new CoterieActiveAdapter(R.layout.item_coterie_active, null);
        adapter.setOnItemClickListener(this);
        // Load-more is attached to rvContent, and scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.rvContent);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);

        JoyUtils.setReloadListener(binding.multiStateView,this);

        // The request uses nestGroupId, so it depends on initParams having run first. Otherwise
        // the id is 0.
        presenter.loadActive(nestGroupId);
    }

    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        // A non-null arguments bundle takes precedence, and the launch intent is read only when
        // arguments is null.
        if (arguments != null) {
            nestGroupId = arguments.getInt(EXTRA_NEST_GROUP_ID, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                nestGroupId = intent.getIntExtra(EXTRA_NEST_GROUP_ID,0);
            }
        }
        return super.initParams(arguments);
    }

    @Override
    public void onNoDoubleClick(View v) {

        switch (v.getId()){
            // btn_reload is the only id handled. It shows the loading state, then reloads the
            // whole group starting from loadActive.
            case R.id.btn_reload:
                // 切换到加载中状态
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadActive(nestGroupId);
                break;
        }

    }

    public class ViewController {

        @SingleClick
        public void toSearch(View view) {
            showError("该功能正在建设中~");
        }


        @SingleClick
        public void toShare(View view, ShareOption shareOption) {
            showError("该功能正在建设中~");
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // A refresh reloads the group details, and the member list then restarts through
            // showGroupDetail.
            presenter.loadActive(nestGroupId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is incremented before the request and is not rolled back on failure. After
        // showGroupDetail sets START_PAGE, the first load-more asks for START_PAGE + 1.
        pageIndex++;
        if (presenter != null) {
            presenter.loadMembers(nestGroupId, pageIndex);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NestUserDo> data = this.adapter.getData();
        // The size check skips taps on positions that are out of range for the current data.
        if (CollectionUtils.sizeOf(data) > position) {
            NestUserDo nud = data.get(position);
            startActivity(UserHomepageActivity.newIntent(getContext(), nud.getUserId()));
        }
    }

    @Override
    public void showGroupDetail(NestGroupDo ngd, NestUserDo nestUser, UserInfo owner, ShareOption shareOption) {
        if (binding != null) {
            binding.setNestGroup(ngd);
            binding.setShareOption(shareOption);
        }
        if (presenter != null) {
            // Resetting the counter here means a refresh restarts paging from the first page.
            pageIndex = NumberConfig.START_PAGE;
            presenter.loadMembers(nestGroupId, pageIndex);
        }
    }

    @Override
    public void showMembers(List<UserInfo> userInfos, List<NestUserDo> nestUsers, int pageIndex) {
        // 切换到内容状态
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // A null or empty result becomes an empty list, so the replace-or-append step and the size
        // check below work without a null.
        if (CollectionUtils.isEmpty(nestUsers)) {
            nestUsers = new ArrayList<>();
        }
        adapter.addUserInfoList(userInfos);
        // When pageIndex equals AppConfig.defaultIndex the list is replaced. Any other page is
        // appended to the rows already shown.
        if (NumberUtils.isEqual(AppConfig.defaultIndex, pageIndex)) {
            adapter.setNewData(nestUsers);
        } else {
            adapter.addData(nestUsers);
        }

        // A page shorter than AppConfig.maxCount ends paging. With a limit of 10, for example, 7
        // rows call loadMoreEnd and 10 rows keep load-more active.
        if (NumberUtils.compare(nestUsers.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadFailed() {
        // Ends any running load-more so a later scroll can try again, while the error state covers
        // the list.
        adapter.loadMoreComplete();
        // 切换到错误状态
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
}
