/*
 * Loads and saves the settings of one nest group for a settings screen. loadSettings requests the
 * group info by groupId, converts it with NestConfig into a group object and, when present, a
 * member object, and passes both with the head user to the view. saveSettings turns a request
 * object into a parameter map and sends it. Each call hands its subscription to addDisposable, and
 * every callback touches the view only when the view is not null.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.nest.NestUserPo;
import com.lannedex.yibang.ui.nest.activity.contract.NestSettingsContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.nest.api.request.NestGroupInfoRequest;
import com.lannedex.yibang.ui.nest.api.response.NestGroupInfoRep;

public class NestSettingsPresenter extends NestSettingsContract.Presenter {

    @Override
    public void loadSettings(int groupId) {
        addDisposable(NestApiFactory.getGroupInfo2(RequestData
                .create()
                .put("groupId", groupId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<NestGroupInfoRep>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<NestGroupInfoRep> rep) {
                        if (view != null) {
                            // The three values start as null and are filled only from a non-null
                            // payload, so showSettings is still called, with nulls, when the
                            // response carries no data; with data but no member info, only userDo
                            // stays null.
                            UserInfo learnUser = null;
                            NestGroupDo groupDo = null;
                            NestUserDo userDo = null;
                            NestGroupInfoRep data = rep.getData();
                            if (data != null) {
                                learnUser = data.getUserHead();
                                // The group object is built from the whole response, while the
                                // member object comes only from its memberInfo part.
                                groupDo = NestConfig.toGroupDo(data);
                                NestUserPo memberInfo = data.getMemberInfo();
                                if (memberInfo != null) {
                                    userDo = NestConfig.toUserDo(memberInfo);
                                }
                            }
                            view.showSettings(groupDo, userDo, learnUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The view is told of the failure before super.onError(e) runs.
                            view.showLoadFailed();
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void saveSettings(NestGroupInfoRequest request) {
        // A message is shown first, then the request map is built from the fields of the request
        // object through createFromObject rather than put one by one.
        showMessage("正在提交");
        addDisposable(NestApiFactory.applyModifyGroup2(RequestData
                .createFromObject(request)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData rep) {
                        if (view != null) {
                            // The response body is not read; any successful emission counts as a
                            // saved change.
                            view.showSaveSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError();
                            super.onError(e);
                        }
                    }
                }));
    }

}
