package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.Map;

/**
 * Contract for the profile screen: the presenter loads the profile and changes the head icon, the
 * sex or a map of fields. The view gets the loaded UserInfo, or after each change the values that
 * were sent.
 */
public interface UserInfoContract {

    interface View extends BaseView {
        void showUserInfo(UserInfo userHead);
        void onSexUpdated(Integer userSex);
        void onUserInfoUpdated(Map<String, Object> data);
        void onHeadIconUpdated(String headIcon);
    }

    abstract class Presenter extends BasePresenter<View> {
       public abstract void loadUserInfo();
       public abstract void updateHeadIcon(String headIcon);
       public abstract void updateSex(Integer sex);
       public abstract void uploadUserInfo(Map<String, Object> data);
    }
}
