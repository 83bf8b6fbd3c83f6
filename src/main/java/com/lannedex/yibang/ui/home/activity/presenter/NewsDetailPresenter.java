/*
 * Loads one news item by id from ServiceApiFactory.fetchLocalNewsDetail and gives it to the detail
 * view. Success passes response data straight through, including null. Failure shows the load
 * error, then defers to the shared observer.
 */
package com.lannedex.yibang.ui.home.activity.presenter;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.ui.home.activity.contract.NewsDetailContract;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;

import java.util.Map;

public class NewsDetailPresenter extends NewsDetailContract.Presenter {

    @Override
    public void loadNewsDetail(int newsId) {

        // The request carries only newsId.
        Map<String, Object> map = RequestData.create()
                .put("newsId", newsId)
                .buildMap();

        addDisposable(ServiceApiFactory.fetchLocalNewsDetail(map).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<News> response) {

                if (NewsDetailPresenter.this.view == null) {
                    return;
                }

                // No null check is made here, so showNewsDetail must cope with a null news when
                // the response has no data.
                News news = response.getData();
                NewsDetailPresenter.this.view.showNewsDetail(news);
            }

            @Override
            public void onError(Throwable e) {
                // The view is checked first so that a cleared view skips both the view call and
                // the observer's error handling.
                if (NewsDetailPresenter.this.view == null) {
                    return;
                }

                NewsDetailPresenter.this.view.showLoadError();
                // showLoadError runs before super.onError, so the view updates even if the shared
                // handling does something further.
                super.onError(e);
            }
        }));
    }
}
