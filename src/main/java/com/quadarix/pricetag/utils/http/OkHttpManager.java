/*
 * Sends form or raw-file POST requests through one shared OkHttp client and relays the outcome to
 * a BaseCallBack on the main thread. Both post methods build a Request and hand it to request().
 * request() posts OnRequestBefore, enqueues the call on whichever client is current at that
 * moment, reads the whole body on OkHttp's thread, and then posts the result callbacks together.
 * setConnectTimeout swaps in a rebuilt client, so only calls started afterwards get the new
 * timeout.
 */
package com.quadarix.pricetag.utils.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One shared OkHttp client. Each request gets exactly one final callback (onSuccess, onError or
 * onFailure), delivered on the main thread.
 */
public class OkHttpManager {
    private static OkHttpManager instance;
    private OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    public synchronized void setConnectTimeout(int seconds) {
        // newBuilder keeps the old client's pool and settings and changes only the connect
        // timeout. The swap happens under the instance lock, which request() also takes when it
        // picks the client.
        client = client.newBuilder().connectTimeout(seconds, TimeUnit.SECONDS).build();
    }

    /**
     * Posts the params as a form.
     */
    public void postRequest_pavo(String url, Map<String, Object> params, BaseCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Every value goes through String.valueOf, so a null value is sent as the text null.
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        request(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    /**
     * Posts the file as the body, with the params as headers.
     */
    public void postFileRequest_pavo(String url, Map<String, Object> params, File file, BaseCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // header replaces any earlier value under the same name.
            builder.header(param.getKey(), String.valueOf(param.getValue()));
        }
        request(builder.build(), callBack);
    }

    @SuppressWarnings("unchecked")
    private void request(final Request request, final BaseCallBack callBack) {
        // When the caller is on the main thread, this runs only after request() returns, so the
        // call is already enqueued by then.
        handler.post(() -> callBack.OnRequestBefore(request));
        OkHttpClient current;
        synchronized (this) {
            current = client;
        }
        current.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // string() reads the whole body and closes it, so it is done here, off the
                    // main thread, before anything is posted.
                    body = response.body().string();
                } catch (IOException e) {
                    handler.post(() -> callBack.onFailure(call, e));
                    return;
                }
                handler.post(() -> {
                    callBack.onResponse(response);
                    if (response.isSuccessful()) {
                        callBack.onSuccess(call, response, body);
                    } else {
                        callBack.onError(call, response.code(), new IOException("HTTP " + response.code()));
                    }
                });
            }
        });
    }
}
