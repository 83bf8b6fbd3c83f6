package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.gift.GiftMoneyFlow;

import java.util.List;

public interface GiftBalanceRecordContract {
    interface View extends BaseView{
        /**
         * totalCount is passed separately from records and may differ from records.size().
         */
        void showRecords(List<GiftMoneyFlow> records, Integer totalCount);

        void showLoadError();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * giftType is an Integer, so the signature allows null.
         */
        public abstract void loadRecords(Integer giftType);
    }
}
