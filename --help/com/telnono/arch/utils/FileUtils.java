package com.telnono.arch.utils;

/**
 * The app's entry to file and folder helpers; the work is done by AndroidUtilCode's class of the same name.
 */
public final class FileUtils {

    private FileUtils() {
        // static helpers only
    }

    public static boolean copy(String srcPath, String destPath) {
        return com.blankj.utilcode.util.FileUtils.copy(srcPath, destPath);
    }

    public static boolean createOrExistsDir(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath);
    }

    public static boolean createOrExistsFile(String filePath) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(filePath);
    }

    /** Deletes a file or a whole folder. */
    public static boolean delete(String filePath) {
        return com.blankj.utilcode.util.FileUtils.delete(filePath);
    }

    /** Empties the folder, keeping the folder itself. */
    public static boolean deleteAllInDir(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(dirPath);
    }

    /** Length in bytes; -1 when missing (an http(s) path is asked for its content length). */
    public static long getFileLength(String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileLength(filePath);
    }

    public static String getFileName(String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileName(filePath);
    }

    public static String getFileNameNoExtension(String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(filePath);
    }

    /** Size of a file or folder as readable text, e.g. {@code 1.024MB}. */
    public static String getSize(String filePath) {
        return com.blankj.utilcode.util.FileUtils.getSize(filePath);
    }

    public static boolean isFileExists(String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(filePath);
    }
}
