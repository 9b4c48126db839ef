/*
 * Foreground service that records the screen to an MP4 file by mirroring a MediaProjection into a
 * MediaRecorder surface. onStartCommand reads the capture grant and a ScreenRecordConfig from its
 * intent. It then runs startRecord: a foreground notification first, then the projection, then the
 * recorder (which also builds the virtual display), then start. Broadcast actions reach onMessage
 * for pause, resume and stop. stopRecord renames the .tmp output to .mp4 and broadcasts its path
 * or an error, and onDestroy's cancelAll releases everything. isRecording and the save-path fields
 * are shared between setup and stop.
 */
package com.telnono.arch.screenrecorder

import android.content.Context
import android.content.Intent
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.graphics.BitmapFactory
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaCodec
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.telnono.arch.R
import com.telnono.arch.base.BaseService
import com.telnono.arch.network.AppException
import com.telnono.arch.utils.NotificationUtils
import com.telnono.arch.utils.ScreenUtils
import java.io.File
import java.io.IOException

class ScreenRecordService : BaseService() {

    /**
     * The first four actions are registered as incoming commands, and ERROR and END are sent out
     * with payloads under their KEY_ constants.
     */
    companion object {
        const val ACTION_SCREEN_RECORD_START = "ACTION_SCREEN_RECORD_START"
        const val ACTION_SCREEN_RECORD_PAUSE = "ACTION_SCREEN_RECORD_PAUSE"
        const val ACTION_SCREEN_RECORD_RESUME = "ACTION_SCREEN_RECORD_RESUME"
        const val ACTION_SCREEN_RECORD_STOP = "ACTION_SCREEN_RECORD_STOP"
        const val ACTION_SCREEN_RECORD_ERROR = "ACTION_SCREEN_RECORD_ERROR"
        const val KEY_SCREEN_RECORD_ERROR = "KEY_SCREEN_RECORD_ERROR"
        const val ACTION_SCREEN_RECORD_END = "ACTION_SCREEN_RECORD_END"
        const val KEY_SCREEN_RECORD_END = "KEY_SCREEN_RECORD_END"
    }

