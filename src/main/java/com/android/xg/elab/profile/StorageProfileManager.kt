/*
 * Builds file paths under the app's cache and files directories for APKs, videos, video covers,
 * captures, comparisons and screen recordings, and copies images and videos into the shared
 * MediaStore. A single instance lives in the companion object, and creating it writes the launcher
 * icon as a PNG into DCIM/ELabMC. Several getters put a millisecond timestamp in the file name, so
 * calls made in different milliseconds get different names. The compare, capture, compare-video
 * and screen-record getters create their directory first; the APK, cache-video and copied-video
 * getters do not. saveToDCMI and saveToMovies insert a MediaStore row, stream data into it, and
 * delete the row if writing fails. getELabAiWorkPath rebuilds a working folder from assets on
 * every call.
 */
package com.android.xg.elab.profile

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.android.xg.elab.R
import com.telnono.arch.base.extend.appContext
import com.telnono.arch.utils.AssetsUtils
import com.telnono.arch.utils.BitmapUtils
import com.telnono.arch.utils.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.PrintWriter
import java.nio.charset.Charset
import kotlin.io.buffered
import kotlin.io.use

/**
 * Keeps no per-call state; every getter reads appContext when it runs, so results follow the
 * current cacheDir and filesDir.
 */
class StorageProfileManager {

    companion object {
        private const val PER_GLOBAL_ROOT_DIR = "account_per_profile_manager"
        val TAG = "StorageProfileManager"
        /**
         * Created when the companion object initializes, so the init block and its storage writes
         * run on whichever thread first touches the class.
         */
        private val ourInstance = StorageProfileManager()
        val instance: StorageProfileManager
            get() = ourInstance
    }

