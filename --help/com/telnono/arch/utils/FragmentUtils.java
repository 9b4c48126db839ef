package com.telnono.arch.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The app's entry to fragment transactions; the work is done by AndroidUtilCode's class of the same name.
 */
public final class FragmentUtils {

    private FragmentUtils() {
        // static helpers only
    }

    public static void add(FragmentManager fm, Fragment add, @IdRes int containerId) {
        com.blankj.utilcode.util.FragmentUtils.add(fm, add, containerId);
    }

    public static void replace(FragmentManager fm, Fragment fragment, @IdRes int containerId) {
        com.blankj.utilcode.util.FragmentUtils.replace(fm, fragment, containerId);
    }

    public static void remove(Fragment remove) {
        com.blankj.utilcode.util.FragmentUtils.remove(remove);
    }
}
