package com.android.xg.tencent.im.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * File helpers of the IM module.
 */
object FileUtils {
    /**
     * The file path behind a uri: the path of a file uri, the media store's path of a content uri, or else a copy of
     * the content in the cache directory. Null when the uri can't be read.
     */
    @JvmStatic
    fun getFilePathByUri(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                val index = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && c.moveToFirst()) {
                    val path = c.getString(index)
                    if (!path.isNullOrEmpty() && File(path).exists()) return path
                }
            }
        }
        return runCatching {
            val target = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "picked_${System.currentTimeMillis()}")
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }
            } ?: return null
            target.absolutePath
        }.getOrNull()
    }

    /** Deletes what is inside the folder at path (or the file at path); with deleteThisPath also the folder itself. */
    @JvmStatic
    fun deleteFolderFile(path: String?, deleteThisPath: Boolean) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteFolderFile(it.absolutePath, true) }
            if (deleteThisPath) file.delete()
        } else if (file.exists()) {
            file.delete()
        }
    }
}
