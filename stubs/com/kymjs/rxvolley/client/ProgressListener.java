/*
 * Stand-in for com.kymjs.rxvolley.client.ProgressListener (RxVolley, not served by any registry).
 */
package com.kymjs.rxvolley.client;

public interface ProgressListener {
    /**
     * Bytes sent or received so far, of totalSize (-1 when the size is not known). Called on the
     * main looper.
     */
    void onProgress(long transferredBytes, long totalSize);
}
