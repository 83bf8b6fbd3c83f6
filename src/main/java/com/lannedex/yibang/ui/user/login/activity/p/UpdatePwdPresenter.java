/*
 * Backs the password screen with three independent calls. updatePassword changes the password
 * given the old one, checkPayPassword asks whether a login password is set, and resetPassword
 * resets it from a request. Each call tracks its disposable with addDisposable and reports only
 * when a view is attached. Both password writes end in onPasswordUpdated, so the view cannot tell
 * which one finished.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.response.UserSecurityRep;
import com.lannedex.yibang.ui.user.login.activity.contract.UpdatePwdContract;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.Map;

public class UpdatePwdPresenter extends UpdatePwdContract.Presenter {
    @Override
    public void updatePassword(String oldPassword, String newPassword) {
        showMessage("提交中");
        // Only these two fields are put into the map by hand; unlike resetPassword, nothing is
        // mapped from a request object.
        Map<String, Object> map = RequestData.create().put("oldUserPassword", (Object) oldPassword).put("userPassword", (Object) newPassword).buildMap();
        addDisposable(UserApiFactory.updateUserPassword2(map)
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((ResponseData) value);
                    }

                    // Any reply counts as success and its data is not read. There is no onError
                    // override, so failures get only the shared handling and the view hears
                    // nothing specific.
                    public void handleResponse(ResponseData data) {
                        if (view != null) {
                            view.onPasswordUpdated();
                        }
                    }
                })
        );
    }

    @Override
    public void checkPayPassword() {
        // The request map comes from an empty RequestData with nothing put into it.
        addDisposable(UserApiFactory.checkUserSecurity2(RequestData.create().buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((ResponseData) value);
                    }

                    public void handleResponse(ResponseData<UserSecurityRep> data) {
                        if (view != null) {
                            UserSecurityRep rep = data.getData();
                            // Only existLoginPassword equal to 1 counts as set. Null data, a null
                            // value or any other value is treated as missing.
                            if (NumberUtils.isEqual(rep != null ? rep.getExistLoginPassword() : null, 1)) {
                                view.onPayPasswordExist();
                            } else {
                                view.onPayPasswordMissing();
                            }
                            // This debug log runs after the view callback on every reply that
                            // reaches an attached view.
                            ToolLog.logDebug("onNext");
                        }
                    }

                    // On failure the view gets onSecurityError before the shared handling; with no
                    // view attached, neither runs.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            ToolLog.logDebug("onError");
                            view.onSecurityError();
                            super.onError(e);
                        }
                    }
                })
        );
    }

    @Override
    public void resetPassword(ResetUserPasswordRequest request) {
        // Uses the same mapping and endpoint as ResetPwdPresenter, but shows a message first and
        // reports through onPasswordUpdated, like updatePassword.
        showMessage("提交中");
        Map<String, Object> map = RequestData.createFromObject(request, true).buildMap();
        addDisposable(UserApiFactory.resetUserPassword2(map)
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((ResponseData) value);
                    }

                    public void handleResponse(ResponseData data) {
                        if (view != null) {
                            view.onPasswordUpdated();
                        }
                    }
                })
        );
    }
}
