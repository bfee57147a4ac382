/*
 * Stand-in for com.kymjs.rxvolley.http.RequestQueue (RxVolley, not served by any registry). It
 * sends each request through OkHttp on a background thread, retries it as its DefaultRetryPolicy
 * says when no answer comes, and posts the callbacks to the main looper.
 */
package com.kymjs.rxvolley.http;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestQueue {
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RxVolley");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Sends request. With storeFile set, the body goes to that file and onSuccess gets its path;
     * progress then reports the bytes received, else (when given) the bytes of the request body
     * sent.
     */
    public void add(final Request request, final DefaultRetryPolicy policy, final HttpCallback callback,
                    final File storeFile, final ProgressListener progress) {
        post(callback::onPreStart);
        executor.execute(() -> {
            post(callback::onPreHttp);
            try {
                Response response = execute(request, policy);
                byte[] body;
                if (response.isSuccessful() && storeFile != null) {
                    store(response, storeFile, progress);
                    body = storeFile.getPath().getBytes("UTF-8");
                } else {
                    body = response.body().bytes();
                }
                response.close();
                if (!response.isSuccessful()) {
                    String text = new String(body, "UTF-8");
                    post(() -> callback.onFailure(response.code(), response.message(), text));
                } else {
                    callback.onSuccessInAsync(body);
                    Map<String, String> headers = new HashMap<>();
                    for (String name : response.headers().names()) {
                        headers.put(name, response.header(name));
                    }
                    post(() -> callback.onSuccess(headers, body));
                }
            } catch (IOException e) {
                post(() -> callback.onFailure(-1, e.toString(), null));
            }
            post(callback::onFinish);
        });
    }

    private Response execute(Request request, DefaultRetryPolicy policy) throws IOException {
        long timeout = policy.initialTimeoutMs;
        for (int retry = 0; ; retry++) {
            OkHttpClient timed = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
            try {
                return timed.newCall(request).execute();
            } catch (IOException e) {
                if (retry >= policy.maxNumRetries) {
                    throw e;
                }
                timeout += (long) (timeout * policy.backoffMultiplier);
            }
        }
    }

    private void store(Response response, File file, ProgressListener progress) throws IOException {
        long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    long sofar = done;
                    post(() -> progress.onProgress(sofar, total));
                }
            }
        }
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
