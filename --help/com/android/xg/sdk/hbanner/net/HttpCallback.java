package com.android.xg.sdk.hbanner.net;

/**
 * Marker parent for request callbacks; subtypes add progress and timing reports.
 */
public interface HttpCallback {
    interface RequestHttpCallback<T> extends HttpCallback {
        void failed(String err);

        void success(T json);
    }


    interface ProgressRequestHttpCallback<T> extends RequestHttpCallback<T> {
        void progress(float current, float max);
    }

    interface TimeRequestHttpCallback<T> extends RequestHttpCallback<T> {
        void onTimeInfo(long time);
    }
}
