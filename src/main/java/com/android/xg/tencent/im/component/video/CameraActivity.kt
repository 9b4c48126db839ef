package com.android.xg.tencent.im.component.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.android.xg.tencent.im.base.IUIKitCallBack
import java.io.File

/**
 * Takes a photo ("camera_type" 257) or records a video (258) with the device's camera app and hands the result to
 * [mCallBack]: the photo's file path, or an Intent with "camera_video_path" and "camera_image_path" (the video's
 * first frame, saved beside it).
 */
class CameraActivity : Activity() {
    companion object {
        const val TYPE_PHOTO = 257
        const val TYPE_VIDEO = 258
        private const val REQUEST = 1

        @JvmStatic
        var mCallBack: IUIKitCallBack? = null
    }

    private var output: File? = null
    private var type = TYPE_PHOTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getIntExtra("camera_type", TYPE_PHOTO)
        val video = type == TYPE_VIDEO
        val file = File(externalCacheDir ?: cacheDir, "camera_${System.currentTimeMillis()}" + if (video) ".mp4" else ".jpg")
        output = file
        val capture = Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            capture.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(capture, REQUEST)
        } catch (e: Exception) {
            finishWithError(e.message ?: "no camera app")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = output
        if (requestCode != REQUEST || resultCode != RESULT_OK || file == null || !file.exists()) {
            finishWithError("canceled")
            return
        }
        val callback = mCallBack
        if (type == TYPE_VIDEO) {
            val snapshot = File(file.parentFile, file.nameWithoutExtension + ".jpg")
            com.android.xg.tencent.im.utils.BitmapUtils.getLocalVideoBitmap(file.absolutePath)?.let { bitmap ->
                snapshot.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            }
            callback?.onSuccess(Intent().apply {
                putExtra("camera_video_path", file.absolutePath)
                putExtra("camera_image_path", snapshot.absolutePath)
            })
        } else {
            callback?.onSuccess(file.absolutePath)
        }
        finish()
    }

    private fun finishWithError(message: String) {
        mCallBack?.onError("CameraActivity", -1, message)
        finish()
    }
}
