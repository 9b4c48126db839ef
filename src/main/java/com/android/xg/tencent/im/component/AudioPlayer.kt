/*
 * One shared instance from getInstance holds at most one MediaRecorder, with its callback and
 * start time. startRecord first ends any take still running, then records into a new file.
 * stopRecord hands the result to the callback that started the take and clears it, so each take
 * reports once. A missing permission or a failed setup reports false at once.
 */
package com.android.xg.tencent.im.component

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * Records voice messages (AAC in an .m4a file under the app's cache). startRecord asks for the microphone
 * permission when it is missing; stopRecord ends the take and tells the callback whether a usable recording (at
 * least one second) was made.
 */
class AudioPlayer private constructor() {
    interface Callback {
        fun onCompletion(success: Boolean?)
    }

    companion object {
        private const val TAG = "AudioPlayer"
        private const val MIN_RECORD_MS = 1000L
        private val sInstance by lazy { AudioPlayer() }

        @JvmStatic
        fun getInstance(): AudioPlayer = sInstance
    }

    private var recorder: MediaRecorder? = null
    private var callback: Callback? = null
    private var startTime = 0L

    /** The file of the last recording, or null. */
    var path: String? = null
        private set

    fun startRecord(activity: FragmentActivity, callback: Callback) {
        // Without the permission, the request is only shown and false is reported straight away;
        // the caller must call startRecord again once it is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            callback.onCompletion(false)
            return
        }
        // Drops a take still running; its callback is cleared here and never hears back.
        stopInternal()
        this.callback = callback
        val file = File(activity.cacheDir, "record_${System.currentTimeMillis()}.m4a")
        path = file.absolutePath
        try {
            @Suppress("DEPRECATION")
            recorder = MediaRecorder()
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            // Set after start() so the length check in stopRecord measures from when recording
            // really began.
            startTime = System.currentTimeMillis()
        } catch (e: Exception) {
            Log.e(TAG, "startRecord failed", e)
            recorder?.release()
            recorder = null
            this.callback = null
            callback.onCompletion(false)
        }
    }

    fun stopRecord() {
        // No callback means no take is running, for example on a second stopRecord, so nothing is
        // reported.
        val cb = callback ?: return
        // Short takes fail: started at 10000 ms and stopped at 10600 ms gives 600 < 1000, so the
        // file is deleted and false is reported.
        val ok = stopInternal() && System.currentTimeMillis() - startTime >= MIN_RECORD_MS
        if (!ok) path?.let { File(it).delete() }
        cb.onCompletion(ok)
    }

    private fun stopInternal(): Boolean {
        // recorder and callback are cleared before stop() so that a repeated call finds nothing
        // left to stop.
        val r = recorder ?: return false
        recorder = null
        callback = null
        return try {
            // stop() throws when nothing usable was captured; that counts as a failed take, and
            // release() runs either way.
            r.stop()
            true
        } catch (e: Exception) {
            false
        } finally {
            r.release()
        }
    }
}
