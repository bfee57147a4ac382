/*
 * Stand-in for com.liang530.rxvolley.HttpJsonCallBackDialog (the liang530 base library, not served
 * by any registry): parses a plain JSON {code, msg, data} reply into E, the type argument of the
 * subclass; a code of 400 or more goes to onJsonSuccess instead. NetRequest hands in its dialog,
 * shown while the request runs.
 */
package com.liang530.rxvolley;

import android.app.Dialog;

import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpCallback;
import com.liang530.log.T;
import com.liang530.manager.AppManager;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class HttpJsonCallBackDialog<E> extends HttpCallback {
    Dialog dialog;

    @Override
    public void onPreStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onSuccess(String t) {
        try {
            JSONObject jo = new JSONObject(t);
            int code = jo.getInt("code");
            if (code >= 400) {
                onJsonSuccess(code, jo.optString("msg"), t);
            } else {
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                onDataSuccess(new Gson().<E>fromJson(t, type));
            }
        } catch (Exception e) {
            onJsonSuccess(0, "json解析异常", t);
        }
    }

    public void onDataSuccess(E data) {
    }

    /**
     * Shows the message as a toast.
     */
    public void onJsonSuccess(int code, String msg, String json) {
        if (AppManager.getAppManager().currentActivity() != null) {
            T.s(AppManager.getAppManager().currentActivity(), msg);
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String response) {
        onJsonSuccess(errorNo, VolleyErrorMsg.getMessage(errorNo, strMsg), response);
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
