/*
 * Periodically grabs the current frame of a TextureView, optionally scales it, and runs ML Kit
 * Chinese text recognition on it, reporting text, errors, skipped frames and pause or resume
 * through a Callback. Control runs on a main-looper Handler: start() builds a fresh recognizer and
 * posts a delayed Runnable. That Runnable calls performOCR, whose success or failure listener
 * clears isProcessing and schedules the next run, so runs are chained rather than overlapping.
 * pause, resume, stop and setInterval cancel or repost the pending Runnable. bindLifecycle routes
 * a Lifecycle's onPause, onResume and onDestroy to pause, resume and release.
 */
package com.android.xg.sdk.play

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.TextureView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 周期性OCR识别器
 *
 * 支持特性：
 * - 可控制启动/停止/暂停/恢复
 * - 动态调整运行周期
 * - 生命周期自动管理（自动暂停/恢复）
 * - 防止重叠运行
 * - 可选缩放图片优化性能
 *
 * @param textureView TextureView实例
 * @param intervalMs 运行周期（毫秒），默认300ms
 * @param enableScaling 是否启用图片缩放，默认false
 * @param targetWidth 缩放后宽度（仅当enableScaling=true时生效）
 * @param targetHeight 缩放后高度（仅当enableScaling=true时生效）
 * @param callback 识别结果回调
 */
