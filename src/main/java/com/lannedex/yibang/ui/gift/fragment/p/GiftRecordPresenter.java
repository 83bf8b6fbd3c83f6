/*
 * Loads paged gift histories from the API service and hands them to the attached view. Each loader
 * builds request parameters, passes the response through the app-error check, and subscribes an
 * observer whose handler unpacks the page data. The subscription is registered with addDisposable,
 * which ties it to the presenter. Paid gifts go to showGiftRecords, and opened envelopes go to
 * showGiftRecordsWithUsers together with the page's user list.
 */
package com.lannedex.yibang.ui.gift.fragment.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.gift.GiftRecord;

import java.util.List;
import java.util.Map;

public class GiftRecordPresenter extends GiftRecordContract.Presenter {
    @Override
    public void loadPayGifts(Integer page) {
        // Paid gifts are requested with a fixed page size of 30.
        Map<String, Object> requestParams = RequestData.create().putPage(page, 30).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getUserPayGiftList(requestParams)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object value) {
                        // The observer receives untyped values, so the cast to ResponseData is
                        // what lets the typed handler below be called.
                        ResponseData data = (ResponseData) value;
                        handleRecords(data);
                    }

                    public void handleRecords(ResponseData<PageData<GiftRecord>> data) {
                        // The view can be detached before the response arrives; in that case the
                        // result is dropped instead of being dereferenced.
                        if (GiftRecordPresenter.this.view == null) {
                            return;
                        }

                        Integer page = null;
                        Integer pageSize = null;
                        List<GiftRecord> records = null;

                        // When the response carries no page data, the view is still called, with
                        // page, page size and rows all null, so the view must accept nulls.
                        PageData<GiftRecord> pageData = data.getData();
                        if (pageData != null) {
                            page = pageData.getPageNum();
                            pageSize = pageData.getPageSize();

                            records = pageData.getPageRows();
                        }

                        GiftRecordPresenter.this.view.showGiftRecords(page, pageSize, records);
                    }
                }));
    }

    @Override
    public void loadOpenEnvelopes(Integer page) {
        // Only the page number is sent here, with no page size.
        Map<String, Object> requestParams = RequestData.create().putPageNum(page).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getUserOpenEnvelopeList(requestParams)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object value) {
                        ResponseData data = (ResponseData) value;
                        handleRecords(data);
                    }

                    public void handleRecords(ResponseData<PageData<GiftRecord>> data) {
                        if (GiftRecordPresenter.this.view == null) {
                            return;
                        }

                        Integer page = null;
                        Integer pageSize = null;
                        List<GiftRecord> records = null;
                        // Left as a raw list; it is passed unchecked as the view's List<UserInfo>
                        // argument.
                        List userHeadList = null;

                        PageData<GiftRecord> pageData = data.getData();
                        if (pageData != null) {
                            page = pageData.getPageNum();
                            pageSize = pageData.getPageSize();

                            records = pageData.getPageRows();
                            // The user list comes from the same page object as the rows, so it is
                            // null whenever the page data is missing.
                            userHeadList = pageData.getUserHeadList();
                        }

                        GiftRecordPresenter.this.view.showGiftRecordsWithUsers(page, pageSize, records, userHeadList);
                    }
                }));
    }
}
