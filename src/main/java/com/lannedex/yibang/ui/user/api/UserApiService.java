/*
 * Declares the user endpoints for Retrofit, which generates the implementation that
 * UserApiFactory.getUserApiService obtains. Every method is a form-encoded POST: its path comes
 * from a UserUrl constant and its map entries become form fields. Each returns an RxJava
 * Observable of ResponseData, typed with the payload that endpoint carries.
 */
package com.lannedex.yibang.ui.user.api;

import android.support.annotation.Keep;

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

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface UserApiService {

	@FormUrlEncoded
	@POST(UserUrl.registerUrl)
	Observable<ResponseData<UserInfoRep>> register(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.loginUrl)
	Observable<ResponseData<UserInfoRep>> login(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.smsLoginUrl)
	Observable<ResponseData<UserInfoRep>> smsLogin(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.platformLoginUrl)
	Observable<ResponseData<UserInfoRep>> platformLogin(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.platformRegisterUrl)
	Observable<ResponseData<UserInfoRep>> platformRegister(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.checkLoginUrl)
	Observable<ResponseData<UserInfoRep>> checkLogin(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.logoutUrl)
	Observable<ResponseData> logout(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.resetUserPasswordUrl)
	Observable<ResponseData> resetUserPassword(@FieldMap Map<String, Object> params);

	/**
	 * The method name says update, but the path constant is changeUserPasswordUrl; in the same
	 * way, setPayPassword posts to resetUserPayPasswordUrl.
	 */
	@FormUrlEncoded
	@POST(UserUrl.changeUserPasswordUrl)
	Observable<ResponseData> updateUserPassword(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.resetUserPayPasswordUrl)
	Observable<ResponseData> setPayPassword(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.checkUserSecurityUrl)
	Observable<ResponseData<UserSecurityRep>> checkUserSecurity(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.getInviterInfoUrl)
	Observable<ResponseData<UserInviteRep>> getInviterInfo(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.getInviterMoneyFlowPageUrl)
	Observable<ResponseData<PageData<InviterMoneyFlow>>> getInviterMoneyFlowPage(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.getSmsCodeUrl)
	Observable<ResponseData> getSmsCode(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.getImageCodeUrl)
	Observable<ResponseData<VerificationCodeRep>> getImageCode(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.checkImageCodeUrl)
	Observable<ResponseData> checkImageCode(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.refreshPushTokenUrl)
	Observable<ResponseData> refreshPushToken(@FieldMap Map<String, Object> params);

	/**
	 * The page type here comes from the chat package, so search results share ChatPageData with
	 * chat code.
	 */
	@FormUrlEncoded
	@POST(UserUrl.searchUserListUrl)
	Observable<ResponseData<ChatPageData<String>>> searchUserList(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST(UserUrl.updateUserInfoUrl)
	Observable<ResponseData> updateUserInfo(@FieldMap Map<String, Object> params);

}
