/*
 * Contract for loading the user's wishes one page at a time and handing the rows to the view.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.share.ShareUserWish;

import java.util.List;

public interface WishHistoryContract{

    interface View extends BaseView{

        /**
         * Receives only the rows, with no paging values; the list may be null.
         */
        void showWishHistory(List<ShareUserWish> wishHistory);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadWishHistory(Integer pageNum);
    }
}
