/*
 * Declares a paged follow list. The presenter loads one page by number, and the view gets either
 * that page, as raw ChatFollowPo items with page and pageSize, or a failure with its page number.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.po.chat.ChatFollowPo;

import java.util.List;

/**
 * 关注页面
 */

public interface ChatFollowContract {

    interface View extends BaseView {

        /**
         * 关注列表加载失败
         */
        void onFollowsLoadFailed(int page);

        /**
         * 关注列表加载完成
         */
        void onFollowsLoaded(List<ChatFollowPo> follows, int page, int pageSize);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取关注列表
         */
        public abstract void loadFollows(int page);
    }
}
