/*
 * Pairs the search-results screen with its presenter: the presenter loads a page for a
 * DemandSearchRequest and page index, and the view receives converted demands, their user heads
 * and that index, or a stopLoading call.
 */
package com.lannedex.yibang.ui.trade.demand.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.demand.api.request.DemandSearchRequest;

import java.util.List;

public interface DemandSearchResultContract {
    interface View extends BaseView {
        void showDemands(List<DemandDo> demands, List<UserInfo> userInfos, Integer pageIndex);

        void stopLoading();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadSearchResults(Integer pageIndex, DemandSearchRequest request);
    }
}
