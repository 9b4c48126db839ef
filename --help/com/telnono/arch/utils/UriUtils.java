package com.telnono.arch.utils;

import android.net.Uri;
import java.io.File;

/**
 * The app's entry to uri and file conversion; the work is done by AndroidUtilCode's class of the same name.
 */
public final class UriUtils {

    private UriUtils() {
        // static helpers only
    }

    /** A content uri through the library's file provider ({@code <package>.utilcode.fileprovider}, declared in the app manifest). */
    public static Uri file2Uri(File file) {
        return com.blankj.utilcode.util.UriUtils.file2Uri(file);
    }

    /** The file behind a file or content uri; content that has no path is copied to the cache. */
    public static File uri2File(Uri uri) {
        return com.blankj.utilcode.util.UriUtils.uri2File(uri);
    }
}
