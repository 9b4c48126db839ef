// Stand-in for the Hikvision Android NetSDK (device SDK with a native library): a plain replacement that lets the code run.
package com.hikvision.netsdk;

public class NET_DVR_VOD_PARA {
    public NET_DVR_STREAM_INFO struIDInfo = new NET_DVR_STREAM_INFO();
    public NET_DVR_TIME struBeginTime = new NET_DVR_TIME();
    public NET_DVR_TIME struEndTime = new NET_DVR_TIME();
    public byte byStreamType;
    public android.view.Surface hWnd;
}
