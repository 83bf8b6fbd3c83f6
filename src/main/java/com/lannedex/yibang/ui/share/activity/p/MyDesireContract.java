/*
 * MVP contract for the desire screen: loadDesire fetches the data, and showDesire receives the
 * level, the total and daily income, the completed wish count and the first wish day, any of which
 * may be null.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

import java.math.BigDecimal;

public interface MyDesireContract {

    interface View extends BaseView {
        void showDesire(Integer level, BigDecimal totalIncome, BigDecimal dayIncome, Integer wishComplete, Long firstWishDay);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadDesire();

    }
}
