/*
 * Defines the MVP contract for paging through local services in one category. The presenter loads
 * by area, category and page. The view has two pairs of success and failure callbacks with the
 * same shape, and each failure callback receives the primitive page number.
 */
package com.lannedex.yibang.ui.trade.service.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface ServiceLocalCategoryContract {
    interface View extends BaseView{
        /**
         * pageNum and pageSize are Integer and may be null, while showLocalServicesFailed takes a
         * primitive int.
         */
        void showLocalServices(List<ServiceDo> rows, List<UserInfo> userHeadList, Integer pageNum, Integer pageSize);

        void showLocalServicesFailed(int page);

        /**
         * Takes the same arguments as showLocalServices under different names, so the view has to
         * implement both.
         */
        void onLoadServiceListSuccess(List<ServiceDo> serviceList, List<UserInfo> userInfoList, Integer pageNo, Integer pageSize);

        void onLoadServiceListFailed(int page);
    }

    abstract class Presenter extends BasePresenter<View>{
       /**
        * Unlike the view callbacks, serviceCategory here is a nullable Integer, while page is a
        * primitive int.
        */
       public abstract void loadLocalCategory(String areaLocation, Integer serviceCategory, int page);
    }
}
