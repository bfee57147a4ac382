/*
 * Stand-in for com.liang530.rxvolley.NetRequest (the liang530 base library, not served by any
 * registry): posts plain parameters through RxVolley, with a loading dialog when asked.
 */
package com.liang530.rxvolley;

import android.app.Activity;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.manager.AppManager;

public class NetRequest {
    private final Object tag;
    private HttpParams params = new HttpParams();
    private LoadingDialogView dialog;

    private NetRequest(Object tag) {
        this.tag = tag;
    }

    public static NetRequest request(Object tag) {
        return new NetRequest(tag);
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    /**
     * A loading dialog over the current activity shows while the request runs.
     */
    public NetRequest showDialog(boolean isCanCancel) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            dialog = new LoadingDialogView(activity);
            dialog.setCancelable(isCanCancel);
        }
        return this;
    }

    public void post(String url, HttpJsonCallBackDialog<?> callback) {
        callback.dialog = dialog;
        new RxVolley.Builder().url(url).params(params).httpMethod(RxVolley.Method.POST)
                .setTag(tag).callback(callback).doTask();
    }
}
