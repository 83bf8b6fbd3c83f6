package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.chat.ChatGiftRecordDo;

import java.util.List;

/**
 * 礼物记录页面
 */

public interface ChatGiftRecordContract {

    /**
     * A failed request and each page of records arrive in separate callbacks. page says which page
     * the list belongs to.
     */
    interface View extends BaseView {

        /**
         * 礼品记录加载失败
         */
        void onGiftRecordsLoadFailed(int page);

        /**
         * 礼品记录加载完成
         */
        void onGiftRecordsLoaded(List<ChatGiftRecordDo> chatGiftRecordDoList, int page);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取礼品记录
         */
        public abstract void loadGiftRecords(int page);
    }
}
