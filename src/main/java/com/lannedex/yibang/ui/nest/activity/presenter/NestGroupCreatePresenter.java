/*
 * Submits a group creation request and shows the created group on the NestGroupCreateContract
 * view. The request map is built by RequestData.createFromObject from the NestGroupInfoRequest.
 * The response's NestGroupPo is converted with NestConfig.toGroupDo, and failures are left to the
 * base observer because onError is not overridden.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.po.nest.NestGroupPo;
import com.lannedex.yibang.ui.nest.activity.contract.NestGroupCreateContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.nest.api.request.NestGroupInfoRequest;

/**
 * 创建窝房间presenter
 */
public class NestGroupCreatePresenter extends NestGroupCreateContract.Presenter {
    @Override
    public void createGroup(NestGroupInfoRequest request) {
        // Every request field comes from the object passed in; nothing is added here.
        RequestData requestData = RequestData.createFromObject(request);
        addDisposable(NestApiFactory.applyCreateGroup2(requestData.buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<NestGroupPo> responseData) {
                if (view != null) {
                    NestGroupPo group = responseData.getData();
                    NestGroupDo nestGroupDo = null;
                    // When the server returns no data, showCreated still runs, with null.
                    if (group != null) {
                        nestGroupDo = NestConfig.toGroupDo(group);
                    }
                    view.showCreated(nestGroupDo);
                }
            }
        }));
    }
}
