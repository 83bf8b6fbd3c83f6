/*
 * MVP contract for invitation income. One call loads a summary of total earnings and the
 * invited-user count; another loads a page of income flows with the matching user records. Each
 * call has its own error callback.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.InviterMoneyFlow;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;

public interface RelationalIncomeContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadInviteSummary();

        public abstract void loadInviteFlows(Integer pageNo);
    }

    interface View extends BaseView {
        void showInviteSummary(BigDecimal totalMoney, Integer totalNum);

        void showInviteFlows(List<InviterMoneyFlow> flowList, List<UserInfo> userInfos, Integer pageStart, Integer pageSize);

        void onFlowsLoadError();

        void onSummaryLoadError();
    }
}
