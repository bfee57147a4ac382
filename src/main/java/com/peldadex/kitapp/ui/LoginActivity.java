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

/**
 * The login screen that HsApplication.getLoginClass() names: phone and password, stored as the
 * hs-token on success.
 */
public class LoginActivity extends MyBaseActivity implements View.OnClickListener {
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
            default:
                break;
        }
    }

    private void login() {
        delayClick(btnLogin);
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            T.s(mContext, "请输入手机号和密码");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("phone", phone);
        httpParamsEncode.put("password", pwd);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false)
                .get(AppApi.USER_LOGIN, new HttpJsonCallBackRasDialog<LoginBean>() {
                    @Override
                    public void onDataSuccess(LoginBean data) {
                        AppLoginControl.createHsToken(data);
                        T.s(getApplicationContext(), "登录成功!");
                        finish();
                    }
                });
    }
}
