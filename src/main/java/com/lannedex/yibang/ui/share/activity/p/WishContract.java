/*
 * Contract for loading the wish categories and adding a wish, with view callbacks for the category
 * list and for the wish the server returns.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.share.WishRequest;
import com.lannedex.yibang.domain.share.ShareUserWish;
import com.lannedex.yibang.domain.share.ShareUserWishCategory;

import java.util.List;

public interface WishContract{

    interface View extends BaseView{

        /**
         * The list is empty rather than null when the reply has no data block.
         */
        void showWishCategories(List<ShareUserWishCategory> wishCategories);

        void showAddedWish(ShareUserWish shareUserWish);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadWishCategories();

        public abstract void addWish(WishRequest WishRequest);
    }
}
