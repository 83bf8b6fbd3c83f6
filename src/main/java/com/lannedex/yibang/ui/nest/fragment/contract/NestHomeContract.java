/*
 * Declares the view and presenter roles for the nest home screen, which has four separate
 * sections: banners, attributes, a paged topic list and a paged list of chosen items. The
 * presenter has one load call per section. Each load ends by calling either the matching show
 * method or the matching error method on the view.
 */
package com.lannedex.yibang.ui.nest.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * 窝首页
 */
public interface NestHomeContract {

    interface View extends BaseView {
        void showBanners(List<Banner> list);

        void showAttrs(List<NestAttrDo> list);

        void showTopics(List<NestTopicDo> list, Integer pageNo);

        /**
         * pageNo is the page that was requested and pageSize comes from the server reply; either
         * list may be null when the reply carried no data.
         */
        void showChoiceItems(List<NestItemDo> list, List<UserInfo> userHeads, Integer pageNo, Integer pageSize);

        void showBannersError();

        void showAttrsError();

        void showTopicsError();

        void showChoiceItemsError();

        /** The same calls under the names the fragment version of this screen implements. */
        default void getNestBannerSuccess(List<Banner> list) { }

        default void getNestBannerError() { }

        default void getHostAttrPageSuccess(List<NestAttrDo> list) { }

        default void getHostAttrPageError() { }

        default void getChoiceTopicPageSuccess(List<NestTopicDo> list, Integer page) { }

        default void getChoiceTopicPageError() { }

        default void data2View(List<NestItemDo> list, List<UserInfo> userInfoList, Integer page, Integer pageSize) { }

        default void getLastestItemListError() { }
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadBanners();

        public abstract void loadAttrs();

        public abstract void loadTopics(Integer pageNo);

        public abstract void loadChoiceItems(Integer pageNo);
    }
}
