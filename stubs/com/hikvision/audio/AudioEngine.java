// Stand-in for the Hikvision AudioEngine (device audio codec with a native library): a plain replacement that lets the code run.
// It keeps the engine's states and errors; recording delivers silence frames, played data is consumed and dropped.
package com.hikvision.audio;

import java.util.Timer;
import java.util.TimerTask;

public class AudioEngine {

    public static final int ERROR_NONE = 0;
    public static final int ERROR_ORDER = 0x80000001;
    public static final int ERROR_PARAM = 0x80000002;

    public static final int CAE_RECORD = 1;
    public static final int CAE_PLAY = 2;

    private final int type;
    private boolean opened;
    private AudioCodecParam playParam;
    private AudioCodecParam recordParam;
    private AudioEngineCallBack.AudioBaseCallBack callBack;
    private boolean playing;
    private Timer recorder;
    private int volume = 50;

    public AudioEngine(int type) {
        this.type = type;
    }

    public int open() {
        if (opened) return ERROR_ORDER;
        opened = true;
        return ERROR_NONE;
    }

    public int close() {
        if (!opened) return ERROR_ORDER;
        stopRecord();
        stopPlay();
        opened = false;
        return ERROR_NONE;
    }

    public String getVersion() {
        return "AudioEngine stand-in (type " + type + ")";
    }

    public int setAudioParam(AudioCodecParam param, int mode) {
        if (!opened) return ERROR_ORDER;
        if (param == null || param.nSampleRate <= 0 || param.nChannel <= 0) return ERROR_PARAM;
        if (mode == CAE_PLAY) {
            playParam = param;
        } else if (mode == CAE_RECORD) {
            recordParam = param;
        } else {
            return ERROR_PARAM;
        }
        return ERROR_NONE;
    }

    public int setVolume(int volume) {
        if (volume < 0 || volume > 100) return ERROR_PARAM;
        this.volume = volume;
        return ERROR_NONE;
    }

    public int setAgcParam(int mode, int level, int gain) {
        return opened ? ERROR_NONE : ERROR_ORDER;
    }

    public int setAudioCallBack(AudioEngineCallBack.AudioBaseCallBack callBack, int type) {
        if (!opened) return ERROR_ORDER;
        this.callBack = callBack;
        return ERROR_NONE;
    }

    public int startPlay() {
        if (!opened || playParam == null) return ERROR_ORDER;
        playing = true;
        return ERROR_NONE;
    }

    public int stopPlay() {
        if (!playing) return ERROR_ORDER;
        playing = false;
        return ERROR_NONE;
    }

    public int startRecord() {
        if (!opened || recordParam == null || recorder != null) return ERROR_ORDER;
        // 40 ms frames of silence at the record sample rate (8-bit companded or 16-bit samples).
        int bytesPerSample = recordParam.nCodecType == 1 || recordParam.nCodecType == 2 ? 1 : 2;
        int frame = recordParam.nSampleRate / 25 * recordParam.nChannel * bytesPerSample;
        recorder = new Timer("AudioEngine-record", true);
        recorder.scheduleAtFixedRate(new TimerTask() {
            private int bufId;

            @Override
            public void run() {
                if (callBack instanceof AudioEngineCallBack.RecordDataCallBack) {
                    ((AudioEngineCallBack.RecordDataCallBack) callBack).onRecordDataCallBack(bufId++, new byte[frame], frame);
                }
            }
        }, 40, 40);
        return ERROR_NONE;
    }

    public int stopRecord() {
        if (recorder == null) return ERROR_ORDER;
        recorder.cancel();
        recorder = null;
        return ERROR_NONE;
    }

    public int inputData(byte[] data, int length) {
        if (!playing) return ERROR_ORDER;
        if (data == null || length < 0 || length > data.length) return ERROR_PARAM;
        return ERROR_NONE;
    }
}
