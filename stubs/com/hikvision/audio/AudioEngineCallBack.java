// Stand-in for the Hikvision AudioEngine (device audio codec with a native library): a plain replacement that lets the code run.
package com.hikvision.audio;

public class AudioEngineCallBack {

    /** Base of the engine's callbacks. */
    public interface AudioBaseCallBack {
    }

    /** Receives each recorded (encoded) microphone buffer. */
    public interface RecordDataCallBack extends AudioBaseCallBack {
        void onRecordDataCallBack(int bufId, byte[] data, int length);
    }
}
