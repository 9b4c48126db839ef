// Stand-in for okhttputils (com.zhy:okhttputils), which no registry here serves: the same builder calls, run on OkHttp 4;
// callbacks arrive on the main thread.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST whose body is one string (JSON by default). */
public class PostStringBuilder {
    private static final MediaType DEFAULT = MediaType.parse("text/plain;charset=utf-8");

    private final Map<String, String> headers = new LinkedHashMap<>();
    private String url;
    private String content = "";
    private MediaType mediaType = DEFAULT;
    private int id;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder id(int id) {
        this.id = id;
        return this;
    }

    /** An invalid url gives a call that reports the error when executed. */
    public RequestCall build() {
        try {
            Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(content, mediaType));
            for (Map.Entry<String, String> h : headers.entrySet()) builder.addHeader(h.getKey(), h.getValue());
            return new RequestCall(builder.build(), null, id);
        } catch (RuntimeException e) {
            return new RequestCall(null, e, id);
        }
    }
}
