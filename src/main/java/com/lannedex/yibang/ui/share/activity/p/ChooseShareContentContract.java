/*
 * MVP contract for choosing a share plan and creating a share task from it: the presenter loads
 * paged plans and adds tasks, and reports back through the four View callbacks.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.share.SharePlanListRequest;
import com.lannedex.yibang.domain.share.SharePlanSimple;
import com.lannedex.yibang.domain.share.ShareTask;

import java.util.List;

public interface ChooseShareContentContract {

    interface View extends BaseView {

        void showSharePlans(List<SharePlanSimple> plans, Integer pageNum, Integer pageSize);

        /**
         * Receives the page number that was requested, because a failed call has no response to
         * take it from.
         */
        void showPlansError(Integer pageNum);

        void showShareTask(ShareTask shareTask);

        void showTaskError();
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadSharePlans(SharePlanListRequest request, Integer currentPage);

        public abstract void addShareTask(Integer sharePlanId, String taskName);

    }
}
