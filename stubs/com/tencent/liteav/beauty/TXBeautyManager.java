// Stand-in for Tencent TRTC (com.tencent.liteav:LiteAVSDK_TRTC), whose engine is Android-native and needs Tencent's
// cloud: rooms live in this process (TRTCRooms); entering and leaving rooms, the user enter/leave and audio/video
// availability callbacks work; no media is captured, sent or rendered.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;

    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    public void setBeautyLevel(float beautyLevel) {
        this.beautyLevel = beautyLevel;
    }
}
