package com.telnono.arch.utils;

import android.graphics.Bitmap;

/**
 * The app's entry to image files; the work is done by AndroidUtilCode's class of the same name.
 */
public final class ImageUtils {

    private ImageUtils() {
        // static helpers only
    }

    /** Writes the bitmap to the path, creating the folders; {@code false} for an empty bitmap or a write error. */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save(src, filePath, format);
    }
}
