/*
 * Shared MVP contract for screens where a user likes or dislikes a topic. The View gets a success
 * or failure callback that carries the row position and the vote value. The abstract Presenter
 * sends the vote through NestApiFactory.feelTopic2. When the response or error arrives, it routes
 * the outcome to the callback that matches the vote, but only while the view is still set.
 */
package com.lannedex.yibang.ui.nest.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.utils.NumberUtils;

public interface BaseNestTopicContract {

    interface  View extends BaseView{

        void onLikeSuccess(int position, int userLike);

        void onLikeFailed(int position, int userLike);

        void onUnlikeSuccess(int position, int userLike);

        void onUnlikeFailed(int position, int userLike);
    }

    abstract class Presenter<T extends View> extends BasePresenter<T>{

        /**
         * userLike 1 maps to the like callbacks and 2 to the unlike callbacks. Any other value is
         * still sent but produces no callback. position is never read here; it is only handed back
         * so the view can find its row.
         */
        public void likeTopic(int topicId, int userLike, int position) {
            if (NumberUtils.isEqual(userLike,1)){
            }else if(NumberUtils.isEqual(userLike,2)){
            }
            // The request map carries topicId and userLike. The subscription goes through
            // addDisposable so it is tracked by the presenter.
            addDisposable(NestApiFactory.feelTopic2(RequestData.create()
                    .put("topicId",topicId)
                    .put("userLike",userLike)
                    .buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()) {
                        @Override
                        public void onNext(Object o) {
                            // Each emission is cast to ResponseData and counted as success. The
                            // response contents are not inspected.
                            handleResponse((ResponseData) o);
                        }

                        public void handleResponse(ResponseData obj){
                            // The view may be gone by the time the reply arrives, so callbacks run
                            // only while it is still set.
                            if (Presenter.this.view!=null){
                                if (NumberUtils.isEqual(userLike,1)){
                                    ((View)Presenter.this.view).onLikeSuccess(position,userLike);
                                }else if(NumberUtils.isEqual(userLike,2)){
                                    ((View)Presenter.this.view).onUnlikeSuccess(position,userLike);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (Presenter.this.view!=null){
                                if (NumberUtils.isEqual(userLike, 1)){
                                    ((View)Presenter.this.view).onLikeFailed(position,userLike);
                                }else if(NumberUtils.isEqual(userLike,2)){
                                    ((View)Presenter.this.view).onUnlikeFailed(position,userLike);
                                }
                                // The base observer's error handling runs after the matching
                                // failure callback and only when the view is set. With no view,
                                // the error goes nowhere.
                                super.onError(throwable);
                            }
                        }
                    }));
        }
    }
}
