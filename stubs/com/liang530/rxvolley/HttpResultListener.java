/*
 * Stand-in for com.liang530.rxvolley.HttpResultListener (the liang530 base library, not served by
 * any registry): the plain-text result of a request made through NetRequestRas with this listener.
 */
package com.liang530.rxvolley;

public interface HttpResultListener {
    /**
     * The decrypted reply of a request the server accepted, and the flags the request was made
     * with.
     */
    void onSuccess(String json, String[] flag);

    /**
     * A refused request: the server's code and message, or the network error.
     */
    void onFailure(int errorNo, String strMsg, String[] flag);
}
