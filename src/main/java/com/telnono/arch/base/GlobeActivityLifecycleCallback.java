/*
 * Application-wide activity observer with two jobs. It counts started activities, calling the
 * application's doForeground when the count rises from zero and doBackground when it falls to
 * zero. It also attaches one Watermark to each resumed activity using the configured
 * WaterMarkParams. A flag carried from stop to start keeps a configuration change, such as a
 * rotation, from firing that pair. The show and hide calls switch a global flag that also applies
 * to watermarks created later.
 */
package com.telnono.arch.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobeActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Cast to BaseApplication in the start and stop callbacks, so the application passed in must
     * extend it.
     */
    private final Application instance;
    private int foregroundActivities = 0;
    /**
     * Example: a single activity rotates. Its stop drops the count from 1 to 0, skips doBackground
     * and sets this flag to true. The new instance's start raises the count from 0 to 1, skips
     * doForeground and resets the flag.
     */
    private boolean isChangingConfiguration;
    private List<Watermark> waterMarks = new ArrayList<>();
    private final Map<Activity, Watermark> activityMarks = new HashMap<>();
    private boolean globalShowWaterMark = false;

    private WaterMarkParams waterMarkParams;

    public GlobeActivityLifecycleCallback(Application application) {
        this.instance = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++foregroundActivities == 1 && !isChangingConfiguration) {
            // 程序切换到了前台
            ((BaseApplication) instance).doForeground();
        }
        isChangingConfiguration = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each activity gets one Watermark; it is removed from waterMarks when the activity is destroyed.
        addWaterMark(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // doBackground is skipped when this stop comes from a configuration change, matching the
        // suppressed doForeground.
        if (--foregroundActivities == 0 && !activity.isChangingConfigurations()) {
            // 程序切换到了后台
            ((BaseApplication) instance).doBackground();
        }
        isChangingConfiguration = activity.isChangingConfigurations();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Watermark mark = activityMarks.remove(activity);
        if (mark != null) {
            waterMarks.remove(mark);
        }
    }

    private void addWaterMark(Activity activity) {
        // With no params set, no watermark is ever created.
        if (waterMarkParams != null) {
            if (activityMarks.containsKey(activity)) {
                return;
            }
            List<?> filterHosts = waterMarkParams.getFilterHost();
            //过滤掉指定class
            if (filterHosts != null && filterHosts.contains(activity.getClass())) {
                return;
            }
            Watermark waterMark = new Watermark(activity);
            waterMark.setText(waterMarkParams.getTitle());
            // getColor expects a color resource id from the params.
            waterMark.setTextColor(ContextCompat.getColor(activity, waterMarkParams.getColor()));
            waterMark.setRotation(waterMarkParams.getDegree());
            waterMark.setTextSize(waterMarkParams.getSize());

            if (globalShowWaterMark) {
                waterMark.show();
            }
            waterMarks.add(waterMark);
            activityMarks.put(activity, waterMark);
        }
    }

    public void setWaterMarkParams(WaterMarkParams params) {
        waterMarkParams = params;
    }

    public void showWaterMark() {
        globalShowWaterMark = true;
        for (Watermark mark : waterMarks) {
            mark.show();
        }
    }

    public void hideWaterMark() {
        globalShowWaterMark = false;
        for (Watermark mark : waterMarks) {
            mark.hide();
        }
    }
}
