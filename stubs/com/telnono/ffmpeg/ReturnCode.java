// Stand-in for the project's ffmpeg bridge (see FFmpegKit): the exit code of one command.
package com.telnono.ffmpeg;

public class ReturnCode {

    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;
    /** Used by this stand-in: the ffmpeg program could not be started. */
    public static final int NOT_STARTED = 127;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == CANCEL;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
