// Stand-in for FFmpegKit (native media transcoder): a plain replacement that lets the code run.
package com.telnono.ffmpeg;

public class FFmpegSession {
    private final String command;
    private volatile ReturnCode returnCode;

    FFmpegSession(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    void complete(int code) {
        returnCode = new ReturnCode(code);
    }
}
