/*
 * Stand-in for com.kymjs.rxvolley.RxVolley (RxVolley, not served by any registry): builds a GET
 * (parameters as the query) or a POST (parameters as a form), with the parameters' headers, and
 * hands it to the RequestQueue, which sends it through OkHttp off the main thread.
 */
package com.kymjs.rxvolley;

import com.kymjs.rxvolley.client.FileRequest;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.client.ProgressListener;
import com.kymjs.rxvolley.http.DefaultRetryPolicy;
import com.kymjs.rxvolley.http.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class RxVolley {
    private static RequestQueue requestQueue;

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue();
        }
        return requestQueue;
    }

    /**
     * This stub always replaces the queue and returns true, unlike RxVolley, which keeps an
     * already set queue and returns false when one is set.
     */
    public static synchronized boolean setRequestQueue(RequestQueue queue) {
        requestQueue = queue;
        return true;
    }

    public static class Builder {
        private String url;
        private int method = Method.GET;
        private HttpParams params = new HttpParams();
        private int timeout = 5000;
        private DefaultRetryPolicy retryPolicy;
        private ProgressListener progressListener;
        private HttpCallback callback = new HttpCallback();
        private FileRequest fileRequest;
        private Object tag;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Nothing is cached: every request goes to the network.
         */
        public Builder shouldCache(boolean shouldCache) {
            return this;
        }

        public Builder params(HttpParams params) {
            this.params = params;
            return this;
        }

        /**
         * Takes the place of timeout: its initial timeout and retries are used.
         */
        public Builder retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder httpMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder progressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder callback(HttpCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setRequest(FileRequest fileRequest) {
            this.fileRequest = fileRequest;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public void doTask() {
            if (fileRequest != null) {
                Request request = new Request.Builder().url(fileRequest.config.mUrl).tag(fileRequest.tag).build();
                getRequestQueue().add(request, policy(fileRequest.config.mRetryPolicy), fileRequest.callback,
                        new File(fileRequest.storeFilePath), fileRequest.progressListener);
                return;
            }
            Request.Builder request = new Request.Builder().tag(tag);
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (method == Method.POST) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.getParams().entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                request.url(url).post(withProgress(form.build(), progressListener));
            } else {
                request.url(url + params.getUrlParams());
            }
            getRequestQueue().add(request.build(), policy(retryPolicy), callback, null, null);
        }

        private DefaultRetryPolicy policy(DefaultRetryPolicy given) {
            return given != null ? given : new DefaultRetryPolicy(timeout, 0, 1.0F);
        }
    }

    /**
     * Reports the body's size to progress once the body has been written out.
     */
    private static RequestBody withProgress(final RequestBody body, final ProgressListener progress) {
        if (progress == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink);
                long length = contentLength();
                RequestQueue.post(() -> progress.onProgress(length, length));
            }
        };
    }
}
