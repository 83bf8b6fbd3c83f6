/*
 * Requests one page of balance-usage records and gives their rows to the view. loadRecords builds
 * the request from the page number, runs the API call through
 * NetwokAppErrorFunction.throwOnAppError() and subscribes an observer. The observer's onNext
 * unpacks the page, and its onError lets the base observer handle the failure before telling the
 * view.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.gift.GiftMoneyFlow;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：余额使用记录
 */
public class GiftBalanceRecordPresenter extends GiftBalanceRecordContract.Presenter {
    @Override
    public void loadRecords(Integer pageNum) {
        Map<String, Object> params = RequestData.create()
                .putPage(pageNum)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getEnvelopeMoneyRecordList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<PageData<GiftMoneyFlow>> response) {
                        // flows stays null when the response has no data, and the view still
                        // receives that null along with the page number.
                        List<GiftMoneyFlow> flows = null;
                        if (view != null) {
                            PageData<GiftMoneyFlow> data = response.getData();
                            if (data != null) {
                                flows = data.getPageRows();
                            }
                            // pageNum here is the caller's argument, not a page number reported by
                            // the server, so the view always gets back the page it asked for.
                            view.showRecords(flows, pageNum);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Base error handling runs first; showLoadError is skipped when the view
                        // is already gone.
                        super.onError(throwable);
                        if (view != null) {
                            view.showLoadError();
                        }
                    }
                }));
    }
}
