// Stand-in for okhttputils' RequestCall (com.zhy:okhttputils, not served here): runs the request on OkHttp's
// dispatcher and reports to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Call getCall() {
        return call;
    }

    /**
     * No onBefore, inProgress or onAfter is sent around the request here, unlike okhttputils,
     * whose Callback receives them on the main thread.
     */
    public <T> void execute(final Callback<T> callback) {
        final Executor delivery = OkHttpUtils.getInstance().getDelivery();
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                delivery.execute(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        delivery.execute(() -> callback.onError(call, new IOException("Canceled!"), id));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("request failed , reponse's code is : " + response.code());
                        delivery.execute(() -> callback.onError(call, e, id));
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    delivery.execute(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    delivery.execute(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
