// Plain stand-in for the Sina Weibo share SDK: the served AAR loads a native library that this host lacks, and
// sharing goes through the Weibo app and its cloud, neither of which is here.
package com.sina.weibo.sdk.common;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
