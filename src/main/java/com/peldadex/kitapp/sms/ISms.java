package com.peldadex.kitapp.sms;

import android.app.Activity;

/**
 * 发送验证码
 */
public interface ISms {
    /**
     * 发送短信
     * @param activity
     * @param phone
     * @param smsCallBack
     * @param objects
     */
    void sendSms(Activity activity,
                 String phone,
                 SmsCallBack smsCallBack,
                 String... objects);

    /**
     * Reports the outcome of sendSms back to the caller.
     */
    interface SmsCallBack {
        /**
         * 成功
         */
        void onSmsSuccess();

        /**
         * 失败
         * @param code
         * @param msg
         */
        void onSmsFail(String code,String msg);
    }

    /**
     * Lifecycle hook for implementations to release resources when the host goes away.
     */
    void onDestory();
}
