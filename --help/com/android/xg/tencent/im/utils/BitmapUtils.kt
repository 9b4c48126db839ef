package com.android.xg.tencent.im.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

/**
 * Video helpers of the IM module.
 */
object BitmapUtils {
    /** The first frame of a local video, or null. */
    @JvmStatic
    fun getLocalVideoBitmap(path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            runCatching { retriever.release() }
        }
    }

    /** A local video's length in whole seconds (0 when unknown). */
    @JvmStatic
    fun getLocalVideoDuration(path: String?): Int {
        if (path.isNullOrEmpty()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L).div(1000).toInt()
        } catch (e: Exception) {
            0
        } finally {
            runCatching { retriever.release() }
        }
    }
}
