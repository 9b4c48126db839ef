// Stand-in for the Hikvision Android NetSDK (device SDK with a native library): a plain replacement that lets the code run.
package com.hikvision.netsdk;

public class NET_DVR_WORKSTATE_V30 {
    public int dwDeviceStatic;
    public NET_DVR_CHANNELSTATE_V30[] struChanStatic = new NET_DVR_CHANNELSTATE_V30[64];

    public NET_DVR_WORKSTATE_V30() {
        for (int i = 0; i < struChanStatic.length; i++) {
            struChanStatic[i] = new NET_DVR_CHANNELSTATE_V30();
        }
    }
}
