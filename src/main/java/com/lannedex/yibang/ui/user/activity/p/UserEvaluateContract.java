package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * Contract for one user's paged evaluations: the presenter loads a page by user id and page
 * number. The view gets the rows, a user head list and the paging values, or an error call.
 */
public interface UserEvaluateContract {

    interface View extends BaseView {
        void showEvaluates(List<Evaluate> evaluates, List<UserInfo> userHeadList, Integer pageNum, Integer pageSize);

        void showEvaluateError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadEvaluates(Integer userId, Integer page);
    }
}
