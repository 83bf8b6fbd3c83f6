/*
 * Same paging shape as the item contract but for a group's topics, built on the shared base topic
 * contract; the view gets a page of topics with user heads, or the number of the failed page.
 */
package com.lannedex.yibang.ui.nest.fragment.contract;

import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.nest.contract.BaseNestTopicContract;

import java.util.List;

public interface NestTopicContract {

    interface View extends BaseNestTopicContract.View {
        void showTopicPage(List<NestTopicDo> list, List<UserInfo> userHeads, int pageNo, Integer pageSize);

        void showTopicPageError(int pageNo);
    }

    abstract class Presenter extends BaseNestTopicContract.Presenter<View> {

        public abstract void loadTopicPage(int groupId, int pageNo);
    }
}