    private val TAG = "ScreenRecordService"
    private var mMediaRecorder: MediaRecorder? = null
    private var mMediaProjection: MediaProjection? = null
    private var mVirtualDisplay: VirtualDisplay? = null
    private var mMediaCodec: MediaCodec? = null
    /**
     * This becomes true only after prepare and virtual display creation succeed, and it gates
     * stop, pause and resume so they do nothing before setup or after a stop.
     */
    private var isRecording: Boolean = false
    /**
     * The same id is passed to startForeground and later to NotificationUtils.cancel.
     */
    private var ScreenRecordNotificationId: Int = 1
    /**
     * createMediaRecorder sets these save fields, stopRecord uses them to build the .mp4 name, and
     * a successful stop clears them.
     */
    private var mSavePath: String? = null
    private var mSaveFileName: String? = null
    private var mSaveFile: File? = null


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "ScreenRecordService, onStartCommand")

        doRegisterReceiver(
            ACTION_SCREEN_RECORD_START,
            ACTION_SCREEN_RECORD_PAUSE,
            ACTION_SCREEN_RECORD_RESUME,
            ACTION_SCREEN_RECORD_STOP
        )

        // A null intent yields a null code, and startRecord then skips setup. A missing extra
        // yields -1, which is passed on to getMediaProjection.
        var mResultCode = intent?.getIntExtra("resultCode", -1)
        var mResultData = intent?.getParcelableExtra<Intent>("data")
        var mScreenRecordConfig = intent?.getSerializableExtra("ScreenRecordConfig")
        // The intent must carry a ScreenRecordConfig under this key, because the non-null cast
        // throws before startRecord's error handling.
        startRecord(mResultCode, mResultData, mScreenRecordConfig as ScreenRecordConfig)

        // With START_NOT_STICKY the service is not recreated after being killed, because the
        // one-time capture grant in the intent cannot be replayed.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "ScreenRecordService, onDestroy")
        cancelAll()
    }

    private fun createNotificationChannel() {
        val CHANNEL_ID = "ScreenRecorder"
        // Notification channels exist from API 26, and older versions ignore the channel id passed
        // to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            val name: CharSequence = "屏幕录制"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            val mNotificationManager =
                getSystemService(NotificationManager::class.java)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        val mNotification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("屏幕录制").setContentText("录制中...").setSmallIcon(R.drawable.icon_rec_red_dp24)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.icon_rec_red_dp24))
            .setAutoCancel(true).build()
        // startRecord calls this before creating the projection, because recent Android versions
        // require a running foreground service for getMediaProjection.
        startForeground(ScreenRecordNotificationId, mNotification)
    }

    private fun createMediaProjection(mResultCode: Int, mResultData: Intent): MediaProjection {
        Log.i(TAG, "Create MediaProjection")
        val mediaProjectionManager =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        return mediaProjectionManager.getMediaProjection(mResultCode, mResultData)
    }

    /**
     * The virtual display is built here only when mMediaProjection is already set, so startRecord
     * must assign the projection first. Returns null when the config is null or preparation
     * failed.
     */
    private fun createMediaRecorder(mScreenRecordConfig: ScreenRecordConfig?): MediaRecorder? {
        if (mScreenRecordConfig != null) {
            //注意指定文件的形式 -> 文件夹 文件名->Path+Name
            this.mSavePath = mScreenRecordConfig?.savePath
            this.mSaveFileName = mScreenRecordConfig?.fileName
            var file = File(mSavePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            // Output goes to a .tmp file, and any stale one is deleted first. For example,
            // savePath ".../ScreenRecord" with fileName "test" writes test.tmp, which stopRecord
            // renames to test.mp4.
            this.mSaveFile = File(mSavePath, mSaveFileName + ".tmp")
            if (mSaveFile!!.exists()) {
                mSaveFile!!.delete()
            }
            mMediaRecorder = MediaRecorder()
            try {
                //设置视频宽高
                if (mScreenRecordConfig != null) {
                    // A width or height of 0 means full screen size, and the resolved value is
                    // written back into the config object.
                    mScreenRecordConfig.width =
                        if (mScreenRecordConfig.width == 0) ScreenUtils.getScreenWidth() else mScreenRecordConfig.width
                    mScreenRecordConfig.height =
                        if (mScreenRecordConfig.height == 0) ScreenUtils.getScreenHeight() else mScreenRecordConfig.height
                }
                val mWidth: Int = mScreenRecordConfig?.width!!.toInt()
                val mHeight: Int = mScreenRecordConfig?.height!!.toInt()
                //屏幕像素密度
                val density: Int = ScreenUtils.getScreenDensityDpi()
                Log.i(TAG, "当前手机屏幕高宽: ${mWidth}x$mHeight")
                // MediaRecorder needs this order: sources, then output format, then encoders,
                // file, size, rate and prepare. Reordering these calls throws
                // IllegalStateException. The audio source and audio encoder share one flag, so
                // they are set together or not at all.
                if (true == mScreenRecordConfig?.isAudioVoice) {
                    mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                }
                mMediaRecorder?.setVideoSource(MediaRecorder.VideoSource.SURFACE)
                mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                mMediaRecorder?.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                if (true == mScreenRecordConfig?.isAudioVoice) {
                    mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                }
                mMediaRecorder?.setOutputFile(mSaveFile?.absolutePath)
                mMediaRecorder?.setVideoSize(mWidth, mHeight)
                // The defaults are 5 * 1024 * 1024 = 5,242,880 bits per second at 30 fps.
                mMediaRecorder?.setVideoEncodingBitRate(mScreenRecordConfig?.bitRate!!.toInt())
                mMediaRecorder?.setVideoFrameRate(mScreenRecordConfig?.fps!!.toInt())
                // For a SURFACE video source, getSurface is valid only after prepare, so the
                // virtual display is created after this call.
                mMediaRecorder?.prepare()
                mVirtualDisplay = if (mMediaProjection != null) {
                    mMediaProjection?.createVirtualDisplay(
                        "ScreenRecorderBuild", mWidth, mHeight, density,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mMediaRecorder?.getSurface(), null, null
                    )
                } else {
                    null
                }
                isRecording = true
                Log.i(TAG, "当前录制参数, fps=${mScreenRecordConfig?.fps},bit=${mScreenRecordConfig?.bitRate}")
            } catch (e: Exception) {
                Log.e(TAG, "IllegalStateException preparing MediaRecorder: " + e.message)
                // The recorder is released and nulled, so startRecord sees null and does not call
                // start.
                mMediaRecorder?.release()
                mMediaRecorder = null
                sendMessage(ACTION_SCREEN_RECORD_ERROR, KEY_SCREEN_RECORD_ERROR, AppException(e))
                stopSelf()
            }
            // Null is returned when the config is null or preparing the recorder failed.
            return mMediaRecorder
        } else {
            return null
        }
    }

    fun startRecord(mResultCode: Int?, mResultData: Intent?, mScreenRecordConfig: ScreenRecordConfig) {
        try {
            Log.i(TAG, "ScreenRecordConfig: ${mScreenRecordConfig}")
            // The notification is shown even when the code or data is null and nothing else gets
            // created.
            createNotificationChannel()
            if (mResultCode != null) {
                if (mResultData != null) {
                    mMediaProjection = createMediaProjection(mResultCode, mResultData)
                    mMediaRecorder = createMediaRecorder(mScreenRecordConfig)
                    if (mMediaRecorder != null) {
                        mMediaRecorder?.start()
                    }
                }
            }
        } catch (e: Exception) {
            // This also catches failures from createMediaProjection and from MediaRecorder.start.
            Log.e(TAG, "IllegalStateException preparing MediaRecorder: " + e.message)
            sendMessage(ACTION_SCREEN_RECORD_ERROR, KEY_SCREEN_RECORD_ERROR, AppException(e))
            stopSelf()
        }
    }

    @Throws(IOException::class)
    private fun createMediaCodec(): MediaCodec? {
        mMediaCodec = MediaCodec.createByCodecName("")
        return mMediaCodec
    }

    fun stopRecord() {
        if (isRecording) {
            isRecording = false
            // Listeners are detached before stop, so no callbacks arrive during teardown.
            mMediaRecorder?.run {
                setOnErrorListener(null)
                setOnInfoListener(null)
                setPreviewDisplay(null)
            }
            try {
                try {
                    // MediaRecorder.stop throws when no valid data was recorded, for example when
                    // stopping right after start. In that case the file is not renamed and ERROR
                    // is sent instead of END.
                    mMediaRecorder?.stop()
                    //保存成功后，重命名文件的名字
                    var mNewFile = File(mSavePath, mSaveFileName + ".mp4")
                    // The .tmp output becomes fileName.mp4, and its absolute path is sent with
                    // ACTION_SCREEN_RECORD_END.
                    mSaveFile?.renameTo(mNewFile)
                    Log.i(TAG, "stopRecord,${mNewFile?.absolutePath}")
                    sendMessage(ACTION_SCREEN_RECORD_END, KEY_SCREEN_RECORD_END, "${mNewFile?.absolutePath}")
                    mSaveFile = null
                    mSavePath = null
                    mSaveFileName = null
                } catch (e: Exception) {
                    Log.e(TAG, "stopRecord， ${e.message}")
                    sendMessage(ACTION_SCREEN_RECORD_ERROR, KEY_SCREEN_RECORD_ERROR, AppException(e))
                }
            } finally {
                // The finally block runs on both success and failure, so the recorder returns to
                // its initial state and the display and projection end. Final release still
                // happens in cancelAll.
                mMediaRecorder?.reset()
                mVirtualDisplay?.release()
                mMediaProjection?.stop()
            }
        }
    }

    /**
     * MediaRecorder.resume and pause exist from API 24, and both act only while isRecording is
     * true.
     */
    fun resume() {
        if (isRecording) {
            mMediaRecorder?.run {
                resume()
            }
        }
    }

    fun pause() {
        if (isRecording) {
            mMediaRecorder?.run {
                pause()
            }
        }
    }

    /**
     * Each non-null resource is released and then nulled, so a second call only cancels the
     * notification again.
     */
    fun cancelAll() {
        if (mMediaRecorder != null) {
            mMediaRecorder?.release()
        }
        mMediaRecorder = null
        if (mVirtualDisplay != null) {
            mVirtualDisplay?.release()
        }
        mVirtualDisplay = null
        if (mMediaProjection != null) {
            mMediaProjection?.stop()
        }
        mMediaProjection = null
        NotificationUtils.cancel(ScreenRecordNotificationId)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        if (intent != null) {
            var action = intent.action
            // startRecord has usually started the recorder already, so a START command tends to
            // throw IllegalStateException, which is logged and ignored here.
            if (action == ACTION_SCREEN_RECORD_START) {
                try {
                    mMediaRecorder?.start()
                } catch (e: IllegalStateException) {
                    Log.e(TAG, "start ignored, recorder not in prepared state: " + e.message)
                }
            } else if (action == ACTION_SCREEN_RECORD_PAUSE) {
                pause()
            } else if (action == ACTION_SCREEN_RECORD_RESUME) {
                resume()
            } else if (action == ACTION_SCREEN_RECORD_STOP) {
                stopRecord()
                // Stopping the service leads to onDestroy, which calls cancelAll to release the
                // recorder, display and projection.
                stopSelf()
            }
        }
    }
}
