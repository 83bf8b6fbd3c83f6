/*
 * Accepts a pending join request on a group and reports the outcome to the
 * NestGroupNotificationContract view. The entry id goes to NestApiFactory.joinGroup2. Any
 * delivered response marks the notification as handled, while a failure shows an error on the view
 * before the base observer handles it.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.nest.activity.contract.NestGroupNotificationContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;

/**
 * 窝房间通知Presenter
 */
public class NestGroupNotificationPresenter extends NestGroupNotificationContract.Presenter {
    @Override
    public void acceptJoinRequest(Integer groupEntryId) {
        // The groupEntryId parameter is sent under the key userEntryId, and that key is the only
        // one in the request.
        RequestData requestData = RequestData.create().put("userEntryId",groupEntryId);
        addDisposable(NestApiFactory.joinGroup2(requestData.buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData responseData) {
                if (view != null) {
                    view.onNotificationHandled();
                }
            }

            @Override
            public void onError(Throwable e) {
                // When view is null, super.onError is skipped along with showError.
                if (view != null ){
                    view.showError();
                    super.onError(e);
                }
            }
        }));
    }
}
