// Plain stand-in for Tencent Bugly's crash reporter: the service reports crashes to Tencent's cloud, which can't be
// reached here, so initialising it records the settings and nothing is reported.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }
}
