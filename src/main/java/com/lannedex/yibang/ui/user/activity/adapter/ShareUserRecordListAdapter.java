/*
 * Fills one row of a share-task list: convert casts each item to ShareTask, and the binding then
 * sets the labels, the reward total, the view count, the delete and purchase-count rows, the goods
 * description and the icon. Rows are recycled, so each branch sets the views it touches in both
 * cases instead of relying on what the row showed before.
 */
package com.lannedex.yibang.ui.user.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.share.ShareTask;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ShareUserRecordListAdapter extends JoyAdapter {
    public ShareUserRecordListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the list must be a ShareTask, or this cast fails.
        bindShareTask(helper, (ShareTask) item);
    }

    protected void bindShareTask(BaseViewHolder helper, ShareTask shareTask) {
        helper.setGone(R.id.tv_total_price, false);
        helper.setText(R.id.tv_follow, "看过我");
        helper.setText(R.id.tv_pay, "到账佣金");
        helper.setText(R.id.tv_share_alias, shareTask.getTaskName());
        // Reward and rebate each go through NumberUtils.def with BigDecimal.ZERO. They are added
        // and then cut to AppConstants.twoStatus decimal places with RoundingMode.DOWN, which
        // truncates toward zero; at a scale of 2, 1.239 plus 0.5 shows as ￥1.73.
        BigDecimal taskReward = NumberUtils.def(shareTask.getTaskReward(), BigDecimal.ZERO).add(NumberUtils.def(shareTask.getTaskRebate(), BigDecimal.ZERO)).setScale(AppConstants.twoStatus, RoundingMode.DOWN);
        helper.setText(R.id.tv_pay_amount, "￥" + taskReward.toString());
        helper.setText(R.id.tv_follow_num, NumberUtils.def(shareTask.getTaskPageView(), 0) + "次");

        // The status goes through NumberUtils.def with AppConstants.zeroStatus before it is
        // compared. Only a status equal to AppConstants.oneStatus hides the delete row, and the
        // delete click is registered only when that row shows.
        if (NumberUtils.equ(NumberUtils.def(shareTask.getTaskStatus(), AppConstants.zeroStatus), AppConstants.oneStatus)) {
            helper.setGone(R.id.divider, false);
            helper.setGone(R.id.ll_delete, false);
        } else {
            helper.setGone(R.id.divider, true);
            helper.setGone(R.id.ll_delete, true);
            helper.addOnClickListener(R.id.tv_delete);
        }

        // This block runs after the status block and sets the divider again, so the divider's
        // final visibility follows the purchase-count row, not the delete row.
        if (shareTask.getTaskTradeNum() != null && StringUtils.isNotEmpty(String.valueOf(shareTask.getTaskTradeNum())) && NumberUtils.equ(shareTask.getPlanType(), AppConstants.twoHundredTenCode)) {
            helper.setGone(R.id.ll_buy_num, true);
            helper.setGone(R.id.divider, true);
            helper.setText(R.id.tv_buy_num, shareTask.getTaskTradeNum().toString() + "次");
        } else {
            helper.setGone(R.id.divider, false);
            helper.setGone(R.id.ll_buy_num, false);
        }

        helper.setText(R.id.tv_service_title, shareTask.getPlanGoodsTitle());
        helper.setText(R.id.tv_price, "￥" + shareTask.getPlanPerReward());

        // For plan type AppConstants.hundredTwentyCode, the goods content text replaces the
        // price-per-unit line.
        if (NumberUtils.equ(shareTask.getPlanType(), AppConstants.hundredTwentyCode)) {
            helper.setText(R.id.tv_service_price, shareTask.getPlanGoodsContent());
        } else {
            BigDecimal priceDec = NumberUtils.def(shareTask.getPlanGoodsPrice(), BigDecimal.ZERO);
            priceDec = priceDec.setScale(AppConstants.twoStatus, RoundingMode.DOWN);
            String price = priceDec.toString();
            helper.setText(R.id.tv_service_price, price + "元/" + shareTask.getPlanGoodsUnit());
        }

        if (NumberUtils.equ(shareTask.getPlanType(), AppConstants.twoHundredTenCode)) {
            helper.setText(R.id.tv_category_name, "购买分享");
        } else {
            helper.setText(R.id.tv_category_name, "阅读分享");
        }

        // The ratio shows as "提N%" only when NumberUtils.gtn accepts it; otherwise the text is
        // cleared, so a recycled row keeps no earlier ratio.
        if (StringUtils.isNotEmpty(String.valueOf(shareTask.getPlanTradeRatio())) && NumberUtils.gtn(shareTask.getPlanTradeRatio())) {
            helper.setText(R.id.tv_trade_ratio, "提" + shareTask.getPlanTradeRatio() + "%");
        } else {
            helper.setText(R.id.tv_trade_ratio, "");
        }

        SimpleDraweeView iconView = helper.getView(R.id.sdv_service_icon);
        // The icon goes through the inherited buildController, using the URL that
        // JoyUtils.buildImageUrl builds from the goods photo and a fallback mipmap.
        iconView.setController(buildController(iconView, JoyUtils.buildImageUrl(shareTask.getPlanGoodsPhoto(), R.mipmap.nomal_icon)));

    }
}
