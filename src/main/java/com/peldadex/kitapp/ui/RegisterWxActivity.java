/*
 * Handles the first step of registering with a unionid and openid from the launching Intent. The
 * user first requests an SMS code for a phone number, then submits the phone and code. Requesting
 * the code stores the server's sessionid and starts a 60-second countdown on the code button,
 * driven by a Handler that reschedules itself every second. Submitting sends the code and that
 * sessionid to USER_ADDWX and, on success, opens RegisterPwdWxActivity for a result. When that
 * returns RESULT_OK, this screen also finishes with RESULT_OK.
 */
package com.peldadex.kitapp.ui;

import android.app.Activity;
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

/**
 * 注册
 */
public class RegisterWxActivity extends MyBaseActivity {
    /**
     * This is the request code for startActivityForResult. onActivityResult does not compare it
     * and reacts to resultCode alone.
     */
    public final int REQUEST_CODE_REGISTERWX = 1004;
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * This Handler carries the countdown ticks and is emptied in onDestroy.
     */
    Handler handler = new Handler();
    Intent intent;
    String unionid;
    String openid;
    /**
     * Null until getAuthCode succeeds. gotoRegister sends whatever it holds, so submitting before
     * a code was requested sends null.
     */
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("设置密码");
        intent = getIntent();
        unionid = intent.getStringExtra("unionid");
        openid = intent.getStringExtra("openid");
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.iv_return, R.id.btn_getCode, R.id.btn_register,R.id.tv_yhxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_getCode:
                getAuthCode();
                break;
            case R.id.btn_register:
                gotoRegister();
                break;
            case R.id.tv_yhxy:
                WebViewActivity.start(mContext,
                        "用户服务协议及隐私保护政策",
                        AppApi.USER_SERVICE);
                break;
            default:
                break;
        }
    }


    private void gotoRegister() {
        delayClick(btnRegister);
        String phone = etPhone.getText().toString().trim();
        String authCode = etAuthCode.getText().toString().trim();

        // The phone is checked again at submit time because the field stays editable after a code
        // is requested. The code rule tests only length, so any four characters pass locally.
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        if (TextUtils.isEmpty(authCode) || authCode.length() != 4) {
            T.s(mContext, "请输入4位的短信验证码");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("phone", phone);
        httpParamsEncode.put("code", authCode);
        // sessionid is sent as a plain parameter beside dbd_data, not inside the encoded block.
        httpParams.put("sessionid", sessionId);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false)
                .get(AppApi.USER_ADDWX, new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(CommonBean data) {
                        // The submitted phone becomes the username shown on the password screen.
                        // The unionid and openid extras are forwarded unchanged.
                        Intent intent = new Intent(mActivity, RegisterPwdWxActivity.class);
                        intent.putExtra("username", phone);
                        intent.putExtra("unionid", unionid);
                        intent.putExtra("openid", openid);
                        startActivityForResult(intent, REQUEST_CODE_REGISTERWX);
                    }
                });

    }

    private void getAuthCode() {
        String phone = etPhone.getText().toString().trim();
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("phone", phone);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(true)
                .get(AppApi.SMSCODE_REGISTERWX, new HttpJsonCallBackRasDialog<ValidateCodeBean>() {
                    @Override
                    public void onDataSuccess(ValidateCodeBean data) {
                        // With a data payload, the session id is saved and the countdown starts at
                        // 60. Without one, the server message is shown if present, and the button
                        // stays enabled.
                        if (data != null && data.getData() != null) {
                            sessionId = data.getData().getSessionid();
                            changeCodeBtn(60);
                        } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                            T.s(mContext, data.getMsg());
                        }
                    }
                });
    }

    /**
     * Stores the remaining seconds in the button's tag. At zero it re-enables the button;
     * otherwise it shows the count and schedules the next tick one second later. Starting from 60,
     * it shows 60, 59 … 1, and then 0 re-enables the button about sixty seconds later.
     */
    private void changeCodeBtn(int time) {
        btnGetCode.setTag(time);
        if (time <= 0) {
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新发送");
        } else {
            btnGetCode.setText("重新发送 " + time + "s");
            btnGetCode.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    executeCodeBtn();
                }
            }, 1000);
        }
    }

    private void executeCodeBtn() {

        // changeCodeBtn writes an Integer to the tag before posting this tick, so the unboxing
        // cast holds.
        int time = (int) btnGetCode.getTag();
        changeCodeBtn(time - 1);
    }

    /**
     * 方便 启动该Activity 的统一方法
     */
    public static void start(Context mContext) {
        // Opens the screen without unionid or openid, so both fields stay null and are forwarded
        // as null to RegisterPwdWxActivity.
        Intent intent = new Intent(mContext, RegisterWxActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 方便 启动该Activity 的统一方法
     */
    public static void start(Context mContext, String unionid, String openid) {
        Intent intent = new Intent(mContext, RegisterWxActivity.class);
        intent.putExtra("unionid", unionid);
        intent.putExtra("openid", openid);
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegisterPwdWxActivity is the only activity started for a result here. When it returns
        // RESULT_OK, this screen closes and passes RESULT_OK upward.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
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
        // Removes pending countdown ticks so none of them touches the button after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
