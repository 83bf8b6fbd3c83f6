/*
 * Sends one report for itemId through addInfoExpose2, putting the type, description and content
 * strings into the request as given, and calls onExposeSubmitted when a response arrives while a
 * view is attached. There is no onError override, so a failure reaches only the observer's default
 * handling.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.chat.activity.contract.ChatExposeContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;

public class ChatExposePresenter extends ChatExposeContract.Presenter {

	@Override
	public void submitExpose(int itemId, String exposeType, String exposeDesc, String exposeContent) {
		addDisposable(ChatApiFactory.addInfoExpose2(RequestData.create()
				.put("itemId", itemId)
				.put("exposeType", exposeType)
				.put("exposeDesc", exposeDesc)
				.put("exposeContent", exposeContent)
				.buildMap())
				.subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
					@Override
					public void onNext(ResponseData data) {
						if (view != null) {
							view.onExposeSubmitted();
						}
					}
				}));
	}

}
