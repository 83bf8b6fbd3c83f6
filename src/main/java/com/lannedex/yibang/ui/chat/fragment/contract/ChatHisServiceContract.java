/*
 * Pairs a view and presenter for a user's service listings: loadServices(userId, page) ends in
 * showServices with one UserInfo and that page, or in showLoadError(page) on failure.
 */
package com.lannedex.yibang.ui.chat.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface ChatHisServiceContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadServices(int userId,int page);
    }

    interface View extends BaseView {
        void showServices(List<ServiceDo> ctd , UserInfo ui , int page);
        void showLoadError(int page);
    }
}
