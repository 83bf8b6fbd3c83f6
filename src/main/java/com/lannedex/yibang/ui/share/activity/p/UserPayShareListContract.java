/*
 * Pairs a view that renders pages of ShareUserPlan rows with a presenter that loads those pages
 * and deletes one plan by id.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.share.ShareUserPlan;

import java.util.List;

/**
 * 我的付费分享列表
 */
public interface UserPayShareListContract{

    interface View extends BaseView{

        /**
         * The list, pageNum and pageSize come from the server's page data, and each may be null.
         */
        void showPayShareList(List<ShareUserPlan> list, Integer pageNum, Integer pageSize);

        void showLoadError();

        /**
         * pos is the caller's list position, returned unchanged once a deletion succeeds.
         */
        void showPlanDeleted(Integer pos);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadPayShareList(Integer pageNum);

        public abstract void deletePayShare(Integer planId, Integer pos);
    }
}
