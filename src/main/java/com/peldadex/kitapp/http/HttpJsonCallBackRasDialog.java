/*
 * Handles the reply to an encrypted RxVolley request: it decrypts the body, checks its status code
 * and passes either a typed object or an error message to hooks that subclasses override.
 * NetRequestRas calls setNetRequest before sending, which copies the request's dialog (held
 * weakly), its toast switch and its params. onPreStart reads wdialog, so setNetRequest must run
 * before the request starts. In onSuccess the envelope's key field is RSA-decrypted with the
 * public key to recover an AES key, and that key decrypts the data field. The plaintext's code
 * then selects onJsonSuccess or onDataSuccess, and Gson maps the reply to the type that the
 * subclass fixes as E.
 */
package com.peldadex.kitapp.http;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;

import com.peldadex.kitapp.bean.BaseBean;
import com.peldadex.kitapp.util.AppLoginControl;
import com.peldadex.kitapp.util.JniUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.manager.AppManager;
import com.liang530.rxvolley.VolleyErrorMsg;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * <h5>http请求返回匹配</h5>
 * 解密返回数据并解析，统一提供请求失败的提示<br>
 */

public class HttpJsonCallBackRasDialog<E> extends HttpCallback {
    /**
     * Keys of the decrypted reply object; onSuccess reads code and msg to choose between the error
     * path and the data path.
     */
    public static final String HTTP_DATA = "data";
    public static final String HTTP_CODE = "code";
    public static final String HTTP_MSG = "msg";

    HttpParams params;

    /**
     * A weak reference does not keep the dialog alive, and get() returns null once it is collected
     * or when no dialog was set, which the null checks below cover.
     */
    private WeakReference<Dialog> wdialog;
    private boolean showErrorToast;

    public void setNetRequest(NetRequestRas netRequestRas) {
        wdialog = new WeakReference<>(netRequestRas.getDialog());
        showErrorToast = netRequestRas.isShowErrorToast();
        this.params = netRequestRas.getParams();

    }


    @Override
    public void onPreStart() {
        super.onPreStart();
        if (wdialog.get() != null) {
            wdialog.get().show();
        }
    }

