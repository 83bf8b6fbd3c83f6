/*
 * Defines the gift balance screen: a view that shows gift user info and a platform binding state,
 * and a presenter that binds a third-party account and loads the balance.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.gift.GiftUserInfo;

public interface GiftBalanceContract {
    interface View extends BaseView{
        void showUserInfo(GiftUserInfo userInfo);

        void showPlatformBind(Integer isBind);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void bindPlatform(String unionId, String openId, String platform);

        public abstract void loadBalance();
    }
}
