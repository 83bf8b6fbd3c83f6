/*
 * Shows paged service search results for a keyword and an optional city code. onRefresh restarts
 * from the first page and onLoadMoreRequested advances pageIndex; each builds a ServiceListRequest
 * and asks the presenter. The presenter answers through showSearchResults, which replaces or
 * appends the adapter data and settles the refresh and load-more states, or through
 * showSearchFailed. Tapping the search box or the right title view finishes this screen with a
 * result code that ServiceSearchActivity acts on.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityServiceSearchResultBinding;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.trade.service.activity.adapter.ServiceListAdapter;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceSearchResultContract;
import com.lannedex.yibang.ui.trade.service.activity.presenter.ServiceSearchResultPresenter;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceListRequest;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearchResultActivity
        extends BaseActivity<ServiceSearchResultPresenter, ActivityServiceSearchResultBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ServiceSearchResultContract.View {
    /*============================常量============================*/
    private static final String KEY_CONTENT = "content";
    /*============================控件============================*/
    private ServiceListAdapter serviceAdapter;
    /*============================变量============================*/
    private String keyword;
    /**
     * The page last requested: onRefresh resets it to NumberConfig.ONE_ALT, onLoadMoreRequested
     * increments it before asking, and showSearchFailed steps it back after a failed page.
     */
    private int pageIndex;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Sent as the service city in each request; it is null when the screen was opened through
     * newIntent.
     */
    private String cityCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_search_result;
    }

    @Override
    public void initView() {
        binding.setClick(this);
        binding.setContent(keyword);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        binding.refreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dip2px(getContext(), 10.0F)));
        // The adapter starts with no data; load-more triggers on the recycler view call
        // onLoadMoreRequested, and item taps call onItemClick.
        serviceAdapter = new ServiceListAdapter(R.layout.item_service_lists, null, getContext());
        serviceAdapter.bindToRecyclerView(binding.recyclerView);
        serviceAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        serviceAdapter.setOnItemClickListener(this);
        // The first page is requested right away; passing null works because onRefresh never reads
        // its argument.
        onRefresh(null);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // The search box sends RESULT_FOCUS_INPUT so ServiceSearchActivity refocuses its
            // input; the right title view sends RESULT_FINISH so that screen closes too.
            case R.id.ll_search_content:
                setResult(ServiceSearchActivity.RESULT_FOCUS_INPUT);
                finish();
                break;
            case R.id.tv_title_right:
                setResult(ServiceSearchActivity.RESULT_FINISH);
                finish();
                break;
        }
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state is read first, otherwise the extras written by createIntent.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString(KEY_CONTENT, "");
            cityCode = savedInstanceState.getString("cityCode");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                keyword = intent.getStringExtra(KEY_CONTENT);
                cityCode = intent.getStringExtra("cityCode");
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, keyword);
        outState.putString("cityCode", cityCode);
    }

    @Override
    public void showSearchResults(List<ServiceDo> serviceListDos, List<UserInfo> userInfoList, Integer countRecord) {
        serviceAdapter.addUserInfoList(userInfoList);
        // A null or empty batch becomes an empty list so the size checks below still work on it.
        if (CollectionUtils.isEmpty(serviceListDos)) {
            serviceListDos = new ArrayList<>();
        }
        // A countRecord equal to AppConfig.defaultIndex is treated as a fresh load: the list is
        // replaced and, if it is empty, the no-results view is shown; any other value appends the
        // batch.
        if (NumberUtils.isEqual(countRecord, AppConfig.defaultIndex)) {
            serviceAdapter.setNewData(serviceListDos);
            if (serviceListDos.size() == 0) {
                serviceAdapter.setEmptyView(R.layout.layout_search_no_data);
            }
        } else {
            serviceAdapter.addData(serviceListDos);
        }
        binding.refreshLayout.finishRefresh();
        // A batch smaller than AppConfig.maxCount ends paging. If maxCount were 10, a batch of 7
        // would end load-more, while a batch of 10 would leave it open for the next page.
        if (NumberUtils.compare(serviceListDos.size(), CompareOperator.LT, AppConfig.maxCount)) {
            serviceAdapter.loadMoreEnd();
        } else {
            serviceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showSearchFailed() {
        // Both the refresh and the load-more indicators are stopped, whichever kind of load
        // failed.
        binding.refreshLayout.finishRefresh();
        serviceAdapter.loadMoreComplete();
        // A failed load-more steps the page back so the same page is requested again.
        if (pageIndex > AppConfig.defaultIndex) {
            pageIndex--;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ServiceDo> list = serviceAdapter.getData();
        // The position is checked against the adapter data, so a tap beyond the current list opens
        // nothing.
        if (CollectionUtils.sizeOf(list) > position) {
            ServiceDo serviceListDo = list.get(position);
            startActivity(ServiceDetailsActivity.newIntent(getContext(), serviceListDo.getId()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request is sent; showSearchFailed undoes this if the page fails.
        pageIndex++;
        if (presenter != null) {
            ServiceListRequest serviceRequest = new ServiceListRequest();
            serviceRequest.setKeyword(keyword);
            serviceRequest.setServiceCity(cityCode);
            presenter.searchServices(pageIndex, serviceRequest);
        }
    }

    /**
     * 服务搜索结果页面
     *
     * @param context     上下文
     * @param searchName  搜索关键字
     * @param cityCode    城市编码
     * @return 跳转用的Intent
     */
    public static Intent newIntent(Context context, String searchName) {
        // Same as createIntent with a null cityCode, so no city is set on the requests.
        return createIntent(context, searchName, null);
    }

    public static Intent createIntent(Context context, String searchName, String cityCode) {
        Intent intent = new Intent();
        intent.putExtra(KEY_CONTENT, searchName);
        // Written even when null, unlike ServiceSearchActivity.createIntent, which skips an empty
        // city.
        intent.putExtra("cityCode", cityCode);
        intent.setClass(context, ServiceSearchResultActivity.class);
        return intent;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Every refresh restarts at page NumberConfig.ONE_ALT with the same keyword and city.
        pageIndex = NumberConfig.ONE_ALT;
        if (presenter != null) {
            ServiceListRequest serviceRequest = new ServiceListRequest();
            serviceRequest.setKeyword(keyword);
            serviceRequest.setServiceCity(cityCode);
            presenter.searchServices(pageIndex, serviceRequest);
        }
    }
}
