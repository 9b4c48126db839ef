/*
 * Hosts the preview surface, the photo view and a CaptureLayout, and drives a Camera. The camera
 * opens only while the surface exists, through surfaceCreated or onResume, and is freed by
 * surfaceDestroyed or onPause. CaptureLayout's capture events go to takePicture, startRecord and
 * stopRecord, and its cancel and confirm go to discard and deliver. photo and videoFile hold the
 * pending result until deliver hands it to JCameraListener or discard drops it. startRecord
 * unlocks the camera for MediaRecorder and stopRecord locks it again.
 */
package com.android.xg.tencent.im.component.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.media.MediaRecorder
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.LayoutChatInputCameraViewBinding
import com.android.xg.tencent.im.utils.BitmapUtils
import java.io.File

/**
 * The chat's camera (layout layout_chat_input_camera_view): previews the camera, takes a photo on a tap of the
 * capture button and records a video (into [setSaveVideoPath]) while it is held, as [setFeatures] allows. After a
 * capture the photo is shown for confirm or cancel; on confirm [JCameraListener] gets the photo, or the video's path
 * with its first frame. image_switch switches between the back and front camera; a tap on the preview focuses.
 * Attributes (styleable JCameraView): iconSize, iconMargin, iconSrc (switch icon), duration_max (ms, longest video).
 */
@Suppress("DEPRECATION")
class JCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SurfaceHolder.Callback {

    /**
     * recordSuccess gets the file's absolute path and its first frame, which is null when it can't
     * be read.
     */
    interface JCameraListener {
        fun captureSuccess(bitmap: Bitmap)
        fun recordSuccess(url: String, firstFrame: Bitmap?)
    }

    /**
     * onError covers a camera that fails to open, a missing camera and an undecodable photo;
     * AudioPermissionError gets any exception thrown while starting a recording.
     */
    interface ErrorListener {
        fun onError()
        fun AudioPermissionError()
    }

    private val binding = LayoutChatInputCameraViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null while closed; most actions return early then.
     */
    private var camera: Camera? = null
    /**
     * Passed to Camera.open; switchCamera toggles it between the two facing constants, and it
     * picks the rotation of photos and videos.
     */
    private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
    /**
     * Non-null only while recording; stopRecord treats null as nothing to stop.
     */
    private var recorder: MediaRecorder? = null
    private var saveVideoPath: String = context.cacheDir.absolutePath
    /**
     * Set once a recording has started, kept until confirm or cancel.
     */
    private var videoFile: File? = null
    private var photo: Bitmap? = null
    /**
     * The preview needs the holder's surface, so onResume opens the camera only once it exists.
     */
    private var surfaceReady = false
    private var jCameraListener: JCameraListener? = null
    private var errorListener: ErrorListener? = null

    /**
     * Defaults: 35dp icon, 15dp margin, 10 000 ms longest video.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.JCameraView)
        val iconSize = a.getDimensionPixelSize(R.styleable.JCameraView_iconSize, (35 * resources.displayMetrics.density).toInt())
        val iconMargin = a.getDimensionPixelSize(R.styleable.JCameraView_iconMargin, (15 * resources.displayMetrics.density).toInt())
        val iconSrc = a.getResourceId(R.styleable.JCameraView_iconSrc, R.drawable.icon_switch_camera)
        binding.captureLayout.durationMax = a.getInteger(R.styleable.JCameraView_duration_max, 10_000).toLong()
        a.recycle()
        binding.imageSwitch.layoutParams = LayoutParams(iconSize, iconSize).apply {
            gravity = android.view.Gravity.END or android.view.Gravity.TOP
            setMargins(iconMargin, iconMargin, iconMargin, iconMargin)
        }
        binding.imageSwitch.setImageResource(iconSrc)
        binding.imageSwitch.setOnClickListener { switchCamera() }
        binding.imagePhoto.visibility = View.GONE
        binding.captureLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = android.view.Gravity.BOTTOM
            bottomMargin = (40 * resources.displayMetrics.density).toInt()
        }
        binding.videoPreview.holder.addCallback(this)
        // Focuses on release; returning true keeps the whole gesture here.
        binding.videoPreview.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) focus(event.x, event.y)
            true
        }
        binding.captureLayout.captureListener = object : CaptureLayout.CaptureListener {
            override fun takePictures() = takePicture()
            override fun recordStart() = startRecord()
            // The length is not used here; a short recording is deleted.
            override fun recordEnd(time: Long) = stopRecord(false)
            override fun recordShort(time: Long) = stopRecord(true)
        }
        binding.captureLayout.typeListener = object : CaptureLayout.TypeListener {
            override fun cancel() = discard()
            override fun confirm() = deliver()
        }
    }

    /**
     * mkdirs creates missing folders; the path applies from the next recording.
     */
    fun setSaveVideoPath(path: String) {
        saveVideoPath = path
        File(path).mkdirs()
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    fun setFeatures(state: Int) {
        binding.captureLayout.setButtonFeatures(state)
    }

    fun setJCameraListener(listener: JCameraListener?) {
        jCameraListener = listener
    }

    fun setErrorLisenter(listener: ErrorListener?) {
        errorListener = listener
    }

    fun setLeftClickListener(listener: (() -> Unit)?) {
        binding.captureLayout.leftClickListener = listener
    }

    fun onResume() {
        if (surfaceReady) openCamera()
    }

    fun onPause() {
        // A running recording is thrown away before the camera is freed; nothing happens when none
        // runs.
        stopRecord(true)
        releaseCamera()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        releaseCamera()
    }

    private fun openCamera() {
        // Both onResume and surfaceCreated can call this; the check keeps a second open from
        // happening.
        if (camera != null) return
        try {
            camera = Camera.open(cameraId)?.apply {
                // Fixed 90° rotation for the portrait preview on both cameras.
                setDisplayOrientation(90)
                setPreviewDisplay(binding.videoPreview.holder)
                startPreview()
            }
        } catch (e: Exception) {
            Log.e(TAG, "open camera $cameraId", e)
            // Left null so later calls return early.
            camera = null
            errorListener?.onError()
        }
    }

    private fun releaseCamera() {
        camera?.run {
            // stopPreview is guarded so release still runs if it throws.
            runCatching { stopPreview() }
            release()
        }
        camera = null
    }

    private fun switchCamera() {
        // Only one camera can be open, so the current one is freed before the other opens.
        if (Camera.getNumberOfCameras() < 2) return
        releaseCamera()
        cameraId = if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) Camera.CameraInfo.CAMERA_FACING_FRONT
        else Camera.CameraInfo.CAMERA_FACING_BACK
        openCamera()
    }

