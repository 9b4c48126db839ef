package com.android.xg.sdk.device;

/**
 * A single-method interface, so a lambda can implement it.
 */
public interface OnVoiceUserCallback {
    void onCallback(String[] ids);
}
