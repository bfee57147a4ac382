/*
 * Walks the user through moving their account to a new phone number in two stages tracked by
 * typePhone. In stage 0 the send and complete buttons request and then verify a four-digit SMS
 * code for the old number. A verified code switches to stage 1, where the same buttons send and
 * verify a code for the new number. Each send stores the sessionId from the response for the
 * following verify call and starts a 60-second countdown on the send button, driven by handler and
 * runnable. Verifying the new number logs the user out, clears the saved token and closes the
 * screen.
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
import com.peldadex.kitapp.util.AppLoginControl;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.utils.BaseTextUtil;

public class EditPhoneActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * 0 until the old number has been verified, then 1. onClick reads it to pick which send and
     * verify calls run.
     */
    int typePhone; //记录处于手机哪一个绑定阶段
    /**
     * Set from each successful send response and passed with the next verify request. It stays
     * null until a send returns data.
     */
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editphone);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("更换手机绑定");
        typePhone = 0;
        // The button first shows the next-step label; gotoNew relabels it once the old number is
        // verified.
        btnComplete.setText("下一步");
    }

    //获取旧手机验证码
    private void getOldCode() {
        String phone = etPhone.getText().toString().trim();
        // Rejects a malformed number before any request, so no countdown starts for it.
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("mobile", phone);
        params.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(params).showDialog(true).get(AppApi.SMSCODE_SEND_OLD, new HttpJsonCallBackRasDialog<ValidateCodeBean>() {
            @Override
            public void onDataSuccess(ValidateCodeBean data) {
                // A session id and a countdown come only from a response that carries data.
                // Otherwise the server's message, if any, is shown and the button stays usable.
                if (data != null && data.getData() != null) {
                    sessionId = data.getData().getSessionid();
                    changeCodeBtn(60); //倒计时60s
                } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    T.s(mContext, data.getMsg());
                }
            }
        });
    }

    //发送验证码
    private void getNewCode() {
        String phone = etPhone.getText().toString().trim();
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("mobile", phone);
        params.put("dbd_data", httpParamsEncode.getEncode());
        // Same flow as getOldCode, differing only in the SMSCODE_SEND_NEW endpoint used once the
        // old number is verified.
        NetRequestRas.request(this).setParams(params).showDialog(true).get(AppApi.SMSCODE_SEND_NEW, new HttpJsonCallBackRasDialog<ValidateCodeBean>() {
            @Override
            public void onDataSuccess(ValidateCodeBean data) {
                if (data != null && data.getData() != null) {
                    sessionId = data.getData().getSessionid();
                    changeCodeBtn(60); //倒计时60s
                } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    T.s(mContext, data.getMsg());
                }
            }
        });
    }

    private void gotoNew() {
        delayClick(btnComplete);
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        // The code must be exactly four characters after trimming, so "123" and "12345" both stop
        // here.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            T.s(mContext, "请输入4位的短信验证码");
            return;
        }
        //去验证旧的手机
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("mobile", phone);
        httpParamsEncode.put("code", code);
        // sessionid goes as a plain parameter beside the encoded data, tying this check to the
        // code sent earlier.
        params.put("sessionid", sessionId);
        params.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(params).showDialog(false).get(AppApi.SMSCODE_VERIFY_OLD, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                // Moving to stage 1 makes the next taps send to and verify the new number.
                typePhone = 1;
                etPhone.setText("");
                etPhone.setHint("输入新手机号");
                etCode.setText("");
                btnComplete.setText("完成");
                // Stops the running countdown and re-enables the send button, so a code can be
                // requested for the new number right away instead of waiting out the old 60
                // seconds.
                handler.removeCallbacks(runnable);
                btnGetCode.setEnabled(true);
                btnGetCode.setText("发送验证码");
            }
        });
    }

    private void gettoComplete() {
        delayClick(btnComplete);
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            T.s(mContext, "请输入4位的短信验证码");
            return;
        }
        //去验证新的手机
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("mobile", phone);
        httpParamsEncode.put("code", code);
        params.put("sessionid", sessionId);
        params.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(params).showDialog(false).get(AppApi.SMSCODE_VERIFY_NEW, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                // Logging out happens only after the new number is accepted.
                logOutSend();
            }
        });
    }

    private void logOutSend() {
        HttpParams params = AppApi.getHttpParams(true);
        NetRequestRas.request(this).setParams(params).showDialog(false).get(AppApi.USER_LOGOUT, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                //            清空记录登陆的token
                AppLoginControl.saveHsToken("");
                // The screen closes only from the logout success callback.
                finish();
            }
        });
    }

    /**
     * Created on the thread that builds the activity, so each posted countdown step runs on that
     * thread, where the button may be updated.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The remaining seconds live in the button's tag. changeCodeBtn sets the tag before it
            // posts this runnable, so the unboxing cast finds an Integer.
            int time = (int) btnGetCode.getTag();
            changeCodeBtn(time - 1);
        }
    };

    /**
     * Each call stores the time in the tag. While the time is positive, it shows the time,
     * disables the button and schedules one more step a second later. Starting at 60, the button
     * shows 60s, 59s and so on down to 1s; the call with 0 re-enables it with the resend label and
     * posts nothing further.
     */
    private void changeCodeBtn(int time) {
        btnGetCode.setTag(time);
        if (time <= 0) {
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新发送");
        } else {
            btnGetCode.setText("重新发送 " + time + "s");
            btnGetCode.setEnabled(false);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen.
        handler.removeCallbacks(runnable);
    }

    @OnClick({R.id.iv_return, R.id.btn_getCode, R.id.btn_complete})
    public void onClick(View view) {
        // Both buttons branch on the shared typePhone, so the same tap acts on the old number
        // before stage 1 and on the new number after it.
        switch (view.getId()) {
            case R.id.btn_getCode:
                if (typePhone == 0) {
                    getOldCode();
                } else {
                    getNewCode();
                }
                break;
            case R.id.btn_complete:
                if (typePhone == 0) {
                    gotoNew();
                } else {
                    gettoComplete();
                }
                break;
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Takes no extras; the screen always starts in stage 0 with an empty number field.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EditPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar gets light-mode styling again after
        // returning from another screen.
        StatusBarUtil.setLightMode(mActivity);
    }
}
