// Stand-in for the Hikvision Android NetSDK (device SDK with a native library): a plain replacement that lets the code run.
package com.hikvision.netsdk;

public class NET_DVR_CHANNELSTATE_V30 {
    /** 0 = signal normal, 1 = signal lost. */
    public byte bySignalStatic;
    public byte byHardwareStatic;
    public int dwBitRate;
}
