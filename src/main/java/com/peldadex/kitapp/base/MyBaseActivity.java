package com.peldadex.kitapp.base;

import android.os.Build;
import android.view.View;

import com.liang530.application.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the app's activities.
 */
public class MyBaseActivity extends BaseActivity {
    /**
     * How long a tapped control stays disabled, so a repeated tap does not act twice.
     */
    private static final long CLICK_DELAY = 1000;
    /**
     * Devices on which immersive fullscreen misbehaves.
     */
    private static final List<String> STRANGE_DEVICES = Arrays.asList("mx5", "Z00A_1", "hwH60-L02", "hermes", "V4", "R8207");

    public void delayClick(View view) {
        delay(view);
    }

    static void delay(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_DELAY);
    }

    protected boolean isStrangePhone() {
        return STRANGE_DEVICES.contains(Build.DEVICE);
    }
}
