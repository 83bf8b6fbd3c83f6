/*
 * Wraps each UserApiService endpoint into an Observable that callers only have to subscribe to.
 * Every method fetches the service from NetWorkManager on each call, sends the response through
 * NetwokAppErrorFunction via flatMap, then composes NetWorkSchedulers.applySchedulers. Callers
 * such as UserPayPresenter.checkPayPassword therefore only subscribe and handle results. The
 * Observables come from Retrofit, so no request is sent until someone subscribes, and each new
 * subscription sends the request again.
 */
package com.lannedex.yibang.ui.user.api;

import android.support.annotation.NonNull;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.user.InviterMoneyFlow;
import com.lannedex.yibang.ui.chat.api.response.ChatPageData;
import com.lannedex.yibang.ui.user.api.response.UserInfoRep;
import com.lannedex.yibang.ui.user.api.response.UserInviteRep;
import com.lannedex.yibang.ui.user.api.response.UserSecurityRep;
import com.lannedex.yibang.ui.user.api.response.VerificationCodeRep;

import io.reactivex.Observable;

import java.util.Map;

public class UserApiFactory {

	/**
	 * No reference is held in this class; every factory method calls this lookup again.
	 */
	public static UserApiService getUserApiService() {
		return NetWorkManager.getInstance().getService(UserApiService.class);
	}

	public static Observable<ResponseData<UserInfoRep>> register2(@NonNull Map<String, Object> params) {
		// Every method below follows the same pattern: service call, then flatMap through
		// throwOnAppError, then compose with applySchedulers. A new endpoint should follow the
		// same three steps so its error handling and threading match the rest.
		return getUserApiService().register(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData<UserInfoRep>> login2(@NonNull Map<String, Object> params) {
		return getUserApiService().login(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData<UserInfoRep>> smsLogin2(@NonNull Map<String, Object> params) {
		return getUserApiService().smsLogin(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData<UserInfoRep>> platformLogin2(@NonNull Map<String, Object> params) {
		return getUserApiService().platformLogin(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData<UserInfoRep>> platformRegister2(@NonNull Map<String, Object> params) {
		return getUserApiService().platformRegister(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData<UserInfoRep>> checkLogin2(@NonNull Map<String, Object> params) {
		return getUserApiService().checkLogin(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	/**
	 * Endpoints with no typed payload return the raw ResponseData type.
	 */
	public static Observable<ResponseData> logout2(@NonNull Map<String, Object> params) {
		return getUserApiService().logout(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData> resetUserPassword2(@NonNull Map<String, Object> params) {
		return getUserApiService().resetUserPassword(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData> updateUserPassword2(@NonNull Map<String, Object> params) {
		return getUserApiService().updateUserPassword(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData> setPayPassword2(@NonNull Map<String, Object> params) {
		return getUserApiService().setPayPassword(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	/**
	 * Used by UserPayPresenter.checkPayPassword, which reads getExistPayPassword from the returned
	 * data.
	 */
	public static Observable<ResponseData<UserSecurityRep>> checkUserSecurity2(@NonNull Map<String, Object> params) {
		return getUserApiService().checkUserSecurity(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData<UserInviteRep>> getInviterInfo2(@NonNull Map<String, Object> params) {
		return getUserApiService().getInviterInfo(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	/**
	 * The nested generic type, PageData of InviterMoneyFlow inside ResponseData, must match the
	 * service declaration exactly, or the chain will not compile.
	 */
	public static Observable<ResponseData<PageData<InviterMoneyFlow>>> getInviterMoneyFlowPage2(@NonNull Map<String, Object> params) {
		return getUserApiService().getInviterMoneyFlowPage(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	/**
	 * Unlike most methods here, the error check is throwOnAppErrorUnless, given the caller's
	 * errorUnless codes; a call with no extra arguments passes an empty array, not null.
	 */
	public static Observable<ResponseData> getSmsCode2(@NonNull Map<String, Object> params, Integer... errorUnless) {
		return getUserApiService().getSmsCode(params).flatMap(NetwokAppErrorFunction.throwOnAppErrorUnless(errorUnless)).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData<VerificationCodeRep>> getImageCode2(@NonNull Map<String, Object> params) {
		return getUserApiService().getImageCode(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	/**
	 * Uses the same varargs pattern as getSmsCode2, forwarding errorUnless to
	 * throwOnAppErrorUnless.
	 */
	public static Observable<ResponseData> checkImageCode2(@NonNull Map<String, Object> params, Integer... errorUnless) {
		return getUserApiService().checkImageCode(params).flatMap(NetwokAppErrorFunction.throwOnAppErrorUnless(errorUnless)).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData> refreshPushToken2(@NonNull Map<String, Object> params) {
		return getUserApiService().refreshPushToken(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	/**
	 * The page payload is typed as ChatPageData of String, so items arrive as plain strings rather
	 * than as a user type.
	 */
	public static Observable<ResponseData<ChatPageData<String>>> searchUserList2(@NonNull Map<String, Object> params) {
		return getUserApiService().searchUserList(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

	public static Observable<ResponseData> updateUserInfo2(@NonNull Map<String, Object> params) {
		return getUserApiService().updateUserInfo(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).compose(NetWorkSchedulers.applySchedulers());
	}

}
