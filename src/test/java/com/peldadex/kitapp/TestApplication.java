package com.peldadex.kitapp;

import android.app.Activity;

import com.liang530.application.BaseApplication;

/**
 * The application for tests while the manifest names none: a BaseApplication whose login screen is
 * a plain Activity.
 */
public class TestApplication extends BaseApplication {

    @Override
    public Class<?> getLoginClass() {
        return Activity.class;
    }
}
