/*
 * Shows the set-password screen reached from RegisterWxActivity. It takes a phone number and
 * unionid from the launching Intent and sends the twice-typed password to the SET_PWDWX endpoint.
 * It reuses the activity_registerpwd layout, so its views and validation match
 * RegisterPwdActivity, but it has a single endpoint and no type switch. On success it stores the
 * login result, shows a toast and finishes with RESULT_OK, which RegisterWxActivity then passes on
 * to its own caller.
 */
package com.peldadex.kitapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.LoginBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.util.AppLoginControl;
import com.game.sdk.SdkConstant;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;

import java.util.regex.Pattern;

public class RegisterPwdWxActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_pass1)
    EditText etPass1;
    @BindView(R.id.et_pass2)
    EditText etPass2;
    Intent intent;
    String username;
    /**
     * unionid comes from the extras put by RegisterWxActivity and is sent along with the password.
     */
    String unionid;
    String openid;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerpwd);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("设置密码");
        intent = getIntent();
        username = intent.getStringExtra("username");
        unionid = intent.getStringExtra("unionid");
        openid = intent.getStringExtra("openid");
        // The account label shows the phone number that RegisterWxActivity submitted to
        // USER_ADDWX.
        tvAccount.setText(username);
    }

    @OnClick({R.id.iv_return, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_login:
                submitRegister();
                break;
            default:
                break;
        }
    }

    private void submitRegister() {
        delayClick(btnLogin);
        String pass = etPass1.getText().toString().trim();
        String pass2 = etPass2.getText().toString().trim();
        String rex = "([a-zA-Z0-9]{6,12})";
        Pattern p = Pattern.compile(rex);
        boolean isValid = p.matcher(pass).matches();
        boolean isValid2 = p.matcher(pass2).matches();
        // Rejects only when neither entry is six to twelve ASCII letters or digits. The equality
        // check below blocks the mixed cases, so only identical valid entries, such as "pass99"
        // typed twice, reach the server.
        if (!isValid && !isValid2) {
            T.s(mContext, "密码只能由6至12位英文或数字组成");
            return;
        }
        if (!pass.equals(pass2)) {
            T.s(mContext, "两次密码输入不一致");
            return;
        }
        String url;
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        // The unionid is encoded with phone, password and device id inside dbd_data. It is null
        // when the extra was not supplied.
        httpParamsEncode.put("unionid", unionid);
        httpParamsEncode.put("phone", username);
        httpParamsEncode.put("password", pass);
        httpParamsEncode.put("device_id", SdkConstant.deviceBean.getDevice_id());
        url = AppApi.SET_PWDWX;
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false)
                .get(url, new HttpJsonCallBackRasDialog<LoginBean>() {
                    @Override
                    public void onDataSuccess(LoginBean data) {
                        AppLoginControl.createHsToken(data);
                        T.s(getApplicationContext(), "注册成功!");
                        Intent intent = new Intent();
                        // RESULT_OK here makes RegisterWxActivity.onActivityResult finish as well,
                        // so both screens close together.
                        RegisterPwdWxActivity.this.setResult(Activity.RESULT_OK, intent);
                        RegisterPwdWxActivity.this.finish();
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }


}
