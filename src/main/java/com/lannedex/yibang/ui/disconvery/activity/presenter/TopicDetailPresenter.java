/*
 * Drives the topic detail screen: it loads one topic, pages through its comments, sends and
 * deletes comments, and sends up and down votes on the topic. Every method follows the same chain:
 * build a parameter map with RequestData, call one endpoint on the shared API service, pass the
 * result through NetwokAppErrorFunction.throwOnAppError in flatMap, then subscribe a
 * NetworkErrorDevourObserver subclass and hand its disposable to addDisposable. Each observer
 * casts the emitted Object to ResponseData in onNext and reads the payload in handleData. It calls
 * back to the view only while view is non-null. Where onError is overridden, the view's failure
 * callback runs before super.onError, and both are skipped when no view is attached.
 */
package com.lannedex.yibang.ui.disconvery.activity.presenter;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.content.Comment;
import com.lannedex.yibang.domain.content.Topic;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.disconvery.activity.contract.TopicDetailContract;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; any value a response handler needs, such as the row position in
 * deleteComment, is captured by that request's anonymous observer.
 */
public class TopicDetailPresenter extends TopicDetailContract.Presenter {

    @Override
    public void loadTopicDetail(int topicId) {
        // Only the topic load shows the loading indicator; sending and deleting show a short
        // message instead, and the comment and vote requests show nothing.
        showLoading();
        Map<String, Object> params = RequestData.create().put("topicId",topicId).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getDisconveryDetail(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    // There is no onError override in this observer, so a failed detail load is
                    // handled entirely by NetworkErrorDevourObserver and the view gets no specific
                    // callback.
                    public void handleData(ResponseData<Topic> responseData) {
                        if (view != null) {
                            Topic topic = responseData.getData();
                            view.showTopic(topic);
                        }
                    }
                }));
    }



    @Override
    public void loadComments(int pageNum, int topicId) {
        // putPage adds the requested page next to topicId, but the view is later given the page
        // number echoed by the server, not pageNum.
        Map<String, Object> params = RequestData.create().put("topicId", topicId).putPage(pageNum).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                        .getDisconveryComments(params)
                        .flatMap(NetwokAppErrorFunction.throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                            @Override
                            public void onNext(Object o) {
                                handleData((ResponseData) o);
                            }

                            public void handleData(ResponseData<PageData<Comment>> responseData) {
                                if (view != null) {
                                    List<Comment> datas = null;
                                    List<UserInfo> userHeadList = null;
                                    // Starting these as null means a response with no page data
                                    // still calls showComments, with all three arguments null,
                                    // instead of being dropped.
                                    Integer page = null;
                                    PageData<Comment> pageData = responseData.getData();
                                    if (pageData != null) {
                                        datas = pageData.getPageRows();
                                        userHeadList = pageData.getUserHeadList();
                                        // This is the server's page number, so the view can tell a
                                        // first page from a later one by what was actually
                                        // returned.
                                        page = pageData.getPageNum();
                                    }
                                    view.showComments(datas, userHeadList, page);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.onLoadFailed();
                                    super.onError(e);
                                }
                            }
                        })
        );
    }

    @Override
    public void sendComment(int topicId, String content) {
        // The message is shown before the request starts and is not tied to its outcome; success
        // and failure each reach their own view callback below.
        showMessage("正在发送中");
        Map<String, Object> params = RequestData.create()
                .put("topicId", topicId)
                .put("commentContent", (Object) content)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                        .addTopicComment(params)
                        .flatMap(NetwokAppErrorFunction.throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                            @Override
                            public void onNext(Object o) {
                                handleData((ResponseData) o);
                            }

                            // With the raw ResponseData type, getData is typed as Object, so the
                            // payload's shape is not known at compile time.
                            public void handleData(ResponseData responseData) {
                                if (view != null) {
                                    boolean redGiftTaskDone = false;
                                    Object data = responseData.getData();
                                    if (data != null) {
                                        // The payload is written back to a JSON string with Gson
                                        // and reparsed with org.json, so one field can be read
                                        // whatever Java type the payload was built as.
                                        String dataStr = ToolGson.getInstance().toJson(data);
                                        if (StringUtils.isNotBlank(dataStr)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(dataStr);
                                                // getInt throws JSONException when redGiftTaskStatus
                                                // is missing or not numeric, and the catch leaves
                                                // the flag false. For example, a status of 1, or
                                                // 1.0, which getInt still reads as 1, gives true; a
                                                // status of 0 gives false.
                                                redGiftTaskDone = NumberUtils.isEqual(jsonObject.getInt("redGiftTaskStatus"), 1);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // Every successful send reaches onCommentSent, with false
                                    // unless the status check above passed.
                                    view.onCommentSent(redGiftTaskDone);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.onSendFailed();
                                    super.onError(e);
                                }
                            }
                        })
        );
    }



    @Override
    public void deleteComment(final int commentId, final int position) {
        showMessage("正在删除中");
        // Only commentId goes to the server; position never leaves the client.
        Map<String, Object> params = RequestData.create().put("commentId", commentId).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                        .deleteComment(params)
                        .flatMap(NetwokAppErrorFunction.throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                            @Override
                            public void onNext(Object o) {
                                handleData((ResponseData) o);
                            }

                            public void handleData(ResponseData responseData) {
                                if (view != null) {
                                    // position is the row index the caller passed in, captured
                                    // through the final parameter and handed back unchanged so the
                                    // view can remove that same row.
                                    view.onCommentDeleted(position);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.onDeleteFailed();
                                    super.onError(e);
                                }
                            }
                        })
        );
    }

    @Override
    public void likeTopic(int topicId) {
        // Liking and downvoting send the same single-key map, holding only topicId, to different
        // endpoints, and neither shows a message or a loading indicator first.
        Map<String, Object> params = RequestData.create()
                .put("topicId", topicId)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                        .upvoteTopic(params)
                        .flatMap(NetwokAppErrorFunction.throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                            @Override
                            public void onNext(Object o) {
                                handleData((ResponseData) o);
                            }

                            public void handleData(ResponseData responseData) {
                                if (view != null) {
                                    view.onLikeSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.onLikeFailed();
                                    super.onError(e);
                                }
                            }
                        })
        );
    }

    @Override
    public void downvoteTopic(int topicId) {
        Map<String, Object> params = RequestData.create()
                .put("topicId", topicId)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                        .downvoteTopic(params)
                        .flatMap(NetwokAppErrorFunction.throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                            @Override
                            public void onNext(Object o) {
                                handleData((ResponseData) o);
                            }

                           public void handleData(ResponseData responseData) {
                               if (view != null) {
                                   view.hideLoading2();
                               }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.showLoading2();
                                    super.onError(e);
                                }
                            }
                        })
        );
    }
}
