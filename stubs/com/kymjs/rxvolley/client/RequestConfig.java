/*
 * Stand-in for com.kymjs.rxvolley.client.RequestConfig (RxVolley, not served by any registry).
 */
package com.kymjs.rxvolley.client;

import com.kymjs.rxvolley.http.DefaultRetryPolicy;

public class RequestConfig {
    public String mUrl;
    public DefaultRetryPolicy mRetryPolicy;
}
