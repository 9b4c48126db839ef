package com.android.xg.sdk.device;

/**
 * Receives the exit reasons 1 or 2 forwarded by TRTCVoiceTalk.
 */
public interface OnVoiceErrorListener {
    void onVoiceError(int errorCode);
}
