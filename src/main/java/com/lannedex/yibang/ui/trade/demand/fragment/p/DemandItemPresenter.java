/*
 * Issues the network calls behind one demand-list page and turns each reply into a view callback.
 * Every request is built with RequestData, subscribed with a NetworkErrorDevourObserver and
 * registered through addDisposable. Every callback first checks that the view is still attached,
 * so replies arriving after detach are dropped.
 */
package com.lannedex.yibang.ui.trade.demand.fragment.p;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;

import java.util.List;
import java.util.Map;

public class DemandItemPresenter extends DemandItemContract.Presenter {

    @Override
    public void loadDemands(Integer pageIndex, Integer demandCategory, String areaLocation) {
        // The query carries the device location, the category and the area, plus paging fields
        // that buildPagedMap derives from pageIndex.
        Map<String, Object> params = RequestData.create()
                .putLocation()
                .put("demandCategory", demandCategory)
                .put("areaLocation", areaLocation)
                .buildPagedMap(pageIndex);
        addDisposable(DemandApiFactory.getAreaDemandPage2(params).subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){
            @Override
            public void onNext(Object t) {
                // The reply is cast unchecked to a paged demand response; handleResponse is a
                // plain method of this observer, not an override.
                handleResponse((ResponseData<PageData<Demand>>) t);
            }

            public void handleResponse(ResponseData<PageData<Demand>> response) {
                if (DemandItemPresenter.this.view!=null) {
                    PageData<Demand> pageData = response.getData();
                    List<Demand> demands = null;
                    List<UserInfo> userInfos = null;
                    Integer lastPageNum = null;
                    // A reply with no data still reaches the view, with demands, users and page
                    // number all null, so the view must accept nulls.
                    if (pageData!=null) {
                        demands = pageData.getPageRows();
                        lastPageNum = pageData.getPageNum();
                        userInfos = pageData.getUserHeadList();
                    }
                    DemandItemPresenter.this.view.showDemands(demands, userInfos,lastPageNum);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is shown and passed to the base observer only while a view is
                // attached.
                if (DemandItemPresenter.this.view!=null) {
                    DemandItemPresenter.this.view.showLoadError();
                    super.onError(e);
                }
            }
        }));
    }

    @Override
    public void deleteDemand(Integer showStatus, final Integer demandId) {
        Map<String, Object> params = RequestData.create()
                .put("demandId", demandId)
                .buildMap();
        // The reply body is not inspected: reaching onNext calls onDeleteSuccess with demandId,
        // which is final so the anonymous observer can capture it.
        addDisposable(DemandApiFactory.followDemand2(params).subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseData) o);
            }

            public void handleResponse(ResponseData response) {
                if (DemandItemPresenter.this.view!=null) {
                    DemandItemPresenter.this.view.onDeleteSuccess(demandId);
                }
            }
        }));
    }

    @Override
    public void closeDemand(Integer showStatus, final Integer demandId) {
        Map<String, Object> params = RequestData.create()
                .put("demandId", demandId)
                .buildMap();
        // Same shape as deleteDemand, using unFollowDemand2 and reporting onCloseSuccess.
        addDisposable(DemandApiFactory.unFollowDemand2(params).subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseData) o);
            }

            public void handleResponse(ResponseData response) {
                if (DemandItemPresenter.this.view!=null) {
                    DemandItemPresenter.this.view.onCloseSuccess(demandId);
                }
            }
        }));
    }


}
