/*
 * Stand-in for com.kymjs.rxvolley.client.HttpCallback (RxVolley, not served by any registry).
 * RxVolley.Builder.doTask calls onPreStart, onPreHttp, then onSuccessInAsync on the worker thread,
 * then onSuccess(headers, body) or onFailure, and last onFinish; all but onSuccessInAsync on the
 * main looper.
 */
package com.kymjs.rxvolley.client;

import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpCallback {

    public void onPreStart() {
    }

    public void onPreHttp() {
    }

    /**
     * Runs on the worker thread with the response body, before the main-looper callbacks.
     */
    public void onSuccessInAsync(byte[] t) {
    }

    /**
     * Hands the body on as UTF-8 text to onSuccess(String).
     */
    public void onSuccess(Map<String, String> headers, byte[] t) {
        onSuccess(new String(t, StandardCharsets.UTF_8));
    }

    public void onSuccess(String t) {
    }

    public void onSuccess(Map<String, String> headers, Bitmap t) {
    }

    /**
     * errorNo is the HTTP status of a refused request, or -1 when no answer came.
     */
    public void onFailure(int errorNo, String strMsg, String response) {
    }

    public void onFinish() {
    }
}
