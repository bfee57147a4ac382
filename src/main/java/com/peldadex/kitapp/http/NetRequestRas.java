/*
 * Configures and sends one RxVolley request, with shared error handling. Chained setters fix the
 * per-request settings: dialog, params, tag, timeout, caching and the toast switch. A get or post
 * call then picks the callback: a HttpJsonCallBackRasDialog receives this object through
 * setNetRequest, while a HttpResultListener is wrapped in HttpCallBackRasDialog. getHttp and both
 * postHttp methods pass params through addEncrypt, log the URL and, when offline, report a 502
 * failure to the callback instead of sending. The static flags safeRequest, againRequestSwitch and
 * mIsDebug are shared by every instance.
 */
package com.peldadex.kitapp.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.FileRequest;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.client.ProgressListener;
import com.kymjs.rxvolley.client.RequestConfig;
import com.kymjs.rxvolley.http.DefaultRetryPolicy;
import com.kymjs.rxvolley.http.RequestQueue;
import com.liang530.application.BaseApplication;
import com.liang530.control.LoginControl;
import com.liang530.log.L;
import com.liang530.manager.AppManager;
import com.liang530.rxvolley.HttpResultListener;
import com.liang530.rxvolley.LoadingDialogView;
import com.liang530.security.HttpEncrypt;
import com.liang530.utils.BaseAppUtil;

/**
 * 封装 RxVolley，提供通用的出错处理 <br>
 * 把{@link #params}、{@link #dialog}、出错提示通过变量带入. <br>
 */
public class NetRequestRas {
    /**
     * 请求默认超时时间 30s
     */
    private static final int REQ_POST_TIME_OUT = 30000;
    /**
     * 请求默认超时时间 300s
     */
    private static final int REQ_POST_TIME_OUT_DEBUG = 300000;
    /**
     * Static, so a change through setAgainRequestSwitch applies to every instance.
     */
    private static boolean againRequestSwitch = true;
    /**
     * When set, the two-argument postHttp uses a 300 s retry-policy timeout instead of 30 s.
     */
    public static boolean mIsDebug;

    private boolean showErrorToast = true;
    private Dialog dialog;
    private String[] flag;
    private HttpParams params;
    private boolean mShouldCache = false;
    private final String TAG = NetRequestRas.class.getSimpleName();
    /**
     * In milliseconds. getHttp and the two-argument postHttp pass it to the builder; the progress
     * variant does not.
     */
    private int timeout = REQ_POST_TIME_OUT;
    /**
     * Used to tag the queued request. If it is still null when get or post runs, the callback
     * object becomes the tag.
     */
    private Object mTag;
    private static boolean safeRequest;
    private boolean againRequest = true;
    private String gotoActName_Position;

    private NetRequestRas(Object tag) {
        // A MainActivity whose hashCode is 1234 gives the tag "MainActivity1234".
        if (tag != null) mTag = getDefaultTag(tag);
    }

    @Deprecated
    public static NetRequestRas request() {
        // Leaves mTag null, so get or post later fills it with the callback.
        return new NetRequestRas(null);
    }

    /**
     * @param obj 用于生成默认标志的对象
     */
    public static NetRequestRas request(Object obj) {
        return new NetRequestRas(obj);
    }

    public static Object getDefaultTag(Object obj) {
        if (obj == null) return null;
        return obj.getClass().getSimpleName() + obj.hashCode();
    }

    /**
     * 获取请求队列
     *
     * @return RequestQueue
     */
    public static synchronized RequestQueue getRequestQueue() {
        return RxVolley.getRequestQueue();
    }

    /**
     * @return 返回是否是安全请求
     */
    public static boolean isSafeRequest() {
        return safeRequest;
    }

    /**
     * 设置是否是安全请求
     */
    public static void setSafeRequest(boolean safeRequest) {
        // Static, so the change applies to every request signed after it.
        NetRequestRas.safeRequest = safeRequest;
    }

    /**
     * @return 返回是否要再次请求
     */
    public boolean isAgainRequest() {
        return againRequest;
    }

    /**
     * 设置是否要再次请求
     *
     * @param againRequest 是否要再次请求
     */
    public void setAgainRequest(boolean againRequest) {
        this.againRequest = againRequest;
    }

    /**
     * @return 返回登录后跳转的界面
     */
    public String getGotoActName_Position() {
        return gotoActName_Position;
    }

    /**
     * 设置登录后跳转的界面
     *
     * @param goToActName_postion 登录后跳转的界面
     */
    public void setGotoActName_Position(String goToActName_postion) {
        this.gotoActName_Position = goToActName_postion;
    }

    /**
     * @return 是否开启重新请求机制
     */
    public static boolean isAgainRequestSwitch() {
        return againRequestSwitch;
    }

    /**
     * 设置是否开启重新请求机制
     */
    public static void setAgainRequestSwitch(boolean againRequestSwitch) {
        NetRequestRas.againRequestSwitch = againRequestSwitch;
    }

