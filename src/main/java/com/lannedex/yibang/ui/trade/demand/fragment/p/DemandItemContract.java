/*
 * Defines the calls between one demand-list page and its presenter. The presenter either loads a
 * page of demands for a category and area, or acts on a single demand. The view receives the page
 * with its users and page number, a load error, or the id of a demand that was deleted or closed.
 */
package com.lannedex.yibang.ui.trade.demand.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface DemandItemContract {

    interface View extends BaseView {
        void showDemands(List<Demand> demands, List<UserInfo> userInfos,Integer lastPageNum);
        void showLoadError();
        void onDeleteSuccess(Integer demandId);
        void onCloseSuccess(Integer demandId);
    }

    abstract class Presenter extends BasePresenter<DemandItemContract.View> {
        public abstract void loadDemands(Integer pageIndex,
                                      Integer demandCategory,
                                      String areaLocation);

        public abstract void deleteDemand(Integer showStatus,Integer demandId);
        public abstract void closeDemand(Integer showStatus,Integer demandId);
    }
}
