// Stand-in for the Hikvision Android NetSDK (device SDK with a native library): a plain replacement that lets the code run.
package com.hikvision.netsdk;

public class NET_DVR_JPEGPARA {
    public int wPicSize;
    public int wPicQuality;
}
