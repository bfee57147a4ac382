/*
 * Shows a screen where the user types a new password twice for the account name passed in the
 * launching Intent, and sends it to the server. The type extra picks the endpoint: 1 goes to the
 * forgotten-password check, and any other value goes to set-password. onCreate binds the views
 * before setupUI reads the extras. A click on the login button runs submitRegister, whose success
 * callback stores the login result, shows a toast and closes the screen with RESULT_OK.
 */
package com.peldadex.kitapp.ui;

import android.app.Activity;
import android.content.Context;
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

public class RegisterPwdActivity extends MyBaseActivity {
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
    /**
     * These fields are filled once in setupUI. type stays 0 when the extra is absent, as with
     * start(), and 0 selects the set-password endpoint.
     */
    Intent intent;
    String username;
    int type;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerpwd);
        // Binding must happen before setupUI, which writes to the bound title and account views.
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("设置密码");
        intent = getIntent();
        username = intent.getStringExtra("username");
        type = intent.getIntExtra("type",0);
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
        // delayClick runs on the button before validation, so a rejected attempt goes through it
        // too.
        delayClick(btnLogin);
        String pass = etPass1.getText().toString().trim();
        String pass2 = etPass2.getText().toString().trim();
        String rex = "([a-zA-Z0-9]{6,12})";
        Pattern p = Pattern.compile(rex);
        boolean isValid = p.matcher(pass).matches();
        boolean isValid2 = p.matcher(pass2).matches();
        // The toast fires only when neither entry is six to twelve ASCII letters or digits. A case
        // where just one entry matches is caught by the equality check below, because a matching
        // string and a non-matching one can't be equal. So the request goes out only when both
        // entries are identical and valid: "abc123" typed twice passes, while "abc12" typed twice
        // stops here.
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
        httpParamsEncode.put("phone", username);
        httpParamsEncode.put("password", pass);
        httpParamsEncode.put("device_id", SdkConstant.deviceBean.getDevice_id());
        if (type == 1) {
            url = AppApi.CHENCK_FORGET_PWD;
        }  else {
            url = AppApi.SET_PWD;
        }
        // Phone, password and device id travel only inside the encoded dbd_data value, added to
        // the common parameters from AppApi.getHttpParams.
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false)
                .get(url, new HttpJsonCallBackRasDialog<LoginBean>() {
                    @Override
                    public void onDataSuccess(LoginBean data) {
                        // The returned LoginBean goes to AppLoginControl before the toast and
                        // finish. The caller learns of success through RESULT_OK with an empty
                        // Intent.
                        AppLoginControl.createHsToken(data);
                        if (type == 1) {
                            T.s(getApplicationContext(), "修改成功!");
                        } else {
                            T.s(getApplicationContext(), "注册成功!");
                        }
                        Intent intent = new Intent();
                        RegisterPwdActivity.this.setResult(Activity.RESULT_OK, intent);
                        RegisterPwdActivity.this.finish();
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }


    /**
     * 方便 启动该Activity 的统一方法
     */
    public static void start(Context mContext, String username) {
        // Only the username extra is set, so a screen opened this way uses type 0 and the
        // set-password endpoint. Because it uses startActivity, no result reaches the caller.
        Intent intent = new Intent(mContext, RegisterPwdActivity.class);
        intent.putExtra("username", username);
        mContext.startActivity(intent);
    }

}
