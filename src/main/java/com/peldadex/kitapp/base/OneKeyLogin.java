package com.peldadex.kitapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the login. The carrier's one-key sign-in is a service this build does not have, so the
 * login screen opens; callers check AppLoginControl.isLogin() again when they resume.
 */
public class OneKeyLogin {

    public static void getInstance(Activity activity, Context context) {
        activity.startActivity(new Intent(context, HsApplication.getInstance().getLoginClass()));
    }
}
