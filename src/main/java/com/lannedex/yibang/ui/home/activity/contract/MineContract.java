/*
 * Contract for the personal "mine" screen. The presenter loads the chat profile page, the follow
 * data and the user's nest groups, and it uploads a new background image. Each result goes to its
 * own View method.
 */
package com.lannedex.yibang.ui.home.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface MineContract {

    interface View extends BaseView {

        /**
         * userInfo and shareOption may each be null when the response lacks them.
         */
        void showMinePage(UserInfo userInfo, ShareOption shareOption);

        void showBackgroundImage(String backgroundImage);

        void showUserInfo(UserInfo userInfo);

        /**
         * ownNestGroup may be null, and memberNestGroup is null rather than empty when there are
         * no member rows.
         */
        void showNestGroups(NestGroupDo ownNestGroup, List<NestGroupDo> memberNestGroup);

        void showUploading();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadChatUserInfo(int userId);

        public abstract void uploadBackgroundImage(String backgroundImage);

        public abstract void loadNestGroups();

        public abstract void loadUserInfo();
    }
}