    @Override
    public void onPreHttp() {
        super.onPreHttp();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onSuccessInAsync(byte[] t) {
        super.onSuccessInAsync(t);
    }

    /**
     * The kitapp.publicKey system property can replace this key; the default is the same text that
     * HttpParamsEncode embeds.
     */
    private static final String DBD_PUBLIC_KEY = System.getProperty("kitapp.publicKey", "-----BEGIN PUBLIC KEY-----\n" +
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBf7A2PtDLfC5Oc1qzAWGhta43\n" +
            "upppvlKUcFyxU6D8I1VQWgQJm3DABrZ0nfWCBzRUZlR33CZDk7XD3Gg0pVVLcgeX\n" +
            "UZwB2fv4yF0rgZAKD4uHRzM9Xtw4117E9p9CO8rTtukQi5jCRnL1o4oXzhiTRqpr\n" +
            "dTV7IiJ9ya3828r6rQIDAQAB\n" +
            "-----END PUBLIC KEY-----\n");

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        L.json("netnet-success", t);

        String resultJsonStr = t;
        try {
            JniUtils jniUtils = new JniUtils();
            // The envelope must hold key and data as Base64 strings without line breaks, the same
            // shape HttpParamsEncode builds for requests.
            BaseBean baseBean = new GsonBuilder().setPrettyPrinting().create().fromJson(t, BaseBean.class);
            // Decrypting with the public key recovers the AES key for this reply, which then
            // decrypts the data field below.
            byte[] keys = jniUtils.decodeByRSAPubKey(DBD_PUBLIC_KEY.getBytes(),Base64.decode(baseBean.getKey(), Base64.NO_WRAP));
            byte[] result = jniUtils.decodeByAES(keys,
                    Base64.decode(baseBean.getData(), Base64.NO_WRAP));
            resultJsonStr = new String(result);
            L.i("AES解密->" + new String(result));
        } catch (Exception e) {
            onJsonSuccess(0, "数据解密异常", t);
            L.e("数据解密异常");
            e.printStackTrace();
            return;
        }
        try {
            JSONObject jo = new JSONObject(resultJsonStr);
            int code = jo.getInt(HTTP_CODE);
            // Codes of 400 and above are errors. For example, code 403 starts the login screen and
            // clears the stored token, then calls onJsonSuccess(403, msg, json).
            if (code >= 400) {
                if (code == 403 || code == 402) {
                    // 跳转登录界面并清除token
                    Intent intent = new Intent();
                    intent.setClassName(BaseApplication.getInstance(),
                            BaseApplication.getInstance().getLoginClass().getName());
                    // With no tracked activity, the login screen is started from the application
                    // context, and Android requires FLAG_ACTIVITY_NEW_TASK for that case.
                    if (AppManager.getActivityStack().size() == 0) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance()
                                .startActivity(intent);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppManager.getAppManager().currentActivity().startActivity(intent);
                    }
                    AppLoginControl.saveHsToken("");
                }
                // If msg is missing, getString throws and the catch below reports code 0 with
                // "json解析异常" instead.
                onJsonSuccess(code, jo.getString(HTTP_MSG), resultJsonStr);
            } else {
                // Gson maps the whole decrypted object to E, not only its data field.
                onDataSuccess(new Gson().fromJson(resultJsonStr, getTClass()));
            }
        } catch (Exception e) {
            onJsonSuccess(0, "json解析异常", resultJsonStr);
            L.e("json解析异常");
            e.printStackTrace();
        }
    }

    /**
     * 解析成功后的数据回调
     */
    public void onDataSuccess(E data) {
    }

    /**
     * 返回错误码或解析异常时的回调，默认弹出提示
     */
    public void onJsonSuccess(int code, String message, String resultJsonStr) {
        // The default reaction is a toast, shown only on the main thread and only when an activity
        // is on the stack, using the activity at index 0.
        if (showErrorToast) {
            //当前运行在主线程中
            if (isInMainThread()) {
                if (AppManager.getActivityStack().size() != 0) {
                    T.s(AppManager.getActivityStack().get(0), message);
                }
            }
        }
    }


    @Override
    public void onSuccess(Map<String, String> headers, byte[] t) {
        super.onSuccess(headers, t);
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String response) {
        super.onFailure(errorNo, strMsg, response);
        // NetRequestRas also calls this directly with 502 when the device is offline, and in that
        // case no request was sent.
        L.e("netnet-error", response);
        if (showErrorToast) {
            //当前运行在主线程中
            if (isInMainThread()) {
                if (AppManager.getActivityStack().size() != 0) {
                    T.s(AppManager.getActivityStack().get(0), VolleyErrorMsg.getMessage(errorNo, strMsg));
                }
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (wdialog.get() != null) {
            wdialog.get().dismiss();
        }
    }

    @Override
    public void onSuccess(Map<String, String> headers, Bitmap t) {
        super.onSuccess(headers, t);
    }

    //获取泛型参数对应的Class
    protected Class<E> getTClass() {
        // E is read from the direct superclass, so the callback must be a subclass that fixes it,
        // such as new HttpJsonCallBackRasDialog<UserBean>(){}. A raw instance fails this cast, and
        // onSuccess then reports "json解析异常".
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (t instanceof Class) {
            return (Class<E>) t;
        } else {
            try {
                // For a non-Class type such as List<Foo>, the raw type name is read by reflection
                // from the runtime Type object. If that lookup fails, Collection is returned.
                Field field_rawTypeName = t.getClass().getDeclaredField("rawTypeName");
                field_rawTypeName.setAccessible(true);
                String type = (String) field_rawTypeName.get(t);
                return (Class<E>) Class.forName(type);
            } catch (Exception e) {
                return (Class<E>) Collection.class;
            }
        }

    }

    public static boolean isInMainThread() {
        // True only when the calling thread's Looper is the main Looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
