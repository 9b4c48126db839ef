// Stand-in for the Hikvision Android NetSDK (device SDK with a native library): a plain replacement that lets the code run.
package com.hikvision.netsdk;

public class NET_DVR_COMPRESSION_AUDIO {
    /** 0 G722, 1 G711_U, 2 G711_A, 7 AAC. */
    public byte byAudioEncType;
}
