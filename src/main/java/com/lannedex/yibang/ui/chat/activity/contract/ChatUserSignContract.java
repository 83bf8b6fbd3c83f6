/*
 * Declares saving the user's signature, with the saved text handed back to the view through
 * onSignatureSaved.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

/**
 * 我的聊天室个性签名界面
 */

public interface ChatUserSignContract {

    interface View extends BaseView {

        void onSignatureSaved(String signature);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void saveSignature(String signature);
    }
}
