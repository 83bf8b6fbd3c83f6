/*
 * Drives a topic detail screen: it loads a topic, loads pages of its replies from two endpoints,
 * sends like or unlike requests for a reply, and posts new replies. Each method builds a parameter
 * map with RequestData, calls a NestApiFactory endpoint, hands the subscription to addDisposable
 * and reports back through the view in onNext or onError, skipping the view when it is null. Reply
 * rows are converted one by one with NestConfig.toTopicReplyDo. Page indexes and list positions
 * given by the caller are echoed back, so the view can match each callback to the request that
 * caused it.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.nest.NestTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.nest.NestTopicReplyPo;
import com.lannedex.yibang.ui.nest.activity.contract.NestTopicDetailContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.nest.api.response.NestTopicInfoRep;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class NestTopicDetailPresenter extends NestTopicDetailContract.Presenter {

    @Override
    public void loadTopic(int topicId) {
        addDisposable(NestApiFactory.getNestTopicInfo2(RequestData
                .create()
                .put("topicId", topicId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<NestTopicInfoRep>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<NestTopicInfoRep> rep) {
                        if (view != null) {
                            // topicDo and learnUser stay null when the response has no data, and
                            // showTopic is then called with those nulls rather than skipped.
                            UserInfo learnUser = null;
                            NestTopicDo topicDo = null;
                            NestTopicInfoRep data = rep.getData();
                            if (data != null) {
                                // The topic object is built from the whole response, while the
                                // head user is read separately from the same payload.
                                topicDo = NestConfig.toTopicDoFromRep(data);
                                learnUser = data.getUserHead();
                            }
                            view.showTopic(topicDo, learnUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The view is told first, then super.onError(e) runs.
                            view.showError();
                            super.onError(e);
                        }
                    }
                }));
    }

    /**
     * topicId and the page go into the request; pageIndex also travels back to the view with the result, or
     * to onRepliesLoadFailed on failure, so the view knows which page the callback belongs to.
     */
    @Override
    public void loadReplies(int topicId, int pageIndex) {
        addDisposable(NestApiFactory.getHotReplyPage2(RequestData
                .create()
                .put("topicId", topicId)
                .buildPagedMap(pageIndex))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<NestTopicReplyPo>>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<NestTopicReplyPo>> rep) {
                        if (view != null) {
                            // All three results default to null; a missing payload yields
                            // showReplies(null, null, pageIndex, null), so the view still learns
                            // which page came back.
                            List<UserInfo> learnUserList = null;
                            List<NestTopicReplyDo> topicReplyDoList = null;
                            Integer pageSize = null;
                            PageData<NestTopicReplyPo> data = rep.getData();
                            if (data != null) {
                                learnUserList = data.getUserHeadList();
                                pageSize = data.getPageSize();
                                List<NestTopicReplyPo> topicReplyList = data.getPageRows();
                                // A reply list is built only when allNotEmpty accepts the rows;
                                // otherwise topicReplyDoList stays null while learnUserList and
                                // pageSize are still taken from the payload. Converted rows keep
                                // the order the server sent.
                                if (CollectionUtils.allNotEmpty(topicReplyList)) {
                                    topicReplyDoList = new ArrayList<>();
                                    for (NestTopicReplyPo rowData : topicReplyList) {
                                        topicReplyDoList.add(NestConfig.toTopicReplyDo(rowData));
                                    }
                                }
                            }
                            // pageIndex is the method argument captured by the anonymous observer,
                            // not a value read from the response; pageSize, by contrast, comes
                            // from the payload.
                            view.showReplies(topicReplyDoList, learnUserList, pageIndex, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onRepliesLoadFailed(pageIndex);
                            super.onError(e);
                        }
                    }
                }));
    }

    /**
     * Loads page pageIndex of topicId's replies. pageIndex also travels back, to showReplies on
     * success or onReplyPageLoadFailed on failure.
     */
    @Override
    public void loadReplyPage(int topicId, int pageIndex) {
        // Same mapping as loadReplies, but against getReplyPage2, and failures go to
        // onReplyPageLoadFailed instead of onRepliesLoadFailed, so the view can tell which of the
        // two reply lists failed.
        addDisposable(NestApiFactory.getReplyPage2(RequestData
                .create()
                .put("topicId", topicId)
                .buildPagedMap(pageIndex))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<NestTopicReplyPo>>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<NestTopicReplyPo>> rep) {
                        if (view != null) {
                            List<UserInfo> learnUserList = null;
                            List<NestTopicReplyDo> topicReplyDoList = null;
                            Integer pageSize = null;
                            PageData<NestTopicReplyPo> data = rep.getData();
                            if (data != null) {
                                learnUserList = data.getUserHeadList();
                                pageSize = data.getPageSize();
                                List<NestTopicReplyPo> topicReplyList = data.getPageRows();
                                // As in loadReplies, an empty or rejected row list leaves
                                // topicReplyDoList null while pageSize and the user list are still
                                // passed on.
                                if (CollectionUtils.allNotEmpty(topicReplyList)) {
                                    topicReplyDoList = new ArrayList<>();
                                    for (NestTopicReplyPo rowData : topicReplyList) {
                                        topicReplyDoList.add(NestConfig.toTopicReplyDo(rowData));
                                    }
                                }
                            }
                            view.showReplies(topicReplyDoList, learnUserList, pageIndex, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onReplyPageLoadFailed(pageIndex);
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void likeReply(Integer replyId, int likeType, int position) {
        // Both branches are empty; the checks have no effect.
        if (NumberUtils.isEqual(likeType, 1)) {
        } else if (NumberUtils.isEqual(likeType, 2)) {
        }
        // likeType is sent unchanged as userLike whatever its value, and replyId may be null since
        // it is an Integer.
        addDisposable(NestApiFactory.feelReply2(RequestData
                .create()
                .put("replyId", replyId)
                .put("userLike", likeType)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData rep) {
                        if (view != null) {
                            // likeType picks the callback: 1 calls onLikeSuccess, 2 calls
                            // onUnlikeSuccess, and any other value, say 3, still sends the request
                            // but calls neither. position is passed through untouched, so the view
                            // can update the row at that index.
                            if (NumberUtils.isEqual(likeType, 1)) {
                                view.onLikeSuccess(position, likeType);
                            } else if (NumberUtils.isEqual(likeType, 2)) {
                                view.onUnlikeSuccess(position, likeType);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The same mapping holds on failure: 1 goes to onLikeFailed, 2 to
                            // onUnlikeFailed, and other values reach only super.onError(e).
                            if (NumberUtils.isEqual(likeType, 1)) {
                                view.onLikeFailed(position, likeType);
                            } else if (NumberUtils.isEqual(likeType, 2)) {
                                view.onUnlikeFailed(position, likeType);
                            }
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void sendReply(int topicId, String content) {
        // A message is shown before the request is sent; content goes out unmodified as
        // replyContent, together with topicId.
        showMessage("正在回复");
        addDisposable(NestApiFactory.addReply2(RequestData
                .create()
                .put("topicId", topicId)
                .put("replyContent", content)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData rep) {
                        if (view != null) {
                            // No data is read from the response; the view only hears that the
                            // reply was accepted.
                            view.onReplySent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onReplyFailed();
                            super.onError(e);
                        }
                    }
                }));
    }

}
