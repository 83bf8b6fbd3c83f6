/*
 * Declares a report submission: submitExpose takes an item id and three text fields, and the view
 * learns the outcome only through the argument-less onExposeSubmitted or onExposeFailed.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

/**
 * 曝光提交
 */

public interface ChatExposeContract {

    interface View extends BaseView {

        void onExposeSubmitted();

        void onExposeFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 提交曝光
         */
        public abstract void submitExpose(int itemId, String exposeType, String exposeDesc, String exposeContent);
    }
}
