package com.telnono.arch.utils;

import java.lang.reflect.Type;

/**
 * The app's entry to JSON through one shared Gson; the work is done by AndroidUtilCode's class of the same name.
 */
public final class GsonUtils {

    private GsonUtils() {
        // static helpers only
    }

    public static String toJson(Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }
}
