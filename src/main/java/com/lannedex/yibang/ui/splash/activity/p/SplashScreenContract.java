/*
 * Defines the splash screen's presenter and view pair: the presenter fetches the splash content
 * and the startup data, and reports results through the view's three callbacks, including a
 * failure callback.
 */
package com.lannedex.yibang.ui.splash.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.content.Splash;

public interface SplashScreenContract {

    interface View extends BaseView {

        void showSplash(Splash splash);

        void onInitDataLoaded();

        void onSplashLoadFailed();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadInitData();

        public abstract void loadSplash();

    }

}
