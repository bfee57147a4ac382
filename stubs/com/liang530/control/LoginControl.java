/*
 * Stand-in for com.liang530.control.LoginControl (the liang530 base library, not served by any
 * registry): the logged-in user's name and password, kept in the application's preferences.
 */
package com.liang530.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.liang530.application.BaseApplication;

public class LoginControl {

    protected static SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences("LoginControl", Context.MODE_PRIVATE);
    }

    public static void saveUserName(String userName) {
        preferences().edit().putString("userName", userName).apply();
    }

    public static String getUserPassword() {
        return preferences().getString("password", "");
    }
}
