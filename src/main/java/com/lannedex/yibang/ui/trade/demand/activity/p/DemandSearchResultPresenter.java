/*
 * Runs one demand search: the request object becomes a form map with device location and the page
 * index, goes out through searchDemandPage2, and the returned rows are converted to DemandDo
 * objects for the view; failures end the view's loading state before the shared observer handles
 * them.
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
 * @Description : 需求搜索结果
 */
public class DemandSearchResultPresenter extends DemandSearchResultContract.Presenter {

    @Override
    public void loadSearchResults(final Integer pageIndex, DemandSearchRequest request) {
        addDisposable(DemandApiFactory.searchDemandPage2(RequestData.createFromObject(request)
                .putLocation()
                .buildPagedMap(pageIndex))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<DemandPo>>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<DemandPo>> response) {
                        // The view field is read when the reply arrives, and a null view drops the
                        // result.
                        if (view == null) {
                            return;
                        }
                        PageData<DemandPo> pageData = response.getData();
                        List<DemandDo> demands = new ArrayList<>();
                        // demands starts empty, so missing page data or rows that fail allNotEmpty
                        // still yield a non-null empty list.
                        if (pageData != null && CollectionUtils.allNotEmpty(pageData.getPageRows())) {
                            for (DemandPo po : pageData.getPageRows()) {
                                demands.add(DemandConfig.toDemandDo(po));
                            }
                        }
                        // pageIndex is the requested index captured as final, so a reply for page
                        // 3 is shown as page 3 even if a later request has been sent.
                        view.showDemands(demands, pageData != null ? pageData.getUserHeadList() : null, pageIndex);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // stopLoading comes before super.onError, and a null view skips both.
                        if (view != null) {
                            view.stopLoading();
                            super.onError(e);
                        }
                    }
                }));
    }
}
