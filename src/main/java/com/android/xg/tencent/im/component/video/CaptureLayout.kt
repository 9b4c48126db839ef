/*
 * Runs the capture button's tap and hold gestures with two posted runnables and swaps which
 * buttons are visible. ACTION_DOWN schedules startRecord after LONG_PRESS_MS; if the finger is
 * still down then, it begins a recording and schedules recordLimit after durationMax. Release or
 * that limit ends the recording, and the measured length picks recordEnd or recordShort. A release
 * before the delay instead takes a photo. The flags recording, recorded and pressedAt are shared
 * between the touch handler and the runnables, all on the main thread.
 */
package com.android.xg.tencent.im.component.video

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The camera's buttons (layout layout_chat_input_camera_view). While capturing: back on the left, the capture
 * button in the middle (tap: photo, hold: video until released or [durationMax] ms) as [setButtonFeatures] allows.
 * Once captured: cancel on the left and confirm on the right.
 */
class CaptureLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Called on the main thread; time is in ms, counted from when the recording began.
     */
    interface CaptureListener {
        fun takePictures()
        fun recordStart()
        fun recordEnd(time: Long)
        fun recordShort(time: Long)
    }

    /**
     * Both callbacks run after the layout has already gone back to the capture buttons.
     */
    interface TypeListener {
        fun cancel()
        fun confirm()
    }

    var captureListener: CaptureListener? = null
    var typeListener: TypeListener? = null
    var leftClickListener: (() -> Unit)? = null
    /**
     * Read when a recording starts, so a change applies to the next recording.
     */
    var durationMax = 10_000L
    /**
     * One of JCameraView's BUTTON_STATE_* values: ONLY_CAPTURE blocks recording and ONLY_RECORDER
     * blocks photos.
     */
    private var features = JCameraView.BUTTON_STATE_BOTH
    /**
     * True from startRecord until endRecord.
     */
    private var recording = false
    /** Whether this press started a recording, which the release then does not turn into a photo. */
    private var recorded = false
    /**
     * Uptime in ms of the last ACTION_DOWN; endRecord measures the recording from it.
     */
    private var pressedAt = 0L
    /**
     * Declared before the buttons so it is set when round runs; below them, it would still read 0
     * and every button would be 0 px.
     */
    private val dp = resources.displayMetrics.density

    /**
     * Each call adds its view to this layout in this order; back and cancel share a corner but are
     * never visible together.
     */
    private val captureButton = round("", Color.WHITE, 72, Gravity.CENTER)
    private val backButton = round("返回", Color.TRANSPARENT, 56, Gravity.START or Gravity.CENTER_VERTICAL)
    private val cancelButton = round("取消", Color.LTGRAY, 64, Gravity.START or Gravity.CENTER_VERTICAL)
    private val confirmButton = round("完成", Color.rgb(0x00, 0xA0, 0xE9), 64, Gravity.END or Gravity.CENTER_VERTICAL)

    /**
     * endRecord also removes this runnable; the recording check covers a run after the recording
     * has ended anyway.
     */
    private val recordLimit = Runnable { if (recording) endRecord() }
    /**
     * Checks features again, since they may have changed during the delay; recorded keeps the
     * coming release from taking a photo.
     */
    private val startRecord = Runnable {
        if (features != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
            recording = true
            recorded = true
            captureButton.background = oval(Color.RED)
            captureListener?.recordStart()
            postDelayed(recordLimit, durationMax)
        }
    }

    /**
     * Runs after the field initializers, so all four buttons exist here.
     */
    init {
        backButton.setTextColor(Color.WHITE)
        backButton.setOnClickListener { leftClickListener?.invoke() }
        cancelButton.setOnClickListener { resetCaptureLayout(); typeListener?.cancel() }
        confirmButton.setOnClickListener { resetCaptureLayout(); typeListener?.confirm() }
        captureButton.setOnTouchListener { _, event -> onCaptureTouch(event) }
        resetCaptureLayout()
    }

    /**
     * A round TextView sizeDp square with 24dp side margins, e.g. 72dp at density 3 is 216 px.
     */
    private fun round(text: String, color: Int, sizeDp: Int, gravity: Int) = TextView(context).also {
        it.text = text
        it.gravity = Gravity.CENTER
        it.background = oval(color)
        addView(it, LayoutParams((sizeDp * dp).toInt(), (sizeDp * dp).toInt(), gravity).apply {
            marginStart = (24 * dp).toInt(); marginEnd = (24 * dp).toInt()
        })
    }

    private fun oval(color: Int) = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(color) }

    /**
     * Always returns true, because a view gets UP and CANCEL only if it consumed DOWN.
     */
    private fun onCaptureTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedAt = SystemClock.uptimeMillis()
                recorded = false
                if (features != JCameraView.BUTTON_STATE_ONLY_CAPTURE) postDelayed(startRecord, LONG_PRESS_MS)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release within LONG_PRESS_MS cancels the pending start, so a short tap never
                // records.
                removeCallbacks(startRecord)
                if (recording) endRecord()
                else if (!recorded && event.action == MotionEvent.ACTION_UP && features != JCameraView.BUTTON_STATE_ONLY_RECORDER) {
                    captureListener?.takePictures()
                }
            }
        }
        return true
    }

    private fun endRecord() {
        removeCallbacks(recordLimit)
        recording = false
        captureButton.background = oval(Color.WHITE)
        // Recording began LONG_PRESS_MS after the press: press at 10 000, release at 11 800 gives
        // 1 300, below MIN_RECORD_MS, so recordShort(1300).
        val time = SystemClock.uptimeMillis() - pressedAt - LONG_PRESS_MS
        if (time < MIN_RECORD_MS) captureListener?.recordShort(time) else captureListener?.recordEnd(time)
    }

    /**
     * Takes effect from the next press.
     */
    fun setButtonFeatures(state: Int) {
        features = state
    }

    /** Shows cancel and confirm instead of the capture buttons. */
    fun startTypeBtnAnimator() {
        captureButton.visibility = View.GONE
        backButton.visibility = View.GONE
        cancelButton.visibility = View.VISIBLE
        confirmButton.visibility = View.VISIBLE
    }

    fun resetCaptureLayout() {
        captureButton.visibility = View.VISIBLE
        backButton.visibility = View.VISIBLE
        cancelButton.visibility = View.GONE
        confirmButton.visibility = View.GONE
    }

    companion object {
        /**
         * How long a press must last before recording begins.
         */
        const val LONG_PRESS_MS = 500L
        /**
         * Recordings shorter than this go to recordShort.
         */
        const val MIN_RECORD_MS = 1500L
    }
}
