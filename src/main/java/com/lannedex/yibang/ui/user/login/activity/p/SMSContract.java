/*
 * Provides the SMS and image verification code flow that several login and password screens
 * inherit. Presenter is generic in its view, so subclasses can add callbacks while reusing
 * sendSms, refresh and verifyCode, which are concrete here. Each method sends one request, tracks
 * its disposable with addDisposable and, when a view is attached, routes the reply to one View
 * callback. sendSms and verifyCode also branch on one response code: in that case they pass on the
 * raw payload or a verification code instead of an Sms.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.security.CheckRequest;
import com.lannedex.yibang.base.network.entities.response.common.Sms;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.request.SendSmsRequest;
import com.lannedex.yibang.ui.user.api.response.VerificationCodeRep;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.Map;

public interface SMSContract {

    /**
     * Callbacks shared by every screen with an SMS code step. onSmsError gets -1 when the failure
     * carries no server response code.
     */
    interface View extends BaseView {
        void onSmsError(int responseCode);

        void onVerificationCode(VerificationCodeRep rep);

        void onSmsSent(Integer smsId);

        void onSmsInfo(String info);

        void onRequestError();
    }

    abstract class Presenter<T extends View> extends BasePresenter<T>{
        /**
         * Asks for an SMS code. The reply becomes onSmsSent with the parsed id, or onSmsInfo when
         * the response code is 1070; a failure becomes onSmsError.
         */
        public void sendSms(SendSmsRequest request) {
            showMessage("获取验证码");
            RequestData requestData = RequestData.createFromObject(request, true);
            Map<String, Object> map = requestData.buildMap();
            // the SMS request is sent without the token
            map.remove("token");
            // The same 1070 is passed to getSmsCode2 here and tested in handleResponse below.
            addDisposable(UserApiFactory.getSmsCode2(map, 1070)
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object value) {
                            handleResponse((ResponseData) value);
                        }

                        public void handleResponse(ResponseData data) {
                            if (view != null) {
                                // Whatever its type, the payload is serialised to JSON first, so
                                // onSmsInfo receives text and the other branch re-reads that text
                                // as an Sms. Null data leaves jsonStr null, which gives
                                // onSmsInfo(null) for code 1070.
                                Object repData = data.getData();
                                String jsonStr = null;
                                if (repData != null) {
                                    jsonStr = ToolGson.getInstance().toJson(repData);
                                }
                                // code 1070 passes the raw data on instead of an Sms
                                if (NumberUtils.equalsValue(data.getCode(), 1070)) {
                                    view.onSmsInfo(jsonStr);
                                } else {
                                    Sms sms = ToolGson.getInstance().fromJson(jsonStr, Sms.class);
                                    // A null parse result gives onSmsSent(null) rather than an
                                    // exception.
                                    Integer smsId = sms != null ? sms.getSmsId() : null;
                                    view.onSmsSent(smsId);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                // For example, a YiBangErrorException reports its own response
                                // code, while any other throwable, such as a timeout, is reported
                                // as -1. The view is told first, then the shared handling runs.
                                int code = -1;
                                if (e instanceof YiBangErrorException) {
                                    code = ((YiBangErrorException) e).getResponseCode();
                                }
                                view.onSmsError(code);
                                super.onError(e);
                            }
                        }
                    })
            );
        }

        /**
         * Fetches a new image verification code and passes the reply's data, possibly null,
         * straight to onVerificationCode. Failures get only the shared handling.
         */
        public void refresh(CheckRequest request) {
            showLoading();
            // Built without the second argument that sendSms passes to createFromObject, and
            // nothing is removed from the map.
            Map<String, Object> map = RequestData.createFromObject(request).buildMap();
            addDisposable(UserApiFactory.getImageCode2(map)
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object value) {
                            handleResponse((ResponseData) value);
                        }

                        public void handleResponse(ResponseData<VerificationCodeRep> data) {
                            if (view != null) {
                                VerificationCodeRep rep = data.getData();
                                view.onVerificationCode(rep);
                            }
                        }
                    })
            );
        }

        /**
         * Checks an image code. If the response code is 1071, the reply is read as a new
         * verification code; otherwise it is read as an Sms whose id goes to onSmsSent.
         */
        public void verifyCode(CheckRequest request) {
            showLoading();
            Map<String, Object> map = RequestData.createFromObject(request).buildMap();
            // As in sendSms, the code given to the API call is the one tested in the reply.
            addDisposable(UserApiFactory.checkImageCode2(map, 1071)
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object value) {
                            handleResponse((ResponseData) value);
                        }

                        public void handleResponse(ResponseData data) {
                            if (view != null) {
                                Object repData = data.getData();
                                String jsonStr = null;
                                if (repData != null) {
                                    jsonStr = ToolGson.getInstance().toJson(repData);
                                }
                                // code 1071 carries a new verification code instead of an Sms
                                if (NumberUtils.equalsValue(data.getCode(), 1071)) {
                                    // An empty or null payload calls no view method in either
                                    // branch, so the view gets no reply at all.
                                    if (StringUtils.isNotEmpty(jsonStr)) {
                                        VerificationCodeRep rep = ToolGson.getInstance().fromJson(jsonStr, VerificationCodeRep.class);
                                        view.onVerificationCode(rep);
                                    }
                                } else {
                                    if (StringUtils.isNotEmpty(jsonStr)) {
                                        Sms sms = ToolGson.getInstance().fromJson(jsonStr, Sms.class);
                                        Integer smsId = sms.getSmsId();
                                        view.onSmsSent(smsId);
                                    }
                                }
                            }
                        }

                        // Failures call onRequestError rather than onSmsError, so no response code
                        // reaches the view.
                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                view.onRequestError();
                                super.onError(e);
                            }
                        }
                    })
            );
        }
    }

}
