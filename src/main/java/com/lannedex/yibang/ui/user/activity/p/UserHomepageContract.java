package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Contract for a user's homepage, which has two independent loads. One is the header summary: user
 * head, service count, average star as a BigDecimal and evaluation count. The other is a paged
 * list of that user's services. Each load has its own error callback, so either can fail without
 * the other.
 */
public interface UserHomepageContract {

    interface View extends BaseView {
        void showHomepage(UserInfo userHead, Integer userServiceCount,
                          BigDecimal userEvaluateAvgStar, Integer userEvaluateCount);

        void showHomepageError();

        void showServices(List<Service> serviceList, Integer pageNum, Integer pageSize);

        void showServicesError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadHomepage(Integer userId);
        public abstract void loadServices(Integer userId, Integer page);
    }
}
