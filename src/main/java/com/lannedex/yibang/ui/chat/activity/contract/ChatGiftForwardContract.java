/*
 * Declares gift forwarding: loadForwardInfo delivers a ChatGiftDo through onGiftLoaded, and
 * forwardGift ends in onForwardFinished.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.chat.ChatGiftDo;

/**
 * 礼物转发
 */

public interface ChatGiftForwardContract {

    interface View extends BaseView {

        /**
         * 礼物转发完成
         */
        void onForwardFinished();

        /**
         * 礼物加载
         */
        void onGiftLoaded(ChatGiftDo chatGiftDo);
    }

    /**
     * withdrawNum is a String, so converting it to a number is left to the implementation.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 加载可转发礼物
         */
        public abstract void loadForwardInfo();

        /**
         * 转发礼物
         */
        public abstract void forwardGift(final String withdrawNum, int giftId);
    }
}
