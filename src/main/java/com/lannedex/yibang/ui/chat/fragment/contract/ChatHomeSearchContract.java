/*
 * Pairs a search screen view and presenter: loadHotSearches takes no arguments, and the view
 * offers two outcomes, a title list through showHotSearches or showEmpty, which carries no data.
 */
package com.lannedex.yibang.ui.chat.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

import java.util.List;

public interface ChatHomeSearchContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadHotSearches();
    }

    interface View extends BaseView {
        /**
         * Carries the hot search titles shown by SearchHistoryAdapter.
         */
        void showHotSearches(List<String> hotSearches);
        void showEmpty();
    }
}
