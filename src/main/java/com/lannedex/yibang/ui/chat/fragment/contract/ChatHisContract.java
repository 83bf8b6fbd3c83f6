/*
 * Pairs a view and presenter for one user's topic history: loadTopics(userId, page) fetches one
 * page, and the presenter answers through showTopics for that same page, or through
 * showLoadError(page).
 */
package com.lannedex.yibang.ui.chat.fragment.contract;

import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.activity.contract.BaseChatContract;

import java.util.List;

public interface ChatHisContract {


    interface View extends BaseChatContract.View {
        void showTopics(List<ChatTopicDo> ctd , List<UserInfo> ui , ShareOption so , int page);
        void showLoadError(int page);
    }
    abstract class Presenter
            extends BaseChatContract.Presenter<View> {
        public abstract void loadTopics(int userId,int page);
    }
}
