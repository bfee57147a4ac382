/*
 * Walks the account flows through their screens with AccountSteps. It covers phone registration
 * with an SMS code and a password, logout from settings, and login with a wrong and then the right
 * password. It also covers the register screen's refusals, a WeChat sign-in that binds a phone,
 * and a password reset. Each screen a tap starts is opened by openStarted, which checks its class
 * and builds it from the started intent, so the taps must follow the app's chain of screens.
 * Success is judged by AppLoginControl.isLogin and by screens finishing.
 */
package com.peldadex.kitapp.ui;

import static com.peldadex.kitapp.ui.AccountSteps.open;
import static com.peldadex.kitapp.ui.AccountSteps.openStarted;
import static com.peldadex.kitapp.ui.AccountSteps.tap;
import static com.peldadex.kitapp.ui.AccountSteps.tapText;
import static com.peldadex.kitapp.ui.AccountSteps.text;
import static com.peldadex.kitapp.ui.AccountSteps.toast;
import static com.peldadex.kitapp.ui.AccountSteps.type;
import static com.peldadex.kitapp.ui.AccountSteps.typeSmsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;

import com.game.sdk.so.SdkNative;

import java.util.HashMap;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(StandIn.class)
public class LoginActivityTest {

    /**
     * Runs before each test: these tests build the account screens directly and never
     * MainActivity.
     */
    @Before
    public void startedApp() {
        // The device description that MainActivity sets up at start, sent when a password is set.
        SdkNative.soInit(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registerLogOutAndLogInAgain() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity register = openStarted(RegisterActivity.class);
        type(register, R.id.et_phone, "13900000009");
        // typeSmsCode taps btn_getCode, waits for it to disable and types the code that the server
        // holds for this phone.
        typeSmsCode(register, "13900000009", R.id.et_auth_code);
        tap(register, R.id.btn_register);
        RegisterPwdActivity password = openStarted(RegisterPwdActivity.class);
        type(password, R.id.et_pass1, "pass123");
        type(password, R.id.et_pass2, "pass123");
        tap(password, R.id.btn_login);
        toast("注册成功!");
        // Registration ends logged in, with no separate login step.
        assertTrue(AppLoginControl.isLogin());

        SettingActivity setting = open(SettingActivity.class);
        tap(setting, R.id.btn_quit);
        // Quitting asks for confirmation in a dialog, so the confirm text is found and tapped in
        // the dialog window's view tree.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        StandIn.idleUntil(setting::isFinishing);
        assertFalse(AppLoginControl.isLogin());

        login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13900000009");
        // pass124 differs from the registered pass123 in its last character, so the login is
        // refused and the user stays logged out.
        type(login, R.id.et_pwd, "pass124");
        tap(login, R.id.btn_login);
        toast("手机号或密码错误");
        assertFalse(AppLoginControl.isLogin());
        type(login, R.id.et_pwd, "pass123");
        tap(login, R.id.btn_login);
        StandIn.idleUntil(login::isFinishing);
        assertTrue(AppLoginControl.isLogin());
    }

    @Test
    public void registerRefusesMalformedPhoneWrongCodeLengthAndTakenPhone() {
        RegisterActivity register = open(RegisterActivity.class);
        // A seven-digit phone is refused before any code is asked for.
        type(register, R.id.et_phone, "1390000");
        tap(register, R.id.btn_getCode);
        toast("请正确填写手机号码");
        type(register, R.id.et_phone, "13900000009");
        // A three-digit code is refused by the four-digit length rule before anything is sent.
        type(register, R.id.et_auth_code, "123");
        tap(register, R.id.btn_register);
        toast("请输入4位的短信验证码");
        // This phone is already registered on the server; the password reset test logs in with it.
        type(register, R.id.et_phone, "13800000001");
        tap(register, R.id.btn_getCode);
        toast("该手机号已注册");
        // On a refusal btn_getCode stays enabled, unlike a sent code, after which typeSmsCode
        // waits for it to disable.
        assertTrue(register.findViewById(R.id.btn_getCode).isEnabled());
    }

    @Test
    public void weChatSignInOfUnboundAccountBindsAPhoneAndSetsPassword() {
        HashMap<String, Object> weChat = new HashMap<>();
        weChat.put("unionid", "wxunion0009");
        weChat.put("openid", "wxopen0009");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // The WeChat client's sign-in is not on this machine: from here on the ids it hands over.
        login.onComplete(ShareSDK.getPlatform(Wechat.NAME), 8, weChat);
        // These WeChat ids belong to no account yet, so the sign-in leads to the WeChat register
        // screen instead of logging in.
        RegisterWxActivity register = openStarted(RegisterWxActivity.class);
        type(register, R.id.et_phone, "13900000009");
        typeSmsCode(register, "13900000009", R.id.et_auth_code);
        tap(register, R.id.btn_register);
        RegisterPwdWxActivity password = openStarted(RegisterPwdWxActivity.class);
        // The password screen shows the phone bound on the step before.
        assertEquals("13900000009", text(password, R.id.tv_account));
        type(password, R.id.et_pass1, "wxpass1");
        type(password, R.id.et_pass2, "wxpass1");
        tap(password, R.id.btn_login);
        toast("注册成功!");
        assertTrue(AppLoginControl.isLogin());
        // Back on the login screen, which closes as the user is logged in.
        controller.pause().resume();
        // The login screen was left open under the register screens; resuming it with a saved
        // login makes it finish.
        assertTrue(login.isFinishing());

        // Clearing the token logs out without going through the settings screen.
        AppLoginControl.saveHsToken("");
        login = open(LoginActivity.class);
        // The same ids are now bound to an account, so the sign-in logs in and finishes the
        // screen, and no register screen is started.
        login.onComplete(ShareSDK.getPlatform(Wechat.NAME), 8, weChat);
        StandIn.idleUntil(login::isFinishing);
        assertTrue(AppLoginControl.isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_forget);
        ForgetPwdActivity forget = openStarted(ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        typeSmsCode(forget, "13800000001", R.id.et_auth_code);
        tap(forget, R.id.btn_register);
        RegisterPwdActivity password = openStarted(RegisterPwdActivity.class);
        type(password, R.id.et_pass1, "new123");
        type(password, R.id.et_pass2, "new123");
        tap(password, R.id.btn_login);
        // A reset shows its own success toast, not the registration one.
        toast("修改成功!");

        AppLoginControl.saveHsToken("");
        login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        // A password other than the new one is refused.
        type(login, R.id.et_pwd, "abc123");
        tap(login, R.id.btn_login);
        toast("手机号或密码错误");
        type(login, R.id.et_pwd, "new123");
        tap(login, R.id.btn_login);
        StandIn.idleUntil(login::isFinishing);
        assertTrue(AppLoginControl.isLogin());
    }
}
