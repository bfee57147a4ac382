/*
 * Runs the first half of a phone-based password reset: it requests an SMS code, then verifies
 * phone plus code and opens RegisterPwdActivity to set the new password. getAuthCode stores the
 * session id from the code response and starts a 60-second countdown on the resend button.
 * gotoRegister sends that session id with the code, so the code is meant to be requested first on
 * the same screen. When the password screen returns RESULT_OK, this screen passes RESULT_OK to its
 * own caller and finishes.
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

public class ForgetPwdActivity extends MyBaseActivity {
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
     * Created with the activity, so it posts the countdown ticks to the main thread; onDestroy
     * empties its queue.
     */
    Handler handler = new Handler(); //定义Handler对象
    /**
     * Set only by a successful code response; until then it is null and is sent as it stands.
     */
    private String sessionId;
    /**
     * Passed to startActivityForResult; onActivityResult does not compare against it and reacts to
     * any RESULT_OK.
     */
    public final int REQUEST_CODE_FORGET=1003;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("忘记密码");

    }


    @OnClick({R.id.iv_return, R.id.btn_getCode, R.id.btn_register})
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
        }
    }

    private void gotoRegister() {
        delayClick(btnRegister);
        // Final because the success callback reads it later as the username extra.
        final String phone = etPhone.getText().toString().trim();
        String code = etAuthCode.getText().toString().trim();
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        // The trimmed code must be exactly 4 characters; an empty code fails both checks.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            T.s(mContext, "请输入4位的短信验证码");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("phone", phone);
        httpParamsEncode.put("code", code);
        // sessionid travels as a plain parameter, while phone and code go inside the encoded
        // dbd_data value.
        httpParams.put("sessionid", sessionId);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());

        NetRequestRas.request(this)
                .setParams(httpParams)
                .showDialog(false)
                .get(AppApi.SMSCODE_VERIFY_FORGET, new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(CommonBean commonBean) {

                        //跳转至设置密码
                        Intent intent = new Intent(mActivity, RegisterPwdActivity.class);
                        // The verified phone is passed on as the username, and type is fixed at 1
                        // for this path.
                        intent.putExtra("username", phone);
                        intent.putExtra("type",1);
                        startActivityForResult(intent,REQUEST_CODE_FORGET);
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
        NetRequestRas.request(this)
                .setParams(httpParams)
                .showDialog(true)
                .get(AppApi.SMSCODE_FORGET, new HttpJsonCallBackRasDialog<ValidateCodeBean>() {
                    @Override
                    public void onDataSuccess(ValidateCodeBean data) {
                        // A payload stores the session and starts the countdown. Without a
                        // payload, the server message is shown if there is one; otherwise nothing
                        // changes and the button stays enabled.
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
     * The button tag holds the seconds left. Each call shows them, disables the button and
     * schedules the next call one second later with the tag minus one. Starting from 60, the label
     * counts 60s, 59s and so on, and on the call with 0 the button is re-enabled with the plain
     * resend label.
     */
    private void changeCodeBtn(int time) {
        btnGetCode.setTag(time);
        if(time<=0){//计时完毕
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新发送");
            return;
        }
        btnGetCode.setText("重新发送 "+time+"s");
        btnGetCode.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {//延时一秒根据btn当前计时
                // The tag was stored as a boxed Integer by setTag, so this cast unboxes it; the
                // value read here is the one the last call wrote.
                int tempTime = (int) btnGetCode.getTag();
                changeCodeBtn(tempTime-1);
            }
        },1000); //延时1s执行
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a child closes this screen and returns RESULT_OK with an empty
        // intent, so the caller of the reset flow also sees success.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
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
        // Drops any pending countdown tick so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
