/*
 * Runs the first step of phone sign-up: request an SMS code, submit phone and code, and on success
 * open the password screen. getAuthCode checks the number, asks the server for a code and, on
 * success, keeps the returned session id and starts a 60-second countdown on the code button.
 * gotoRegister checks the number and a 4-character code and sends them with that session id. The
 * countdown reposts itself through one shared Handler, which onDestroyViewLazy clears.
 */
package com.peldadex.kitapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.ValidateCodeBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.RegisterPwdActivity;
import com.peldadex.kitapp.ui.WebViewActivity;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.utils.BaseTextUtil;

public class PhoneRegisterFragment extends AutoLazyFragment {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    private int hide;
    private int type;

    public static Fragment getInstance() {
        return new PhoneRegisterFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_phone_register);
        setupUI();
    }

    private void setupUI() {
    }

    /**
     * Runs the countdown ticks; being shared, it lets onDestroyViewLazy cancel every pending tick
     * at once.
     */
    Handler handler = new Handler();

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Cancels pending ticks, which would otherwise update btnGetCode after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.btn_register, R.id.tv_yhxy, R.id.btn_getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode:
                getAuthCode();
                break;
            case R.id.btn_register:
                gotoRegister();
                break;
            case R.id.tv_yhxy:
                // Opens the user agreement page in a web view.
                WebViewActivity.start(mContext, "用户服务协议及隐私保护政策",  AppApi.USER_SERVICE);
                break;
        }
    }

    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Set only when a code request succeeds, and null until then.
     */
    private String sessionId;

    private void gotoRegister() {
        // Called before validation, so it runs even when the input is rejected.
        delayClick(btnRegister);

        final String phone = etPhone.getText().toString().trim();
        String authCode = etAuthCode.getText().toString().trim();

        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }

        // An empty code or one not exactly 4 characters long, e.g. "123" or "12345", is rejected
        // before any request.
        if (TextUtils.isEmpty(authCode) || authCode.length() != 4) {
            T.s(mContext, "请输入4位的短信验证码");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode http = new HttpParamsEncode();
        http.put("phone", phone);
        http.put("code", authCode);
        // The session id goes in the plain parameters, outside the encoded "dbd_data" block,
        // linking this request to the earlier code request.
        httpParams.put("sessionid", sessionId);
        httpParams.put("dbd_data", http.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false).get(AppApi.USER_ADD, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean o) {
                Intent intent = new Intent(getActivity(), RegisterPwdActivity.class);
                intent.putExtra("username", phone);
                // The phone is passed on as "username", and the result returns under
                // REQUEST_CODE_REGISTER.
                startActivityForResult(intent, REQUEST_CODE_REGISTER);
            }
        });
    }

    public final int REQUEST_CODE_REGISTER = 1002;

    private void getAuthCode() {
        final String phone = etPhone.getText().toString().trim();
        if (!BaseTextUtil.isMobileNumber(phone)) {
            T.s(mContext, "请正确填写手机号码");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode http = new HttpParamsEncode();
        http.put("phone", phone);

        httpParams.put("dbd_data", http.getEncode());
        // This request shows a progress dialog; the register request does not.
        NetRequestRas.request(this).setParams(httpParams).showDialog(true).get(AppApi.SMSCODE_REGISTER, new HttpJsonCallBackRasDialog<ValidateCodeBean>() {
            @Override
            public void onDataSuccess(ValidateCodeBean result) {
                if (result != null && result.getData() != null) {
                    sessionId = result.getData().getSessionid();
                    // A successful send starts the countdown at 60 seconds.
                    changeCodeBtn(60);
                } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    T.s(mContext, result.getMsg());
                }
            }
        });

    }

    private void changeCodeBtn(final int seconds) {
        // The remaining seconds are kept in the button's tag, where each tick reads them back.
        btnGetCode.setTag(seconds);
        // Zero or less ends the countdown and re-enables the button for another send.
        if (seconds <= 0) {
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新发送");
            return;
        }
        btnGetCode.setText("重新发送 " + seconds + "s");
        // The button stays disabled while counting, so it cannot request a new code or start a
        // second countdown.
        btnGetCode.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace: starting at 60 the button shows 60s; one second later the tag 60 yields
                // 59; after 60 ticks the value reaches 0 and the button is enabled again.
                int sec = (int) btnGetCode.getTag();
                changeCodeBtn(sec - 1);
            }
        }, 1000L);
    }

}