    // Puts a copy of the launcher icon into DCIM/ELabMC
    init {
        // The path ends with a separator so that file names can be appended directly.
        var dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath +
                File.separator + "ELabMC" + File.separator

        // If the directory cannot be created, the icon is skipped and the failure is only logged;
        // nothing is thrown.
        if (FileUtils.createOrExistsDir(dirPath)) {
            val outPicPath = "${dirPath!!}elab.png"
            Log.i(TAG, outPicPath)
            val bitmap = BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher)
            BitmapUtils.save(bitmap, dirPath + "elab.png", Bitmap.CompressFormat.PNG)
        } else {
            Log.i(TAG, "create dir failed")
        }

    }

    /**
     * Returns <cache>/apk/ with a trailing separator and does not create the directory.
     */
    fun getApkCachePath(): String {
        return appContext.cacheDir.absoluteFile.absolutePath + File.separator + "apk" + File.separator
    }

    fun getAppCacheRootPath(): String {
        return appContext.cacheDir.absoluteFile.absolutePath
    }

    fun getAppCacheVideoPath(): String {
        return appContext.cacheDir.absoluteFile.absolutePath + File.separator + "video" + File.separator
    }

    /**
     * Gives, for example, <cache>/video/<millis>.mp4. Two calls in the same millisecond get the
     * same path.
     */
    fun getAppCopyedVideoPath(): String {
        return appContext.cacheDir.absoluteFile.absolutePath +
                File.separator + "video" + File.separator + System.currentTimeMillis() + ".mp4"
    }

    /**
     * Saves one frame of the video at path as a PNG under <cache>/cover. Returns that path, or an
     * empty string if saving fails. An unreadable source makes setDataSource throw to the caller.
     * The finally block releases the retriever on every path.
     */
    fun getAppVideoCover(path: String): String {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(path)
            val coverPath = appContext.cacheDir.absoluteFile.absolutePath +
                    File.separator + "cover" + File.separator + System.currentTimeMillis() + ".png"
            val result = BitmapUtils.save(mmr.frameAtTime, coverPath, Bitmap.CompressFormat.PNG)
            return if (result) {
                coverPath
            } else {
                ""
            }
        } finally {
            mmr.release()
        }
    }

    /**
     * Copies the asset ebs.png into <cache>/logo on every call, including each read of
     * ebsWaterMarkPath. Returns null if the copy reports failure.
     */
    fun getEbsWaterMarkPath(): String? {
        val outPath = appContext.cacheDir.absolutePath +
                File.separator + "logo" + File.separator + "ebs.png"
        val result = AssetsUtils.copyOneFileFromAssetsToSD(appContext,"ebs.png", outPath)
        return if (result) {
            outPath
        } else {
            null
        }
    }

    /**
     * The result of createOrExistsDir is ignored, so a path is returned even if the directory
     * could not be made.
     */
    fun getELabComparePath(): String? {
        val dirPath = appContext.cacheDir.absoluteFile.absolutePath +
                File.separator + "elab" + File.separator + "compare" + File.separator
        FileUtils.createOrExistsDir(dirPath)
        return dirPath + "compare_" + System.currentTimeMillis() + ".png"
    }

    fun getELabCapturePath(): String? {
        val dirPath = appContext.cacheDir.absoluteFile.absolutePath +
                File.separator + "elab" + File.separator + "capture" + File.separator
        FileUtils.createOrExistsDir(dirPath)
        return dirPath + "capture_" + System.currentTimeMillis() + ".png"
    }

    fun getELabCompareVideoPath(): String? {
        val dirPath = appContext.cacheDir.absoluteFile.absolutePath +
                File.separator + "elab" + File.separator + "video" + File.separator
        FileUtils.createOrExistsDir(dirPath)
        return dirPath + "video_" + System.currentTimeMillis() + ".mp4"
    }

    /**
     * Returns the directory with a trailing separator; add getELabScreenRecordName to get a full
     * file path.
     */
    fun getELabScreenRecordDir(): String? {
        val dirPath = appContext.cacheDir.absoluteFile.absolutePath +
                File.separator + "elab" + File.separator + "screen_record" + File.separator
        FileUtils.createOrExistsDir(dirPath)
        return dirPath
    }

    /**
     * Returns a bare file name with no directory.
     */
    fun getELabScreenRecordName(): String? {
        return "screen_record_" + System.currentTimeMillis() + ".mp4"
    }

    /**
     * Decodes the file as a bitmap and re-encodes it as JPEG at quality 90 into a new MediaStore
     * image row named after the file without its extension. All exceptions are caught and printed,
     * so the caller gets no failure signal.
     */
    fun saveToDCMI(context:Context, filePath: String?) {
        try {
            val values = ContentValues()
            values.put(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    FileUtils.getFileNameNoExtension(filePath)
            )

            // RELATIVE_PATH exists from Android 10 (Q). Earlier releases take the location from
            // the DATA column, and here that is a file in the Pictures directory, not DCIM/ELabMC.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/ELabMC")
            } else {
                val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
                values.put(MediaStore.Images.Media.DATA,
                        dirPath + File.separator + FileUtils.getFileNameNoExtension(filePath) + ".jpg")
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")

            // insert can return null; in that case nothing is written and no error is raised.
            val uri = context.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val outputStream = context.contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    try {
                        // BitmapFactory.decodeFile returns null for a missing or undecodable file,
                        // so compress then throws NullPointerException, and the catch below
                        // removes the row.
                        BitmapFactory.decodeFile(filePath).compress(
                                Bitmap.CompressFormat.JPEG,
                                90,
                                outputStream
                        )
                        outputStream.flush()
                    } catch (e: Exception) {
                        // Deletes the partly written row so the gallery keeps no empty entry. The
                        // rethrow ends in the outer catch, and the stream is still closed by
                        // finally.
                        context.contentResolver.delete(uri, null, null)
                        throw e
                    } finally {
                        outputStream.close()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the file's bytes unchanged into a new MediaStore video row. Before Android 10 the
     * DATA path keeps the file's full name, including its extension, in the Pictures directory.
     */
    fun saveToMovies(context:Context, filePath: String?) {
        Log.i(TAG, "saveToMovies")
        try {
            val values = ContentValues()
            values.put(
                MediaStore.Video.Media.DISPLAY_NAME,
                FileUtils.getFileNameNoExtension(filePath)
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/ELabMC")
            } else {
                val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
                // A null filePath throws here, before any row is inserted, and the outer catch
                // handles it.
                values.put(MediaStore.Video.Media.DATA, dirPath + File.separator + File(filePath).name)
            }
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/*")

            val uri = context.contentResolver
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val outputStream = context.contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    try {
                        // A missing file throws FileNotFoundException, which leads to the row
                        // being deleted.
                        val inputStream = FileInputStream(filePath)
                        try {
                            // A 1 MiB buffer; read returns -1 at end of file, which ends the loop.
                            val buffer = ByteArray(1 shl 20)
                            var n: Int = inputStream.read(buffer)
                            while (n != -1) {
                                outputStream.write(buffer, 0, n)
                                n = inputStream.read(buffer)
                            }
                        } finally {
                            inputStream.close()
                        }
                        outputStream.flush()
                    } catch (e: Exception) {
                        context.contentResolver.delete(uri, null, null)
                        throw e
                    } finally {
                        outputStream.close()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(FileNotFoundException::class)
    fun getELabAiWorkPath(esr: String): String? {
        val dirPath = appContext.filesDir.absolutePath + File.separator + "iflytek" + File.separator
        // Clearing the directory first means files left by an earlier call are discarded before
        // the asset copy.
        FileUtils.deleteAllInDir(dirPath)
        FileUtils.createOrExistsDir(dirPath)
        AssetsUtils.copyFolderFromAssetsToSD(appContext, "iflytek", dirPath)

        val esrAppFilePath = "${dirPath}esr/cn_fsa/App.txt"
        FileUtils.delete(esrAppFilePath)
        FileUtils.createOrExistsFile(esrAppFilePath)
        // Writes esr and a line separator in GBK. use closes the writer, which flushes the
        // buffered text to disk.
        PrintWriter(
                File(esrAppFilePath)
                .writer(Charset.forName("GBK")).buffered()
        ).use {
            it.println(esr)
        }

        // Returns the work directory with a trailing separator, not the App.txt path.
        return dirPath
    }

    // Callers read these as properties as well as through the functions above.
    val appCacheVideoPath: String @JvmName("appCacheVideoPath") get() = getAppCacheVideoPath()
    val appCopyedVideoPath: String @JvmName("appCopyedVideoPath") get() = getAppCopyedVideoPath()
    val ebsWaterMarkPath: String? @JvmName("ebsWaterMarkPath") get() = getEbsWaterMarkPath()
    val eLabComparePath: String? @JvmName("eLabComparePath") get() = getELabComparePath()
    val eLabCapturePath: String? @JvmName("eLabCapturePath") get() = getELabCapturePath()
    val eLabCompareVideoPath: String? @JvmName("eLabCompareVideoPath") get() = getELabCompareVideoPath()
    val eLabScreenRecordDir: String? @JvmName("eLabScreenRecordDir") get() = getELabScreenRecordDir()
    val eLabScreenRecordName: String? @JvmName("eLabScreenRecordName") get() = getELabScreenRecordName()
}
