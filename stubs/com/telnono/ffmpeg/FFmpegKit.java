// Stand-in for FFmpegKit (native media transcoder): a plain replacement that lets the code run.
// No codecs are bundled: a command "... -i INPUT ... OUTPUT" copies the input's bytes to the output unchanged.
package com.telnono.ffmpeg;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession(command);
        new Thread(() -> {
            session.complete(run(command));
            if (callback != null) callback.apply(session);
        }, "FFmpegKit").start();
        return session;
    }

    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(command);
        session.complete(run(command));
        return session;
    }

    private static int run(String command) {
        String[] args = command.trim().split("\\s+");
        String input = null;
        boolean overwrite = false;
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals("-i")) input = args[i + 1];
            if (args[i].equals("-y")) overwrite = true;
        }
        String output = args[args.length - 1];
        if (input == null || output.startsWith("-") || output.equals(input)) return 1;
        File in = new File(input);
        File out = new File(output);
        if (!in.isFile()) return 1;
        if (out.exists() && !overwrite) return 1;
        try {
            Files.copy(in.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return ReturnCode.SUCCESS;
        } catch (IOException e) {
            return 1;
        }
    }
}
