// Stand-in for the Hikvision AudioEngine (device audio codec with a native library): a plain replacement that lets the code run.
package com.hikvision.audio;

public class AudioCodecParam {
    public int nCodecType;
    public int nChannel;
    public int nBitWidth;
    public int nSampleRate;
    public int nBitRate;
    public int nVolume;
}
