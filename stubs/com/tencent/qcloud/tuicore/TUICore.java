// Stand-in for Tencent's TUICore (not served by any registry here): starts a TUIKit screen by its activity name.
// Only activities that the app's manifest declares can be started; other names (screens of TUIKit modules that are
// not part of the app) are logged and ignored.
package com.tencent.qcloud.tuicore;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class TUICore {
    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        Context context = appContext();
        if (context == null || activityName == null) return;
        String target = null;
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    if (info.name.equals(activityName) || info.name.endsWith("." + activityName)) {
                        target = info.name;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (target == null) {
            Log.w(TAG, "startActivity: no activity named " + activityName);
            return;
        }
        Intent intent = new Intent().setClassName(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) intent.putExtras(param);
        context.startActivity(intent);
    }

    private static Context appContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