    private fun focus(x: Float, y: Float) {
        val camera = camera ?: return
        binding.fouceView.showAt(x, y)
        // The focus result is ignored and any exception is dropped.
        runCatching { camera.autoFocus { _, _ -> } }
    }

    private fun takePicture() {
        // The elvis on Unit lets this return whether or not errorListener is set.
        val camera = camera ?: return errorListener?.onError() ?: Unit
        camera.takePicture(null, null) { data, _ ->
            val decoded = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            if (decoded == null) {
                errorListener?.onError()
                return@takePicture
            }
            val matrix = Matrix().apply {
                // Matches the 90° preview: back turns 90°, front 270°, so a 4000×3000 capture
                // becomes 3000×4000.
                postRotate(if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) 270f else 90f)
            }
            // Kept for deliver; the preview stays stopped after takePicture until discard restarts
            // it.
            photo = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
            binding.imagePhoto.setImageBitmap(photo)
            binding.imagePhoto.visibility = View.VISIBLE
            binding.imageSwitch.visibility = View.GONE
            binding.captureLayout.startTypeBtnAnimator()
        }
    }

    private fun startRecord() {
        val camera = camera ?: return errorListener?.onError() ?: Unit
        // Named by the current time in ms.
        val file = File(saveVideoPath, "video_${System.currentTimeMillis()}.mp4")
        try {
            // MediaRecorder can only use the camera once it is unlocked.
            camera.unlock()
            recorder = MediaRecorder()
            recorder?.apply {
                // MediaRecorder needs this order: sources, then format, then encoders, then
                // prepare before start; out of order it throws IllegalStateException.
                setCamera(camera)
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                // Same rotation as photos.
                setOrientationHint(if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) 270 else 90)
                setOutputFile(file.absolutePath)
                setPreviewDisplay(binding.videoPreview.holder.surface)
                prepare()
                start()
            }
            // Set only after start succeeded, so a failed start leaves nothing to deliver.
            videoFile = file
            binding.imageSwitch.visibility = View.GONE
        } catch (e: Exception) {
            Log.e(TAG, "start recording", e)
            // Frees the partial recorder and locks the camera again before reporting.
            recorder?.release()
            recorder = null
            runCatching { camera.lock() }
            errorListener?.AudioPermissionError()
        }
    }

    /** Ends the recording; a too short one (or [discard]) is deleted and the camera goes back to capturing. */
    private fun stopRecord(discard: Boolean) {
        val recorder = recorder ?: return
        // Cleared first, so a second call finds nothing to stop.
        this.recorder = null
        // stop throws when nothing valid was recorded; that counts as a failure and the file is
        // discarded.
        val ok = runCatching { recorder.stop() }.isSuccess
        recorder.release()
        runCatching { camera?.lock() }
        if (discard || !ok) {
            discard()
        } else {
            // Keeps the file for confirm or cancel.
            binding.captureLayout.startTypeBtnAnimator()
        }
    }

    /**
     * Also the cancel path; startPreview resumes a preview stopped by takePicture.
     */
    private fun discard() {
        videoFile?.delete()
        videoFile = null
        photo = null
        binding.imagePhoto.visibility = View.GONE
        binding.imageSwitch.visibility = View.VISIBLE
        binding.captureLayout.resetCaptureLayout()
        runCatching { camera?.startPreview() }
    }

    /**
     * A video wins over a photo; the first frame is read here, on the caller's thread, before both
     * are cleared.
     */
    private fun deliver() {
        val video = videoFile
        val bitmap = photo
        if (video != null) {
            jCameraListener?.recordSuccess(video.absolutePath, BitmapUtils.getLocalVideoBitmap(video.absolutePath))
        } else if (bitmap != null) {
            jCameraListener?.captureSuccess(bitmap)
        }
        videoFile = null
        photo = null
    }

    companion object {
        private const val TAG = "JCameraView"
        /**
         * Values for setFeatures, passed on to CaptureLayout.
         */
        const val BUTTON_STATE_ONLY_CAPTURE = 0x101
        const val BUTTON_STATE_ONLY_RECORDER = 0x102
        const val BUTTON_STATE_BOTH = 0x103
    }
}
