package com.peldadex.kitapp.util;

import com.peldadex.kitapp.http.AppApi;
import com.kymjs.rxvolley.client.HttpParams;
import com.luck.picture.lib.entity.LocalMedia;
import com.push.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads with files, which the RxVolley requests don't carry: a multipart POST through OkHttp.
 */
public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Posts to url the common parameters and headers of AppApi.getHttpParams(true), the encoded
     * fields as dbd_data, the id, and each image as a "file[]" part. progress hears the body's
     * bytes as they are written; callback gets the reply on OkHttp's thread.
     */
    public static void postImg(String url, int id, String dbdData, ProgressListener progress, Callback callback, List<LocalMedia> images) {
        HttpParams params = AppApi.getHttpParams(true);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.getParams().entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        body.addFormDataPart("dbd_data", dbdData);
        body.addFormDataPart("id", String.valueOf(id));
        for (LocalMedia media : images) {
            File file = new File(path(media));
            body.addFormDataPart("file[]", file.getName(), RequestBody.create(MediaType.parse(media.getMimeType()), file));
        }
        Request.Builder request = new Request.Builder().url(url).post(withProgress(body.build(), progress));
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        CLIENT.newCall(request.build()).enqueue(callback);
    }

    /**
     * The image's file: the Android Q copy when there is one, else its real path, else its path.
     */
    private static String path(LocalMedia media) {
        if (media.getAndroidQToPath() != null && !media.getAndroidQToPath().isEmpty()) {
            return media.getAndroidQToPath();
        }
        return media.getRealPath() != null && !media.getRealPath().isEmpty() ? media.getRealPath() : media.getPath();
    }

    private static RequestBody withProgress(final RequestBody body, final ProgressListener progress) {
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
                final long length = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        progress.onProgress(written, length, written == length);
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
