package com.telnono.arch.utils;

import android.media.MediaMetadataRetriever;

/**
 * Facts about local video files.
 */
public final class VideoUtils {

    private VideoUtils() {
        // static helpers only
    }

    /** The duration in milliseconds; 0 when the file can't be read as a video. */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
