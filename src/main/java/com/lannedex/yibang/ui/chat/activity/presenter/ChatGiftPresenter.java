/*
 * Loads the current user's gift info with a request that holds no parameters of its own and
 * delivers it as a ChatUserGiftDo converted through ChatTopicConfig.toUserGiftDo.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatUserGiftDo;
import com.lannedex.yibang.po.chat.ChatUserGiftPo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatGiftContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;

public class ChatGiftPresenter extends ChatGiftContract.Presenter {

	@Override
	public void loadUserGifts() {
		addDisposable(ChatApiFactory.getUserChatGiftInfo2(RequestData.create()
				.buildMap())
				.subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatUserGiftPo>>(getContext(), getView()) {
					@Override
					public void onNext(ResponseData<ChatUserGiftPo> data) {
						if (view != null) {
							ChatUserGiftPo chatUserGiftPo = data.getData();
							ChatUserGiftDo chatUserGiftDo = null;
							// Conversion runs only for a non-null body; otherwise
							// onUserGiftsLoaded receives null, so an empty reply is not reported
							// as a failure.
							if (chatUserGiftPo != null) {
								chatUserGiftDo = ChatTopicConfig.toUserGiftDo(chatUserGiftPo);
							}
							view.onUserGiftsLoaded(chatUserGiftDo);
						}
					}

					@Override
					public void onError(Throwable e) {
						// On failure onGiftsLoadFailed is called before the shared error handling, and
						// only while a view is attached.
						if (view != null) {
							view.onGiftsLoadFailed();
							super.onError(e);
						}
					}
				}));
	}

}
