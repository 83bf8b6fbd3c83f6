/*
 * Buys chat gifts by placing an order and loads the gift info shown before purchase. buyGift goes
 * through the order API rather than the chat API, tags the request as a chat gift order and hands
 * the created order, converted to OrderDo, to the view. loadGift reads the gift through
 * ChatApiFactory and converts it with ChatTopicConfig.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.po.chat.ChatGiftPo;
import com.lannedex.yibang.po.trade.OrderPo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatGiftBuyContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.order.api.OrderApiFactory;

public class ChatGiftBuyPresenter extends ChatGiftBuyContract.Presenter {

    @Override
    public void buyGift(int tradeNum, int itemId) {
        showMessage("正在生成订单");
        // The district code is read from preferences under locationDistrictCode at call time and
        // sent as orderDistrict, so the value stored most recently is the one used.
        String districtCode = Utils.getPreference().getString("locationDistrictCode");
        // appTradeType is fixed to chatGiftOrder on every call; tradeNum and itemId are sent as
        // given, without range checks.
        addDisposable(OrderApiFactory.buyerPlaceOrder(RequestData.create()
                .put("itemId", itemId)
                .put("appTradeType", "chatGiftOrder")
                .put("orderDistrict", districtCode)
                .put("tradeNum", tradeNum)
                .putLocation()
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<OrderPo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<OrderPo> data) {
                        if (view != null) {
                            OrderPo orderPo = data.getData();
                            OrderDo orderDo = null;
                            // A null order body is passed on as onOrderCreated(null) rather than
                            // treated as an error.
                            if (orderPo != null) {
                                orderDo = TradeConfig.toOrderDo(orderPo);
                            }
                            view.onOrderCreated(orderDo);
                        }
                    }
                }));
    }

    @Override
    public void loadGift() {
        showMessage("正在获取礼物信息");
        // The response is typed as one ChatGiftPo and is converted only when non-null; a progress
        // message is shown before the request.
        addDisposable(ChatApiFactory.getChatGiftList2(RequestData.create()
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatGiftPo>>(getContext(), getView()) {

                    @Override
                    public void onNext(ResponseData<ChatGiftPo> data) {
                        if (view != null) {
                            ChatGiftPo chatGiftPo = data.getData();
                            ChatGiftDo chatGiftDo = null;
                            if (chatGiftPo != null) {
                                chatGiftDo = ChatTopicConfig.toGiftDo(chatGiftPo);
                            }
                            view.onGiftLoaded(chatGiftDo);
                        }
                    }
                }));
    }

}
