// Stand-in for the project's ffmpeg bridge (com.telnono.ffmpeg, an ffmpeg-kit style API over the native
// ffmpeg libraries, which can't run on this host): each command runs, one at a time on a worker thread, as the
// arguments of the host's `ffmpeg` program (Debian's package); its exit code is the session's return code and
// its console output the session's output.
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
            run(session);
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        });
        return session;
    }

    private static void run(FFmpegSession session) {
        java.util.List<String> command = new java.util.ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.addAll(java.util.Arrays.asList(session.getArguments()));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            session.complete(new ReturnCode(process.waitFor()), output);
        } catch (java.io.IOException e) {
            session.complete(new ReturnCode(ReturnCode.NOT_STARTED), "ffmpeg could not be started: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            session.complete(new ReturnCode(ReturnCode.CANCEL), "interrupted");
        }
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
