/*
 * Defines the calls between the topic list screen and the presenter that fetches pages of topics.
 */
package com.lannedex.yibang.ui.disconvery.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.content.Topic;

import java.util.List;

public interface TopicContract {
    interface View extends BaseView {
        /**
         * The flag fromCache tells the view whether the list came from the stored copy of the
         * first page rather than from a live response.
         */
        void showTopics(List<Topic> topics, Integer pageNum, boolean fromCache);

        void showLoadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadPage(Integer page);
    }
}
