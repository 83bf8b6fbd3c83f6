/*
 * Declares a user's topic list on top of BaseChatContract, so the listed topics also get the
 * upvote, gift, follow and delete actions and callbacks.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * 我的帖子页面
 */

public interface MyChatContract {

    interface View extends BaseChatContract.View {

        /**
         * 帖子列表加载失败
         */
        void onMyChatsLoadFailed(int page);

        /**
         * 帖子列表加载成功
         */
        void onMyChatsLoaded(List<ChatTopicDo> topicDos, List<UserInfo> userInfoList, ShareOption shareOption, int page);
    }

    /**
     * loadMyChats takes the page before the userId. Each page arrives with a UserInfo list and a
     * ShareOption, and a failure reports its page.
     */
    abstract class Presenter extends BaseChatContract.Presenter<View> {
        /**
         * 加载用户的帖子列表
         */
        public abstract void loadMyChats(int page, int userId);
    }
}
