/*
 * Lists the envelope money flow records page by page. initView sets up the list and footer and
 * asks the presenter for page oneStatus. The presenter answers through showRecords, or
 * showLoadError on failure. Scrolling to the footer calls onLoadMoreRequested, which advances
 * pageIndex and requests the next page. showLoadError steps pageIndex back so the same page is
 * asked for again.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityBaseListBinding;
import com.lannedex.yibang.domain.gift.GiftMoneyFlow;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.gift.activity.adapter.GiftBalanceRecordAdapter;
import com.lannedex.yibang.ui.gift.activity.p.GiftBalanceRecordContract;
import com.lannedex.yibang.ui.gift.activity.p.GiftBalanceRecordPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包资金流动记录
 */
public class GiftBalanceRecordActivity extends BaseActivity<GiftBalanceRecordPresenter, ActivityBaseListBinding> implements BaseQuickAdapter.RequestLoadMoreListener, GiftBalanceRecordContract.View {

    /**
     * The number of the page most recently requested. It rises before each load-more request and
     * falls when that request fails.
     */
    private Integer pageIndex;
    private GiftBalanceRecordAdapter adapter;
    private LinearLayoutManager layoutManager;


    public static final String TAG = GiftBalanceRecordActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        return super.initParams(savedInstanceState);
    }

    @Override
    public void initView() {
        setToolbarTitle("红包交易记录");
        layoutManager = new LinearLayoutManager(getContext());
        binding.contentList.setLayoutManager(layoutManager);
        binding.contentList.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new GiftBalanceRecordAdapter(R.layout.item_envelope_balance_record);
        // Ties the load-more footer to contentList so reaching the end triggers
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.contentList);
        binding.contentList.setAdapter(adapter);
        showLoading();//首次加载显示loading
        // Paging starts from oneStatus, and each later page adds one.
        pageIndex = AppConstants.oneStatus;
        presenter.loadRecords(pageIndex);
    }


    @Override
    public void onNoDoubleClick(View v) {

    }

    @Override
    protected void onCheckParams(int whichRequest, Object... params) throws Exception {

    }

    @Override
    public void showRecords(List<GiftMoneyFlow> records, Integer index) {
        // A null or empty result becomes an empty list, so the add and size steps below still run
        // and end paging.
        if (CollectionUtils.isEmpty(records)) records = new ArrayList<>();
        // Replace or append is decided by the index the presenter hands back, not by pageIndex.
        // Only an index equal to zeroStatus clears the list.
        if (NumberUtils.isEqual(index, AppConstants.zeroStatus)) {
            adapter.setNewData(records);
        } else {
            adapter.addData(records);
        }
        // A page shorter than tenStatus is taken as the last one. For example, if 7 records
        // arrive, the footer shows its end state; a full page leaves it ready for another request.
        if (NumberUtils.compare(records.size(), CompareOperator.LT, AppConstants.tenStatus)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError() {
        // Steps back to the page that failed and resets the load-more footer so scrolling
        // requests it again.
        pageIndex--;
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the presenter receives the next page number.
        pageIndex++;
        if (presenter != null) presenter.loadRecords(pageIndex);
    }
}
