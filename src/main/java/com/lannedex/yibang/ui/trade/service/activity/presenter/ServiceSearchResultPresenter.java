/*
 * Runs a paged service search and hands each page to the view. searchServices turns the request
 * object, plus location, into a paged parameter map and sends it through
 * ServiceApiFactory.searchServicePage2. It then registers the subscription with addDisposable.
 * Each ServicePo row becomes a ServiceDo, and services covering more than two area codes get a
 * display name built from the first two codes. The list, the page's user heads and the page number
 * go to showSearchResults, while failures go to showSearchFailed.
 */
package com.lannedex.yibang.ui.trade.service.activity.presenter;

import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceSearchResultContract;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceListRequest;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 服务大厅搜索服务结果
 */
public class ServiceSearchResultPresenter extends ServiceSearchResultContract.Presenter {

    @Override
    public void searchServices(Integer pageNum, ServiceListRequest request) {
        // subscribeWith subscribes and returns the observer itself, so the observer is what
        // addDisposable receives; the request goes out only at this subscription.
        addDisposable(
                ServiceApiFactory
                        .searchServicePage2(
                                RequestData
                                        .createFromObject(request)
                                        .putLocation()
                                        .buildPagedMap(pageNum)
                        )
                        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                            @Override
                            public void onNext(Object responseData) {
                                // The observer receives untyped values, so each one is cast to the
                                // page type the search endpoint declares; the cast is unchecked.
                                handleResult((ResponseData<PageData<ServicePo>>) responseData);
                            }

                            public void handleResult(ResponseData<PageData<ServicePo>> responseData) {
                                // The result arrives later through the subscription, so the view
                                // is read again here; when it is null the page is dropped and no
                                // view callback runs.
                                if (ServiceSearchResultPresenter.this.view == null) {
                                    return;
                                }
                                PageData<ServicePo> pageData = responseData.getData();
                                // With no data, both userHeadList and list stay null, and
                                // showSearchResults still runs with those nulls and the requested
                                // pageNum.
                                List<UserInfo> userHeadList = pageData != null ? pageData.getUserHeadList() : null;
                                List<ServiceDo> list = null;
                                if (pageData != null) {
                                    List<ServicePo> pageRows = pageData.getPageRows();
                                    // When this check on the rows fails, list stays null instead
                                    // of becoming an empty list.
                                    if (CollectionUtils.allNotEmpty(pageRows)) {
                                        list = new ArrayList<>();
                                        for (ServicePo s : pageRows) {
                                            ServiceDo serviceDo = ServiceConfig.toServiceDo(s);
                                            String scopeDistrict = serviceDo.getScopeDistrict();
                                            if (StringUtils.allNotBlankObjects((CharSequence) scopeDistrict)) {
                                                // Codes are comma separated; with one or two codes,
                                                // setScopeDistrictName is not called here.
                                                String[] areaCodes = scopeDistrict.split(",");
                                                // 只显示前两个地区的名称
                                                if (areaCodes.length > 2) {
                                                    StringBuffer buffer = new StringBuffer();
                                                    for (int i = 0; i < 2; i++) {
                                                        // Codes that AreaConfig cannot resolve are skipped
                                                        // and no third code is tried: for codes A,B,C where
                                                        // only B resolves, the buffer holds just B's name
                                                        // and a comma.
                                                        Area area = AreaConfig.getAreaByCode(areaCodes[i]);
                                                        if (area != null) {
                                                            buffer.append(area.getAreaName()).append(",");
                                                        }
                                                    }
                                                    // Every append leaves a trailing comma, and it is
                                                    // removed by shortening the buffer by one. For
                                                    // example, names N1 and N2 give "N1,N2," and then
                                                    // "N1,N2". When neither code resolves, the name set
                                                    // is empty.
                                                    int length = buffer.length();
                                                    if (length > 0) {
                                                        buffer.setLength(length - 1);
                                                    }
                                                    serviceDo.setScopeDistrictName(buffer.toString());
                                                }
                                            }
                                            list.add(serviceDo);
                                        }
                                    }
                                }
                                // pageNum is the argument captured from searchServices and is
                                // passed back unchanged.
                                ServiceSearchResultPresenter.this.view.showSearchResults(list, userHeadList, pageNum);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Both the view callback and the base onError run only while the
                                // view is non-null.
                                if (ServiceSearchResultPresenter.this.view != null) {
                                    ServiceSearchResultPresenter.this.view.showSearchFailed();
                                    super.onError(throwable);
                                }
                            }
                        })
        );
    }

}
