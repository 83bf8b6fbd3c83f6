/*
 * Shows the share history of one share plan: a header with today's count, today's money and the
 * total count, and below it a paged list of share records grouped under date headers. The plan id
 * and goods title come from the saved state or the launching intent, and the presenter is asked
 * for the summary and for page one. The presenter answers through showTodayShare and
 * showShareHistory. showShareHistory turns each page of records into headers plus rows, continuing
 * from the adapter's last item. Each load-more request raises pageNo by one and asks for that
 * page; tapping a record opens the homepage of the user who made it.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityUserShareHistoryBinding;
import com.lannedex.yibang.databinding.LayoutShareListNoDataBinding;
import com.lannedex.yibang.domain.share.ShareRecord;
import com.lannedex.yibang.domain.share.ShareRecordTitle;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.share.activity.p.UserShareHistoryContract;
import com.lannedex.yibang.ui.share.activity.p.UserShareHistoryPresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.ui.user.activity.adapter.UserShareHistoryAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 分享历史
 * Refer to com.lannedex.yibang.ui.share.activity.p.
 */
public class UserShareHistoryActivity extends BaseActivity<UserShareHistoryPresenter, ActivityUserShareHistoryBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, UserShareHistoryContract.View {

    /**
     * Holds a mixed list of ShareRecordTitle headers and ShareRecord rows. Its last item is read
     * again on every page so that date grouping carries on across page boundaries.
     */
    private UserShareHistoryAdapter shareAdapter;
    private LayoutShareListNoDataBinding noDataBinding;
    /**
     * Created lazily on the first history result and cleared in onDestroy. It formats to day
     * precision, so two records count as the same date when their formatted strings match.
     */
    private SimpleDateFormat dateFormat;
    private Integer sharePlanId;
    private String goodsTitle;
    /**
     * Page number of the most recent history request. It is set to AppConstants.oneStatus in
     * initView and incremented on each load-more.
     */
    private Integer pageNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_share_history;
    }

    @Override
    public void initView() {
        setToolbarTitle("分享历史");
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.addItemDecoration(new NormaDividerItemDecoration(this, 1));
        shareAdapter = new UserShareHistoryAdapter(null);
        // Passes on the goods title read in initParams so the adapter can show it on the rows.
        shareAdapter.setShareTitle(goodsTitle);
        shareAdapter.setOnItemChildClickListener(this);
        shareAdapter.setOnLoadMoreListener(this, binding.rvContent);
        binding.rvContent.setAdapter(shareAdapter);
        // The summary request and the page-one history request are separate. Their results arrive
        // in showTodayShare and showShareHistory.
        presenter.loadTodayShare(sharePlanId);

        showMessage("加载中");
        pageNo = AppConstants.oneStatus;
        presenter.loadShareHistory(pageNo, sharePlanId);
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        // Saved state takes priority over the launching intent. On the bundle path a missing title
        // becomes "", while getStringExtra on the intent path gives null when the extra is
        // missing.
        if (bundle != null) {
            sharePlanId = bundle.getInt("sharePlanId", AppConstants.zeroStatus);
            goodsTitle = bundle.getString("goodsTitle", "");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                sharePlanId = intent.getIntExtra("sharePlanId", AppConstants.zeroStatus);
                goodsTitle = intent.getStringExtra("goodsTitle");
            }
        }
        return super.initParams(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes back the same keys that initParams reads, so a recreated activity reloads the
        // same plan.
        outState.putInt("sharePlanId", sharePlanId);
        outState.putString("goodsTitle", goodsTitle);
    }

    @Override
    public void showShareHistory(List<ShareRecord> items, List<UserInfo> userInfos, Integer pageNo, Integer pageSize) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        }
        // Gives the adapter the users' data before any rows that may need it are added.
        shareAdapter.putUserInfos(userInfos);
        if (CollectionUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        List<MultiItemEntity> shareItems = new ArrayList<>();
        // Sorts with the records' natural ordering. Grouping below adds one header per run of
        // equal dates, so records of the same day must sit next to each other in this order.
        Collections.sort(items); // 排序
        // Null only when the adapter is empty, which gives the first record a header. On later
        // pages the previous page's last record is used, so a date group that spans two pages gets
        // no second header.
        MultiItemEntity lastItem = shareAdapter.getLastItem();
        for (ShareRecord item : items) {
            Long createTime = item.getCreateTime();
            String dateStr = dateFormat.format(new Date(createTime));
            if (lastItem == null) {
                shareItems.add(new ShareRecordTitle(dateStr));
                lastItem = item;
            }
            if (lastItem instanceof ShareRecord) {
                // lastItem only changes when a header is added, so each record is compared with
                // the first record of the current date group. Example: records dated A, A, B give
                // header A, record, record, header B, record.
                if (!dateFormat.format(new Date(((ShareRecord) lastItem).getCreateTime())).equals(dateStr)) {
                    shareItems.add(new ShareRecordTitle(dateStr));
                    lastItem = item;
                }
                shareItems.add(item);
            }
        }

        // 替换数据
        if (NumberUtils.isEqual(pageNo, AppConstants.oneStatus)) {
            shareAdapter.setNewData(shareItems);
            // The "no history" empty view is set only when page one comes back with no records at
            // all.
            if (NumberUtils.isEqual(AppConstants.zeroStatus, items.size())) {
                if (noDataBinding == null)
                    noDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_share_list_no_data, null, false);
                noDataBinding.tvText.setText("暂无分享历史");
                shareAdapter.setEmptyView(noDataBinding.getRoot());
            }
        } else {
            shareAdapter.addData(shareItems);
        }

        // A full page means more may follow. Example with pageSize 20: 20 records keeps load-more
        // enabled, and 12 records ends it.
        if (NumberUtils.isEqual(pageSize, items.size())) { // 没到最后一页
            shareAdapter.loadMoreComplete();
        } else {
            shareAdapter.loadMoreEnd();
        }
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void showTodayShare(Integer todayShareNum, BigDecimal shareMoney, Integer allShareNum) {
        // Null counts are shown as 0.
        binding.tvAllShareNum.setText(NumberUtils.defaultIfNull(allShareNum, 0).toString());
        binding.tvTodayShareNum.setText(NumberUtils.defaultIfNull(todayShareNum, 0).toString());
        BigDecimal todayShareMoney = NumberUtils.defaultIfNull(shareMoney, BigDecimal.ZERO);

        // RoundingMode.DOWN drops the extra digits instead of rounding, so at a scale of 2 the
        // value 12.349 shows as 12.34.
        binding.tvTodayPayMoney.setText("￥" + todayShareMoney.setScale(AppConstants.twoStatus, RoundingMode.DOWN).toString());
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it.
        pageNo++;
        presenter.loadShareHistory(pageNo, sharePlanId);
    }

    @Override
    protected void onDestroy() {
        noDataBinding = null;
        dateFormat = null;
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adp, View view, int pos) {
        // The tapped position may be a date header. Only ShareRecord rows open the homepage, using
        // the record's user id.
        MultiItemEntity entity = (MultiItemEntity) shareAdapter.getItem(pos);
        if (entity != null && entity instanceof ShareRecord) {
            ShareRecord record = (ShareRecord) entity;
            startActivity(UserHomepageActivity.newIntent(getContext(), record.getUserId()));
        }
    }
}
