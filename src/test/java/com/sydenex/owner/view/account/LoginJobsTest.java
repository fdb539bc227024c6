/*
 * Runs the login, registration and password-reset screens against TestBackend through
 * AccountTestBase's helpers. Each test types into the screen, taps, and then waits for a toast,
 * for the screen to finish, or for the next activity. The checks read StringUtils for the stored
 * session and user. Phones 13912340001 and 13912340002 are new registrations whose codes are their
 * last six digits. The demo phone uses the code "000000".
 */
package com.sydenex.owner.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.StringUtils;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.BindingPhoneActivity;
import com.sydenex.owner.view.account.activity.LoginActivity;
import com.sydenex.owner.view.account.activity.RegisterActivity;
import com.sydenex.owner.view.account.activity.RetrievePasswordActivity;
import com.sydenex.owner.view.account.model.UserModel;
import com.sydenex.owner.view.browser.BrowserActivity;
import com.sydenex.owner.wxapi.WeiXinUserModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.TestBackend;

/** Log in (password, SMS code, WeChat + bind phone), register, reset password, agreement link. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AccountTestBase {

    @Test
    public void passwordLoginKeepsTheSession() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etLoginPhone, TestBackend.DEMO_PHONE);
        type(login, R.id.etLoginPassword, TestBackend.DEMO_PASSWORD);
        // The login button is enabled once both phone and password are filled.
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        click(login, R.id.btnLogin);
        TestBackend.await(login::isFinishing);
        assertTrue(StringUtils.isLogin());
        // A successful login returns RESULT_OK with the user as "userModel", and the same access
        // token is what StringUtils now holds.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserModel user = shadowOf(login).getResultIntent().getParcelableExtra("userModel");
        assertEquals(TestBackend.DEMO_PHONE, user.phone);
        assertEquals(user.access_token, StringUtils.readObject(UserModel.class).access_token);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etLoginPhone, TestBackend.DEMO_PHONE);
        type(login, R.id.etLoginPassword, "999999");
        click(login, R.id.btnLogin);
        // The server's own message is shown as the toast; the screen stays open and no session is
        // stored.
        assertEquals("手机号或密码错误", awaitToast());
        assertFalse(login.isFinishing());
        assertFalse(StringUtils.isLogin());
    }

    @Test
    public void smsCodeLogin() {
        // NORMAL_LOGIN false switches the screen to SMS-code login, showing the code field.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("NORMAL_LOGIN", false));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ctilLoginVerificationCode).getVisibility());
        type(login, R.id.etLoginPhone, TestBackend.DEMO_PHONE);
        sendCode(login, R.id.ctilLoginVerificationCode);
        // sendCode waits for any toast, so the text is checked here to confirm the code was sent
        // rather than refused.
        assertEquals("已发送验证码(3分钟内有效).", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etLoginVerificationCode, "000000");
        click(login, R.id.btnLogin);
        TestBackend.await(login::isFinishing);
        assertTrue(StringUtils.isLogin());
    }

    @Test
    public void codeForAnUnknownPhoneShowsTheServersMessage() {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("NORMAL_LOGIN", false));
        type(login, R.id.etLoginPhone, "13700000000");
        sendCode(login, R.id.ctilLoginVerificationCode);
        // For an unregistered phone the send-code toast carries the server's refusal instead.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerNeedsTheAgreementThenLogsIn() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.etRegisterPhone, "13912340001");
        type(register, R.id.etRegisterPassword, "abcdef");
        sendCode(register, R.id.ctilRegisterVerificationCode);
        // The code is the phone's last six digits, "13912340001".substring(5).
        type(register, R.id.etRegisterVerificationCode, "340001");
        click(register, R.id.btnRegister);
        // Without the agreement ticked, submitting shows tvToast and the screen does not finish.
        assertEquals(View.VISIBLE, register.findViewById(R.id.tvToast).getVisibility());
        assertFalse(register.isFinishing());

        click(register, R.id.cbUserAgreement);
        click(register, R.id.btnRegister);
        TestBackend.await(register::isFinishing);
        assertTrue(StringUtils.isLogin());
    }

    @Test
    public void agreementOpensTheInAppBrowser() {
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.tvUserAgreement);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // The agreement opens BrowserActivity with a URL ending in "article?id=1".
        assertTrue(next.getStringExtra("URL").endsWith("article?id=1"));
    }

    @Test
    public void resetForgottenPassword() {
        RetrievePasswordActivity retrieve = open(RetrievePasswordActivity.class);
        type(retrieve, R.id.etUserPhone, TestBackend.DEMO_PHONE);
        // The layout id ctilVerificationCodee is used as it stands in the resources.
        sendCode(retrieve, R.id.ctilVerificationCodee);
        type(retrieve, R.id.etNewPassword, TestBackend.DEMO_PASSWORD);
        type(retrieve, R.id.etVerificationCode, "000000");
        click(retrieve, R.id.btnSubmit);
        TestBackend.await(retrieve::isFinishing);
    }

    @Test
    public void firstWeChatLoginAsksForAPhoneThenBindsIt() {
        LoginActivity login = open(LoginActivity.class);
        // ivWeixin is hidden, yet performClick still runs its listener, which reports that no
        // WeChat client is installed.
        assertEquals(View.GONE, login.findViewById(R.id.ivWeixin).getVisibility());
        click(login, R.id.ivWeixin);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // Posting a WeiXinUserModel on the default EventBus hands the login screen a WeChat
        // result; for this first-time user the screen starts BindingPhoneActivity.
        EventBus.getDefault().post(new WeiXinUserModel(true, "openid-first", "微信用户", "", "union-first"));
        Intent next = awaitStarted(login);
        assertEquals(BindingPhoneActivity.class.getName(), next.getComponent().getClassName());

        BindingPhoneActivity bind = open(BindingPhoneActivity.class, next);
        type(bind, R.id.etUserPhone, "13912340002");
        sendCode(bind, R.id.ctilVerificationCodee);
        // "340002" is the last six digits of "13912340002".
        type(bind, R.id.etVerificationCode, "340002");
        click(bind, R.id.btnSubmit);
        TestBackend.await(bind::isFinishing);
        assertTrue(StringUtils.isLogin());
        // After binding, the stored user has bind_weixin set to 1 as well as an active session.
        assertEquals(1, StringUtils.readObject(UserModel.class).bind_weixin);
    }
}
