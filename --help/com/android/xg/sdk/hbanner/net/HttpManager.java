package com.android.xg.sdk.hbanner.net;

/**
 * Each verb reports its result or error through the given callback.
 */
public interface HttpManager {

    <T> void Get(HttpParam params, HttpCallback.RequestHttpCallback<T> mHttpCallback);

    <T> void Post(HttpParam params, HttpCallback.RequestHttpCallback<T> mHttpCallback);

    <T> void Put(HttpParam params, HttpCallback.RequestHttpCallback<T> mHttpCallback);
}
