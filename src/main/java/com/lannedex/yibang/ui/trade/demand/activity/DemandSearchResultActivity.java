/*
 * Shows paged demand search results for a keyword and an optional city code, both taken from the
 * launching intent or from restored saved state. Refresh and load-more build the same
 * DemandSearchRequest and ask the presenter for one page. The presenter answers through
 * showDemands, which replaces the list on the first page and appends otherwise, or through
 * stopLoading when a load fails. pageIndex is the shared cursor: refresh resets it, load-more
 * advances it before the request, and a failure steps it back. Tapping a row opens that demand's
 * details.
 */
package com.lannedex.yibang.ui.trade.demand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.ActivityServiceSearchResultBinding;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.trade.demand.activity.adapter.DemandListAdapter;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandSearchResultContract;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandSearchResultPresenter;
import com.lannedex.yibang.ui.trade.demand.api.request.DemandSearchRequest;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DemandSearchResultActivity extends BaseActivity<DemandSearchResultPresenter, ActivityServiceSearchResultBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, DemandSearchResultContract.View {

    private String keyword;
    private DemandListAdapter demandAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page last requested. It moves before the response arrives, so stopLoading has to undo an
     * advance whose load failed.
     */
    private int pageIndex;
    /**
     * Extra key shared by newIntent, initParams and onSaveInstanceState. The city value uses the
     * literal "cityCode" key in the same three places, so a rename must change all of them.
     */
    private static final String KEY_CONTENT = "content";
    private String cityCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_search_result;
    }

    @Override
    public void initViews() {
        binding.setClickHandler(this);
        binding.setKeyword(keyword);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        binding.refreshLayout.setOnRefreshListener(this);
        // Returning true from onRequestChildFocus tells RecyclerView the focus request is already
        // handled, so it does not scroll the list to bring a newly focused row into view.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
                return true;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows only arrive through showDemands.
        demandAdapter = new DemandListAdapter(R.layout.item_demand_lists, null);
        demandAdapter.bindToRecyclerView(binding.recyclerView);
        demandAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        demandAdapter.setOnItemClickListener(this);

        binding.recyclerView.addItemDecoration(new NormaDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The first search goes through the refresh path. The RefreshLayout argument is never
        // read, so null is accepted.
        onRefresh(null);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect outRect) {
        applyTopInset(outRect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, so a recreated screen repeats the same
        // search. The keyword falls back to "" only on the restore path; a missing intent extra
        // leaves it null.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString(KEY_CONTENT, "");
            cityCode = savedInstanceState.getString("cityCode");
        } else {
            final Intent intent = getIntent();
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

    public static Intent newIntent(Context context, String keyword) {
        // Passing no city leaves the demand city of every search request null.
        return newIntent(context, keyword, null);
    }

    public static Intent newIntent(Context context, String keyword, String cityCode) {
        Intent intent = new Intent();
        intent.putExtra(KEY_CONTENT, keyword);
        intent.putExtra("cityCode", cityCode);
        intent.setClass(context, DemandSearchResultActivity.class);
        return intent;
    }


    @Override
    public void onNoDoubleClick(View v) {
        // The search box and the right title action both close the screen, each with its own
        // result code so the caller can tell them apart.
        switch (v.getId()) {
            case R.id.ll_search_content:
                setResult(10000);
                finish();
                break;
            case R.id.tv_title_right:
                setResult(10001);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<DemandDo> demandDos = demandAdapter.getData();
        // A row opens details only when the position indexes an entry that exists in the adapter's
        // current data.
        if (CollectionUtils.sizeOf(demandDos) > position) {
            DemandDo demand = demandDos.get(position);
            startActivity(DemandDetailsActivity.newIntent(getContext(), demand.getId()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The cursor advances before the request is built, so the presenter receives the next page
        // number, for example FIRST_PAGE + 1 right after a refresh.
        pageIndex++;
        if (null != presenter) {
            DemandSearchRequest searchRequest = new DemandSearchRequest();
            searchRequest.setKeyword(keyword);
            searchRequest.setDemandCity(cityCode);
            presenter.loadSearchResults(pageIndex, searchRequest);
        }
    }

    @Override
    public void showDemands(List<DemandDo> demands, List<UserInfo> userInfos, Integer pageIndex) {
        // User infos are handed to the adapter on every page, before the rows are set or appended.
        demandAdapter.addUserInfoList(userInfos);

        // A null or empty result becomes an empty list, so setNewData, addData and the size check
        // below never receive null.
        if (CollectionUtils.isEmpty(demands)) {
            demands = new ArrayList<>();
        }
        // The page number echoed back by the presenter, not the field, decides whether to replace
        // or append. A first page also clears rows left from earlier loads.
        if (NumberUtils.isEqual(pageIndex, AppConfig.FIRST_PAGE)) {
            demandAdapter.setNewData(demands);
            // The no-data view is attached only while none is set, so repeated refreshes keep the
            // first one.
            if (NumberUtils.compare(demandAdapter.getEmptyViewCount(), CompareOperator.ELT, 0)) {
                demandAdapter.setEmptyView(R.layout.layout_search_no_data);
            }
        } else {
            demandAdapter.addData(demands);
        }

        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
        // A page shorter than AppConfig.PAGE_SIZE means the results are exhausted, so load-more is
        // ended. A full page keeps it enabled; when the total is an exact multiple of the page
        // size, one more request returns an empty page and ends it then.
        if (NumberUtils.compare(demands.size(), CompareOperator.LT, AppConfig.PAGE_SIZE)) {
            demandAdapter.loadMoreEnd();
        } else {
            demandAdapter.loadMoreComplete();
        }
    }

    @Override
    public void stopLoading() {
        binding.refreshLayout.finishRefresh();
        demandAdapter.loadMoreComplete();
        // A failed load-more steps the page back so the same page is requested again.
        if (pageIndex > AppConfig.FIRST_PAGE) {
            pageIndex--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to the first page makes showDemands replace the list instead of appending to
        // it.
        pageIndex = AppConfig.FIRST_PAGE;
        if (null != presenter) {
            DemandSearchRequest searchRequest = new DemandSearchRequest();
            searchRequest.setKeyword(keyword);
            searchRequest.setDemandCity(cityCode);
            presenter.loadSearchResults(pageIndex, searchRequest);
        }
    }
}
