package com.lannedex.yibang.ui.trade.demand.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.demand.api.request.DemandSearchRequest;

import java.util.List;

/**
 * Contract for the paged demand list. For a search request and page number, the View receives the
 * demand rows, a list of user infos and the page number.
 */
public interface DemandListContract {

    interface View extends BaseView {
        /**
         * 显示需求列表
         * @param demandList
         * @param userInfoList
         * @param pageNumber
         */
        void showDemandList(List<DemandDo> demandList, List<UserInfo> userInfoList, Integer pageNumber);

        /**
         * 显示加载失败
         */
        void showListError();
    }

    /**
     * The View gets showListError when a page fails to load.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 加载需求列表
         * @param pageNumber
         * @param demandSearchRequest
         */
        public abstract void loadDemandList(Integer pageNumber, DemandSearchRequest demandSearchRequest);

    }
}
