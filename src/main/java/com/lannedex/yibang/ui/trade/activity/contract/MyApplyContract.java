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
        public abstract void cancelApply(int index, int orderId);
    }

    interface View extends BaseView {
        void showMyApplies(List<ApplyDo> applyList, List<UserInfo> userList, Integer total);
        void showCancelResult(int id, int type);
        void showApplyTotal(int applyTotal);
        /**
         * Gets the page number, so the view can tell an empty first page from an empty later page.
         */
        void showEmptyState(int currentPage);
    }

}
