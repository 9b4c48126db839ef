// Stand-in for the Hikvision Android NetSDK (device SDK with a native library): a plain replacement that lets the code run.
package com.hikvision.netsdk;

public class NET_DVR_PREVIEWINFO_V20 {
    public int lChannel;
    public int dwStreamType;
    public int dwLinkMode;
    public android.view.Surface hHwnd;
    public int bBlocked;
}
