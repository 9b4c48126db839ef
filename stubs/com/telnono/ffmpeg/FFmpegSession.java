// Stand-in for the project's ffmpeg bridge (see FFmpegKit): one command run by the host's ffmpeg and its outcome.
package com.telnono.ffmpeg;

public class FFmpegSession {

    private final String[] arguments;
    private volatile ReturnCode returnCode;
    private volatile String output = "";

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    void complete(ReturnCode returnCode, String output) {
        this.returnCode = returnCode;
        this.output = output;
    }

    public String[] getArguments() {
        return arguments;
    }

    /** null while the command runs. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }
}
