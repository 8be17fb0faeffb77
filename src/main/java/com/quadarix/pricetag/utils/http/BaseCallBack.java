package com.quadarix.pricetag.utils.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callbacks of one OkHttpManager request, all on the main thread: OnRequestBefore before it is
 * sent, then onResponse and onSuccess for a 2xx answer, onResponse and onError for any other
 * status, or onFailure when no answer came.
 */
public abstract class BaseCallBack<T> {

    protected abstract void OnRequestBefore(Request request);

    /**
     * Also called when an answer came but its body could not be read.
     */
    protected abstract void onFailure(Call call, IOException e);

    protected abstract void onResponse(Response response);

    /**
     * In OkHttpManager, t is the body string, already read, so response.body() cannot be read
     * again.
     */
    protected abstract void onSuccess(Call call, Response response, T t);

    protected abstract void onError(Call call, int statusCode, Exception e);

    protected abstract void inProgress(int progress, long total, int id);
}
