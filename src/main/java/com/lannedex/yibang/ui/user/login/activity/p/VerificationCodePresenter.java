/*
 * Drives the SMS-code login screen. It sends an SMS code, checks a typed code, logs in with it, or
 * signs in through a platform, and reports each outcome to the view. Every subscription is passed
 * to addDisposable, and every callback first checks that the view is still attached. sendSms,
 * verifyCode and login tell the view about failures before the shared observer's own error
 * handling runs. thirdPartyLogin overrides no onError and leaves failures to that observer alone.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.security.CheckRequest;
import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.base.network.entities.response.common.Sms;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.request.SendSmsRequest;
import com.lannedex.yibang.ui.user.api.request.ThirdPartyRequest;
import com.lannedex.yibang.ui.user.api.response.UserInfoRep;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.Map;

public class VerificationCodePresenter extends VerificationCodeContract.Presenter {

    @Override
    public void sendSms(SendSmsRequest request) {
        Map<String, Object> map = RequestData.createFromObject(request, true).buildMap();
        // The token entry is removed from the parameter map, so the SMS request goes out without a
        // session token.
        map.remove("token");
        // code 1070: an image code must be entered first, its data goes to the image code page
        addDisposable(UserApiFactory.getSmsCode2(map, 1070)
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData data) {
                        if (view != null) {
                            // The untyped body is turned back into JSON so the same text can
                            // either go to the image code page or be parsed as Sms. A null body
                            // becomes a null string.
                            String json = data.getData() == null ? null : ToolGson.getInstance().toJson(data.getData());
                            // Code 1070 is handled here in onResponse, so this case reaches the
                            // view as a normal answer rather than through onError.
                            if (NumberUtils.equalsValue(data.getCode(), 1070)) {
                                view.onImageCodeRequired(json);
                            } else {
                                // Gson returns null for a null string, and the next line turns
                                // that into a null smsId instead of throwing.
                                Sms sms = ToolGson.getInstance().fromJson(json, Sms.class);
                                view.onSmsSent(sms == null ? null : sms.getSmsId());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // A YiBangErrorException carries the server's response code; any other
                            // failure is reported as -1. super.onError runs only while the view is
                            // still attached.
                            view.onSmsSendFailed(e instanceof YiBangErrorException ? ((YiBangErrorException) e).getResponseCode() : -1);
                            super.onError(e);
                        }
                    }
                })
        );
    }

    @Override
    public void verifyCode(final CheckRequest request) {
        showLoading();
        Map<String, Object> map = RequestData.createFromObject(request).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .checkSmsCode(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData data) {
                        if (view != null) {
                            // The view gets back the same CheckRequest that was sent; the response
                            // body is ignored.
                            view.onCodeChecked(request);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onCheckCodeFailed();
                            super.onError(e);
                        }
                    }
                })
        );
    }

    @Override
    public void login(LoginRequest request) {
        showLoading();
        // Location is added for login and platform sign-in, but not for sendSms or verifyCode.
        Map<String, Object> map = RequestData.createFromObject(request, true).putLocation().buildMap();
        addDisposable(UserApiFactory.smsLogin2(map)
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfoRep>>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData<UserInfoRep> data) {
                        if (view != null) {
                            UserInfoRep rep = data.getData();
                            // A null rep gives the view a null user and a null entry rather than
                            // an error.
                            view.onLoginSuccess(userOf(rep), rep == null ? null : rep.getEntry());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoginFailed();
                            super.onError(e);
                        }
                    }
                })
        );
    }

    @Override
    public void thirdPartyLogin(ThirdPartyRequest request) {
        showLoading();
        Map<String, Object> map = RequestData.createFromObject(request).putLocation().buildMap();
        addDisposable(UserApiFactory.platformRegister2(map)
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfoRep>>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData<UserInfoRep> data) {
                        UserInfoRep rep = data.getData();
                        UserInfo user = userOf(rep);
                        // Unlike login, a missing user here calls nothing on the view, so the
                        // screen gets no callback for that case.
                        if (view != null && user != null) {
                            view.onPlatformLoginSuccess(user, rep.getEntry());
                        }
                    }
                })
        );
    }

    /** The user of a sign-in answer, with the token and invite code copied onto it. */
    private static UserInfo userOf(UserInfoRep rep) {
        // The token and invite code arrive beside the user in the response, so they are copied
        // onto the UserInfo object itself. A null rep or a null user yields null.
        UserInfo user = rep == null ? null : rep.getUserInfo();
        if (user != null) {
            user.setToken(rep.getToken());
            user.setInviteCode(rep.getInviteCode());
        }
        return user;
    }
}
