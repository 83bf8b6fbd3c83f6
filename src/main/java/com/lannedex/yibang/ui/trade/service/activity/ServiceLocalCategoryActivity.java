/*
 * Lists the services of one category within an area, with pull-to-refresh, load-more and a reload
 * button. initParams resolves the area code, category id and category name from saved state,
 * intent extras or a URI query, falling back to the stored location district for the area.
 * initView then requests page PAGE_FIRST through loadLocalCategory. The presenter callbacks
 * forward to onLoadServiceListSuccess and onLoadServiceListFailed, which replace or append rows
 * and set the empty, content or error state. createIntent writes the same extra keys that
 * initParams reads.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.trade.service.activity.adapter.ServiceAdapter;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceLocalCategoryContract;
import com.lannedex.yibang.ui.trade.service.activity.presenter.ServiceLocalCategoryPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptions: 本地服务下某个分类的服务列表
 */
public class ServiceLocalCategoryActivity extends BaseActivity<ServiceLocalCategoryPresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ServiceLocalCategoryContract.View {
    /**
     * Its value matches the "serviceCategoryId" literal used in initParams, onSaveInstanceState
     * and createIntent.
     */
    public static final String EXTRA_SERVICE_CATEGORY_ID = "serviceCategoryId";
    private static final String EXTRA_SERVICE_CATEGORY_NAME = "serviceCategoryName";

    private String areaCode;
    private Integer serviceCategoryId;
    private String serviceCategoryName;
    private ServiceAdapter serviceAdapter;
    /**
     * Reset to PAGE_FIRST on the initial load, on refresh and on reload, and raised by one for
     * each load-more.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        // Falls back to a generic title when no category name was supplied.
        if (StringUtils.isBlank(serviceCategoryName)) {
            setToolbarTitle("本地服务");
        } else {
            setToolbarTitle(serviceCategoryName);
        }
        serviceAdapter = new ServiceAdapter(R.layout.item_service, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceAdapter.bindToRecyclerView(binding.recyclerView);
        serviceAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        serviceAdapter.setOnItemClickListener(this);

        JoyUtils.bindReloadListener(binding.stateView, this);
        binding.refreshLayout.setOnRefreshListener(this);

        page = NumberConfig.PAGE_FIRST;
        presenter.loadLocalCategory(areaCode, serviceCategoryId, page);
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            areaCode = savedInstanceState.getString("areaCode");
            // The id is stored as a Serializable, so a null Integer survives recreation.
            serviceCategoryId = (Integer) savedInstanceState.getSerializable("serviceCategoryId");
            serviceCategoryName = savedInstanceState.getString(EXTRA_SERVICE_CATEGORY_NAME);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                areaCode = intent.getStringExtra("areaCode");
                serviceCategoryId = (Integer) intent.getSerializableExtra("serviceCategoryId");
                serviceCategoryName = intent.getStringExtra("serviceCategoryName");

                // A "serviceCategory" query parameter overrides the extras. For example,
                // "?serviceCategory=12" yields id 12, and the name is then read from the
                // "serviceCategoryName" parameter. Without that parameter the extras stay.
                Uri uri = intent.getData();
                if (uri != null) {
                    if (StringUtils.isNotEmpty(uri.getQueryParameter("serviceCategory"))) {
                        serviceCategoryId = NumberUtils.parseInteger(uri.getQueryParameter("serviceCategory"));
                        serviceCategoryName = uri.getQueryParameter(EXTRA_SERVICE_CATEGORY_NAME);
                    }
                }
            }
        }
        // Runs after either branch, so restored state with an empty area code also falls back.
        if (StringUtils.isEmpty(areaCode)) {
            // Uses the saved location district code, or "" if none is stored, and looks it up in
            // AreaManager.
            areaCode = Utils.getPreference().getString("locationDistrictCode", "");

            AreaManager areaManager = new AreaManager(getContext());
            Area area = areaManager.getAreaByCode(areaCode);
            // 按城市定位时使用 areaCode_urban
            if (area != null && NumberUtils.isEqual(area.getIsCityLocation(), NumberConfig.STATUS_YES)) {
                // For example, a city-located code X becomes "X_urban".
                areaCode = areaCode + "_urban";
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("areaCode", areaCode);
        outState.putSerializable("serviceCategoryId", serviceCategoryId);
        outState.putString(EXTRA_SERVICE_CATEGORY_NAME, serviceCategoryName);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // Reload restarts from the first page so the response replaces the list.
                page = NumberConfig.PAGE_FIRST;
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadLocalCategory(areaCode, serviceCategoryId, page);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ServiceDo> serviceList = serviceAdapter.getData();
        if (CollectionUtils.isNotEmpty(serviceList) && CollectionUtils.size(serviceList) > position) {
            ServiceDo serviceDo = serviceList.get(position);
            startActivity(ServiceDetailsActivity.newIntent(getContext(), serviceDo.getId()));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from the first page, and the presenter check guards a refresh that
        // arrives when no presenter is attached.
        page = NumberConfig.PAGE_FIRST;
        if (presenter != null) {
            presenter.loadLocalCategory(areaCode, serviceCategoryId, page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the response's pageNo differs from
        // PAGE_FIRST and its rows are appended.
        page++;
        if (presenter != null) {
            presenter.loadLocalCategory(areaCode, serviceCategoryId, page);
        }
    }

    @Override
    public void showLocalServices(List<ServiceDo> rows, List<UserInfo> userHeadList, Integer pageNo, Integer pageSize) {
        // The contract callback forwards to the shared success handler.
        onLoadServiceListSuccess(rows, userHeadList, pageNo, pageSize);
    }

    @Override
    public void showLocalServicesFailed(int page) {
        // The contract callback forwards to the shared failure handler.
        onLoadServiceListFailed(page);
    }

    @Override
    public void onLoadServiceListSuccess(List<ServiceDo> serviceList, List<UserInfo> userInfoList, Integer pageNo, Integer pageSize) {
        serviceAdapter.addUserInfoList(userInfoList);
        if (CollectionUtils.isEmpty(serviceList)) {
            serviceList = new ArrayList<>();
        }
        // Only the first page replaces rows and picks the empty or content view. Later pages
        // append without touching the state view.
        if (NumberUtils.isEqual(pageNo, NumberConfig.PAGE_FIRST)) {
            serviceAdapter.setNewData(serviceList);
            if (CollectionUtils.isEmpty(serviceList)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        } else {
            serviceAdapter.addData(serviceList);
        }
        // Same short-page rule: fewer rows than pageSize ends load-more, and a full page allows
        // another request.
        if (NumberUtils.compare(serviceList.size(), CompareOperator.LT, pageSize)) {
            serviceAdapter.loadMoreEnd();
        } else {
            serviceAdapter.loadMoreComplete();
        }
        // Called on every success, which stops the indicator whether a refresh or a load-more
        // triggered the load.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadServiceListFailed(int page) {
        // The error view is shown only when the first page fails. A later failed page keeps the
        // rows already shown, and loadMoreEnd stops further load-more.
        if (NumberUtils.isEqual(page, NumberConfig.PAGE_FIRST)) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        binding.refreshLayout.finishRefresh();
        serviceAdapter.loadMoreEnd();
    }

    /**
     * Builds an explicit intent whose extras initParams reads back, so callers must use the same
     * keys.
     */
    public static Intent createIntent(Context context, String areaCode, Integer serviceCategoryId, String serviceCategoryName) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceLocalCategoryActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("serviceCategoryId", serviceCategoryId);
        intent.putExtra("serviceCategoryName", serviceCategoryName);
        return intent;
    }
}
