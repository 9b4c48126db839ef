package com.telnono.arch.utils;

import android.app.Activity;
import android.app.Application;

/**
 * Holds the application for the other helpers of this package. The work is done by AndroidUtilCode's
 * {@code Utils}, which also finds the application by itself when {@link #init} has not run yet.
 */
public final class Utils {

    private Utils() {
        // static helpers only
    }

    /** Called once from {@code Application.onCreate}; registers the activity-lifecycle tracking. */
    public static void init(Application app) {
        com.blankj.utilcode.util.Utils.init(app);
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    /** Told when the app's first activity comes to the front and when the last one leaves it. */
    public interface OnAppStatusChangedListener extends com.blankj.utilcode.util.Utils.OnAppStatusChangedListener {

        @Override
        void onForeground(Activity activity);

        @Override
        void onBackground(Activity activity);
    }
}
