/*
 * Presenter for the image code page. refresh fetches a new captcha image and hands it to the view,
 * while checkImageCode submits the typed code and hands the view the Sms data the server returns.
 * Both show loading first, build their parameters from a CheckRequest and pass the subscription to
 * addDisposable. Only checkImageCode reports failures to the view itself.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.security.CheckRequest;
import com.lannedex.yibang.base.network.entities.response.common.ImageModel;
import com.lannedex.yibang.base.network.entities.response.common.Sms;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.user.api.UserApiFactory;

import java.util.Map;

public class VerificationImagePresenter extends VerificationImageContract.Presenter {

    @Override
    public void refresh(CheckRequest request) {
        showLoading();
        Map<String, Object> map = RequestData.createFromObject(request).buildMap();
        // refresh builds its chain here, mapping app-level error codes to errors with
        // throwOnAppError and then applying the schedulers. checkImageCode takes a ready-made
        // observable from UserApiFactory instead.
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getImageCode(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ImageModel>>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData<ImageModel> data) {
                        if (view != null) {
                            view.onImageRefreshed(data.getData());
                        }
                    }
                })
        );
    }

    @Override
    public void checkImageCode(CheckRequest request) {
        showLoading();
        Map<String, Object> map = RequestData.createFromObject(request).buildMap();
        addDisposable(UserApiFactory.checkImageCode2(map)
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData data) {
                        if (view != null) {
                            Object rep = data.getData();
                            // The untyped body goes through JSON once more to become an Sms. A
                            // null body gives an empty Sms, so the view receives an object rather
                            // than null.
                            Sms sms = rep == null ? new Sms() : ToolGson.getInstance().fromJson(ToolGson.getInstance().toJson(rep), Sms.class);
                            view.onImageCodeChecked(sms);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The view hears of the failure first, then the shared observer
                            // handles the error, and both happen only while the view is attached.
                            view.onImageCodeError();
                            super.onError(e);
                        }
                    }
                })
        );
    }
}
