/*
 * Shows who has received one red envelope as a paged list, under a header with the sender, the
 * viewer's own received amount or the envelope's status, and the received and total counts. The
 * opening intent, or the saved state, supplies the sender, envelope, amount, id and limit flag.
 * initViews builds the adapter and header, then asks the presenter for the first page. Each page
 * that arrives in showReceiveRecords is merged into the adapter. The header is then filled, either
 * from the cached fields or after a detail reload, and the envelope is fetched again so showGift
 * can set the counts.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityBaseListBinding;
import com.lannedex.yibang.databinding.LayoutEnvelopeReceivedBinding;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftReceive;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.gift.activity.adapter.GiftReceivedAdapter;
import com.lannedex.yibang.ui.gift.activity.p.GiftReceiveContract;
import com.lannedex.yibang.ui.gift.activity.p.GiftReceivePresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 红包领取记录列表 Activity
 */
public class GiftReceivedListActivity
        extends BaseActivity<GiftReceivePresenter, ActivityBaseListBinding>
        implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        GiftReceiveContract.View {

    // 用户对象
    private UserInfo userInfo;
    /**
     * Each key names both the intent extra written by newIntent and the Bundle entry written by
     * onSaveInstanceState, so initParams reads either source with the same names.
     */
    private static final String KEY_USER_INFO = "userInfo";

    // 红包对象
    private Gift envelope;
    private static final String KEY_ENVELOPE = "envelope";

    // 若已领取，则此为当前领取的金额
    private BigDecimal envelopeAmount;
    private static final String KEY_ENVELOPE_AMOUNT = "envelopeAmount";

    // 是否已取到最大值
    private boolean isMax;
    private static final String KEY_IS_MAX = "isMax";

    // 红包 ID
    private Integer envelopeId;
    private static final String KEY_ENVELOPE_ID = "envelopeId";

    /**
     * Holds the received records and the sender profiles; its data list is what onItemClick
     * indexes by position.
     */
    private GiftReceivedAdapter adapter;

    /**
     * Built once in initHeader. showGiftDetail writes into it without a null check, so initHeader
     * must have run before any detail is shown.
     */
    private LayoutEnvelopeReceivedBinding headerBinding;

    // 页码
    private Integer pageNo = AppConfig.defaultIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initViews() {
        setTitle("领取详情");

        setTransparentToolbar();

        // 该页面的 toolbar 背景色与别的页面不同
        findView(R.id.rl_toolbar_parent).setBackgroundColor(Color.parseColor("#F54B37"));

        // 初始化 RecyclerView
        adapter = new GiftReceivedAdapter(R.layout.item_envelope_received, null);
        // Load-more is tied to contentList, so scrolling to the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.contentList);
        adapter.setOnItemClickListener(this);
        binding.contentList.setLayoutManager(new LinearLayoutManager(this));
        binding.contentList.setAdapter(adapter);

        // 初始化 HeaderView
        initHeader();

        // 加载已领取的记录列表
        showMessage("加载中");
        // Requests page pageNo, which starts at AppConfig.defaultIndex. The rows come back through
        // showReceiveRecords.
        presenter.loadReceiveRecords(pageNo, envelopeId);
    }

    /** 初始化 HeaderView */
    private void initHeader() {
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_envelope_received, null, false);

        // The header becomes the adapter's first row, so the record rows are laid out after it.
        adapter.addHeaderView(headerBinding.getRoot());

        // 设置事件监听器
        headerBinding.setClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Receives clicks from the header, whose binding was given this activity as its click
        // listener in initHeader.
        switch (v.getId()) {
            case R.id.ll_user_info: {
                if (userInfo != null) {
                    // Does nothing until a sender is known; userInfo stays null unless the intent,
                    // the saved state or showGiftDetail supplies one.
                    startActivity(UserHomepageActivity.newIntent(getContext(), userInfo.getUserId()));
                }

                break;
            }

            case R.id.tv_envelope_show: {
                if (!isLogin()) {
                    // A guest is sent to login and the task page is not opened.
                    toLogin(false);
                    return;
                }

                // 跳到任务页
                startActivity(new Intent(this, GiftTaskActivity.class));
                break;
            }
            default:
                // The subtitle is matched by reference rather than by id. showGiftDetail gives it
                // this activity as its listener when isMax is set, so that is the state in which
                // tapping it reaches the task page.
                if (headerBinding != null && v == headerBinding.userInfoBinding.tvSubtitle) {
                    if (!isLogin()) {
                        toLogin(false);
                        return;
                    }
                    startActivity(new Intent(this, GiftTaskActivity.class));
                }
                break;
        }
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    /**
     * 请求更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Needs both a presenter and an envelope id; without them no page is requested and pageNo
        // does not move.
        if (presenter != null &&
                envelopeId != null) {
            // pageNo is advanced before the request, so after page 1 the next call asks for page
            // 2.
            pageNo ++;
            presenter.loadReceiveRecords(pageNo, envelopeId);
        }
    }

    /**
     * 在这里返回数据
     *
     * @param items 记录列表
     */
    @Override
    public void showReceiveRecords(List<GiftReceive> items, Integer total,
                                   List<UserInfo> userInfos) {
        // A null or empty page becomes an empty list, so sorting, adding and the size check still
        // run, and a size of 0 ends load-more.
        if (CollectionUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        if(CollectionUtils.allNotEmpty(userInfos)){
            // Sender profiles are handed to the adapter before this page's rows are set or added.
            adapter.addUserInfoList(userInfos);
        }
        // Only this page's rows are sorted by GiftReceive's natural order; rows already in the
        // adapter are not re-sorted with them.
        Collections.sort(items);

        // When total equals AppConstants.ONE the adapter's rows are replaced. Any other value
        // appends this page after the rows already shown.
        if (NumberUtils.isEqual(total, AppConstants.ONE)) {
            // 新取到第一页
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }

        // A page shorter than AppConstants.PAGE_SIZE ends load-more. A full page keeps it open, so
        // another request follows when the user reaches the end.
        if (NumberUtils.compare(items.size(), CompareOperator.LT, AppConstants.PAGE_SIZE)) {
            adapter.loadMoreEnd();

        } else {
            adapter.loadMoreComplete();
        }

        // 如果没有用户、红包或金额，则重新加载红包详情
        if (userInfo == null ||
                envelope == null ||
                envelopeAmount == null) {
            // If any one of the three cached fields is missing, the whole detail is requested
            // again instead of showing a partial header.
            presenter.loadGiftDetail(envelopeId);

        } else {
            // With all three present the header is filled from the cache. In either case the
            // envelope is then fetched again, after every page, so showGift refreshes the counts
            // on each load-more too.
            showGiftDetail(userInfo, envelope, envelopeAmount);
        }

        // 加载红包
        presenter.loadGift(envelopeId);
    }

    /**
     * 显示红包
     *
     * @param gift 红包对象
     */
    @Override
    public void showGift(Gift gift) {
        // A null gift leaves the counts as they were.
        if (gift != null) {
            // 红包共多少份
            Integer total = NumberUtils.defaultIfNull(gift.getGiftDesNum(), AppConstants.ZERO);
            // 剩余数目
            Integer remained = NumberUtils.defaultIfNull(gift.getGiftSurpNum(), AppConstants.ZERO);

            if (headerBinding != null) {
                // 总数
                headerBinding.setTotalCount(total);

                // 已领取数目
                BigDecimal used = new BigDecimal(total).subtract(new BigDecimal(remained));
                // The received count is the total minus the remaining, with null read as zero. For
                // example, 10 shares with 3 left gives 7, and 10 shares with a null remaining
                // gives 10.
                headerBinding.setReceivedCount(used.intValue());
            }
        }
    }

    /**
     * 创建 Intent
     *
     * @return 自身的 Intent
     */
    public static Intent newIntent(Context context,
                                   UserInfo userInfo,
                                   Gift envelope,
                                   BigDecimal envelopeAmount,
                                   Integer envelopeId,
                                   boolean isMax) {
        // The objects travel as Serializable extras, which initParams reads back with
        // getSerializableExtra.
        Intent intent = new Intent();
        intent.setClass(context, GiftReceivedListActivity.class);
        intent.putExtra(KEY_USER_INFO, userInfo);
        intent.putExtra(KEY_ENVELOPE, envelope);
        intent.putExtra(KEY_ENVELOPE_AMOUNT, envelopeAmount);
        // envelopeId is unboxed here, so it must not be null. It travels as an int.
        intent.putExtra(KEY_ENVELOPE_ID, envelopeId.intValue());
        intent.putExtra(KEY_IS_MAX, isMax);
        return intent;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A fresh start reads the intent. A recreated activity reads the Bundle from
        // onSaveInstanceState, whose userInfo may be a newer one stored by showGiftDetail.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra(KEY_USER_INFO);
                envelope = (Gift) intent.getSerializableExtra(KEY_ENVELOPE);
                envelopeAmount = (BigDecimal) intent.getSerializableExtra(KEY_ENVELOPE_AMOUNT);
                isMax = intent.getBooleanExtra(KEY_IS_MAX, false);
                // A missing id reads as 0 rather than null, so envelopeId stays null here only
                // when there is no intent at all.
                envelopeId = intent.getIntExtra(KEY_ENVELOPE_ID, 0);
            }

        } else {
            userInfo = (UserInfo) savedInstanceState.getSerializable(KEY_USER_INFO);
            envelope = (Gift) savedInstanceState.getSerializable(KEY_ENVELOPE);
            envelopeAmount = (BigDecimal) savedInstanceState.getSerializable(KEY_ENVELOPE_AMOUNT);
            isMax = savedInstanceState.getBoolean(KEY_IS_MAX, false);
            // onSaveInstanceState omits the id when it was null, so in that case it comes back as
            // 0.
            envelopeId = savedInstanceState.getInt(KEY_ENVELOPE_ID, 0);
        }

        return super.initParams(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current field values. Of these, only userInfo can have changed after start,
        // since showGiftDetail assigns no other field.
        outState.putSerializable(KEY_USER_INFO, userInfo);
        outState.putSerializable(KEY_ENVELOPE, envelope);
        outState.putSerializable(KEY_ENVELOPE_AMOUNT, envelopeAmount);
        outState.putBoolean(KEY_IS_MAX, isMax);
        if (envelopeId != null) {
            outState.putInt(KEY_ENVELOPE_ID, envelopeId);
        }
    }

    /**
     * 显示红包详情
     *
     * @param userInfo 用户详情
     * @param envelope 红包对象
     * @param amount 已领取的金额
     */
    @Override
    public void showGiftDetail(UserInfo userInfo,
                               Gift envelope,
                               BigDecimal amount) {
        // Only userInfo is stored. The envelope and amount passed in are shown but not kept, so
        // the fields checked in showReceiveRecords stay as initParams set them.
        this.userInfo = userInfo;

        // 显示用户信息
        if (userInfo != null) {
            String headIconUrl = JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon);
            headerBinding.userInfoBinding.ivAvatar.setImageURI(headIconUrl);

            // 设置昵称
            headerBinding.userInfoBinding.tvNickname.setText(userInfo.getUserNickName() + "的红包");
        }

        // 默认不可见
        headerBinding.userInfoBinding.layoutAmount.setVisibility(View.GONE);

        // 如果有金额，则显示金额
        // 否则，判断当前红包情况
        if (NumberUtils.isPositive(amount) ||
                isMax) {
            // 显示已领取的部分
            headerBinding.userInfoBinding.layoutAmount.setVisibility(View.VISIBLE);
            // With isMax set the amount row is visible even without an amount. tvStatus is written
            // only when an amount exists; otherwise it keeps its earlier text.
            if (amount != null) {
                // The amount is cut to AppConstants.TWO decimal places with RoundingMode.DOWN, so
                // extra digits are dropped and never rounded up.
                headerBinding.userInfoBinding.tvStatus.setText(amount.setScale(AppConstants.TWO, RoundingMode.DOWN).toString());
            }
            if (isMax) {
                // 代表已加载最大值
                headerBinding.userInfoBinding.tvSubtitle.setText("已达到领取上限，去增加");
                headerBinding.userInfoBinding.tvSubtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextYellow));
                // The underline flag is added to the paint's existing flags.
                headerBinding.userInfoBinding.tvSubtitle.getPaint().setFlags(
                        headerBinding.userInfoBinding.tvSubtitle.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The underlined subtitle becomes tappable; the default branch of onNoDoubleClick
                // matches it and opens the task page.
                headerBinding.userInfoBinding.tvSubtitle.setOnClickListener(this);

            } else {
                // Reaching here means isMax is false, so the amount was positive.
                headerBinding.userInfoBinding.tvSubtitle.setText("已存入红包余额");
            }

        } else {
            // With no positive amount and no limit, the status text comes from the envelope's
            // status code. A null envelope or an unmatched code leaves both texts unchanged.
            if (envelope != null) {
                if (NumberUtils.isEqual(envelope.getGiftStatus(), AppConstants.TWO)) {
                    // 派送完了
                    headerBinding.userInfoBinding.tvStatus.setText("红包派送完了");
                    headerBinding.userInfoBinding.tvSubtitle.setText("精彩内容都在下面哦");

                } else if (NumberUtils.isEqual(envelope.getGiftStatus(), AppConstants.ONE)) {
                    // 正在派送
                    headerBinding.userInfoBinding.tvStatus.setText("红包正在派送中");
                    headerBinding.userInfoBinding.tvSubtitle.setText("");

                } else if (NumberUtils.isEqual(envelope.getGiftStatus(), AppConstants.ZERO)) {
                    // 待付款
                    headerBinding.userInfoBinding.tvStatus.setText("红包待付款");
                    headerBinding.userInfoBinding.tvSubtitle.setText("");

                } else if (NumberUtils.isEqual(envelope.getGiftStatus(), AppConstants.GIFT_STATUS_AUDITING)) {
                    // 待审核
                    headerBinding.userInfoBinding.tvStatus.setText("红包待审核");
                    headerBinding.userInfoBinding.tvSubtitle.setText("");

                } else if (NumberUtils.isEqual(envelope.getGiftStatus(), AppConstants.GIFT_STATUS_EXPIRED)) {
                    // 已失效
                    headerBinding.userInfoBinding.tvStatus.setText("红包已失效");
                    headerBinding.userInfoBinding.tvSubtitle.setText("");
                }
            }
        }
    }

    /**
     * 点击事件
     * @param adapter adapter 对象
     * @param view view 对象
     * @param position 位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 按位置取出领取记录
        final List<GiftReceive> records = this.adapter.getData();
        if (!CollectionUtils.isEmpty(records)) {
            // position is used directly as an index into the data list, so it must count records
            // only and not the header row.
            GiftReceive gift = records.get(position);

            // 显示用户主页
            startActivity(UserHomepageActivity.newIntent(getContext(),
                    gift.getOpenUserId()));
        }
    }
}
