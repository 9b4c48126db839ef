// Stand-in for okhttputils' PostStringBuilder (com.zhy:okhttputils, not served here): builds a POST of a string body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String url;
    private Object tag;
    private int id;
    /**
     * An empty body is the default here, and neither a null content nor a null mediaType is
     * checked at build. okhttputils rejects a null content when building.
     */
    private String content = "";
    private MediaType mediaType = MEDIA_TYPE_PLAIN;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The id handed back to the callback. */
    public PostStringBuilder id(int id) {
        this.id = id;
        return this;
    }

    public PostStringBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        if (url == null) throw new IllegalArgumentException("url can not be null.");
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(Headers.of(headers))
                .post(RequestBody.create(content, mediaType))
                .build();
        return new RequestCall(request, id);
    }
}
