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
        public abstract void acceptApply(int index, int orderId);
        // 拒绝我的卖出申请
        public abstract void rejectApply(int index, int orderId);
    }

    interface View extends BaseView {
        void showOrderDetail(OrderDo order, int orderId, int tag);
        void showApplyCount(int count);
        /**
         * total is boxed, so implementations must handle null.
         */
        void showApplyList(List<ApplyDo> applyList, List<UserInfo> userList, Integer total);
        void showAcceptSuccess(int index);
        void showRejectSuccess(int index);
        void showApplyResult(int id, int type);
    }
}
