/*
 * Stand-in for com.kymjs.rxvolley.client.FileRequest (RxVolley, not served by any registry): a GET
 * of config.mUrl whose body is written to storeFilePath. On success the callback's onSuccess gets
 * the file's path as its body.
 */
package com.kymjs.rxvolley.client;

public class FileRequest {
    public final String storeFilePath;
    public final RequestConfig config;
    public final HttpCallback callback;
    public ProgressListener progressListener;
    public Object tag;

    public FileRequest(String storeFilePath, RequestConfig config, HttpCallback callback) {
        this.storeFilePath = storeFilePath;
        this.config = config;
        this.callback = callback;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setOnProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
