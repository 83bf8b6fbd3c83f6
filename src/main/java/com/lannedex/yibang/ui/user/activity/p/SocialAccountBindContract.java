package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

/**
 * Binds by openId plus head and nickname. On success the view receives a token and user id.
 */
public interface SocialAccountBindContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void bindAccount(String openId, String userHead, String userNickName);
    }

    interface View extends BaseView {
        void onBindResult(String token, Integer userId);
    }
}
