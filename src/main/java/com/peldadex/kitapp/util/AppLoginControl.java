package com.peldadex.kitapp.util;

import android.text.TextUtils;

import com.peldadex.kitapp.bean.LoginBean;
import com.liang530.control.LoginControl;

/**
 * The login state and the values sent as the hs-token, timestamp and token-data headers
 * (AppApi.getHttpParams), kept in the application's preferences. An empty hs-token means logged
 * out.
 */
public class AppLoginControl extends LoginControl {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getHsToken());
    }

    public static String getHsToken() {
        return preferences().getString("hs-token", "");
    }

    /**
     * "" logs out.
     */
    public static void saveHsToken(String hsToken) {
        preferences().edit().putString("hs-token", hsToken).apply();
    }

    /**
     * Stores the hs-token and token-data of a login reply.
     */
    public static void createHsToken(LoginBean loginBean) {
        preferences().edit().putString("hs-token", loginBean.getData().getHs_token())
                .putString("token-data", loginBean.getData().getToken_data()).apply();
    }

    /**
     * The server time in ms as saved at startup. Before the first save it is the device's time,
     * so it always parses as a number.
     */
    public static String getTimestamp() {
        return preferences().getString("timestamp", String.valueOf(System.currentTimeMillis()));
    }

    public static void saveTimestamp(String timestamp) {
        preferences().edit().putString("timestamp", timestamp).apply();
    }

    public static String getTokenData() {
        return preferences().getString("token-data", "");
    }
}
