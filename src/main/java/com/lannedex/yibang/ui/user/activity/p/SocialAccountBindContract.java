package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

/**
 * Binds by unionid and openid. On success the view receives the platform and the bound-platform mask.
 */
public interface SocialAccountBindContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void bindAccount(String unionid, String openid, String platform);
    }

    interface View extends BaseView {
        void onBindResult(String platform, Integer platformBind);
    }
}
