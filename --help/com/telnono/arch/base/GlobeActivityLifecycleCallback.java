package com.telnono.arch.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks app foreground and background by counting started activities, and attaches a watermark to
 * every resumed activity.
 */
public class GlobeActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private final Application instance;
    private int foregroundActivities = 0;
    private boolean isChangingConfiguration;
    private List<Watermark> waterMarks = new ArrayList<>();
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
        // Count 1 means the first visible activity. The foreground callback is skipped when the
        // last stop was only a configuration change, such as rotation.
        if (++foregroundActivities == 1 && !isChangingConfiguration) {
            // 程序切换到了前台
            ((BaseApplication) instance).doForeground();
        }
        isChangingConfiguration = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume adds another Watermark; nothing here removes entries from waterMarks.
        addWaterMark(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // doBackground fires even when this stop comes from a configuration change; only the
        // matching doForeground is suppressed.
        if (--foregroundActivities == 0) {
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

    }

    private void addWaterMark(Activity activity) {
        // A null params object disables watermarks entirely.
        if (waterMarkParams != null) {
            List<?> filterHosts = waterMarkParams.getFilterHost();
            //过滤掉指定class
            if (filterHosts != null && filterHosts.contains(activity.getClass())) {
                return;
            }
            Watermark waterMark = new Watermark(activity);
            waterMark.setText(waterMarkParams.getTitle());
            waterMark.setTextColor(ContextCompat.getColor(activity, waterMarkParams.getColor()));
            waterMark.setRotation(waterMarkParams.getDegree());
            waterMark.setTextSize(waterMarkParams.getSize());

            // New marks appear only if showWaterMark was called before; otherwise they wait for
            // it.
            if (globalShowWaterMark) {
                waterMark.show();
            }
            waterMarks.add(waterMark);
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
