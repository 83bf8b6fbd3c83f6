/*
 * Contract for the main screen: the presenter fetches the latest client version and the view is
 * given that ClientVersion to display.
 */
package com.lannedex.yibang.ui.home.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.base.ClientVersion;

public interface MainContract {

    interface View extends BaseView {

        void showClientVersion(ClientVersion clientVersion);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadClientVersion();
    }
}
