package com.android.xg.sdk.hbanner.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request of HttpManager: its url, query or form parameters and headers.
 */
public class HttpParam {
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
