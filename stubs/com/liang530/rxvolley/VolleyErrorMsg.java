/*
 * Stand-in for com.liang530.rxvolley.VolleyErrorMsg (the liang530 base library, not served by any
 * registry): user text for a failed request.
 */
package com.liang530.rxvolley;

public class VolleyErrorMsg {

    /**
     * errorNo is an HTTP status, -1 when no answer came, or 502 when the phone is offline.
     */
    public static String getMessage(int errorNo, String strMsg) {
        if (errorNo == -1 || errorNo == 502) {
            return "网络连接失败，请检查网络";
        }
        if (errorNo >= 500) {
            return "服务器繁忙，请稍后再试";
        }
        return "请求失败(" + errorNo + ")";
    }
}
