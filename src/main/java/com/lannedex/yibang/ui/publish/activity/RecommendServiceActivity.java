/*
 * Lists services recommended for one demand. The demand id, from the intent or saved state, is
 * passed to the presenter, which answers through showRecommendServices with the services plus user
 * and distance lists for the adapter. Tapping a row opens that service's detail page. The row's
 * submit button books the service unless it belongs to the signed-in user. Leaving by back posts
 * an RxBus event before closing.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.LayoutTitleListBaseBinding;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceDistance;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity;
import com.lannedex.yibang.ui.publish.activity.adapter.RecommendServiceAdapter;
import com.lannedex.yibang.ui.publish.activity.p.RecommendServiceContract;
import com.lannedex.yibang.ui.publish.activity.p.RecommendServicePresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.List;

/**
 * 显示推荐的服务
 */
public class RecommendServiceActivity extends BaseActivity<RecommendServicePresenter, LayoutTitleListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        RecommendServiceContract.View {

    /**
     * Demand to fetch recommendations for; it is 0 when the extra or saved value is missing.
     */
    private Integer demandId;

    private RecommendServiceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_list_base;
    }

    @Override
    public void initViews() {
        setCenterTitle("为你推荐的服务");
        presenter.loadRecommendService(demandId);
        // Created with no data; rows arrive via setNewData in showRecommendServices, and both
        // click listeners route back to this activity.
        adapter = new RecommendServiceAdapter(R.layout.item_recommend_service, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.addItemDecoration(new NormaSpaceItemDecoration(this, 20));
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            demandId = savedInstanceState.getInt("demandId", 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                demandId = intent.getIntExtra("demandId", 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity reloads recommendations for the same demand.
        outState.putInt("demandId", demandId);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect inset) {
        applyTopInset(inset, R.id.rl_toolbar_parent);
    }

    @Override
    public void onBackPressed() {
        // Notifies any subscriber of event code 65539, with an empty string as payload, on every
        // back press before closing.
        RxBus.getInstance().post(65539, "");
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which holds the Service items set in
        // showRecommendServices.
        Service service = (Service) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.setClass(this, ServiceDetailActivity.class);
        intent.putExtra("serviceId", service.getServiceId());
        startActivity(intent);
    }

    @Override
    public void showRecommendServices(List<UserInfo> userHeadList, List<ServiceDistance> distances, List<Service> services) {
        // Only the service list decides the branch; the user and distance lists are handed over
        // first, so they are in place when the refreshed rows bind.
        if (CollectionUtils.allNotEmpty(services)) {
            adapter.setDistanceList(distances);
            adapter.setUserList(userHeadList);
            adapter.setNewData(services);
        } else {
            // Binding to the list first lets setEmptyView inflate the no-data layout with the
            // RecyclerView as its parent.
            adapter.bindToRecyclerView(binding.rvContent);
            adapter.setEmptyView(R.layout.layout_recommend_no_data);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_submit:
                Service service = (Service) adapter.getData().get(position);
                // Compares the signed-in user with the service owner, so nobody can order their
                // own listing; otherwise the order confirmation screen opens for this service id.
                if (NumberUtils.isEqual(JoyUtils.getUserId(), service.getServiceUserId())) {
                    showError("不能预约自己的服务");
                } else {
                    startActivity(MakeSureOrderActivity.createIntent(getContext(), service.getServiceId(), false));
                }
                break;
        }
    }

}
