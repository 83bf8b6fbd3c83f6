/*
 * Sends a gift withdrawal through withdrawChatGift2 and loads the gift info for the form.
 * loadForwardInfo uses the same getChatGiftList2 call and toGiftDo conversion as
 * ChatGiftBuyPresenter.loadGift, but reports through this view's onGiftLoaded.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.po.chat.ChatGiftPo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatGiftForwardContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;

public class ChatGiftForwardPresenter extends ChatGiftForwardContract.Presenter {

    @Override
    public void forwardGift(String withdrawNum, int giftId) {
        showMessage("提现中");
        // withdrawNum stays a String and is sent without parsing or validation, next to giftId and
        // whatever putLocation adds. On success only onForwardFinished is called, and with no
        // onError override a failure gets no view callback.
        addDisposable(ChatApiFactory.withdrawChatGift2(RequestData.create()
                .put("giftId", giftId)
                .put("withdrawNum", withdrawNum)
                .putLocation()
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData data) {
                        if (view != null) {
                            view.onForwardFinished();
                        }
                    }
                }));
    }

    @Override
    public void loadForwardInfo() {
        showMessage("正在获取礼物信息");
        addDisposable(ChatApiFactory.getChatGiftList2(RequestData.create()
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatGiftPo>>(getContext(), getView()) {

                    @Override
                    public void onNext(ResponseData<ChatGiftPo> data) {
                        if (view != null) {
                            ChatGiftPo giftPo = data.getData();
                            ChatGiftDo giftDo = null;
                            // A null body yields onGiftLoaded(null) instead of a failure callback.
                            if (giftPo != null) {
                                giftDo = ChatTopicConfig.toGiftDo(giftPo);
                            }
                            view.onGiftLoaded(giftDo);
                        }
                    }
                }));
    }

}
