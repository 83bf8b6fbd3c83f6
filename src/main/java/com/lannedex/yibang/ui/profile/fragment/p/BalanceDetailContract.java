/*
 * Declares the two roles for the balance detail screen. The presenter loads one page by number and
 * type; the view receives that page's data or an error.
 */
package com.lannedex.yibang.ui.profile.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.user.UserMoneyFlow;

import java.util.List;

public interface BalanceDetailContract {
    interface View extends BaseView {
        /**
         * Receives the rows, user info, page number and page size from one response; any of them
         * may be null.
         */
        void showBalanceDetail(List<UserMoneyFlow> pageRows, List<UserInfo> userHeadList, Integer pageNum, Integer pageSize);

        void showError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadBalanceDetail(Integer pageNum, String type);
    }
}
