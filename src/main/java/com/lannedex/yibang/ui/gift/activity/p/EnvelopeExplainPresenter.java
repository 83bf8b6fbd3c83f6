/*
 * Fetches a static page for the explanation screen and hands it to the view. loadContent shows
 * loading and sends the page key only when it is non-empty. It turns app-level error responses
 * into errors with throwOnAppError, then calls showContent or showLoadError, and skips both
 * callbacks once the view has gone.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.gift.api.response.StaticRep;
import com.lannedex.yibang.utils.StringUtils;

import java.util.Map;

public class EnvelopeExplainPresenter extends EnvelopeExplainContract.Presenter {
    @Override
    public void loadContent(final String title, String pageKey) {
        showLoading();
        RequestData requestData = RequestData.create();
        if (StringUtils.isNotEmpty(pageKey)) {
            requestData.put("pageKey", pageKey);
        }
        Map<String, Object> params = requestData.buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getStaticContent(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<StaticRep>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<StaticRep> response) {
                        if (EnvelopeExplainPresenter.this.view != null) {
                            StaticRep staticRep = response.getData();
                            // A response without data still reaches the view, with null content.
                            String content = staticRep != null ? staticRep.getPageContent() : null;
                            EnvelopeExplainPresenter.this.view.showContent(title, content);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (EnvelopeExplainPresenter.this.view != null) {
                            EnvelopeExplainPresenter.this.view.showLoadError();
                            // The base error handling runs only while a view is attached.
                            super.onError(e);
                        }
                    }
                }));
    }
}
