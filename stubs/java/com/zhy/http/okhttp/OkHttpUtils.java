/*
 * Posts a string body through okhttp3 with a per-call connect timeout, and hands the body or the
 * failure to a StringCallback on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the okhttputils library, which no registry serves: only the members this app calls,
 * handing on to okhttp3 and calling back on the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public static RequestCall postString() {
        return new RequestCall();
    }

    public static class RequestCall {
        private final Request.Builder request = new Request.Builder();
        private MediaType mediaType;
        private String content;
        private long connTimeOut = 10000; // ms

        public RequestCall addHeader(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public RequestCall url(String url) {
            request.url(url);
            return this;
        }

        public RequestCall mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestCall content(String content) {
            this.content = content;
            return this;
        }

        public RequestCall build() {
            return this;
        }

        public RequestCall connTimeOut(long connTimeOut) {
            this.connTimeOut = connTimeOut;
            return this;
        }

        /** An HTTP status other than 2xx goes to onError, as a failure does. */
        public void execute(StringCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            // A null media type goes straight to RequestBody.create in this stub, unlike
            // okhttputils, which falls back to text/plain.
            client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build()
                    .newCall(request.post(RequestBody.create(mediaType, content)).build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            main.post(() -> callback.onError(call, e));
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String body = response.body().string();
                            if (response.isSuccessful()) {
                                main.post(() -> callback.onResponse(call, body));
                            } else {
                                onFailure(call, new IOException("HTTP " + response.code()));
                            }
                        }
                    });
        }
    }
}
