package com.telnono.androidx.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.telnono.androidx.R
import com.telnono.androidx.widget.photoview.PhotoView
import com.telnono.arch.base.Watermark
import com.telnono.arch.base.extend.immersive
import com.telnono.arch.base.extend.statusPadding
import com.telnono.arch.base.origin.OriginalActivity
import com.telnono.arch.utils.UriUtils
import java.io.File

class PhotoViewActivity : OriginalActivity() {

    /**
     * Built on first use, so calling hideWatermark before any show still creates one.
     */
    private val watermark: Watermark by lazy { Watermark(this) }

    override fun getLayout(): Int = R.layout.activity_photo_media

    override fun init(root: View) {
    }

    override fun showWatermark(title: String, textColor: Int, textSize: Float, rotation: Float) {
        watermark.setText(title)
        watermark.setTextColor(textColor)
        watermark.setTextSize(textSize)
        watermark.setRotation(rotation)
        watermark.show(this)
    }

    override fun hideWatermark() {
        watermark.hide()
    }

    override fun setScreenOrientation(screenOrientation: Int) {
        requestedOrientation = screenOrientation
    }

    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or a missing extra both count as not fullscreen.
        val isFullScreen = intent?.getBooleanExtra(EXTRA_IS_FULLSCREEN, false)
        if (isFullScreen == true) {
            // Fullscreen, laid out beyond the system bars
            window.attributes.flags = window.attributes.flags or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            // Changing the flags on the params object takes effect only once they are set back on
            // the window.
            window.setAttributes(window.attributes)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        immersive(getColor(R.color.media_background_color))
        window.decorView.statusPadding(true)

        setContentView(R.layout.activity_photo_media)

        val path = intent.getStringExtra(PhotoViewActivity.EXTRA_PHOTO_PATH)
        val photoView = findViewById<PhotoView>(R.id.photo_view)
        // With no path extra, nothing is loaded and zoom stays at the view's default.
        path?.let {
            photoView.isZoomable = true
            photoView.setImageURI(UriUtils.file2Uri(File(path)))
        }
    }

    fun onFinish(view: View) {
        finish()
    }

    companion object {
        const val EXTRA_PHOTO_PATH = "photo_path"
        const val EXTRA_IS_FULLSCREEN = "photo_is_full_screen"

        fun startWithPath(
            context: Context,
            filePath: String?,
            isFullScreen: Boolean = false
        ) {
            // Forwards with newTask false, and any three-argument call resolves here.
            startWithPath(context, filePath, isFullScreen, false)
        }

        fun startWithPath(
            context: Context,
            filePath: String?,
            isFullScreen: Boolean = false,
            newTask: Boolean = false
        ) {
            // Null or empty paths are dropped silently, and no activity starts.
            if (TextUtils.isEmpty(filePath))
                return
            val intent = Intent(context, PhotoViewActivity::class.java)
            intent.putExtra(EXTRA_PHOTO_PATH, filePath)
            intent.putExtra(EXTRA_IS_FULLSCREEN, isFullScreen)
            if (newTask) {
                // Needed when context is not an Activity, such as an application context.
                // Assignment replaces any other intent flags.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        fun startWithPath(
            context: Context,
            uri: Uri?,
            isFullScreen: Boolean = false,
            newTask: Boolean = false,
        ) {
            // Only the URI's path part is used, so it must name a local file. A null uri or path
            // starts nothing.
            startWithPath(context, uri?.path, isFullScreen, newTask)
        }
    }

}
