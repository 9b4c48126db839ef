// Stand-in for Tencent's TUICore theme manager (not served by any registry here): resolves theme attributes and
// keeps the chosen theme (0 light, 1 lively, 2 serious) in the app's preferences.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.util.TypedValue;

public class TUIThemeManager {
    public static final int THEME_LIGHT = 0;
    public static final int THEME_LIVELY = 1;
    public static final int THEME_SERIOUS = 2;
    private static final String PREFS = "tuicore_theme";
    private static final String KEY = "current_theme";
    private static final TUIThemeManager INSTANCE = new TUIThemeManager();

    public static TUIThemeManager getInstance() {
        return INSTANCE;
    }

    /** The resource that attrId names in context's theme (a colour or drawable id), or 0 when it names none. */
    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrId, value, true)) return 0;
        return value.resourceId;
    }

    public void changeTheme(Context context, int themeId) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putInt(KEY, themeId).apply();
    }

    public int getCurrentTheme(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, THEME_LIGHT);
    }
}
