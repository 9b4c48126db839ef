// Stand-in for the project's ffmpeg bridge (com.telnono.ffmpeg, an ffmpeg-kit style API over the native
// ffmpeg libraries). The native libraries can't run on this host, so every command completes on a worker
// thread with a failure return code and nothing is written.
package com.telnono.ffmpeg;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKit {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ffmpeg-stand-in");
        t.setDaemon(true);
        return t;
    });

    private FFmpegKit() {
    }

    /** Runs an ffmpeg command line (arguments separated by spaces, quoted parts kept together). */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        return executeWithArgumentsAsync(parseArguments(command), completeCallback);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments,
                                                         FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(arguments);
        EXECUTOR.execute(() -> {
            session.complete(new ReturnCode(ReturnCode.NATIVE_UNAVAILABLE),
                    "ffmpeg native libraries are not available on this host");
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        });
        return session;
    }

    static String[] parseArguments(String command) {
        java.util.List<String> args = new java.util.ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == ' ') {
                if (current.length() > 0) {
                    args.add(current.toString());
                    current.setLength(0);
                }
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) args.add(current.toString());
        return args.toArray(new String[0]);
    }
}
