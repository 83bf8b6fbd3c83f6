/*
 * Pairs topic search results view and presenter: search takes two boolean filters, the query text
 * and a page, and answers come back as showResults for that page or as showLoadError(page).
 */
package com.lannedex.yibang.ui.chat.fragment.contract;

import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.activity.contract.BaseChatContract;

import java.util.List;

public interface ChatResultContract {

    abstract class Presenter extends BaseChatContract.Presenter<View> {
        public abstract void search(boolean isHot ,boolean hasPhoto, String content , int page);
    }

    interface View extends BaseChatContract.View {
        void showResults(List<ChatTopicDo> shops , List<UserInfo> ui , ShareOption so , int page);
        void showLoadError(int page);
    }

}
