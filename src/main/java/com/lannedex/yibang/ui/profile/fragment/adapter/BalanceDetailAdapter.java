/*
 * Binds each money flow record to a list row: a title from its trade status and type, its
 * description, a signed amount, a month-day hour:minute time and the target user's avatar. Avatars
 * come from user info that the fragment adds through addUserInfoList before handing over rows.
 */
package com.lannedex.yibang.ui.profile.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.user.UserMoneyFlow;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;

public class BalanceDetailAdapter extends JoyAdapter<UserMoneyFlow, BaseViewHolder> {
    public BalanceDetailAdapter(@LayoutRes int layoutResId, @Nullable List<UserMoneyFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMoneyFlow item) {
        bindFlow(helper, item);
    }

    /**
     * The checks run in order, so a trade status equal to oneSixtyCode gives the refund title
     * whatever the trade type. Otherwise the trade type picks the title, and for service and help
     * orders the flow direction picks income or expense. An unmatched type leaves the title empty.
     */
    protected void bindFlow(BaseViewHolder helper, UserMoneyFlow flow) {
        String type = "";
        if (NumberUtils.isEqual(flow.getAppTradeStatus(), AppConstants.oneSixtyCode)) {//退款
            type = "退款";
        } else if (NumberUtils.isEqual(flow.getAppTradeType(), AppConstants.hundredCode)) {//充值
            type = "充值";
        } else if (NumberUtils.isEqual(flow.getAppTradeType(), AppConstants.hundredTenCode)) {//服务
            type = NumberUtils.isEqual(flow.getFlowDirection(), AppConstants.oneStatus) ? "服务订单收入" : "服务订单支出";

        } else if (NumberUtils.isEqual(flow.getAppTradeType(), AppConstants.hundredTwentyCode)) {//求助
            type = NumberUtils.isEqual(flow.getFlowDirection(), AppConstants.oneStatus) ? "帮助订单收入" : "求助订单支出";
        } else if (NumberUtils.isEqual(flow.getAppTradeType(), AppConstants.twoHundredCode)) {//提现
            type = "提现";
        }

        helper.setText(R.id.tv_title, type);
        helper.setText(R.id.tv_content, flow.getFlowDesc());
        if (flow.getFlowAmount() != null) {
            // Takes the absolute value and truncates to AppConstants.twoStatus decimals with
            // RoundingMode.DOWN, so extra digits are dropped, not rounded. The sign comes from the
            // flow direction instead. A null amount skips setting the price.
            BigDecimal money = flow.getFlowAmount().abs().setScale(AppConstants.twoStatus, RoundingMode.DOWN);
            if (NumberUtils.isEqual(flow.getFlowDirection(), AppConstants.oneStatus)) {
                helper.setText(R.id.tv_price, "+" + money);
            } else {
                helper.setText(R.id.tv_price, "-" + money);
            }
        }
        // The time is set only when NumberUtils.isValid accepts the timestamp.
        if (NumberUtils.isValid(flow.getFlowUpdateTime())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(flow.getFlowUpdateTime());
            // Calendar.MONTH is zero-based, hence the +1: a January timestamp shows as month 1, in
            // the device's default time zone.
            helper.setText(R.id.tv_time, calendar.get(Calendar.MONTH) + 1 + "-"
                    + calendar.get(Calendar.DAY_OF_MONTH) + "-" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
        }
        UserInfo userInfo = getUserInfo(flow.getTargetUserId());
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_user_icon);
        // The avatar is set only when user info for the target id is known; otherwise it is cleared.
        if (userInfo != null) {
            simpleDraweeView.setController(buildController(simpleDraweeView, JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon)));
        } else {
            simpleDraweeView.setController(null);
        }
    }

}
