/*
 * Declares the MVP contract for the user's own buy applications. The presenter loads pages and
 * cancels one application. The view gets pages, page failures, and the cancel outcome keyed by
 * applyTradeId and list position.
 */
package com.lannedex.yibang.ui.trade.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.ApplyDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * <pre>
 *     desc   : 申请(我的交易 - 买入申请)
 * </pre>
 */

public interface MyApplyContract {
    abstract class Presenter  extends BasePresenter<View> {
        public abstract void loadMyApplies(int currentPage);
        // 取消我的申请
        public abstract void cancelApply(int applyTradeId, int position);
    }

    interface View extends BaseView {
        void showMyApplies(List<ApplyDo> applyList, List<UserInfo> userList, Integer pageNum);
        void showCancelResult(int applyTradeId, int position);
        void showApplyPageFailed(int pageIndex);
        void showCancelFailed(int position);
    }

}
