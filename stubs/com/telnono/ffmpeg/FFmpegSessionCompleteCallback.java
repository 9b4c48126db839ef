// Stand-in for FFmpegKit (native media transcoder): a plain replacement that lets the code run.
package com.telnono.ffmpeg;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
