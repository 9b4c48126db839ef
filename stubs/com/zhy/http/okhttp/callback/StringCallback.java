// Stand-in for okhttputils (com.zhy:okhttputils), which no registry here serves: the same builder calls, run on OkHttp 4;
// callbacks arrive on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
