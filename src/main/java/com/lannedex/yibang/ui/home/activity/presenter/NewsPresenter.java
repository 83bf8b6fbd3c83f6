/*
 * Loads a page of the news feed through the API service and reports it to the news view. Responses
 * pass through NetwokAppErrorFunction.throwOnAppError before the observer. Success gives the view
 * the rows and the page number taken from the response. Failure calls showLoadError and then the
 * shared observer's handling.
 */
package com.lannedex.yibang.ui.home.activity.presenter;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.ui.home.activity.contract.NewsContract;

import java.util.List;
import java.util.Map;

public class NewsPresenter extends NewsContract.Presenter {

    @Override
    public void loadNews(final Integer page) {

        // putPage adds the page to the parameters, and buildMap finishes the request, unlike
        // InfoListContract's buildPagedMap.
        Map<String, Object> map = RequestData.create()
                .putPage(page)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getNewList(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<PageData<News>> response) {
                        // A cleared view means the page is discarded.
                        if (NewsPresenter.this.view == null) {
                            return;
                        }

                        // Both start as null and stay so when the response has no PageData.
                        List<News> newList = null;
                        Integer pageNum = null;
                        PageData<News> pageData = response.getData();
                        if (pageData != null) {
                            newList = pageData.getPageRows();
                            // pageNum comes from the server rather than from the page argument, so
                            // a server that returns a different page number is reported as such.
                            pageNum = pageData.getPageNum();
                        }

                        // The rows are passed as returned, with no conversion and no empty check.
                        NewsPresenter.this.view.showNews(newList, pageNum);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A cleared view also skips the shared error handling below.
                        if (NewsPresenter.this.view == null) {
                            return;
                        }

                        // The view is told before the observer's own error handling runs.
                        NewsPresenter.this.view.showLoadError();
                        super.onError(e);
                    }
                }));
    }
}
