/*
 * Runs the first step of phone registration. getAuthCode checks the number, requests an SMS code
 * from AppApi.SMSCODE_REGISTER and, when the reply has data, stores its session id and starts a
 * 60-second countdown on the code button. gotoRegister checks the number and a 4-character code,
 * then sends them encoded, with that session id, to AppApi.USER_ADD. On success it opens
 * RegisterPwdActivity for a result, passing the phone as "username". When that screen returns
 * RESULT_OK, this screen returns RESULT_OK to its own caller and closes. Countdown ticks run on a
 * Handler that onDestroy empties.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.ValidateCodeBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.utils.BaseTextUtil;

public class RegisterActivity extends MyBaseActivity {


    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Stays null until a code request returns data. gotoRegister sends whatever value is stored at
     * the time.
     */
    private String sessionId;
    /**
     * Created with the activity on the main thread, so countdown ticks can update the button
     * directly.
     */
    Handler handler = new Handler();
    /**
     * Passed to startActivityForResult. onActivityResult checks only the result code and never
     * compares this value.
     */
    public final int REQUEST_CODE_REGISTER = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("注册");

    }

    /**
     * Bound to iv_return together with onClick(View), and the binding calls both on one tap.
     */
    @OnClick(R.id.iv_return)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.iv_return, R.id.btn_register, R.id.btn_getCode, R.id.tv_yhxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_register:
                gotoRegister();
                break;

            case R.id.btn_getCode:
                getAuthCode();
                break;
            case R.id.tv_yhxy:
                // Opens the terms page in a web view using the URL in AppApi.USER_SERVICE.
                WebViewActivity.start(mContext, "用户服务协议及隐私保护政策", AppApi.USER_SERVICE);
                break;
        }
    }

    private void gotoRegister() {
        // Runs before validation, so it also applies when the input is rejected below.
        delayClick(btnRegister);
        final String phone = etPhone.getText().toString().trim();
        String authCode = etAuthCode.getText().toString().trim();
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        // Only the length is checked, not the characters. "12345" and "" are rejected, and "ab12"
        // passes.
        if (TextUtils.isEmpty(authCode) || authCode.length() != 4) {
            T.s(mContext, "请输入4位的短信验证码");
            return;
        }
        HttpParams params = AppApi.getHttpParams(false);
        HttpParamsEncode encode = new HttpParamsEncode();
        encode.put("phone", phone);
        encode.put("code", authCode);
        // The session id goes as a plain parameter next to the encoded blob, not inside it.
        params.put("sessionid", sessionId);
        params.put("dbd_data", encode.getEncode());
        NetRequestRas.request(this).setParams(params).showDialog(false)
                .get(AppApi.USER_ADD, new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(CommonBean bean) {
                        // phone is final so this callback can read it and pass it on as
                        // "username".
                        Intent intent = new Intent(mActivity, RegisterPwdActivity.class);
                        intent.putExtra("username", phone);
                        startActivityForResult(intent, REQUEST_CODE_REGISTER);
                    }
                });

    }

    //获取验证码
    private void getAuthCode() {
        String phone = etPhone.getText().toString().trim();
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        HttpParams params = AppApi.getHttpParams(false);
        HttpParamsEncode encode = new HttpParamsEncode();
        encode.put("phone", phone);
        params.put("dbd_data", encode.getEncode());
        NetRequestRas.request(this)
                .setParams(params)
                .showDialog(true)
                .get(AppApi.SMSCODE_REGISTER, new HttpJsonCallBackRasDialog<ValidateCodeBean>() {
                    @Override
                    public void onDataSuccess(ValidateCodeBean bean) {
                        // Data wins over the message. A null bean, or one with neither data nor
                        // message, leaves the button and the session id unchanged.
                        if (bean != null && bean.getData() != null) {
                            sessionId = bean.getData().getSessionid();
                            changeCodeBtn(60);
                        } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                            T.s(mContext, bean.getMsg());
                        }

                    }
                });

    }

    /**
     * The remaining seconds live in the button's tag, and each tick reads the tag instead of a
     * captured value. For 60 the tag becomes 60, the text "重新发送 60s" and the button is disabled.
     * One second later the tick calls changeCodeBtn(59), and so on. At 0 the button is enabled
     * again with the text "重新发送".
     */
    private void changeCodeBtn(int num) {
        btnGetCode.setTag(num);
        if (num <= 0) {
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新发送");
        } else {
            btnGetCode.setText("重新发送 " + num + "s");
            btnGetCode.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The tag is an Integer from setTag(num), so the cast unboxes it. A tag set to
                    // anything else would fail here.
                    int num = (int) btnGetCode.getTag();
                    changeCodeBtn(num - 1);
                }
            }, 1000);
        }
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Passes success back to the caller with an empty intent whenever the child screen
            // reports RESULT_OK, whatever the request code.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks so none runs against the button after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }


}
