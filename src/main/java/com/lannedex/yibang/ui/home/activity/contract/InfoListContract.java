/*
 * Declares the contract for a paged news list and gives its presenter a working load. loadNewsList
 * sends the category, the owe type and the page to HomeApiFactory.fetchAppTopNews. The result is
 * converted from NewsPo to NewsDo and handed to View.showNewsList together with the requested
 * page. A failure calls View.showLoadError with that same page before the shared observer's own
 * error handling runs.
 */
package com.lannedex.yibang.ui.home.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.config.VendorConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.vendor.NewsDo;
import com.lannedex.yibang.po.vendor.NewsPo;
import com.lannedex.yibang.ui.home.api.HomeApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface InfoListContract {

    interface View extends BaseView {

        /**
         * newsList may be null, and page is the page the caller asked for, not one read from the
         * response.
         */
        void showNewsList(List<NewsDo> newsList, int page);

        void showLoadError(int page);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * page is final so both callbacks can echo it back: loadNewsList(3, 2, t) ends in
         * showNewsList(list, 2) or showLoadError(2).
         */
        public void loadNewsList(final int categoryId, final int page, String oweType) {

            Map<String, Object> map = RequestData.create()
                    .put("newsCategory", categoryId)
                    .put("newsOweType", oweType).buildPagedMap(page);

            // addDisposable registers the subscription with the base presenter, which holds it
            // from here on.
            addDisposable(HomeApiFactory.fetchAppTopNews(map).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){

                @Override
                public void onNext(Object o) {
                    handleData((ResponseData) o);
                }

                public void handleData(ResponseData<PageData<NewsPo>> response) {

                    // The response can arrive after the presenter's view field is null, so nothing
                    // is shown then.
                    if (Presenter.this.view == null) {
                        return;
                    }

                    // newsDos stays null when pageData is null or its rows fail the allNotEmpty
                    // check, so the view gets null rather than an empty list in those cases.
                    List<NewsDo> newsDos = null;
                    PageData<NewsPo> pageData = response.getData();
                    NewsPo newsPo;
                    if (pageData != null) {
                        List<NewsPo> newsPos = pageData.getPageRows();
                        if (CollectionUtils.allNotEmpty(newsPos)) {
                            newsDos = new ArrayList<>();
                            for (int i = 0, size = newsPos.size(); i < size; i++) {
                                newsPo = newsPos.get(i);
                                // Each row is converted in order by VendorConfig.toNewsDo, so the
                                // list keeps the server's row order.
                                newsDos.add(VendorConfig.toNewsDo(newsPo));
                            }
                        }
                    }

                    Presenter.this.view.showNewsList(newsDos, page);
                }

                @Override
                public void onError(Throwable e) {
                    if (Presenter.this.view == null) {
                        return;
                    }

                    // The view is told first, then super.onError runs the observer's shared error
                    // handling.
                    Presenter.this.view.showLoadError(page);
                    super.onError(e);
                }
            }));
        }
    }
}
