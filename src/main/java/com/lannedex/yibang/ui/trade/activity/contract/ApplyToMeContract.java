/*
 * Declares the MVP contract for applications made to the user's posts. The presenter loads pages
 * and accepts or rejects one application. The view gets pages, page failures and per-row outcomes.
 * applyId and position travel with each action so the view can update the matching row.
 */
package com.lannedex.yibang.ui.trade.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.ApplyDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * <pre>
 *     desc   : 申请(我的交易 - 卖出申请)
 * </pre>
 */

public interface ApplyToMeContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadApplyPage(int currentPage);
        // 接受我的卖出申请
        public abstract void acceptApply(int applyId, int position);
        // 拒绝我的卖出申请
        public abstract void rejectApply(int applyId, int position);
    }

    interface View extends BaseView {
        /**
         * Gets the order together with the applyId and list position the action started from.
         */
        void showOrderDetail(OrderDo order, int applyId, int position);
        void showApplyPageFailed(int pageIndex);
        /**
         * pageNum is boxed, so implementations must handle null.
         */
        void showApplyList(List<ApplyDo> applyList, List<UserInfo> userList, Integer pageNum);
        void showRejectFailed(int position);
        void showAcceptFailed(int position);
        void showApplyRejected(int applyId, int position);
    }
}
