package com.telnono.arch.utils;

import android.content.Context;
import java.util.Locale;

/**
 * The app's entry to the in-app language; the work is done by AndroidUtilCode's class of the same name.
 */
public final class LanguageUtils {

    private LanguageUtils() {
        // static helpers only
    }

    /** Stores the locale and applies it to the app; with {@code isRelaunchApp} the launcher activity is started again. */
    public static void applyLanguage(Locale locale, boolean isRelaunchApp) {
        com.blankj.utilcode.util.LanguageUtils.applyLanguage(locale, isRelaunchApp);
    }

    public static void applySystemLanguage(boolean isRelaunchApp) {
        com.blankj.utilcode.util.LanguageUtils.applySystemLanguage(isRelaunchApp);
    }

    /** For {@code Activity.attachBaseContext}: the context with the stored locale applied. */
    public static Context attachBaseContext(Context context) {
        return com.blankj.utilcode.util.LanguageUtils.attachBaseContext(context);
    }

    /** The stored locale, or {@code null} when the system language is followed. */
    public static Locale getAppliedLanguage() {
        return com.blankj.utilcode.util.LanguageUtils.getAppliedLanguage();
    }

    public static boolean isAppliedLanguage() {
        return com.blankj.utilcode.util.LanguageUtils.isAppliedLanguage();
    }

    public static Locale getAppContextLanguage() {
        return com.blankj.utilcode.util.LanguageUtils.getAppContextLanguage();
    }
}
