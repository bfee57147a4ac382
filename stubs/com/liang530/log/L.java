/*
 * Stand-in for com.liang530.log.L (the liang530 base library, not served by any registry): logging
 * through android.util.Log.
 */
package com.liang530.log;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class L {
    private static final String TAG = "L";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Logs a JSON object indented, or the text as it is when it is not one.
     */
    public static void json(String tag, String json) {
        try {
            Log.d(tag, new JSONObject(json).toString(2));
        } catch (JSONException | NullPointerException e) {
            Log.d(tag, String.valueOf(json));
        }
    }
}
