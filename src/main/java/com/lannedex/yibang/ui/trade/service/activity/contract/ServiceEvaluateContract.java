package com.lannedex.yibang.ui.trade.service.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface ServiceEvaluateContract {
    interface View extends BaseView {
        /**
         * pageNum and pageSize come with each batch, so the view can place the rows.
         */
        void showEvaluates(List<Evaluate> rows, List<UserInfo> userList, Integer pageNum, Integer pageSize);
        void showEvaluatesFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * serviceId is a primitive int here, while page is a nullable Integer.
         */
        public abstract void loadEvaluates(int serviceId, Integer page);
    }
}
