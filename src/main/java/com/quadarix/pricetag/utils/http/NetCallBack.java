package com.quadarix.pricetag.utils.http;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A BaseCallBack that only needs the results: the other callbacks do nothing.
 */
public abstract class NetCallBack<T> extends BaseCallBack<T> {

    /**
     * Subclasses still implement onFailure, onSuccess and onError.
     */
    @Override
    protected void OnRequestBefore(Request request) {
    }

    @Override
    protected void onResponse(Response response) {
    }

    @Override
    protected void inProgress(int progress, long total, int id) {
    }
}
