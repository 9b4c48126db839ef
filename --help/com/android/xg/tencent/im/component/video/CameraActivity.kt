package com.android.xg.tencent.im.component.video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.android.xg.tencent.databinding.ActivityCameraBinding
import com.android.xg.tencent.im.base.IUIKitCallBack
import java.io.File

/**
 * Takes a photo ("camera_type" 257) or records a video (258; any other value allows both) with the chat's camera
 * view (layout activity_camera) and hands the result to [mCallBack]: the photo's file path, or an Intent with
 * "camera_video_path" and "camera_image_path" (the video's first frame, saved beside it). Leaving without a capture
 * reports an error.
 */
class CameraActivity : Activity() {
    companion object {
        const val TYPE_PHOTO = 257
        const val TYPE_VIDEO = 258

        @JvmStatic
        var mCallBack: IUIKitCallBack? = null
    }

    private lateinit var binding: ActivityCameraBinding
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dir = File(externalCacheDir ?: cacheDir, "camera")
        val camera = binding.jcameraview
        camera.setSaveVideoPath(dir.absolutePath)
        camera.setFeatures(
            when (intent.getIntExtra("camera_type", JCameraView.BUTTON_STATE_BOTH)) {
                TYPE_PHOTO -> JCameraView.BUTTON_STATE_ONLY_CAPTURE
                TYPE_VIDEO -> JCameraView.BUTTON_STATE_ONLY_RECORDER
                else -> JCameraView.BUTTON_STATE_BOTH
            }
        )
        camera.setLeftClickListener { finish() }
        camera.setErrorLisenter(object : JCameraView.ErrorListener {
            override fun onError() = finishWithError("camera unavailable")
            override fun AudioPermissionError() = finishWithError("no recording permission")
        })
        camera.setJCameraListener(object : JCameraView.JCameraListener {
            override fun captureSuccess(bitmap: Bitmap) {
                val file = save(bitmap, File(dir, "photo_${System.currentTimeMillis()}.jpg"))
                delivered = true
                mCallBack?.onSuccess(file.absolutePath)
                finish()
            }

            override fun recordSuccess(url: String, firstFrame: Bitmap?) {
                val video = File(url)
                val snapshot = File(video.parentFile, video.nameWithoutExtension + ".jpg")
                firstFrame?.let { save(it, snapshot) }
                delivered = true
                mCallBack?.onSuccess(Intent().apply {
                    putExtra("camera_video_path", video.absolutePath)
                    putExtra("camera_image_path", snapshot.absolutePath)
                })
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.jcameraview.onResume()
    }

    override fun onPause() {
        binding.jcameraview.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        if (!delivered) mCallBack?.onError("CameraActivity", -1, "canceled")
        super.onDestroy()
    }

    private fun save(bitmap: Bitmap, file: File): File {
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    private fun finishWithError(message: String) {
        if (!delivered) mCallBack?.onError("CameraActivity", -1, message)
        delivered = true
        finish()
    }
}
