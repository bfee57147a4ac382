/*
 * Stand-in for com.liang530.application.BaseApplication (the liang530 base library, not served by
 * any registry): the running application, its login screen, and a guard against repeated taps.
 */
package com.liang530.application;

import android.app.Application;
import android.os.SystemClock;

public abstract class BaseApplication extends Application {
    /**
     * Taps closer together than this count as one.
     */
    private static final long FAST_CLICK_MS = 500;
    private static BaseApplication instance;
    private static long lastClickTime = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * The activity that is started when the server says the login has expired.
     */
    public abstract Class<?> getLoginClass();

    /**
     * True when the previous call came less than FAST_CLICK_MS ago; the caller then drops the tap.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime >= 0 && now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }
}
