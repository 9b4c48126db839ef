// Stand-in for the project's ffmpeg bridge (see FFmpegKit): told once a command has ended.
package com.telnono.ffmpeg;

@FunctionalInterface
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
