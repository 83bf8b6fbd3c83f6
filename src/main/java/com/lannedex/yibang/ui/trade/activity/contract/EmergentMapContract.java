package com.lannedex.yibang.ui.trade.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * <pre>
 *     desc   : 地图(交易)
 * </pre>
 */

public interface EmergentMapContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * emergentCategory is boxed and may be null; tradeType and pageIndex are plain ints.
         */
        public abstract void loadNearbyEmergents(Integer emergentCategory, int tradeType, int pageIndex);
    }

    interface View extends BaseView {
        void showNearbyEmergents(List<EmergentDo> emergentDoList, List<UserInfo> userInfoList, Integer pageNum);
    }

}
