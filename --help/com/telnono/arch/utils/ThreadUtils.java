package com.telnono.arch.utils;

/**
 * Background tasks and main-thread posting; the work is done by AndroidUtilCode's class of the same name.
 */
public final class ThreadUtils {

    private ThreadUtils() {
        // static helpers only
    }

    /**
     * Runs on a pool sized to the CPU count; {@link #onSuccess}, {@link #onFail} and {@link #onCancel} are
     * delivered on the main thread.
     */
    public abstract static class Task<T> extends com.blankj.utilcode.util.ThreadUtils.Task<T> {
    }

    public static <T> void executeByCpu(Task<T> task) {
        com.blankj.utilcode.util.ThreadUtils.executeByCpu(task);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
