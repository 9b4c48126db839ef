package com.telnono.arch.utils;

/**
 * The app's entry to input checks; the work is done by AndroidUtilCode's class of the same name.
 */
public final class RegexUtils {

    private RegexUtils() {
        // static helpers only
    }

    /** A mainland mobile number in its simple form: 1 followed by 10 digits. */
    public static boolean isMobileSimple(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileSimple(input);
    }

    /** A mainland mobile number of a known carrier prefix. */
    public static boolean isMobileExact(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileExact(input);
    }
}
