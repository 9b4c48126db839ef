package com.android.xg.tencent.im.base;

/**
 * Result of a UI-kit operation: onSuccess with its data (may be null), or onError with the module, code and text.
 */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
