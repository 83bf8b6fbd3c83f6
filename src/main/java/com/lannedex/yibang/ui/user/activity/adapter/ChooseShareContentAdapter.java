/*
 * Binds each share plan to a list row that shows its title, per-share reward, commission ratio,
 * category label, goods image and either a price line or a content text. A tap on the row's share
 * button is passed to the adapter's child-click listener. Missing amounts are shown as zero, and
 * every amount is cut to a fixed number of decimals rather than rounded.
 */
package com.lannedex.yibang.ui.user.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.share.SharePlanSimple;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ChooseShareContentAdapter extends BaseQuickAdapter<SharePlanSimple, BaseViewHolder> {

    public ChooseShareContentAdapter(int layoutResId, @Nullable List<SharePlanSimple> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SharePlanSimple item) {
        bindSharePlan(helper, item);
    }

    protected void bindSharePlan(BaseViewHolder helper, SharePlanSimple plan) {
        // Registering bt_share sends its taps to the adapter's child-click listener, with the row
        // position, instead of to the item click.
        helper.addOnClickListener(R.id.bt_share);

        helper.setText(R.id.tv_service_title, plan.getPlanGoodsTitle());
        // A null goods price becomes zero, so that case shows a price line of 0 followed by the
        // unit rather than failing.
        BigDecimal price = NumberUtils.defaultIfNull(plan.getPlanGoodsPrice(), BigDecimal.ZERO);
        // RoundingMode.DOWN truncates: at a scale of 2, a reward of 3.459 shows as ￥3.45 and a
        // null reward as ￥0.00.
        helper.setText(R.id.tv_price, "￥" + (NumberUtils.defaultIfNull(plan.getPlanPerReward(), BigDecimal.ZERO))
                .setScale(AppConstants.twoStatus, RoundingMode.DOWN).toString());

        //提佣信息
        if (NumberUtils.hasValue(plan.getPlanTradeRatio())) {
            helper.setText(R.id.tv_percentage, "提" + plan.getPlanTradeRatio().toString() + "%");
        } else {
            helper.setText(R.id.tv_percentage, "");
        }

        //分类显示
        if (NumberUtils.isEqual(plan.getPlanType(), AppConstants.twoHundredTenCode)) {
            helper.setText(R.id.tv_category_name, "购买分享");
        } else {
            helper.setText(R.id.tv_category_name, "阅读分享");
        }

        SimpleDraweeView icon = helper.getView(R.id.sdv_service_icon);
        icon.setImageURI(JoyUtils.buildImageUrl(plan.getPlanGoodsPhoto(), R.mipmap.nomal_icon));

        // Plans of type hundredTwentyCode show their content text here; all others show the
        // truncated price, a slash and the unit.
        if (NumberUtils.isEqual(plan.getPlanType(), AppConstants.hundredTwentyCode)) {
            helper.setText(R.id.tv_service_price, plan.getPlanGoodsContent());
        } else {
            String adjustPrice = price.setScale(AppConstants.twoStatus, RoundingMode.DOWN).toString();
            helper.setText(R.id.tv_service_price, adjustPrice + "/" + plan.getPlanGoodsUnit());
        }
    }
}
