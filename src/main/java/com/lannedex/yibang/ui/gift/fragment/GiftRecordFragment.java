/*
 * Shows a paged list of gift records in a RecyclerView, with the record type taken from the
 * fragment arguments. initViews builds the adapter and asks for page 1, and each load-more request
 * advances the page and calls the presenter again. The presenter answers through showGiftRecords
 * or showGiftRecordsWithUsers, which replace or append the adapter data and end paging when a
 * reply is shorter than AppConfig.maxCount. Taps on a row's child views open the gift detail,
 * republish or user homepage screens.
 */
package com.lannedex.yibang.ui.gift.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.LayoutListBaseBinding;
import com.lannedex.yibang.domain.gift.GiftRecord;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.gift.activity.GiftDetailActivity;
import com.lannedex.yibang.ui.gift.activity.PublishGiftActivity;
import com.lannedex.yibang.ui.gift.fragment.adapter.GiftRecordAdapter;
import com.lannedex.yibang.ui.gift.fragment.p.GiftRecordContract;
import com.lannedex.yibang.ui.gift.fragment.p.GiftRecordPresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NetWorkUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录fragment
 */
public class GiftRecordFragment extends BaseFragment<GiftRecordPresenter, LayoutListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, GiftRecordContract.View {

    /**
     * 发布红包请求码
     */
    private static final int publishRequestCode = 10000;
    /**
     * 记录类型
     */
    private Integer type;
    /**
     * Next page to request, starting at 1; it is only ever incremented, so after two load-more
     * calls it is 3.
     */
    private Integer page;
    private GiftRecordAdapter adapter;

    public static GiftRecordFragment newInstance(Integer type) {
        Bundle bundle = new Bundle();
        // type must not be null here, because putInt unboxes it to an int.
        bundle.putInt("type", type);
        GiftRecordFragment giftRecordFragment = new GiftRecordFragment();
        giftRecordFragment.setArguments(bundle);
        return giftRecordFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_base;
    }

    @Override
    public void initViews() {
        //获取参数
        type = getArguments().getInt("type");
        // The adapter starts with no data and also receives the record type.
        adapter = new GiftRecordAdapter(R.layout.item_envelope_record, null, type);
        adapter.setOnItemChildClickListener(this);
        // Load-more is bound to the RecyclerView before any data arrives, so reaching the end of
        // the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.rvContent);
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        page = 1;
        loadData();
    }

    private void loadData() {
        // Types other than oneStatus and twoStatus send no request; oneStatus loads opened
        // envelopes and twoStatus loads paid gifts.
        if (presenter != null && type != null) {
            if (NumberUtils.eq(type, AppConstants.oneStatus)) {
                presenter.loadOpenEnvelopes(page);
            } else if (NumberUtils.eq(type, AppConstants.twoStatus)) {
                presenter.loadPayGifts(page);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request is sent, so the presenter gets the number of the
        // page being asked for.
        page++;
        loadData();
    }

    @Override
    public void showGiftRecords(Integer type,Integer page,List<GiftRecord> recordList) {
        //初始化数据
        if (CollectionUtils.isEmpty(recordList)){
            recordList = new ArrayList<>();
        }
        // The passed type decides the mode: oneStatus replaces the adapter data and adds the
        // no-data empty view only when none is set yet, while any other type appends.
        if (NumberUtils.eq(type,AppConstants.oneStatus)) {
            adapter.setNewData(recordList);
            if (NumberUtils.eq(adapter.getEmptyViewCount(), CompareOperator.ELT, 0)) {
                adapter.setEmptyView(R.layout.layout_service_category_list_no_data);
            }
        } else {
            adapter.addData(recordList);
        }
        // A reply with fewer than AppConfig.maxCount records ends paging; a full reply leaves
        // load-more on for the next page.
        if (NumberUtils.eq(recordList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showGiftRecordsWithUsers(Integer type, Integer page, List<GiftRecord> giftRecordList, List<UserInfo> userInfoList) {
        if (CollectionUtils.isEmpty(giftRecordList)){
            giftRecordList = new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(userInfoList)){
            userInfoList = new ArrayList<>();
        }
        // User info is added to the adapter before the records are set or appended.
        adapter.addUserInfoList(userInfoList);
        if (NumberUtils.eq(type,AppConstants.oneStatus)) {
            adapter.setNewData(giftRecordList);
            if (NumberUtils.eq(adapter.getEmptyViewCount(), CompareOperator.ELT, 0)) {
                adapter.setEmptyView(R.layout.layout_service_category_list_no_data);
            }
        } else {
            adapter.addData(giftRecordList);
        }
        if (NumberUtils.eq(giftRecordList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // While offline, every tap shows an error message and stops before the record is read.
        if (!NetWorkUtils.isNetworkConnected(getContext())){
            showError("网络链接失败，请检查网络是否正常！");
            return;
        }
        //获取点击记录
        GiftRecord giftRecord = (GiftRecord) adapter.getData().get(position);
        // Child views other than the three handled ids do nothing.
        switch (view.getId()){
            case R.id.ll_gift_info:
                //跳转到红包详情页面
                startActivity(GiftDetailActivity.newIntent(getContext(),giftRecord.getGiftId(),giftRecord.getUserId()));
                break;
            case R.id.tv_recur:
                //跳转到再发一个页面
                startActivityForResult(PublishGiftActivity.createIntent(getContext(),giftRecord.getGiftId(),"3,21"),publishRequestCode);
                break;
            case R.id.sdv_user_head_icon:
                //头像跳转用户主页
                startActivity(UserHomepageActivity.newIntent(getContext(),giftRecord.getUserId()));
                break;
        }
    }

}
