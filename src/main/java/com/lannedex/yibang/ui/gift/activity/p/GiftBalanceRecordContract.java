package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.gift.GiftMoneyFlow;

import java.util.List;

public interface GiftBalanceRecordContract {
    interface View extends BaseView{
        /**
         * pageNum is the page index the records were requested for.
         */
        void showRecords(List<GiftMoneyFlow> records, Integer pageNum);

        void showLoadError();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * pageNum is an Integer, so the signature allows null.
         */
        public abstract void loadRecords(Integer pageNum);
    }
}
