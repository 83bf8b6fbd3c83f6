/*
 * Pairs a view that shows one page of a group's items with a presenter that loads it by group id
 * and page number; a failure reports the page that failed.
 */
package com.lannedex.yibang.ui.nest.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface NestItemContract {

    interface View extends BaseView {
        void showItems(List<NestItemDo> list, List<UserInfo> userHeadList, int pageNo, Integer pageSize);

        void showItemsError(int pageNo);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadItems(int groupId, int pageNo);
    }
}
