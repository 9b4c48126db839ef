// Stand-in for Tencent TRTC (com.tencent.liteav:LiteAVSDK_TRTC), whose engine is Android-native and needs Tencent's
// cloud: rooms live in this process (TRTCRooms); entering and leaving rooms, the user enter/leave and audio/video
// availability callbacks work; no media is captured, sent or rendered.
package com.tencent.liteav.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {
    /** The activity a context is or wraps, or null. */
    public static Activity activityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
