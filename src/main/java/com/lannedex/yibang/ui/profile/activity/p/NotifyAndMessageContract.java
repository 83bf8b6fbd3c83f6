/*
 * Contract for the notifications screen, whose view can show an unread count; the presenter
 * declares no actions.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface NotifyAndMessageContract {

    interface View extends BaseView {

        void showUnreadCount(int unread);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
