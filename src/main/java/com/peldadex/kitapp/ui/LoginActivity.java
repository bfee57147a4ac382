/*
 * Logs a user in with phone and password, or through WeChat, and stores the returned token with
 * AppLoginControl.createHsToken. WeChat sign-in goes through ShareSDK. Its callbacks move to the
 * UI thread before wxLogin sends the unionid and openid to WX_LOGIN. A reply without a token sends
 * the user to RegisterWxActivity with the same ids, and this screen stays open underneath.
 * Register and forgot-password open on top of this screen. onResume checks
 * AppLoginControl.isLogin() each time, so a login finished on any of those screens closes this
 * one.
 */
package com.peldadex.kitapp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.LoginBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.util.AppLoginControl;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * The login screen that HsApplication.getLoginClass() names: phone and password, stored as the
 * hs-token on success; from it register, forgot password and WeChat sign-in. Whichever of them
 * logs in, this screen closes when it shows again.
 */
public class LoginActivity extends MyBaseActivity implements View.OnClickListener, PlatformActionListener {
    EditText etPhone;
    EditText etPwd;
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tv_titleName)).setText("登录");
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        btnLogin = findViewById(R.id.btn_login);
        findViewById(R.id.iv_return).setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
        findViewById(R.id.tv_wx).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first show, so opening the screen while already logged in closes
        // it at once.
        if (AppLoginControl.isLogin()) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                RegisterActivity.start(mContext);
                break;
            case R.id.tv_forget:
                ForgetPwdActivity.start(mContext);
                break;
            case R.id.tv_wx:
                delayClick(view);
                // The listener is set before showUser(null) starts the WeChat sign-in, so the
                // result comes back to onComplete, onError or onCancel on this activity.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(this);
                wechat.showUser(null);
                break;
            default:
                break;
        }
    }

    private void login() {
        delayClick(btnLogin);
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The password is trimmed like the phone, so leading and trailing spaces are never sent,
        // and a password of only spaces counts as empty.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            T.s(mContext, "请输入手机号和密码");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("phone", phone);
        httpParamsEncode.put("password", pwd);
        // Phone and password go out only inside the encoded dbd_data value.
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false)
                .get(AppApi.USER_LOGIN, new HttpJsonCallBackRasDialog<LoginBean>() {
                    @Override
                    public void onDataSuccess(LoginBean data) {
                        // The token is stored before finish(). The toast uses the application
                        // context because this activity closes right after it.
                        AppLoginControl.createHsToken(data);
                        T.s(getApplicationContext(), "登录成功!");
                        finish();
                    }
                });
    }

    /**
     * WeChat signed in: its unionid and openid log in through WX_LOGIN. A unionid bound to no
     * account comes back without a token and goes on to RegisterWxActivity.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // String.valueOf turns a missing key into the text "null" rather than a null reference, so
        // wxLogin then sends that text.
        final String unionid = String.valueOf(result.get("unionid"));
        final String openid = String.valueOf(result.get("openid"));
        // runOnUiThread runs the request on the main thread, either at once if already there or by
        // posting it, because the request and anything it opens are tied to this activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wxLogin(unionid, openid);
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, final Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A throwable with no message makes the toast end in "null".
                T.s(mContext, "微信登录失败:" + throwable.getMessage());
            }
        });
    }

    /**
     * Cancelling WeChat sign-in does nothing: no message is shown and the screen stays as it was.
     */
    @Override
    public void onCancel(Platform platform, int action) {
    }

    private void wxLogin(final String unionid, final String openid) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("unionid", unionid);
        httpParamsEncode.put("openid", openid);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false)
                .get(AppApi.WX_LOGIN, new HttpJsonCallBackRasDialog<LoginBean>() {
                    @Override
                    public void onDataSuccess(LoginBean data) {
                        // Both a missing data object and an empty token lead to registration. The
                        // return comes before createHsToken, so nothing is stored, and this screen
                        // stays open until onResume sees a login.
                        if (data.getData() == null || TextUtils.isEmpty(data.getData().getHs_token())) {
                            RegisterWxActivity.start(mContext, unionid, openid);
                            return;
                        }
                        AppLoginControl.createHsToken(data);
                        T.s(getApplicationContext(), "登录成功!");
                        finish();
                    }
                });
    }
}
