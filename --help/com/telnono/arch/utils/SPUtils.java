package com.telnono.arch.utils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared preferences by file name; the work is done by AndroidUtilCode's class of the same name.
 * {@link #getInstance()} is the file {@code spUtils}. Writes are applied asynchronously.
 */
public final class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final com.blankj.utilcode.util.SPUtils sp;

    private SPUtils(com.blankj.utilcode.util.SPUtils sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        return getInstance("");
    }

    /** One instance per file name; a blank name is the default file. */
    public static SPUtils getInstance(String spName) {
        String key = spName == null ? "" : spName;
        synchronized (INSTANCES) {
            SPUtils instance = INSTANCES.get(key);
            if (instance == null) {
                instance = new SPUtils(com.blankj.utilcode.util.SPUtils.getInstance(key));
                INSTANCES.put(key, instance);
            }
            return instance;
        }
    }

    public void put(@NonNull String key, String value) {
        sp.put(key, value);
    }

    public void put(@NonNull String key, boolean value) {
        sp.put(key, value);
    }

    /** {@code ""} when the key is missing. */
    public String getString(@NonNull String key) {
        return sp.getString(key);
    }

    public String getString(@NonNull String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void clear() {
        sp.clear();
    }
}
