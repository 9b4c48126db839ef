package com.telnono.arch.utils;

/**
 * The app's entry to reading and writing whole files; the work is done by AndroidUtilCode's class of the same name.
 */
public final class FileIOUtils {

    private FileIOUtils() {
        // static helpers only
    }

    /** The file's text, or {@code null} when it can't be read. */
    public static String readFile2String(String filePath) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2String(filePath);
    }

    /** Writes (replacing) the file, creating its parent folders; {@code false} on failure. */
    public static boolean writeFileFromString(String filePath, String content) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromString(filePath, content);
    }
}
