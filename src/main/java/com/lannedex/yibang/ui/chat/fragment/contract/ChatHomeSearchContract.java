package com.lannedex.yibang.ui.chat.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

import java.util.List;

public interface ChatHomeSearchContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadSearchHistory();
    }

    interface View extends BaseView {
        /**
         * The parameter named shops carries the history strings shown by SearchHistoryAdapter.
         */
        void showSearchHistory(List<String> shops);
        void showEmpty();
    }
}
