/*
 * Drives the app's account screens end to end under Robolectric against the StandInApp server.
 * Each test starts or follows activities through AppDriver, types and clicks as a user would, then
 * checks toasts, finishing state, saved preferences and the server's user record. deliverResult
 * passes a finished child screen's result back to its caller by hand, so multi-screen flows unwind
 * one step at a time. Helpers reach private fields and the server's store by reflection: SMS and
 * image codes are read from the store's maps, and serverUser finds the record by the userId the
 * app saved at sign-in.
 */
package com.lannedex.yibang;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.profile.activity.AddAddressActivity;
import com.lannedex.yibang.ui.profile.activity.SettingActivity;
import com.lannedex.yibang.ui.profile.activity.RealAuthActivity;
import com.lannedex.yibang.ui.profile.activity.SecurityVerificationActivity;
import com.lannedex.yibang.ui.user.activity.EditUserDataActivity;
import com.lannedex.yibang.ui.user.activity.IdentityAuthenticationActivity;
import com.lannedex.yibang.ui.user.activity.SesameCreditActivity;
import com.lannedex.yibang.ui.user.activity.SesameCreditSuccessActivity;
import com.lannedex.yibang.ui.user.login.activity.NewPasswordActivity;
import com.lannedex.yibang.ui.user.login.activity.VerificationCodeActivity;
import com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity;
import com.lannedex.yibang.ui.user.activity.SetPayPasswordActivity;
import com.lannedex.yibang.ui.user.activity.SocialAccountBindActivity;
import com.lannedex.yibang.ui.user.activity.UpdateUserSignActivity;
import com.lannedex.yibang.ui.user.activity.UserAddressActivity;
import com.lannedex.yibang.ui.user.activity.UserEvaluateActivity;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.ui.user.activity.UserInfoActivity;
import com.lannedex.yibang.ui.user.activity.UserInviteActivity;
import com.lannedex.yibang.ui.user.activity.UserNameActivity;
import com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity;
import com.lannedex.yibang.ui.user.login.activity.BaseSmsActivity;
import com.lannedex.yibang.ui.user.login.activity.LoginActivity;
import com.lannedex.yibang.ui.user.login.activity.PlatformBindMobileActivity;
import com.lannedex.yibang.ui.user.login.activity.RegisterActivity;
import com.lannedex.yibang.ui.user.login.activity.ResetPwdActivity;
import com.lannedex.yibang.ui.user.login.activity.UpdatePwdActivity;
import com.lannedex.yibang.utils.JoyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, register, passwords, profile, identity, social accounts, addresses, homepage, invite. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class)
public class AccountJobsTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    // ---- the login gate, sign-in and register ----

    @Test
    public void signedOutProfileEntryOpensLogin() throws Exception {
        // Main opens on the Mine tab with no one signed in, so the profile row has to route to
        // login.
        Activity mine = mainOnMineTab();
        app.click(mine, R.id.rl_user_info);
        Activity login = app.followNext();
        assertSame(LoginActivity.class, login.getClass());
        app.close(login);

        // a @CheckLogin entry (invite) opens login that returns to the caller instead of main
        ((View) field(binding(mineFragment(mine)), "inviteLayout")).performClick();
        // The gate's click is handled asynchronously, so the test waits before following the
        // started screen.
        app.settle(1500);
        Activity gate = app.followNext();
        assertSame(LoginActivity.class, gate.getClass());
        // The default of true in getBooleanExtra makes this check fail if the gate is launched
        // without an isMain extra of false.
        assertFalse(gate.getIntent().getBooleanExtra("isMain", true));
        app.type(gate, R.id.det_phone, "13800000602");
        app.clickText(gate, "获取验证码");
        // smsCode solves the image-code dialog when needed, then reads the code the server stored
        // for this send.
        app.type(gate, R.id.det_code, smsCode(gate));
        app.clickText(gate, "登录");
        assertTrue(JoyUtils.isLoggedIn());
        // Signing in through the gate finishes it with RESULT_OK and starts nothing new. Control
        // therefore returns to the caller instead of opening main, and followNext yields null.
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
        assertEquals(null, app.followNext());
    }

    @Test
    public void smsLoginSignsInAndOpensMain() throws Exception {
        Activity login = app.start(LoginActivity.class, null);
        // Validation runs in order. An empty mobile is reported first, then a code typed before
        // any send is rejected as not yet requested.
        app.clickText(login, "登录");
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        app.type(login, R.id.det_phone, "13800000601");
        app.type(login, R.id.det_code, "123456");
        app.clickText(login, "登录");
        assertEquals("请先获取验证码！", ShadowToast.getTextOfLatestToast());

        app.clickText(login, "获取验证码");
        String code = smsCode(login);
        // the send button counts down and is locked meanwhile
        TextView send = (TextView) field(binding(login), "smsCodeButton");
        // The assertion message carries the button text, so a failure shows the label that was
        // actually on screen.
        assertTrue(send.getText().toString(), send.getText().toString().contains("秒后可获取"));
        assertFalse(send.isEnabled());
        // Dropping the first digit leaves five characters. That fails the six-digit check and
        // keeps the user signed out.
        app.type(login, R.id.det_code, code.substring(1));
        app.clickText(login, "登录");
        assertEquals("验证码为6位数值！", ShadowToast.getTextOfLatestToast());
        assertFalse(JoyUtils.isLoggedIn());

        app.type(login, R.id.det_code, code);
        app.clickText(login, "登录");
        assertTrue(JoyUtils.isLoggedIn());
        assertTrue(login.isFinishing());
        // Started without extras, login finishes and opens MainActivity, unlike the gate case in
        // the previous test.
        assertSame(MainActivity.class, app.followNext().getClass());
    }

    @Test
    public void passwordLoginFromLoginScreenOpensMain() throws Exception {
        // the stand-in can't read the encrypted password login: it signs in the account that signed in last
        AppDriver.account("13800000701");
        Activity login = app.start(LoginActivity.class, null);
        app.clickText(login, "密码登录");
        Activity account = app.followNext();
        assertSame(AccountLoginActivity.class, account.getClass());
        app.type(account, R.id.det_phone, "13800000701");
        // Length bounds are checked before sign-in: a 5-character password is rejected as under 6,
        // and the 19-character one as over 16, each with its own toast.
        app.type(account, R.id.det_password, "12345");
        app.clickText(account, "登录");
        assertEquals("密码长度不能小于6位！", ShadowToast.getTextOfLatestToast());
        app.type(account, R.id.det_password, "1234567890123456789");
        app.clickText(account, "登录");
        assertEquals("密码长度不能大于16位！", ShadowToast.getTextOfLatestToast());
        app.type(account, R.id.det_password, "secret701");
        app.clickText(account, "登录");
        assertTrue(JoyUtils.isLoggedIn());
        // A saved userToken and the mobile on the server record show that the sign-in reached the
        // server, not just the local logged-in flag.
        assertFalse(Utils.getPreference().getString("userToken", "").isEmpty());
        assertEquals("13800000701", serverUser().get("userMobile").getAsString());

        // The account screen was started for a result. Passing that result back is what lets login
        // finish and open main.
        deliverResult(login, account);
        assertTrue(login.isFinishing());
        assertSame(MainActivity.class, app.followNext().getClass());
    }

    @Test
    public void qqFirstSignInBindsMobileThenOpensProfile() throws Exception {
        // With neither app answering, the WeChat button shows its not-installed toast and the QQ
        // button reports a cancelled login, leaving the user signed out.
        Activity login = app.start(LoginActivity.class, null);
        ((View) field(binding(login), "wechatButton")).performClick();
        app.settle(500);
        assertEquals("登录失败，微信未安装！", ShadowToast.getTextOfLatestToast());
        ((View) field(binding(login), "qqButton")).performClick();
        app.settle(500);
        assertEquals("已取消登录", ShadowToast.getTextOfLatestToast());
        assertFalse(JoyUtils.isLoggedIn());

        // QQ's authorisation as the Umeng SDK hands it back (here no QQ app answers): a QQ account the server doesn't know
        Map<String, String> qq = new java.util.HashMap<>();
        qq.put("uid", "qq801");
        qq.put("openid", "open801");
        qq.put("name", "QQ801");
        qq.put("gender", "男");
        ((LoginActivity) login).onComplete(com.umeng.socialize.bean.SHARE_MEDIA.QQ, 0, qq);
        app.settle(1500);
        Activity bind = app.followNext();
        assertSame(PlatformBindMobileActivity.class, bind.getClass());
        app.type(bind, R.id.det_phone, "13800000801");
        app.clickText(bind, "获取验证码");
        app.type(bind, R.id.det_code, smsCode(bind));
        app.clickText(bind, "绑定手机号");
        assertTrue(JoyUtils.isLoggedIn());
        // a new account: its profile comes next
        assertSame(EditUserDataActivity.class, app.followNext().getClass());
        // The new account takes the QQ nickname and platformBind 2, the same QQ value the
        // social-account test checks.
        assertEquals("13800000801", serverUser().get("userMobile").getAsString());
        assertEquals("QQ801", serverUser().get("userNickName").getAsString());
        assertEquals(2, serverUser().get("platformBind").getAsInt());

        // the next QQ sign-in finds the bound account
        JoyUtils.clearUserInfo();
        // Only local user info is cleared, so the server-side binding remains. The second
        // onComplete with the same map therefore signs straight in and opens main with no binding
        // step.
        Activity again = app.start(LoginActivity.class, null);
        ((LoginActivity) again).onComplete(com.umeng.socialize.bean.SHARE_MEDIA.QQ, 0, qq);
        app.settle(1500);
        assertTrue(JoyUtils.isLoggedIn());
        assertEquals("13800000801", serverUser().get("userMobile").getAsString());
        assertSame(MainActivity.class, app.followNext().getClass());
    }

    @Test
    public void registerThenFillInProfile() throws Exception {
        Activity login = app.start(LoginActivity.class, null);
        app.clickText(login, "注册");
        Activity register = app.followNext();
        assertSame(RegisterActivity.class, register.getClass());
        ((View) field(binding(register), "agreementText")).performClick();
        app.settle(300);
        Activity agreement = app.followNext();
        assertSame(com.lannedex.yibang.ui.base.activity.H5PageActivity.class, agreement.getClass());
        // The agreement link opens the H5 page on a URL ending in the protocol path. Registration
        // then continues on the register screen underneath.
        assertTrue(agreement.getIntent().getStringExtra("KEY_URL").endsWith("/static/protocol"));
        app.type(register, R.id.det_phone, "13800000901");
        app.clickText(register, "获取验证码");
        String code = smsCode(register);
        // Picks a six-digit code that is sure to differ from the real one: 111111 if the real code
        // is 000000, otherwise 000000.
        app.type(register, R.id.det_code, code.equals("000000") ? "111111" : "000000");
        app.clickText(register, "注册");
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(JoyUtils.isLoggedIn());

        app.type(register, R.id.det_code, code);
        app.clickText(register, "注册");
        assertTrue(JoyUtils.isLoggedIn());
        Activity edit = app.followNext();
        assertSame(EditUserDataActivity.class, edit.getClass());
        // Submitting with an empty nickname is refused first. Choosing the woman radio button
        // later saves userSex 2.
        app.click(edit, R.id.bt_submit);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        app.type(edit, R.id.et_nick_name, "Reg901");
        edit.findViewById(R.id.rb_woman).performClick();
        app.click(edit, R.id.bt_submit);
        assertEquals("Reg901", Utils.getPreference().getString("userNickName", ""));
        assertEquals(2, Utils.getPreference().getInt("userSex", 0));
        assertTrue(edit.isFinishing());
        // Results unwind one screen at a time. The profile screen's result finishes register, and
        // register's result makes login open main.
        deliverResult(register, edit);
        assertTrue(register.isFinishing());
        deliverResult(login, register);
        assertSame(MainActivity.class, app.followNext().getClass());

        // the same mobile cannot register twice
        app.settle(100);
        // The same mobile passes the SMS step a second time, but the server refuses the
        // registration because the data already exists.
        Activity again = app.start(RegisterActivity.class, null);
        app.type(again, R.id.det_phone, "13800000901");
        app.clickText(again, "获取验证码");
        app.type(again, R.id.det_code, smsCode(again));
        app.clickText(again, "注册");
        assertEquals("数据已存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetForgottenPasswordFromAccountLogin() throws Exception {
        // The account must exist on the server before the forgotten-password flow can reset it.
        AppDriver.account("13800001001");
        Activity account = app.start(AccountLoginActivity.class, null);
        app.clickText(account, "忘记密码");
        Activity reset = app.followNext();
        assertSame(ResetPwdActivity.class, reset.getClass());
        app.type(reset, R.id.det_phone, "13800001001");
        app.clickText(reset, "获取验证码");
        app.type(reset, R.id.det_code, smsCode(reset));
        app.type(reset, R.id.det_password, "newpass100116chr");  // 16 characters, the longest the forms take
        app.type(reset, R.id.det_confirm_password, "otherpass");
        app.clickText(reset, "提交");
        // A mismatched confirmation keeps the reset screen open; no toast is checked for that
        // case.
        assertFalse(reset.isFinishing());
        app.type(reset, R.id.det_confirm_password, "newpass100116chr");
        app.clickText(reset, "提交");
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        // The reset screen finished without any result being delivered, so the account screen
        // underneath is reused directly with the new password.
        app.type(account, R.id.det_phone, "13800001001");
        app.type(account, R.id.det_password, "newpass100116chr");
        app.clickText(account, "登录");
        assertTrue(JoyUtils.isLoggedIn());
    }

    // ---- passwords ----

    @Test
    public void changeLoginAndPayPasswordFromSettings() throws Exception {
        app.signIn("13800001201");
        Activity settings = app.start(SettingActivity.class, null);
        app.clickText(settings, "修改登录密码");
        Activity update = app.followNext();
        assertSame(UpdatePwdActivity.class, update.getClass());
        // Which form UpdatePwdActivity shows depends on server state, so the test waits before
        // checking whether the old-password field is visible.
        app.settle(1000);
        // no login password yet: the SMS form sets one
        assertFalse(update.findViewById(R.id.det_old_password).isShown());
        app.clickText(update, "获取验证码");
        app.type(update, R.id.det_code, smsCode(update));
        app.type(update, R.id.det_password, "first1201");
        app.type(update, R.id.det_confirm_password, "first1201");
        app.clickText(update, "提交");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());

        // now it has one: the old-password form changes it
        app.clickText(settings, "修改登录密码");
        // Settings stays open throughout, so the second visit follows a fresh screen started from
        // it.
        update = app.followNext();
        app.settle(1000);
        assertTrue(update.findViewById(R.id.det_old_password).isShown());
        app.type(update, R.id.det_old_password, "first1201");
        app.type(update, R.id.det_password, "changed1201");
        app.type(update, R.id.det_confirm_password, "changed1201");
        app.clickText(update, "提交");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());

        app.clickText(settings, "修改支付密码");
        Activity pay = app.followNext();
        assertSame(SetPayPasswordActivity.class, pay.getClass());
        // The pay password form reuses the SMS helper. Success is checked only through the screen
        // finishing and the server flag existPayPassword becoming 1.
        app.clickText(pay, "获取验证码");
        app.type(pay, R.id.det_code, smsCode(pay));
        app.type(pay, R.id.det_password, "135790");
        app.type(pay, R.id.det_confirm_password, "135790");
        app.clickText(pay, "提交");
        assertTrue(pay.isFinishing());
        assertEquals(1, serverUser().get("existPayPassword").getAsInt());
    }

    @Test
    public void securityVerificationChainSetsNewPassword() throws Exception {
        app.signIn("13800001211");
        Activity verify = app.start(SecurityVerificationActivity.class, null);
        app.click(verify, R.id.bt_submit);
        // the SMS request travels encrypted: the stand-in asks for an image code, whose check names the mobile
        Activity image = app.followNext();
        assertSame(com.lannedex.yibang.ui.user.login.activity.VerificationImageActivity.class, image.getClass());
        // Reads imageCodeId from the screen's private imageModel and looks up its letters in the
        // server store. The String round trip turns whatever the getter returns into an Integer
        // key.
        app.type(image, R.id.et_image_code, imageCode(Integer.valueOf(String.valueOf(((com.lannedex.yibang.base.network.entities.response.common.ImageModel)
                field(image, "imageModel")).getImageCodeId()))));
        app.settle(1500);
        // A correct image code finishes the image screen. Once its result reaches verify, the SMS
        // code screen follows.
        assertTrue(image.isFinishing());
        deliverResult(verify, image);
        Activity code = app.followNext();
        assertSame(VerificationCodeActivity.class, code.getClass());
        // The smsId comes from the code screen's intent extra, or 0 if the extra is absent.
        String sms = smsCodeOf(code.getIntent().getIntExtra("smsId", 0));
        // A wrong code, using the same 000000/111111 choice as in registration, clears the input
        // and starts nothing.
        app.type(code, R.id.et_verification_code, sms.equals("000000") ? "111111" : "000000");
        app.settle(1500);
        assertEquals("", ((TextView) code.findViewById(R.id.et_verification_code)).getText().toString());
        assertEquals(null, shadowOf(code).getNextStartedActivity());
        app.type(code, R.id.et_verification_code, sms);
        app.settle(1500);
        Activity fresh = app.followNext();
        assertSame(NewPasswordActivity.class, fresh.getClass());
        app.type(fresh, R.id.det_password, "chain1211");
        app.type(fresh, R.id.det_confirm, "chain1211");
        app.click(fresh, R.id.btn_commit);
        assertTrue(fresh.isFinishing());
        // Results unwind from the new-password screen to the code screen to verify, each finishing
        // in turn. The server then records existLoginPassword 1.
        deliverResult(code, fresh);
        assertTrue(code.isFinishing());
        deliverResult(verify, code);
        assertTrue(verify.isFinishing());
        assertEquals(1, serverUser().get("existLoginPassword").getAsInt());
    }

    // ---- profile ----

    @Test
    public void editNicknameAndSignFromProfile() throws Exception {
        app.signIn("13800001301");
        Activity mine = mainOnMineTab();
        app.click(mine, R.id.rl_user_info);
        Activity info = app.followNext();
        assertSame(UserInfoActivity.class, info.getClass());
        app.settle(1000);

        app.click(info, R.id.ll_user_nike_name);
        Activity name = app.followNext();
        assertSame(UserNameActivity.class, name.getClass());
        // Clearing the field and saving shows the nickname prompt instead of submitting.
        app.type(name, R.id.et_user_name, "");
        app.click(name, R.id.tv_title_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        app.type(name, R.id.et_user_name, "Nick1301");
        app.click(name, R.id.tv_title_right);
        assertTrue(name.isFinishing());
        // Once the name screen's result is delivered, the info screen refreshes and its visible
        // texts include the new nickname.
        deliverResult(info, name);
        assertTrue(AppDriver.texts(info.getWindow().getDecorView()).toString().contains("Nick1301"));

        app.click(info, R.id.ll_user_sign);
        Activity sign = app.followNext();
        assertSame(UpdateUserSignActivity.class, sign.getClass());
        app.type(sign, R.id.et_publish_chat, "Fixes bikes fast");
        app.click(sign, R.id.tv_title_right);
        // Both fields are checked on the server record, not on screen, so the signature save needs
        // no result delivered back.
        assertEquals("Nick1301", serverUser().get("userNickName").getAsString());
        assertEquals("Fixes bikes fast", serverUser().get("userSign").getAsString());
    }

    @Test
    public void pickTwoGoodAtCategories() throws Exception {
        app.signIn("13800001311");
        // the app's start stores the service categories the picker lists
        app.laterStart("杭州市", "330100");
        Activity info = app.start(UserInfoActivity.class, null);
        app.settle(1000);
        app.click(info, R.id.ll_user_be_good);
        Activity goodAt = app.followNext();
        app.settle(1000);
        android.view.ViewGroup tags = (android.view.ViewGroup) field(binding(goodAt), "tagFlowLayout");
        // At least two categories must be listed for the two taps below to pick distinct ones.
        assertTrue(tags.getChildCount() >= 2);
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        app.click(goodAt, R.id.bt_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(goodAt.isFinishing());
        // interestServiceCategory is saved as a comma-joined string, so two picks such as "a,b"
        // split into 2 parts.
        assertEquals(2, serverUser().get("interestServiceCategory").getAsString().split(",").length);
    }

    // ---- identity ----

    @Test
    public void identityScreensCheckTheirInput() throws Exception {
        app.signIn("13800001401");
        Activity info = app.start(UserInfoActivity.class, null);
        app.settle(1000);
        app.click(info, R.id.ll_user_authentication);
        Activity identity = app.followNext();
        assertSame(IdentityAuthenticationActivity.class, identity.getClass());
        app.settle(1000);
        app.click(identity, R.id.ll_identity_authentication);
        Activity real = app.followNext();
        assertSame(RealAuthActivity.class, real.getClass());
        app.click(real, R.id.bt_smrz_commit);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        // Checks run in order: missing name, then the ID checksum, then the missing front photo.
        // Changing only the last character to X passes the checksum, so the photo becomes the next
        // missing item.
        app.type(real, R.id.name_input, "张三");
        app.type(real, R.id.account_input, "330106199001011234");
        app.click(real, R.id.bt_smrz_commit);
        assertEquals("身份证号码校验位不正确", ShadowToast.getTextOfLatestToast());
        app.type(real, R.id.account_input, "33010619900101123X");
        app.click(real, R.id.bt_smrz_commit);
        assertEquals("请添加身份证正面", ShadowToast.getTextOfLatestToast());

        // The identity screen is still open under the real-name screen, so its sesame entry is
        // clicked directly.
        app.click(identity, R.id.ll_sesame_credit);
        Activity sesame = app.followNext();
        assertSame(SesameCreditActivity.class, sesame.getClass());
        app.type(sesame, R.id.name_edit, "张三");
        app.click(sesame, R.id.btn_submit);
        assertEquals("请填写证件号码", ShadowToast.getTextOfLatestToast());
        // Five digits fail the format check, which has its own message, distinct from the checksum
        // one above.
        app.type(sesame, R.id.id_card_edit, "12345");
        app.click(sesame, R.id.btn_submit);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        app.type(sesame, R.id.id_card_edit, "33010619900101123X");
        app.click(sesame, R.id.btn_submit);
        // no Alipay app here: the app offers to install it
        assertTrue(dialogTexts(), dialogTexts().contains("是否下载并安装支付宝完成认证?"));

        // once the server reports Sesame credit opened, the entry leads to the success page
        serverUser().addProperty("zmxyAuthStatus", 2);
        // A newly started identity screen reads the updated zmxyAuthStatus, so the sesame entry
        // now opens the success page instead of the form.
        identity = app.start(IdentityAuthenticationActivity.class, null);
        app.settle(1000);
        app.click(identity, R.id.ll_sesame_credit);
        assertSame(SesameCreditSuccessActivity.class, app.followNext().getClass());
    }

    // ---- social accounts ----

    @Test
    public void socialAccountsShowUnboundAndAuthCancels() throws Exception {
        app.signIn("13800001501");
        Activity info = app.start(UserInfoActivity.class, null);
        app.settle(1000);
        app.click(info, R.id.ll_account_bind);
        Activity bind = app.followNext();
        assertSame(SocialAccountBindActivity.class, bind.getClass());
        app.settle(1000);
        // Tapping QQ with no app answering binds nothing: the server record gains no
        // platformUid_qq, and no row reads as bound.
        app.click(bind, R.id.ll_qq);
        assertFalse(serverUser().has("platformUid_qq"));
        assertFalse(AppDriver.texts(bind.getWindow().getDecorView()).toString().contains("已绑定"));

        // QQ's authorisation as the Umeng SDK hands it back: QQ (2) is bound, not WeChat
        Map<String, String> qq = new java.util.HashMap<>();
        qq.put("uid", "qq1501");
        qq.put("openid", "open1501");
        ((SocialAccountBindActivity) bind).onComplete(com.umeng.socialize.bean.SHARE_MEDIA.QQ, 0, qq);
        app.settle(1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // platformBind works as a bit set, in which QQ alone gives 2.
        assertEquals(2, serverUser().get("platformBind").getAsInt());
        assertEquals("已绑定", ((TextView) bind.findViewById(R.id.tv_qq_bind_state)).getText().toString());
        assertFalse("已绑定".equals(((TextView) bind.findViewById(R.id.tv_wechat_bind_state)).getText().toString()));

        // WeChat (1) and Weibo (4) bound: both rows read so
        Utils.getPreference().put("platformBind", 5);
        // A value of 5 is 1 + 4. A freshly started screen reads it from preferences and marks
        // WeChat and Weibo as bound, while the QQ bit (2) stays clear.
        Activity again = app.start(SocialAccountBindActivity.class, null);
        app.settle(500);
        assertEquals("已绑定", ((TextView) again.findViewById(R.id.tv_wechat_bind_state)).getText().toString());
        assertEquals("已绑定", ((TextView) again.findViewById(R.id.tv_weibo_bind_state)).getText().toString());
        assertFalse("已绑定".equals(((TextView) again.findViewById(R.id.tv_qq_bind_state)).getText().toString()));
    }

    // ---- addresses ----

    @Test
    public void addTwoAddressesListSetDefaultDelete() throws Exception {
        app.signIn("13800001601");
        Activity settings = app.start(SettingActivity.class, null);
        app.clickText(settings, "收货地址");
        Activity list = app.followNext();
        assertSame(UserAddressActivity.class, list.getClass());
        app.settle(1000);
        // A new account has no addresses, so the empty view is visible before any add.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());

        addAddress(list, "Zhang San", "西湖路1号");
        addAddress(list, "Li Si", "文三路2号");
        List<String> shown = AppDriver.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.toString().contains("Zhang San") && shown.toString().contains("Li Si"));
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());

        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.rv_content);
        // row finds the list item by its name text. Tapping that item's default control makes Li
        // Si the only default once the server round trip completes.
        row(rows, "Li Si").findViewById(R.id.ll_default).performClick();
        app.settle(1500);
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            com.lannedex.yibang.domain.user.UserAddress a = (com.lannedex.yibang.domain.user.UserAddress) o;
            // The name serves as the assertion message. Each address must have default 1 exactly
            // when it is Li Si, and 0 otherwise.
            assertEquals(a.getAddressUserName(), a.getAddressUserName().equals("Li Si") ? 1 : 0, a.getAddressIsDefault().intValue());
        }

        row(rows, "Zhang San").findViewById(R.id.tv_delete).performClick();
        app.settle(300);
        // Delete asks for confirmation in a dialog. The confirm button is pressed there before the
        // list reloads.
        clickInDialog("确定");
        app.settle(1500);
        shown = AppDriver.texts(list.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.toString().contains("Zhang San"));
        assertTrue(shown.toString(), shown.toString().contains("Li Si"));

        row(rows, "Li Si").findViewById(R.id.tv_edit).performClick();
        app.settle(300);
        Activity edit = app.followNext();
        assertSame(AddAddressActivity.class, edit.getClass());
        app.settle(1000);
        // The edit screen is prefilled from the row, so the name field holds Li Si before it is
        // changed.
        EditText name = (EditText) field(binding(edit), "userNameEdit");
        assertEquals("Li Si", name.getText().toString());
        name.setText("Wang Wu");
        app.click(edit, R.id.tv_title_right);
        assertTrue(edit.isFinishing());
        // Passing the edit result back reloads the list, which then shows Wang Wu and no Li Si.
        deliverResult(list, edit);
        app.settle(1000);
        shown = AppDriver.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.toString().contains("Wang Wu") && !shown.toString().contains("Li Si"));
    }

    /**
     * Scans only the RecyclerView's attached children, so the wanted row must be laid out on
     * screen. contentEquals compares the CharSequence without converting it, and an AssertionError
     * naming the row is thrown when nothing matches.
     */
    private static View row(android.view.ViewGroup rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Adds one address through AddAddressActivity. Saving without a region is refused first. The
     * region picker is never run: its started intent is answered with RESULT_OK and an intent
     * carrying province, city, district, code, detail and coordinates, and the save is repeated.
     * Returns after the list has received the add screen's result and had time to reload.
     */
    private void addAddress(Activity list, String name, String detail) throws Exception {
        app.click(list, R.id.bt_add);
        Activity add = app.followNext();
        assertSame(AddAddressActivity.class, add.getClass());
        Object binding = binding(add);
        ((EditText) field(binding, "userNameEdit")).setText(name);
        app.click(add, R.id.tv_title_right);
        assertEquals("请选择您所在地区", ShadowToast.getTextOfLatestToast());
        Intent picked = new Intent().putExtra("provinceName", "浙江省").putExtra("cityName", "杭州市")
                .putExtra("districtName", "西湖区").putExtra("districtCode", "330106").putExtra("address", detail)
                .putExtra("addressTitle", "").putExtra("latitude", 30.2).putExtra("longitude", 120.1);
        app.click(add, R.id.ll_choose_address);
        // getNextStartedActivity removes the picker intent from the queue, so it is not mistaken
        // for a later screen. receiveResult is given that same intent so the result matches the
        // request.
        Intent pick = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked);
        app.settle(300);
        app.click(add, R.id.tv_title_right);
        assertTrue(add.isFinishing());
        deliverResult(list, add);
        app.settle(1000);
    }

    // ---- homepage, invite ----

    @Test
    public void homepageShowsProfileAndReviewsPage() throws Exception {
        // a buyer reviews the user's service three times (4, 4, 3 stars)
        String buyer = AppDriver.account("13800001702");
        // Services and orders are created through AppDriver.call, acting as the seller and the
        // buyer, without any screen.
        int service = AppDriver.call("app/service/addUserService.do", AppDriver.account("13800001701"),
                "{\"serviceTitle\":\"修电脑\",\"servicePrice\":50,\"serviceCategory\":21}").getAsJsonObject("data").get("serviceId").getAsInt();
        // The three stars average 11/3 = 3.666..., which the screens must show rounded to one
        // decimal as 3.7 and never as 3.66.
        for (int star : new int[]{4, 4, 3}) {
            int order = AppDriver.call("app/order/buyerPlaceOrder.do", buyer, "{\"itemId\":" + service + ",\"appTradeType\":110}")
                    .getAsJsonObject("data").get("appOrderId").getAsInt();
            AppDriver.call("app/evaluate/evaluateAppOrder.do", buyer, "{\"appOrderId\":" + order + ",\"evaluateStar\":" + star + "}");
        }
        // a paused service of the user's is neither listed nor counted
        String seller = AppDriver.account("13800001701");
        // The second service is added and suspended in one nested call. Its title must not appear
        // on the homepage, and the service count stays 1.
        AppDriver.call("app/service/suspendUserService.do", seller, "{\"serviceId\":" + AppDriver.call("app/service/addUserService.do", seller,
                "{\"serviceTitle\":\"旧服务\",\"servicePrice\":9,\"serviceCategory\":21}").getAsJsonObject("data").get("serviceId").getAsInt() + "}");
        app.signIn("13800001701");
        // The userId saved at sign-in decides whose homepage opens.
        String userId = String.valueOf(Utils.getPreference().getInt("userId", 0));
        Activity home = app.start(UserHomepageActivity.class, UserHomepageActivity.newIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), Integer.valueOf(userId)));
        app.settle(1500);
        String shown = AppDriver.texts(home.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("未认证"));
        assertTrue(shown, shown.contains("全部评价(3)") && shown.contains("3.7") && !shown.contains("3.66"));
        // Matches the flattened texts dump, in which the count view's class tag and text follow
        // its label.
        assertTrue(shown, shown.contains("服务数 , [AppCompatTextView] 1,") && !shown.contains("旧服务"));
        // The service detail screen must show the same 3.7 score for the reviewed service.
        Activity detail = app.start(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity.class,
                com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), service));
        app.settle(1500);
        shown = AppDriver.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("tv_home_score] 3.7"));
        // The homepage is still open, so its all-reviews row is tapped after the detail screen.
        app.click(home, R.id.ll_all_eval);
        Activity reviews = app.followNext();
        assertSame(UserEvaluateActivity.class, reviews.getClass());
        app.settle(1500);
        // the reviewer's name sits in the user block a tap on opens their homepage from
        assertNotNull(((android.view.ViewGroup) reviews.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.ll_user_info).findViewById(R.id.tv_name));
    }

    @Test
    public void inviteShowsCodeAndIncomeShowsSummary() throws Exception {
        app.signIn("13800001801");
        Activity main = mainOnMineTab();
        // The Mine fragment's binding is reused for both the invite row and the income row.
        Object mine = binding(mineFragment(main));
        ((View) field(mine, "inviteLayout")).performClick();
        app.settle(300);
        Activity invite = app.followNext();
        assertSame(UserInviteActivity.class, invite.getClass());
        app.settle(1500);
        // The invite screen must display the user's inviteCode as held on the server.
        String code = serverUser().get("inviteCode").getAsString();
        assertTrue(AppDriver.texts(invite.getWindow().getDecorView()).toString().contains(code));
        app.settle(1000);
        // two referral flows name this user as inviter: the summary reads their sum
        Object store = field(StandInApp.server(), "store");
        // Calls the server store's private insert by reflection to add moneyFlow rows directly,
        // bypassing the API, with "flowId" and a JSON row as the other arguments.
        java.lang.reflect.Method insert = store.getClass().getDeclaredMethod("insert", String.class, String.class, com.google.gson.JsonObject.class);
        insert.setAccessible(true);
        // Two incoming flows of 1.50 and 2.25 naming this user as inviter add up to 3.75, which
        // the income summary must show.
        for (String amount : new String[]{"1.50", "2.25"}) {
            insert.invoke(store, "moneyFlow", "flowId", new com.google.gson.Gson().fromJson("{\"userId\":2,\"inviterUserId\":"
                    + Utils.getPreference().getInt("userId", 0) + ",\"flowDirection\":1,\"flowAmount\":" + amount + "}", com.google.gson.JsonObject.class));
        }
        ((View) field(mine, "relationIncomeLayout")).performClick();
        app.settle(300);
        Activity income = app.followNext();
        assertSame(RelationalIncomeActivity.class, income.getClass());
        app.settle(1500);
        String summary = AppDriver.texts(income.getWindow().getDecorView()).toString();
        assertTrue(summary, summary.contains("] 3.75"));
    }

    // ---- helpers ----

    private Activity mainOnMineTab() {
        // Calls AppDriver.startedBefore with a city and its code before starting main, then waits
        // and switches to the Mine tab. The activity returned is main itself.
        AppDriver.startedBefore("杭州市", "330100");
        Activity main = app.start(MainActivity.class, null);
        app.settle(1500);
        app.click(main, R.id.ll_mine);
        return main;
    }

    private static Object mineFragment(Activity main) throws Exception {
        // The fragment is read from main's private minePageFragment field.
        return field(main, "minePageFragment");
    }

    private static void clickInDialog(String text) {
        // Searches the latest dialog for views whose text contains the given text and clicks the
        // first match. If none match, it fails with the dialog's texts as the message.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> found = new java.util.ArrayList<>();
        root.findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(dialogTexts(), found.isEmpty());
        found.get(0).performClick();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private void deliverResult(Activity caller, Activity child) {
        // The caller's pending result is matched by the child's own launch intent and receives the
        // child's result code and data.
        ShadowActivity done = shadowOf(child);
        shadowOf(caller).receiveResult(child.getIntent(), done.getResultCode(), done.getResultIntent());
        app.settle(500);
    }

    /**
     * The code of the SMS the screen asked for. The request travels encrypted, so the stand-in first asks for an image
     * code: its letters (the stand-in's console, here its store) go into the dialog, whose check names the mobile. Then
     * the smsId the app holds is looked up in the stand-in's SMS store.
     */
    private String smsCode(Activity screen) throws Exception {
        // smsId is declared on BaseSmsActivity, so it is read there, and each screen passed in
        // must be one of its subclasses.
        Field smsIdField = BaseSmsActivity.class.getDeclaredField("smsId");
        smsIdField.setAccessible(true);
        // A null smsId means no SMS has gone out yet and the image-code dialog is waiting. Once
        // the dialog is solved, the app holds an smsId; if the id is already set, this step is
        // skipped.
        if (smsIdField.get(screen) == null) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The imageCodeId comes from the screen's verificationCodeRep. Its letters are looked
            // up in the server store and submitted through btn_enter.
            String id = ((com.lannedex.yibang.ui.user.api.response.VerificationCodeRep) field(screen, "verificationCodeRep")).getImageCodeId();
            ((EditText) dialog.findViewById(R.id.et_image_code)).setText(imageCode(Integer.valueOf(id)));
            dialog.findViewById(R.id.btn_enter).performClick();
            app.settle(1500);
        }
        // smsCodeOf fails with "no SMS sent" if smsId is still null after the dialog step.
        return smsCodeOf((Integer) smsIdField.get(screen));
    }

    @SuppressWarnings("unchecked")
    private static String imageCode(Integer imageCodeId) throws Exception {
        Object store = field(StandInApp.server(), "store");
        return ((Map<Integer, String>) field(store, "imageCodes")).get(imageCodeId);
    }

    @SuppressWarnings("unchecked")
    private static String smsCodeOf(Integer smsId) throws Exception {
        assertNotNull("no SMS sent", smsId);
        Object store = field(StandInApp.server(), "store");
        // Returns null if the store holds no code for this smsId.
        return ((Map<Integer, String>) field(store, "smsCodes")).get(smsId);
    }

    /** The signed-in user's record on the stand-in (sign-in params travel encrypted, so it is found by the stored id). */
    private static com.google.gson.JsonObject serverUser() throws Exception {
        Object store = field(StandInApp.server(), "store");
        // Uses the store's private user(Integer) lookup, fed the saved userId, which is 0 when no
        // one is signed in.
        java.lang.reflect.Method find = store.getClass().getDeclaredMethod("user", Integer.class);
        find.setAccessible(true);
        return (com.google.gson.JsonObject) find.invoke(store, Utils.getPreference().getInt("userId", 0));
    }

    private static String dialogTexts() {
        return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    private static Object binding(Object screen) throws Exception {
        // Reads a field named binding through field, so it may be declared on the screen's class
        // or on any superclass.
        return field(screen, "binding");
    }

    private static Object field(Object owner, String name) throws Exception {
        // Walks up the class chain so fields declared on a superclass are found too. The first
        // class that declares the name wins, so a subclass field hides a parent field of the same
        // name; a NoSuchFieldException is thrown only after Object is passed.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException ignored) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
