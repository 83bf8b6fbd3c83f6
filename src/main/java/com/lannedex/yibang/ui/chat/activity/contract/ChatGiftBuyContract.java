/*
 * Declares gift purchase. loadGift fills the view with a ChatGiftDo, and buyGift takes a count and
 * a gift id and answers through onOrderCreated with an OrderDo.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.domain.trade.OrderDo;

/**
 * 礼物购买
 */

public interface ChatGiftBuyContract {

    interface View extends BaseView {

        void onGiftLoaded(ChatGiftDo chatGiftDo);

        void onOrderCreated(OrderDo orderDo);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void buyGift(int buyCount, int chatGiftId);

        public abstract void loadGift();
    }
}
