/*
 * Holds the relative endpoint paths that UserApiService passes to @POST; interface fields are
 * implicitly public static final compile-time constants, which annotation values require.
 */
package com.lannedex.yibang.ui.user.api;

public interface UserUrl {

	/**
	 * Each path starts with a slash, so Retrofit resolves it from the host root of the base URL
	 * and drops any path part the base URL has.
	 */
	String refreshPushTokenUrl = "/app/push/android/refreshToken.do";

	String registerUrl = "/app/user/security/register.do";

	String loginUrl = "/app/user/security/login.do";

	String smsLoginUrl = "/app/user/security/smsLogin.do";

	String platformLoginUrl = "/app/user/security/platformLogin.do";

	String platformRegisterUrl = "/app/user/security/platformRegister.do";

	String checkLoginUrl = "/app/user/security/checkLogin.do";

	String logoutUrl = "/app/user/security/logout.do";

	String resetUserPasswordUrl = "/app/user/security/resetUserPassword.do";

	String changeUserPasswordUrl = "/app/user/security/changeUserPassword.do";

	String resetUserPayPasswordUrl = "/app/user/security/resetUserPayPassword.do";

	String checkUserSecurityUrl = "/app/user/security/checkUserSecurity.do";

	String getInviterInfoUrl = "/app/user/money/getInviterInfo.do";

	String getInviterMoneyFlowPageUrl = "/app/user/money/getInviterMoneyFlowPage.do";

	String getSmsCodeUrl = "/app/sms/getSmsCode.do";

	String getImageCodeUrl = "/app/sms/getImageCode.do";

	String checkImageCodeUrl = "/app/sms/checkImageCode.do";

	String searchUserListUrl = "/app/user/userInfo/searchUserList.do";

	String updateUserInfoUrl = "/app/user/userInfo/updateUserInfo.do";

}
