/*
 * Requests a registration verification code by posting type 1 and the phone number, encoded with
 * AuthCodeUtil and AppApi.appkey, to the SMS code endpoint while a loading dialog shows.
 */
package com.peldadex.kitapp.sms;

import android.app.Activity;

import com.peldadex.kitapp.bean.ValidateCodeBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.util.AuthCodeUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

public class DefaultSmsIml implements ISms {

    @Override
    public void sendSms(Activity activity, String phone, SmsCallBack smsCallBack, String... objects) {
        HttpParams params = AppApi.getHttpParams(false);
        params.put("type", 1);
        // The raw phone number is not put in the request; only its encoded form goes in the mobile
        // parameter.
        params.put("mobile", AuthCodeUtil.authcodeEncode(phone, AppApi.appkey));
        NetRequest.request(this).setParams(params).showDialog(true).post(AppApi.SMSCODE_REGISTER, new HttpJsonCallBackDialog<ValidateCodeBean>() {
            @Override
            public void onDataSuccess(ValidateCodeBean data) {
                if (data != null) {
                    data.getData();
                }
            }

        });
    }

    @Override
    public void onDestory() {

    }
}
