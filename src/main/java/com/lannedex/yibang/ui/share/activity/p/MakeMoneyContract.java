/*
 * MVP contract for the make-money screen: the presenter loads the share balance and the user's
 * unmet wish and completes a wish by id, and the view receives the balance, the wish, and
 * completion success or failure.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.share.ShareUserWish;

import java.math.BigDecimal;

public interface MakeMoneyContract {

    interface View extends BaseView{

        void showShareMoney(BigDecimal shareMoney);
        void showUserWish(ShareUserWish userWish);
        void showWishCompleted();
        void showWishCompleteError();

    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadShareMoney();

        public abstract void loadUnmetWish();

        public abstract void completeWish(Integer wishId);

    }
}
