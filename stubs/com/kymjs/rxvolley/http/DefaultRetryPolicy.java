/*
 * Stand-in for com.kymjs.rxvolley.http.DefaultRetryPolicy (RxVolley, not served by any registry):
 * the timeout of the first try, how many more tries follow a failed one, and by how much each
 * retry lengthens the timeout (timeout += timeout * backoffMultiplier).
 */
package com.kymjs.rxvolley.http;

public class DefaultRetryPolicy {
    public final int initialTimeoutMs;
    public final int maxNumRetries;
    public final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
