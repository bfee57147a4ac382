package com.peldadex.kitapp.http;

import com.google.gson.JsonObject;
import com.liang530.rxvolley.HttpResultListener;

/**
 * The HttpResultListener form of HttpJsonCallBackRasDialog: the reply is decrypted and checked
 * there, then handed to the listener as JSON text with the request's flags.
 */
public class HttpCallBackRasDialog extends HttpJsonCallBackRasDialog<JsonObject> {
    private final HttpResultListener listener;
    private final String[] flag;

    public HttpCallBackRasDialog(NetRequestRas netRequestRas, String method, HttpResultListener listener, String url) {
        setNetRequest(netRequestRas);
        this.listener = listener;
        this.flag = netRequestRas.getFlag();
    }

    @Override
    public void onDataSuccess(JsonObject data) {
        listener.onSuccess(data.toString(), flag);
    }

    @Override
    public void onJsonSuccess(int code, String message, String resultJsonStr) {
        super.onJsonSuccess(code, message, resultJsonStr);
        listener.onFailure(code, message, flag);
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String response) {
        super.onFailure(errorNo, strMsg, response);
        listener.onFailure(errorNo, strMsg, flag);
    }
}
