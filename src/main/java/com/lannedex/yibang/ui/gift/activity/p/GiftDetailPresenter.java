/*
 * Drives the gift detail screen. Each public method builds a parameter map with RequestData, calls
 * one API endpoint, passes the result through NetwokAppErrorFunction.throwOnAppError() and
 * subscribes a NetworkErrorDevourObserver registered with addDisposable. Each observer's onNext
 * casts the raw item to ResponseData and unpacks it in handleData. handleData does nothing once
 * the view is null; otherwise it calls the view even when the data's fields are null. Share and
 * add-comment results are reduced to one flag read from redGiftTaskStatus, and only the three
 * comment methods override onError to report failure to the view.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.evaluate.EnvelopeDetailResponse;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.content.Comment;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftRecord;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftDetailPresenter extends GiftDetailContract.Presenter {

    @Override
    public void loadGiftDetail(Integer id) {
        Map<String, Object> params = RequestData.create()
                .put("giftId", id)
                .putLocation()
                .buildMap();

        // No onError override: a failed detail request is left entirely to the base observer's
        // handling.
        addDisposable(NetWorkManager.getInstance().getApiService().getGiftDetail(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        // The raw cast leaves the payload type unchecked until getData's result is
                        // assigned to a concrete type in handleData.
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<EnvelopeDetailResponse> response) {
                        // Results that arrive after the view is gone are dropped.
                        if (view != null) {
                            EnvelopeDetailResponse envelopeResponse = response.getData();
                            UserInfo userHead = null;
                            BigDecimal giftAmount = null;
                            Gift giftDetail = null;
                            ShareOption shareOption=null;
                            // A response without data still reaches the view, with all four values
                            // null.
                            if (envelopeResponse != null) {
                                userHead = envelopeResponse.getGiftUserHead();
                                giftAmount = envelopeResponse.getGiftAmount();
                                giftDetail = envelopeResponse.getGiftDetail();
                                shareOption = envelopeResponse.getShareOption();
                            }
                            view.showGiftDetail(userHead, giftDetail, giftAmount,shareOption);
                        }
                    }
                }));
    }

    @Override
    public void loadGiftRecords(Integer giftId) {
        // Always asks for putPage(1, 6), so later pages of records are never requested from here.
        Map<String, Object> params = RequestData.create()
                .put("giftId", giftId)
                .putLocation()
                .putPage(1, 6)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getGiftRecordList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<PageData<GiftRecord>> response) {
                        if (view != null) {
                            List<GiftRecord> records = null;
                            List<UserInfo> avatars = null;
                            PageData<GiftRecord> data = response.getData();
                            // records and avatars come from the same page, so both are null
                            // together when data is missing.
                            if (data != null) {
                                records = data.getPageRows();
                                avatars = data.getUserHeadList();
                            }
                            view.showGiftRecords(records, avatars);
                        }
                    }
                }));
    }

    @Override
    public void shareGift(int sharePlace, int targetId) {
        showLoading();
        // The Object cast makes the compiler choose the put overload taking an Object for the
        // string value; addComment uses the same cast for commentContent.
        Map<String, Object> parmas = RequestData.create()
                .put("sharePlace", sharePlace)
                .put("shareTarget", (Object) "redGift")
                .put("targetId", targetId)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getShareComplete(parmas)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    // Raw ResponseData: the payload is treated as an untyped object and only its
                    // JSON form is inspected.
                    public void handleData(ResponseData response) {
                        if (view != null) {
                            boolean isComplete = false;
                            if (null != response.getData()) {
                                // The untyped data is written back to JSON with Gson and re-parsed
                                // with org.json, which lets one field be read without a typed
                                // class.
                                String jsonStr = ToolGson.getInstance().toJson(response.getData());
                                if (StringUtils.isNotEmpty(jsonStr)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonStr);
                                        // getInt throws JSONException when the key is missing or
                                        // not numeric; the catch below leaves isComplete false.
                                        // For example, a redGiftTaskStatus of 1 gives true and 0
                                        // gives false.
                                        int redGiftTaskStatus = jsonObject.getInt("redGiftTaskStatus");
                                        isComplete = NumberUtils.isEqual(redGiftTaskStatus, 1);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The view is notified even when data is null or parsing failed, and
                            // in those cases it always gets false.
                            view.onShareComplete(isComplete);
                        }
                    }
                }));
    }

    @Override
    public void loadComments(Integer id, Integer pageNum) {
        Map<String, Object> params = RequestData.create()
                .put("giftId", id)
                .buildPagedMap(pageNum);

        addDisposable(NetWorkManager.getInstance().getApiService().getGiftCommentPage(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    // The comments, their authors' avatars and the current page number are all
                    // read from one PageData.
                    public void handleData(ResponseData<PageData<Comment>> response) {
                        if (view != null) {
                            List<Comment> comments = null;
                            List<UserInfo> avatars = null;
                            // This local shadows the pageNum argument, so the view gets the page
                            // number the server reports, or null when data is missing.
                            Integer pageNum = null;
                            PageData<Comment> data = response.getData();
                            if (data != null) {
                                comments = data.getPageRows();
                                avatars = data.getUserHeadList();
                                pageNum = data.getPageNum();
                            }
                            view.showComments(comments, avatars, pageNum);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Both the view callback and super.onError are skipped when the view is
                        // null; otherwise the view's error callback runs before the base handling.
                        if (view != null) {
                            view.onCommentsLoadError();
                            super.onError(throwable);
                        }
                    }
                }));
    }

    @Override
    public void addComment(Integer id, String commentContent) {
        // The sending message is shown before the request; the outcome arrives through
        // onCommentAdded or onCommentAddError.
        showMessage("正在发送中");
        Map<String, Object> params = RequestData.create()
                .put("giftId", id)
                .put("commentContent", (Object) commentContent)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().addGiftComment(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData response) {
                        if (view != null) {
                            boolean isComplete = false;
                            // Same redGiftTaskStatus check as shareGift: the flag is true only for
                            // status 1, and false on missing data or a JSONException.
                            if (null != response.getData()) {
                                String jsonStr = ToolGson.getInstance().toJson(response.getData());
                                if (StringUtils.isNotEmpty(jsonStr)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonStr);
                                        int redGiftTaskStatus = jsonObject.getInt("redGiftTaskStatus");
                                        isComplete = NumberUtils.isEqual(redGiftTaskStatus, 1);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            view.onCommentAdded(isComplete);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            view.onCommentAddError();
                            super.onError(throwable);
                        }
                    }
                }));
    }

    @Override
    public void deleteComment(int id, final int position) {
        showMessage("正在删除中");
        Map<String, Object> params = RequestData.create()
                .put("commentId", id)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().deleteGiftComment(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData response) {
                        if (view != null) {
                            // The response body is ignored; reaching onNext is enough to report
                            // the deletion to the view.
                            view.onCommentDeleted(position);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // As in the other comment actions, nothing runs here, not even the base
                        // handling, once the view is null.
                        if (view != null) {
                            view.onCommentDeleteError();
                            super.onError(throwable);
                        }
                    }
                }));
    }

}