    /**
     * 设置请求队列
     */
    public static synchronized boolean setRequestQueue(RequestQueue mRequestQueue) {
        return RxVolley.setRequestQueue(mRequestQueue);
    }


    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    /**
     * 默认错误提示
     */
    public NetRequestRas setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }


    public String[] getFlag() {
        return flag;
    }

    public HttpParams getParams() {
        return params;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * @param flag 存储标志
     */
    public NetRequestRas setFlag(String... flag) {
        this.flag = flag;
        return this;
    }

    /**
     * 设置请求超时
     *
     * @param timeOut
     */
    public NetRequestRas setTimeout(int timeOut) {
        this.timeout = timeOut;
        return this;
    }

    /**
     * 是否缓存，默认为不缓存
     */
    public boolean ismShouldCache() {
        return mShouldCache;
    }

    public void setShouldCache(boolean shouldCache) {
        this.mShouldCache = shouldCache;
    }


    public NetRequestRas setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    /**
     * 设置加载对话框
     *
     * @Deprecated 使用 {@link #setDialog(Dialog)}
     */
    @Deprecated
    public NetRequestRas showDialog(Context ctx, String title, boolean isCanCancel) {
        // The dialog is built on AppManager's current activity. With no current activity, the
        // field keeps its previous value.
        Activity ac = AppManager.getAppManager().currentActivity();
        if (ac != null) {
            dialog = new LoadingDialogView(ac);
            dialog.setCancelable(isCanCancel);
            dialog.setTitle(title);
        }
        return this;
    }

    /**
     * 设置加载对话框
     *
     * @Deprecated 使用 {@link #setDialog(Dialog)}
     */
    @Deprecated
    public NetRequestRas showDialog(Context ctx, boolean isCanCancel) {
        Activity ac = AppManager.getAppManager().currentActivity();
        if (ac != null) {
            dialog = new LoadingDialogView(ac);
            dialog.setCancelable(isCanCancel);
        }
        return this;
    }

    /**
     * 设置加载对话框
     */
    public NetRequestRas showDialog(String title, boolean isCanCancel) {
        Activity ac = AppManager.getAppManager().currentActivity();
        if (ac != null) {
            dialog = new LoadingDialogView(ac);
            dialog.setCancelable(isCanCancel);
            dialog.setTitle(title);
        }
        return this;
    }

    /**
     * 不创建对话框
     */
    public NetRequestRas showDialog(boolean isCanCancel) {
        AppManager.getAppManager().currentActivity();
        return this;
    }

    /**
     * 设置加载对话框
     */
    public NetRequestRas setDialog(Dialog dialog) {
        // This must be set before get or post, because setNetRequest copies the dialog at that
        // moment.
        this.dialog = dialog;
        return this;
    }

    /**
     * 设置标志
     */
    public NetRequestRas setTag(Object tag) {
        this.mTag = tag;
        return this;
    }

    /**
     * 获取用 HttpResultListener 方式
     *
     * @param url              请求地址
     * @param httpResultListen 结果回调
     */
    public void get(String url, final HttpResultListener httpResultListen) {
        if (mTag == null) {
            mTag = httpResultListen;
        }
        // HttpCallBackRasDialog receives this request, the method name and the url along with the
        // listener.
        HttpCallBackRasDialog callBack = new HttpCallBackRasDialog(this, "get", httpResultListen, url);
        getHttp(url, callBack);
    }

    /**
     * 获取用 HttpJsonCallBackRasDialog 方式
     *
     * @param url              请求地址
     * @param httpResultListen 结果回调
     */
    public void get(String url, final HttpJsonCallBackRasDialog httpResultListen) {
        if (mTag == null) {
            mTag = httpResultListen;
        }
        // This must run before getHttp so the callback has the dialog when onPreStart runs. It
        // copies params as they are before addEncrypt, so a null here stays null in the callback.
        httpResultListen.setNetRequest(this);
        getHttp(url, httpResultListen);
    }

    /**
     * 提交用 HttpJsonCallBackRasDialog 方式
     *
     * @param url              请求地址
     * @param httpResultListen 结果回调
     */
    public void post(final String url, final HttpJsonCallBackRasDialog httpResultListen) {
        if (mTag == null) {
            mTag = httpResultListen;
        }
        httpResultListen.setNetRequest(this);
        postHttp(url, httpResultListen);
    }

    /**
     * 提交用 HttpResultListener 方式
     *
     * @param url              请求地址
     * @param httpResultListen 结果回调
     */
    public void post(final String url, final HttpResultListener httpResultListen) {
        if (mTag == null) {
            mTag = httpResultListen;
        }
        HttpCallBackRasDialog callBack = new HttpCallBackRasDialog(this, "post", httpResultListen, url);
        postHttp(url, callBack);
    }


    /**
     * 返回带进度的json回调
     */
    public void post(String url, ProgressListener progressListener, HttpJsonCallBackRasDialog httpResultListen) {
        if (mTag == null) {
            mTag = httpResultListen;
        }
        httpResultListen.setNetRequest(this);
        postHttp(url, progressListener, httpResultListen);
    }

    /**
     * 返回字符串带进度方式
     */
    public void post(String url, ProgressListener progressListener, HttpResultListener httpResultListen) {
        if (mTag == null) {
            mTag = httpResultListen;
        }
        HttpCallBackRasDialog callBack = new HttpCallBackRasDialog(this, "post", httpResultListen, url);
        postHttp(url, progressListener, callBack);
    }


    /**
     * 下载
     */
    public void download(String url, String target, ProgressListener progressListener, HttpCallback callback) {
        // target is set as the request URL and the tag, while url is passed as FileRequest's first
        // argument.
        params = addEncrypt(params);
        printUrl(target, params);
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.mUrl = target;
        // Each attempt waits 3000 ms, and with up to 20 retries and a multiplier of 1.0 the wait
        // stays 3 s, allowing at most 21 attempts.
        requestConfig.mRetryPolicy = new DefaultRetryPolicy(3 * 1000, 20, 1.0F);
        FileRequest fileRequest = new FileRequest(url, requestConfig, callback);
        fileRequest.setTag(target);
        fileRequest.setOnProgressListener(progressListener);
        // No connectivity check is made here, unlike getHttp and postHttp.
        new RxVolley.Builder().setRequest(fileRequest).doTask();
    }


    public void getHttp(String url, HttpCallback callBack) {
        // The field keeps the returned params, so a second send on the same instance starts from
        // params that already contain sign.
        params = addEncrypt(params);
        printUrl(url, params);
        // When offline, onFailure runs at once on the calling thread and onPreStart and onFinish
        // never run, so no dialog is shown or dismissed.
        if (BaseAppUtil.isOnline(BaseApplication.getInstance())) {
            RxVolley.Builder builders = new RxVolley.Builder().
                    url(url).
                    shouldCache(mShouldCache).
                    params(params == null ? new HttpParams() : params);
            // Without a tag the url serves as the tag.
            if (mTag != null) {
                builders.setTag(mTag);
            } else {
                builders.setTag(url);
            }
            builders.timeout(timeout).callback(callBack).
                    doTask();
        } else {
            callBack.onFailure(502, "手机可能未连接网络", "由于无网络，再请求前被拦截");
        }

    }

    public void postHttp(final String url, HttpCallback callback) {
        params = addEncrypt(params);
        printUrl(url, params);
        if (BaseAppUtil.isOnline(BaseApplication.getInstance())) {
            RxVolley.Builder builder = new RxVolley.Builder().
                    url(url).
                    shouldCache(mShouldCache).
                    retryPolicy(new DefaultRetryPolicy(mIsDebug ? REQ_POST_TIME_OUT_DEBUG : REQ_POST_TIME_OUT, 0, 1.0F)).
                    params(params == null ? new HttpParams() : params).
                    httpMethod(RxVolley.Method.POST);
            if (mTag != null) {
                builder.setTag(mTag);
            } else {
                builder.setTag(url);
            }
            builder.callback(callback).
                    timeout(timeout).
                    doTask();
        } else {
            callback.onFailure(502, "手机可能未连接网络", "由于无网络，再请求前被拦截");
        }

    }


    public void postHttp(String url, ProgressListener progressListener, HttpCallback callback) {
        params = addEncrypt(params);
        printUrl(url, params);
        if (BaseAppUtil.isOnline(BaseApplication.getInstance())) {
            // No timeout or retry policy is set here, so RxVolley's defaults apply.
            RxVolley.Builder builders = new RxVolley.Builder().
                    url(url).
                    shouldCache(mShouldCache).
                    params(params == null ? new HttpParams() : params).
                    progressListener(progressListener).
                    httpMethod(RxVolley.Method.POST);
            if (mTag != null) {
                builders.setTag(mTag);
            } else {
                builders.setTag(url);
            }
            builders.callback(callback).
                    doTask();
        } else {
            callback.onFailure(502, "手机可能未连接网络", "由于无网络，再请求前被拦截");
        }

    }
    /**
     * Returns the params to send: with the sign added in safe mode, in a new HttpParams when none
     * were set.
     */
    public static HttpParams addEncrypt(HttpParams params) {
        // The sign is computed from params before sign itself is added, using the stored user
        // password; params may still be null when getAppSign is called.
        if (NetRequestRas.isSafeRequest()) {
            String sign = HttpEncrypt.getAppSign(params, LoginControl.getUserPassword());
            if (params == null)
                params = new HttpParams();
            params.put("sign", sign);
        }
        return params;
    }

    public void printUrl(String url, HttpParams params) {
        if (params == null)
            params = new HttpParams();
        // The logged query includes sign whenever addEncrypt added it.
        L.e("netnet-url", new StringBuffer(url).append(params.getUrlParams()).toString());
    }

    public static void setIsDebug(boolean isDebug) {
        // Static, so it changes POST timeouts for every instance.
        mIsDebug = isDebug;
    }
}
