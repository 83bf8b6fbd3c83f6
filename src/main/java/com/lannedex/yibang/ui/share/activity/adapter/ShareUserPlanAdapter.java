/*
 * Binds each ShareUserPlan into a list row: convert hands every item to bindPlan, which fills the
 * amount, commission, view count, goods title and price texts, toggles the delete and
 * purchase-count rows from the plan's status and type, and loads the goods photo. Taps on the
 * content area, the bottom area and, for non-active plans, the delete text are registered as child
 * clicks, so the screen that owns the adapter handles them rather than this class.
 */
package com.lannedex.yibang.ui.share.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.share.ShareUserPlan;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ShareUserPlanAdapter extends JoyAdapter<ShareUserPlan, BaseViewHolder> {
    public ShareUserPlanAdapter(int layoutResId, @Nullable List<ShareUserPlan> data) {
        super(layoutResId, data);
    }

    public ShareUserPlanAdapter(@Nullable List<ShareUserPlan> data) {
        super(data);
    }

    public ShareUserPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareUserPlan item) {
        bindPlan(helper, item);
    }

    /**
     * Paid reward, page views and goods price fall back to zero through defaultIfNull before they
     * are formatted, so those three never reach setScale or string concatenation as null.
     */
    protected void bindPlan(BaseViewHolder helper, ShareUserPlan plan){
        helper.setText(R.id.tv_total_price, "充值金额：" + plan.getPlanOrderAmount() + "元");
        // Both areas get the same clickable background and are registered for child clicks, so a
        // tap on either is reported with its own view id.
        helper.setBackgroundRes(R.id.share_content, R.drawable.selector_line_click);
        helper.setBackgroundRes(R.id.share_bottom, R.drawable.selector_line_click);
        helper.addOnClickListener(R.id.share_content);
        helper.addOnClickListener(R.id.share_bottom);
        helper.setText(R.id.tv_follow, "收获的关注");
        helper.setText(R.id.tv_pay, "付出的佣金");
        helper.setText(R.id.tv_share_alias, plan.getPlanName());
        // RoundingMode.DOWN truncates to PRICE_SCALE places instead of rounding, so for a
        // non-negative stored commission the shown figure never exceeds it.
        helper.setText(R.id.tv_pay_amount, "￥" + NumberUtils.defaultIfNull(plan.getPlanPaidReward(), BigDecimal.ZERO).setScale(AppConstants.PRICE_SCALE, RoundingMode.DOWN).toString());
        helper.setText(R.id.tv_follow_num, NumberUtils.defaultIfNull(plan.getPlanPageView(), 0) + "次");
        // A null status counts as ZERO. Active plans pass false for the divider and the delete
        // row, and every other status passes true and also registers tv_delete for child clicks.
        if (NumberUtils.isEqual(NumberUtils.defaultIfNull(plan.getPlanStatus(), AppConstants.ZERO), AppConstants.STATUS_ACTIVE)) {
            helper.setGone(R.id.divider, false);
            helper.setGone(R.id.ll_delete, false);
        } else {
            helper.setGone(R.id.divider, true);
            helper.setGone(R.id.ll_delete, true);
            helper.addOnClickListener(R.id.tv_delete);
        }
        if (StringUtils.allNotBlankObjects(String.valueOf(plan.getPlanTradeNum())) && NumberUtils.isEqual(plan.getPlanType(), AppConstants.PLAN_TYPE_PURCHASE)) {
            helper.setGone(R.id.ll_buy_num, true);
            helper.setText(R.id.tv_buy_num, plan.getPlanTradeNum().toString() + "次");
        } else {
            // Both branches set the purchase-count row, because recycled rows would otherwise keep
            // the visibility left by a previous plan.
            helper.setGone(R.id.ll_buy_num, false);
        }
        helper.setText(R.id.tv_service_title, plan.getPlanGoodsTitle());
        helper.setText(R.id.tv_price, "￥" + plan.getPlanPerReward());
        // Content-type plans show their goods content text in the price slot. Every other type
        // shows the goods price truncated to PRICE_SCALE, then 元/ and the unit.
        if (NumberUtils.isEqual(plan.getPlanType(), AppConstants.PLAN_TYPE_CONTENT)) {
            helper.setText(R.id.tv_service_price, plan.getPlanGoodsContent());
        } else {
            helper.setText(R.id.tv_service_price, NumberUtils.defaultIfNull(plan.getPlanGoodsPrice(), BigDecimal.ZERO).setScale(AppConstants.PRICE_SCALE, RoundingMode.DOWN).toString() + "元/" + plan.getPlanGoodsUnit());
        }
        if (NumberUtils.isEqual(plan.getPlanType(), AppConstants.PLAN_TYPE_PURCHASE)) {
            helper.setText(R.id.tv_category_name, "购买分享");
        } else {
            helper.setText(R.id.tv_category_name, "阅读分享");
        }
        // The ratio label reads 提, the ratio and % only for a positive ratio. Otherwise it is
        // cleared, so a recycled row cannot keep another plan's label.
        if (StringUtils.allNotBlankObjects(String.valueOf(plan.getPlanTradeRatio())) && NumberUtils.isPositive(plan.getPlanTradeRatio())) {
            helper.setText(R.id.tv_trade_ratio, "提" + plan.getPlanTradeRatio() + "%");
        } else {
            helper.setText(R.id.tv_trade_ratio, "");
        }
        SimpleDraweeView iconView = helper.getView(R.id.sdv_service_icon);
        // The photo URL is built with R.mipmap.nomal_icon passed alongside it, and the inherited
        // buildImageController supplies the controller for the drawee view.
        iconView.setController(buildImageController(iconView, JoyUtils.buildImageUrl(plan.getPlanGoodsPhoto(), R.mipmap.nomal_icon)));
    }

}
