/*
 * Lists the services the user has saved, page by page, with pull-to-refresh, load-more and
 * per-item actions. The pageIndex field tracks the last requested page: initView and onRefresh
 * request page oneStatus, and onLoadMoreRequested advances it. The presenter answers in
 * showCollectServices, which replaces the list for the first page and appends to it otherwise.
 * Tapping an item opens the service's detail screen. The left button confirms and cancels the
 * saved service, after which onCancelSuccess refreshes the list; the right button shares the
 * service.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityCollectServiceBinding;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.profile.activity.p.CollectServiceContract;
import com.lannedex.yibang.ui.profile.activity.p.CollectServicePresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.trade.service.activity.adapter.MyServiceAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏服务
 */

public class CollectServiceActivity extends BaseActivity<CollectServicePresenter, ActivityCollectServiceBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener
        , CollectServiceContract.View
        , UMShareListener {

    private MyServiceAdapter adapter;
    /**
     * Holds the last page asked of the presenter. It is reset to oneStatus on refresh and raised
     * by one for each load-more.
     */
    private Integer pageIndex = AppConstants.oneStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_service;
    }

    @Override
    public void initView() {
        setToolbarTitle("收藏服务");

        // The adapter starts with no data; rows arrive through showCollectServices.
        adapter = new MyServiceAdapter(R.layout.item_mine_service, null, AppConstants.oneStatus);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new NormaSpaceItemDecoration(this, 20));
        binding.recyclerView.setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshListener(this);

        presenter.loadCollectServices(pageIndex);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void showCollectServices(List<Service> serviceList, List<UserInfo> userInfoList, Integer pageIndex) {

        // User info is handed to the adapter before the services, on every page.
        adapter.addUserInfoList(userInfoList);

        // A null or empty result becomes an empty list, so the paging logic below still runs and
        // the size check reads 0.
        if (CollectionUtils.isEmpty(serviceList)) {
            serviceList = new ArrayList<>();
        }

        // The page number passed back, not the field, decides between replacing and appending.
        if (NumberUtils.isEqual(AppConstants.oneStatus, pageIndex)) {

            adapter.setNewData(serviceList);

            // The empty-state layout is set only when none exists yet, so repeated first-page
            // loads do not set it again.
            if (NumberUtils.compare(adapter.getEmptyViewCount(), CompareOperator.ELT, 0)) {
                adapter.setEmptyView(R.layout.layout_collect_service_no_data);
            }

        } else {
            adapter.addData(serviceList);
        }

        // The pull animation is ended for every response, including load-more pages.
        binding.smartRefreshLayout.finishRefresh();

        // A page shorter than AppConfig.maxCount is treated as the last one. With a maxCount of
        // 10, a page of 7 ends load-more, while a full page of 10 leaves it open for the next
        // request.
        if (NumberUtils.compare(serviceList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onCancelSuccess() {
        // autoRefresh runs the pull animation and calls onRefresh, which reloads from the first
        // page without the cancelled service.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = AppConstants.oneStatus;
        presenter.loadCollectServices(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page after the last one; showCollectServices appends its data.
        pageIndex++;
        presenter.loadCollectServices(pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Service> data = this.adapter.getData();
        // Taps at a position beyond the current data size are ignored.
        if (CollectionUtils.sizeOf(data) > position) {
            Service service = data.get(position);
            startActivity(ServiceDetailsActivity.newIntent(getContext(), service.getServiceId()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter passed in, which is the one that registered this activity as its
        // child-click listener.
        Service service = (Service) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_left:
                new IOSDialogUtils.Builder(this)
                        .setTitle("确定取消收藏?")
                        .setPositiveText("确定")
                        .setNegativeText("取消")
                        .useDefaultNegativeTextColor()
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cancel request runs only from the dialog's positive button.
                                presenter.cancelCollect(service.getServiceId());
                            }
                        })
                        .create().show();
                break;
            case R.id.tv_right:
                //  分享
                String image = JoyUtils.getImageUrl(service.getServiceHeadPhoto());

                // This activity is passed as both of the first two arguments. It implements
                // UMShareListener, whose callbacks below show a toast for success, failure and
                // cancel.
                ShareUtils.shareDemandOrService(this, this, service.getServiceTitle(), image, service.getServiceId(), service.getServiceContent(), AppConstants.oneStatus);
                break;
        }
    }

    /**
     * Nothing is done when sharing starts; only the outcome is reported.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast("取消分享");
    }
}
