/*
 * Pairs the followed-topics feed view and presenter: loadFollowTopics(page) takes no user id and
 * replies with showTopics for that page, carrying topics, a user list and a share option, or with
 * showLoadError(page).
 */
package com.lannedex.yibang.ui.chat.fragment.contract;

import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.activity.contract.BaseChatContract;

import java.util.List;

public interface ChatHomeFollowContract {


    interface View extends BaseChatContract.View {
        void showTopics(List<ChatTopicDo> ctd , List<UserInfo> ui , ShareOption so , int page);
        void showLoadError(int page);
    }
    abstract class Presenter
            extends BaseChatContract.Presenter<View> {
        public abstract void loadFollowTopics(int page );
    }
}
