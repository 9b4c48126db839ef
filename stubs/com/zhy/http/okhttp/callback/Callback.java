// Stand-in for okhttputils (com.zhy:okhttputils), which no registry here serves: the same builder calls, run on OkHttp 4;
// callbacks arrive on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    @SuppressWarnings("unchecked")
    public void deliver(Object result, int id) {
        onResponse((T) result, id);
    }
}
