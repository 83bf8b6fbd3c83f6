package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.chat.ChatUserGiftDo;

/**
 * 礼物收获
 */

public interface ChatGiftContract {

    interface View extends BaseView {

        /**
         * Delivers a single ChatUserGiftDo, not a list. A failed request is signalled separately by
         * onGiftsLoadFailed.
         */
        void onUserGiftsLoaded(ChatUserGiftDo chatUserGiftDos);

        void onGiftsLoadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadUserGifts();
    }
}
