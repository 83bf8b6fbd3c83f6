/*
 * Defines the gift home screen contract: a view that shows gift lists, scroll notices and bonus
 * lists, and a presenter with one load method feeding each of them.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftBonus;
import com.lannedex.yibang.domain.gift.GiftScroll;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface GiftContract {

    interface View extends BaseView {

        void showScrollList(List<GiftScroll> scrollList);

        /**
         * The avatar list is read from the same response as the gifts and is passed alongside
         * them.
         */
        void showGiftList(List<Gift> giftList, List<UserInfo> userHeadList);

        void showBonusList(List<GiftBonus> bonusList);

        void showGiftListError();
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void loadGiftList();

        public abstract void loadScrollList();

        public abstract void loadBonusList();
    }
}
