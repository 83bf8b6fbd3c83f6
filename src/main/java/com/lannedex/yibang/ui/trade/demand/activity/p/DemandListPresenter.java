/*
 * Loads the demand hall in pages: the search request becomes a form map, goes out through
 * DemandApiFactory.getHallDemandPage2, and each returned row is converted with
 * DemandConfig.toDemandDo before the view gets the list. The subscription is passed to
 * addDisposable, and both callbacks check the view before touching it.
 */
package com.lannedex.yibang.ui.trade.demand.activity.p;

import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;
import com.lannedex.yibang.ui.trade.demand.api.request.DemandSearchRequest;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 需求大厅
 */
public class DemandListPresenter extends DemandListContract.Presenter {

    /**
     * One page of the hall for the filters in request, with the device location added. The page
     * number handed back is the one requested.
     */
    @Override
    public void loadDemandList(final Integer pageNumber, DemandSearchRequest request) {
        addDisposable(DemandApiFactory.getHallDemandPage2(RequestData.createFromObject(request)
                .putLocation()
                .buildPagedMap(pageNumber))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<DemandPo>>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<DemandPo>> response) {
                        // A null view at reply time drops the page without converting any rows.
                        if (view == null) {
                            return;
                        }
                        PageData<DemandPo> pageData = response.getData();
                        List<DemandDo> demands = new ArrayList<>();
                        // Otherwise demands stays an empty list, so missing page data or rows
                        // rejected by allNotEmpty still reach the view as an empty page.
                        if (pageData != null && CollectionUtils.allNotEmpty(pageData.getPageRows())) {
                            for (DemandPo po : pageData.getPageRows()) {
                                demands.add(DemandConfig.toDemandDo(po));
                            }
                        }
                        // User heads pass through unconverted, and are null when there is no page
                        // data.
                        view.showDemandList(demands, pageData != null ? pageData.getUserHeadList() : null, pageNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // showListError runs before the base observer's own error handling; with a
                        // null view neither runs.
                        if (view != null) {
                            view.showListError();
                            super.onError(e);
                        }
                    }
                }));
    }
}
