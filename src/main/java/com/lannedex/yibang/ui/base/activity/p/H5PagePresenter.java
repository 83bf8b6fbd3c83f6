/*
 * Fetches data for a web page screen through three independent network calls. Each builds a
 * parameter map, passes through the app-error filter and is registered with addDisposable. Two of
 * them call showLoading first, while checkRedGiftTask runs without it. On success each handler
 * checks for an attached view and turns a missing payload into null or false rather than skipping
 * the callback, so the view is still called when the payload is empty.
 */
package com.lannedex.yibang.ui.base.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.common.DuiBaModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.gift.api.response.StaticRep;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对 Model 层和 View 层的业务调度的一个过渡封装
 */
public class H5PagePresenter extends H5PageContract.Presenter {


    @Override
    public void loadDuibaActivityUrl(String dbRedirect) {
        showLoading();
        RequestData requestData = RequestData.create();
        // The dbredirect key is sent only when a non-blank value is given; otherwise it is left
        // out.
        if (StringUtils.isNotBlank(dbRedirect)) {
            requestData.put("dbredirect", dbRedirect);
        }
        final Map<String, Object> params = requestData
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getDuibaActivityUrl(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getDuibaActivityUrl emits a ResponseData wrapping a
                        // DuiBaModel.
                        ResponseData<DuiBaModel> response = (ResponseData<DuiBaModel>) o;
                        handleActivityUrl(response);
                    }

                    public void handleActivityUrl(ResponseData<DuiBaModel> data) {
                        if (H5PagePresenter.this.view != null) {
                            DuiBaModel duiBaModel = data.getData();
                            // Missing data or a model without a URL both give the view a null URL.
                            String actUrl = null;
                            if (duiBaModel != null) {
                                actUrl = duiBaModel.getHdUrl();
                            }
                            H5PagePresenter.this.view.showActivityUrl(actUrl);
                        }
                    }
                }));
    }

    @Override
    public void checkRedGiftTask(int newsId) {
        final Map<String, Object> params = RequestData.create()
                .put("newsId", newsId)
                .put("interval", 10)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .readNews(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        ResponseData response = (ResponseData) o;
                        handleRedGiftStatus(response);
                    }

                    public void handleRedGiftStatus(ResponseData data) {
                        if (H5PagePresenter.this.view != null) {
                            // Starts as false, so missing data, a blank JSON string, a missing key
                            // or a parse failure all report no red gift.
                            boolean todayRedGift = false;

                            if (data.getData() != null) {
                                // The raw ResponseData payload has no fixed type, so it is
                                // serialized back to JSON with Gson and read with org.json to pick
                                // out one field.
                                String dataStr = ToolGson.getInstance().toJson(data.getData());
                                if (StringUtils.isNotBlank(dataStr)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(dataStr);
                                        // getInt throws JSONException when the key is absent or
                                        // not convertible to a number; the catch below leaves the
                                        // result false.
                                        Integer status = jsonObject.getInt("redGiftTaskStatus");
                                        // Only status 1 counts: {"redGiftTaskStatus":1} gives
                                        // true, while 0 or 2 leave it false.
                                        if (NumberUtils.compareEquals(status, 1)) {
                                            todayRedGift = true;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            H5PagePresenter.this.view.showRedGiftStatus(todayRedGift);
                        }

                    }
                }));
    }


    @Override
    public void loadStaticContent(final String pageType, String pageKey) {
        showLoading();
        RequestData requestData = RequestData.create();
        if (StringUtils.isNotBlank(pageKey)) {
            requestData.put("pageKey", pageKey);
        }
        final Map<String, Object> params = requestData
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getStaticContent(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        ResponseData<StaticRep> response = (ResponseData<StaticRep>) o;
                        handleStaticContent(response);
                    }

                    public void handleStaticContent(ResponseData<StaticRep> data) {
                        if (H5PagePresenter.this.view != null) {
                            StaticRep staticRep = data.getData();
                            // A null payload yields null content, which is still delivered
                            // together with the page type.
                            String pageContent = null;
                            if (staticRep != null) {
                                pageContent = staticRep.getPageContent();
                            }
                            H5PagePresenter.this.view.showStaticContent(pageType, pageContent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view shows its failed state before the shared error
                        // handling runs; both steps are skipped if the view is gone.
                        if (H5PagePresenter.this.view != null) {
                            H5PagePresenter.this.view.showLoadFailed();
                            super.onError(e);
                        }
                    }
                }));
    }
}
