/*
 * Implements the comment-reply presenter with RxJava: each method builds a request map with
 * RequestData, calls one ApiService endpoint, passes the result through
 * NetwokAppErrorFunction.throwOnAppError and subscribes a NetworkErrorDevourObserver whose
 * subscription goes to addDisposable. Success arrives in onNext, which casts the raw object and
 * forwards to a view callback; failure arrives in onError, which reports to the view and then runs
 * the base error handling. Each callback checks view first, so nothing is reported while it is
 * null.
 */
package com.lannedex.yibang.ui.disconvery.activity.presenter;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.content.CommentReply;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.disconvery.activity.contract.CommentReplyContract;

import java.util.List;
import java.util.Map;

public class CommentReplyPresenter extends CommentReplyContract.Presenter {

    @Override
    public void loadGiftReplies(int pageNum, int commentId) {
        // The gift and discovery loaders build the same commentId and page request and differ only
        // in the endpoint they call.
        Map<String,Object> map = RequestData.create()
                .put("commentId",commentId)
                .putPage(pageNum)
                .buildMap();
        // throwOnAppError is applied in flatMap before subscribing, so any error it raises reaches
        // onError instead of onNext.
        addDisposable(NetWorkManager.getInstance().getApiService().getGiftCommentReplyPage(map).
                flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){

            @Override
            public void onNext(Object o) {
                // The cast is unchecked; generic types are erased at runtime, so a response of
                // another shape fails only later, when its rows are used.
                ResponseData<PageData<CommentReply>> responseData = (ResponseData) o;
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData<PageData<CommentReply>> responseData) {
                if (view != null) {
                    PageData<CommentReply> pageData = responseData.getData();
                    List<CommentReply> replies = null;
                    List<UserInfo> userList = null;
                    Integer page = null;
                    // With no page data the view still gets showReplies, with null lists and a
                    // null page number, so it must accept nulls.
                    if (pageData != null) {
                        replies = pageData.getPageRows();
                        userList = pageData.getUserHeadList();
                        page = pageData.getPageNum();
                    }
                    view.showReplies(replies, userList,page);
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs only inside this check, so with a null view the base
                // observer's error handling is skipped as well.
                if (view != null) {
                    view.onLoadFailed();
                    super.onError(t);
                }
            }
        }));

    }

    @Override
    public void loadDisconveryReplies(int pageNum, int commentId) {
        Map<String,Object> map = RequestData.create()
                .put("commentId",commentId)
                .putPage(pageNum)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getDisconveryCommentReplyList(map).
        flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){

            @Override
            public void onNext(Object o) {
                ResponseData<PageData<CommentReply>> responseData = (ResponseData) o;
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData<PageData<CommentReply>> responseData) {
                if (view != null) {
                    PageData<CommentReply> pageData = responseData.getData();
                    List<CommentReply> replies = null;
                    List<UserInfo> userList = null;
                    Integer page = null;
                    if (pageData != null) {
                        replies = pageData.getPageRows();
                        userList = pageData.getUserHeadList();
                        page = pageData.getPageNum();
                    }
                    view.showReplies(replies, userList,page);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.onLoadFailed();
                    super.onError(t);
                }
            }
        }));
    }

    @Override
    public void sendTopicReply(int commentId, String replyContent) {
        // The sending message is shown before the request starts; the result later arrives as
        // onReplySent or onReplyFailed.
        showMessage("正在发送中");
        Map<String,Object> map = RequestData.create()
                .put("commentId",commentId)
                .put("replyContent",(Object) replyContent)
                .buildMap();

        // The response body is not read; any response that gets past throwOnAppError counts as a
        // sent reply.
        addDisposable(NetWorkManager.getInstance().getApiService().replyTopicComment(map).
                flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){

            @Override
            public void onNext(Object o) {
                ResponseData responseData = (ResponseData) o;
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData responseData) {
                if (view != null) {
                    view.onReplySent();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.onReplyFailed();
                    super.onError(t);
                }
            }
        }));
    }

    @Override
    public void sendGiftReply(int commentId, String replyContent) {
        showMessage("正在发送中");
        Map<String,Object> map = RequestData.create()
                .put("commentId",commentId)
                .put("replyContent",(Object) replyContent)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().replyGiftComment(map).
                flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){

            @Override
            public void onNext(Object o) {
                ResponseData responseData = (ResponseData) o;
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData responseData) {
                if (view != null) {
                    view.onReplySent();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.onReplyFailed();
                    super.onError(t);
                }
            }
        }));
    }

    @Override
    public void deleteTopicReply(Integer replyId, int position) {
        showMessage("正在删除中");
        Map<String,Object> map = RequestData.create()
                .put("replyId",replyId)
                .buildMap();
        // Only replyId goes into the request map.
        addDisposable(NetWorkManager.getInstance().getApiService().deleteCommentReply(map).
                flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){

            @Override
            public void onNext(Object o) {
                ResponseData responseData = (ResponseData) o;
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData responseData) {
                if (view != null) {
                    view.onReplyDeleted(position);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.onDeleteFailed();
                    super.onError(t);

                }
            }
        }));
    }

    @Override
    public void deleteEnvelopeReply(Integer replyId, int position) {
        showMessage("正在删除中");
        Map<String,Object> map = RequestData.create()
                .put("replyId",replyId)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().deleteEnvelopeCommentReply(map).
                flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){

            @Override
            public void onNext(Object o) {
                ResponseData responseData = (ResponseData) o;
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData responseData) {
                if (view != null) {
                    view.onReplyDeleted(position);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.onDeleteFailed();
                    super.onError(t);

                }
            }
        }));
    }
}