class PeriodicOCRRecognizer @JvmOverloads constructor(
    private val textureView: TextureView,
    private var intervalMs: Long = 300L,
    private val enableScaling: Boolean = false,
    private val targetWidth: Int = 640,
    private val targetHeight: Int = 480,
    private val callback: Callback? = null
) : DefaultLifecycleObserver {

    private val tag = "PeriodicOCRRecognizer"

    // ==================== 回调接口 ====================

    interface Callback {
        /**
         * OCR识别成功回调
         * @param text 识别的所有文字内容
         * @param visionText 完整结果对象
         */
        fun onSuccess(text: String, visionText: Text)

        /**
         * OCR识别失败回调
         * @param e 异常信息
         */
        fun onError(e: Exception)

        /**
         * 帧被跳过回调（上一次识别未完成）
         */
        fun onFrameSkipped() {}

        /**
         * 识别器已暂停
         */
        fun onPaused() {}

        /**
         * 识别器已恢复
         */
        fun onResumed() {}
    }

    // ==================== 状态变量 ====================

    @Volatile
    private var isRunning = false

    /**
     * Only meaningful while isRunning; start() and stop() both reset it to false.
     */
    @Volatile
    private var isPaused = false

    /**
     * Set just before a frame is handed to ML Kit and cleared in both listeners; a run that finds
     * it set skips its frame instead of starting a second recognition.
     */
    private val isProcessing = AtomicBoolean(false)

    /**
     * Incremented on every start(), so a task begun before a restart can tell it is stale.
     */
    @Volatile
    private var generation = 0

    // ==================== ML Kit相关 ====================

    private var textRecognizer: TextRecognizer = createTextRecognizer()

    /**
     * Runnables are posted to the main looper, so frame capture and performOCR run on the main
     * thread; ML Kit task listeners added without an executor also run there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The one pending Runnable, kept so it can be removed before another is posted; null when
     * nothing is pending.
     */
    private var currentRunnable: Runnable? = null

    // ==================== 生命周期管理 ====================

    private var associatedLifecycle: Lifecycle? = null

    // ==================== 公共API ====================

    /**
     * 创建TextRecognizer实例
     */
    private fun createTextRecognizer(): TextRecognizer {
        val options = ChineseTextRecognizerOptions.Builder().build()
        return TextRecognition.getClient(options)
    }

    /**
     * 是否正在运行
     */
    fun isRunning(): Boolean = isRunning && !isPaused

    /**
     * 是否已暂停
     */
    fun isPaused(): Boolean = isPaused

    /**
     * 是否正在处理
     */
    fun isProcessing(): Boolean = isProcessing.get()

    /**
     * 启动识别器
     */
    @Synchronized
    fun start() {
        // Repeated start() calls are no-ops, so a restart needs stop() first.
        if (isRunning) {
            Log.w(tag, "Already running, ignoring start()")
            return
        }

        // 关闭旧的 TextRecognizer 并重新创建一个新的
        textRecognizer.close()
        // A recognition still in flight on the closed client may end in failure; incrementing
        // generation lets the failure listener drop that error.
        textRecognizer = createTextRecognizer()
        generation++

        isRunning = true
        isPaused = false
        // The first recognition happens after one intervalMs delay, not immediately.
        scheduleNext()
    }

    /**
     * 停止识别器
     */
    @Synchronized
    fun stop() {
        if (!isRunning) {
            Log.w(tag, "Not running, ignoring stop()")
            return
        }

        // Clearing both flags makes a dequeued Runnable return early; a recognition already in
        // flight still finishes, and its scheduleNext returns because isRunning is false.
        isRunning = false
        isPaused = false
        currentRunnable?.let { mainHandler.removeCallbacks(it) }
        currentRunnable = null
    }

    /**
     * 释放所有资源
     */
    @Synchronized
    fun release() {
        // stop() only logs when not running, so release still closes the recognizer and detaches
        // the lifecycle observer.
        stop()
        textRecognizer.close()
        associatedLifecycle?.removeObserver(this)
        associatedLifecycle = null
    }

    /**
     * 暂停识别器
     */
    fun pause() {
        // Removing the pending Runnable stops new captures; a recognition in flight still
        // completes, and its scheduleNext returns early because isPaused is set.
        if (!isRunning) {
            Log.w(tag, "Not running, cannot pause")
            return
        }

        if (isPaused) {
            return
        }

        isPaused = true
        currentRunnable?.let { mainHandler.removeCallbacks(it) }
        currentRunnable = null

        callback?.onPaused()
    }

    /**
     * 恢复识别器
     */
    fun resume() {
        if (!isRunning) {
            Log.w(tag, "Not running, cannot resume")
            return
        }

        if (!isPaused) {
            return
        }

        // The next run comes intervalMs after this call; onResumed fires right after it is posted.
        isPaused = false
        scheduleNext()
        callback?.onResumed()
    }

    /**
     * 设置运行周期
     * @param newIntervalMs 新的周期（毫秒）
     */
    fun setInterval(newIntervalMs: Long) {
        // A zero or negative interval throws IllegalArgumentException and leaves the old value.
        require(newIntervalMs > 0) { "Interval must be positive" }
        intervalMs = newIntervalMs

        // While a recognition is in flight the new interval applies at the listener's
        // scheduleNext. Otherwise the pending run is reposted with the delay counted from now:
        // changing 300 to 1000 ms at 200 ms into a wait puts the next run 1000 ms later.
        if (isRunning && !isPaused && !isProcessing.get()) {
            currentRunnable?.let { mainHandler.removeCallbacks(it) }
            scheduleNext()
        }
    }

    // ==================== 内部实现 ====================

    /**
     * 调度下一次运行
     */
    private fun scheduleNext() {
        // This early return is what ends the listener-driven chain after stop or pause.
        if (!isRunning || isPaused) {
            return
        }

        // Removing the previous post keeps only one run pending at a time.
        currentRunnable?.let { mainHandler.removeCallbacks(it) }
        currentRunnable = Runnable {
            // State can change between posting and running, so the flags are checked again.
            if (!isRunning || isPaused) {
                return@Runnable
            }

            // performOCR reschedules only from its listeners, so normally nothing is pending
            // during a recognition. This branch is reached when resume() or a restart posts a run
            // while an earlier recognition is still in flight, and it retries one interval later.
            if (isProcessing.get()) {
                Log.d(tag, "Previous OCR still running, skip this frame")
                callback?.onFrameSkipped()
                scheduleNext()
                return@Runnable
            }

            performOCR()
        }

        // The delay counts from the end of the last recognition, so with 300 ms and a 200 ms
        // recognition a frame is read about every 500 ms.
        mainHandler.postDelayed(currentRunnable!!, intervalMs)
    }

    /**
     * 执行OCR识别
     */
    private fun performOCR() {
        // 检查TextureView是否准备好
        if (!textureView.isAvailable) {
            // A missing surface is reported and then retried, so polling continues until the
            // surface appears.
            Log.w(tag, "TextureView not available")
            callback?.onError(IllegalStateException("TextureView not available"))
            scheduleNext()
            return
        }

        // 获取 TextureView 当前帧的 Bitmap
        var bitmap = textureView.bitmap
        // TextureView.getBitmap returns a new bitmap, which this class then owns and must recycle.
        if (bitmap == null || bitmap.isRecycled) {
            Log.w(tag, "Failed to get bitmap from TextureView")
            callback?.onError(IllegalStateException("Failed to get bitmap"))
            scheduleNext()
            return
        }

        // 可选：缩放图片提升性能，并回收原图
        if (enableScaling) {
            // Scaling ignores aspect ratio, so a 1920x1080 frame becomes exactly 640x480.
            // createScaledBitmap can return the same instance when sizes match, hence the identity
            // check before recycling.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
            if (scaledBitmap !== bitmap) bitmap.recycle()
            bitmap = scaledBitmap
        }

        // Captured before the asynchronous call so the failure listener can tell whether a restart
        // happened meanwhile.
        val gen = generation

        // 标记正在处理
        isProcessing.set(true)

        // 转换为 InputImage
        val image = InputImage.fromBitmap(bitmap, 0)

        // Success results are reported whatever generation they came from, while failures are
        // reported only when gen still matches. Both paths recycle the bitmap, clear isProcessing
        // and reschedule.
        textRecognizer
            .process(image)
            .addOnSuccessListener { visionText ->
                // 回调结果
                callback?.onSuccess(visionText.text ?: "", visionText)

                // 释放bitmap
                recycleBitmap(bitmap)

                // 标记处理完成
                isProcessing.set(false)

                // 调度下一次
                scheduleNext()
            }
            .addOnFailureListener { e ->
                Log.e(tag, "OCR failed", e)

                // 回调错误
                if (gen == generation) callback?.onError(e)

                // 释放bitmap
                recycleBitmap(bitmap)

                // 标记处理完成
                isProcessing.set(false)

                // 调度下一次
                scheduleNext()
            }
    }

    /**
     * 回收bitmap
     */
    private fun recycleBitmap(bitmap: Bitmap?) {
        // The guard makes a second recycle of the same bitmap a no-op.
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    // ==================== 生命周期管理 ====================

    /**
     * 绑定生命周期（自动管理暂停/恢复）
     * @param lifecycle 生命周期对象
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        // Detaching from the previous lifecycle means only one lifecycle drives this instance; a
        // newly added observer is brought up to the lifecycle's current state.
        associatedLifecycle?.removeObserver(this)
        associatedLifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // pause() only logs when the recognizer has not been started.
        pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // release() also removes this observer from the lifecycle.
        release()
    }
}
