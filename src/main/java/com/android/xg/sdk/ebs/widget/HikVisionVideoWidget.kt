/*
 * Plays back recorded video from a HikVision device into a TextureView. Login and playback control
 * run on plain background threads. Texture access and loading-indicator changes on the success
 * paths are posted to the main thread with runMain. doPreviewPlayBack stores the connection
 * details that updatePreviewPlayBack reuses to log in again, so it has to be called first. If the
 * texture isn't ready at login, the start date and a pending flag are kept for
 * onSurfaceTextureAvailable to start the preview; stop clears that flag.
 */
package com.android.xg.sdk.ebs.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.TextureView
import com.android.xg.sdk.databinding.LayoutEbsHikvisionVideoBinding
import com.android.xg.sdk.device.HikVisionDeviceHelper
import com.android.xg.sdk.device.HikVisionErrorCode
import com.drake.net.utils.runMain
import java.util.Date

class HikVisionVideoWidget(context: Context) : WidgetWrapper(context), TextureView.SurfaceTextureListener {
    private val mDeviceHelper by lazy { HikVisionDeviceHelper() }
    private var ip = ""
    private var account = ""
    private var password = ""
    private var port = 0
    private var channel = 0
    /**
     * Read only while previewPending is true, by onSurfaceTextureAvailable.
     */
    private var pendingStartDate: Date? = null
    private var previewPending = false

    val binding by lazy {
        LayoutEbsHikvisionVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.apply {
            hikvisionTextureview.surfaceTextureListener = this@HikVisionVideoWidget
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Consumes the pending request once, so a recreated texture does not start the preview
        // again.
        if (previewPending) {
            previewPending = false
            mDeviceHelper.previewPlayBackDevice(surface, pendingStartDate, channel)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning false leaves releasing the SurfaceTexture to the app instead of the TextureView.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    fun doPreviewPlayBack(ip: String, port: Int, account: String, password: String, channel: Int, startDate: Date?) {
        // Each branch of the login below ends by dismissing this indicator.
        binding.loading.show()
        this.ip = ip
        this.port = port
        this.account = account
        this.password = password
        this.channel = channel
        Thread {
            mDeviceHelper?.let {
                // login returns a code, and only OPERATION_SUCCESS leads to a preview.
                if (it.login(ip, port, account, password, channel) == HikVisionErrorCode.OPERATION_SUCCESS.code) {
                    runMain {
                        // The surface texture is null until the TextureView is available, and then
                        // the preview starts from onSurfaceTextureAvailable.
                        val texture = binding.hikvisionTextureview.surfaceTexture
                        if (texture != null) {
                            it.previewPlayBackDevice(texture, startDate, channel)
                        } else {
                            pendingStartDate = startDate
                            previewPending = true
                        }
                        binding.loading.dismiss()
                    }
                } else {
                    runMain { binding.loading.dismiss() }
                }
            }
        }.start()

    }

    /*preview hikVision video*/
    fun updatePreviewPlayBack(startDate: Date?) {
        binding.loading.show()
        // Order: stop playback, log out, wait, log in again, then preview from the new date.
        // If stopping fails, only the loading indicator is dismissed.
        Thread {
            mDeviceHelper?.let {
                if (it.stopPreviewPlayBackDevice() == HikVisionErrorCode.OPERATION_SUCCESS.code) {
                    it.logout()
                    try {
                        // Short pause between logout and the new login.
                        Thread.sleep(300)
                    } catch (e: InterruptedException) {
                        binding.loading.dismiss()
                    }
                    if (it.login(ip, port, account, password, channel) == HikVisionErrorCode.OPERATION_SUCCESS.code) {
                        runMain {
                            // Unlike doPreviewPlayBack, no pending request is stored here, so with
                            // no texture nothing is previewed.
                            binding.hikvisionTextureview.surfaceTexture?.let { texture -> it.previewPlayBackDevice(texture, startDate, channel) }
                            binding.loading.dismiss()
                        }
                    } else {
                        runMain { binding.loading.dismiss() }
                    }
                } else {
                    runMain { binding.loading.dismiss() }
                }
            }
        }.start()
    }

    /*stop playback and log out of the device*/
    fun stop() {
        // Cleared first so that a texture which becomes available later cannot start a preview
        // after stop.
        previewPending = false
        // Stop and logout run off the main thread, in that order.
        Thread {
            mDeviceHelper?.stopPreviewPlayBackDevice()
            mDeviceHelper?.logout()
        }.start()
    }

}
