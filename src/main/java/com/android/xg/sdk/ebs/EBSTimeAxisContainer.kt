/*
 * Wraps a time axis view with a time label and a mode label, keeping a clock that advances one
 * second per second and hiding the axis after a timeout. setCurrentTime seeds currentDate and
 * starts a Timer whose ticks push the advanced time into the axis. Picking a time on the axis
 * resets currentDate, so the ticking resumes from the picked time. The container registers itself
 * as the axis callback in init, and move, drag and pick events update the label through post
 * before reaching the optional listeners. currentDate is only read or written under a lock on this
 * instance, because the Timer thread also changes it.
 */
package com.android.xg.sdk.ebs

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.android.xg.sdk.EbsCommon
import com.android.xg.sdk.databinding.LayoutEbsTimeAxisContainerBinding
import com.android.xg.sdk.timeseek.DateUtils
import com.android.xg.sdk.timeseek.PushpinSegment
import com.android.xg.sdk.timeseek.TimeAxisView2
import com.telnono.arch.interval.Interval
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class EBSTimeAxisContainer(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet), TimeAxisView2.TimePickedCallBack {

    // Hides the time axis once the panel timeout has elapsed
    private val interval by lazy {
        Interval(EbsCommon.panelTimeout, TimeUnit.SECONDS).subscribe {
            // A tick value of 0 is skipped, so only non-zero ticks hide the axis.
            if (it == 0L) return@subscribe
            isShow = false
            toggle()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping the interval and cancelling the Timer ends both background sources once the
        // view leaves the window; timer is nulled so a later setCurrentTime builds a fresh one.
        interval.stop()
        timer?.apply { cancel(); purge() }
        timer = null
    }

    fun show() {
        isShow = true
        toggle()
    }

    private fun toggle() {
        if (isShow) {
            binding.timeAxisView.visibility = VISIBLE
            binding.tvNowTime.visibility = VISIBLE
            // Only the visible branch resets the interval, so each show restarts the hide
            // countdown.
            interval.reset()
        } else {
            binding.timeAxisView.visibility = GONE
            binding.tvNowTime.visibility = GONE
        }
    }

    fun addPushpinSegment(pushpinInfoList: List<PushpinSegment>?) {
        binding.timeAxisView.addPushpinInfoList(pushpinInfoList)
    }

    fun addPushpinSegment(pin: PushpinSegment) {
        binding.timeAxisView.addPushPin(pin)
    }

    fun setCurrentTime(date: Date) {
        synchronized(this) { currentDate = date.time }
        // The previous Timer is cancelled before a new one is made, so at most one task advances
        // currentDate at a time.
        timer?.apply { cancel(); purge() }
        timer = null
        timer = Timer()
        // Advances the shown time by one second every second
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val next = synchronized(this@EBSTimeAxisContainer) {
                    // Example: seeded at 12:00:00, the first tick after 1000 ms shows 12:00:01,
                    // and each later tick adds another second.
                    currentDate += 1000
                    currentDate
                }
                binding.timeAxisView.setCurrentTime(next)
            }
        }, 1000, 1000)
    }

    /**
     * Holds the last position reported by onBarMoving; unlike currentDate, it does not advance
     * with the Timer.
     */
    var currentTime = 0L
        private set

    fun setOnBarMoving(onBarMoving: (Long) -> Unit) {
        this.onBarMoving = onBarMoving
    }

    fun setOnTimePickedCallback(onTimePickedCallback: (Long) -> Unit) {
        this.onTimePickedCallback = onTimePickedCallback
    }

    override fun onMoveTimeCallback(currentTime: Long) {
        Log.i("EBSTimeAxisContainer", "onMoveTimeCallback: $currentTime")
        isDragging = true
        post {
            binding.tvNowTime.text = DateUtils.dateToStr(currentTime)
        }
    }

    override fun onBarMoving(currentTime: Long) {
        Log.i("EBSTimeAxisContainer", "onBarMoving: $currentTime")
        this.currentTime = currentTime
        isDragging = false
        post {
            binding.tvNowTime.text = DateUtils.dateToStr(currentTime)
        }
        // The listener is called directly on the calling thread, while the label update waits in
        // the view's message queue.
        onBarMoving?.invoke(currentTime)
    }

    override fun onTimePickedCallback(currentTime: Long) {
        Log.i("EBSTimeAxisContainer", "onTimePickedCallback: $currentTime")
        isDragging = false
        // Resetting currentDate makes the next Timer tick continue from the picked time plus 1000
        // ms.
        synchronized(this) { this.currentDate = currentTime }
        post {
            binding.tvNowTime.text = DateUtils.dateToStr(currentTime)
        }
        onTimePickedCallback?.invoke(currentTime)
    }

    override fun onScaleMode(mode: TimeAxisView2.AxisMode?) {
        // A null or unlisted mode falls back to the MODE_MINUTE label.
        binding.tvMode.text = when (mode) {
            TimeAxisView2.AxisMode.MODE_HOUR -> "间隔10分钟"
            TimeAxisView2.AxisMode.MODE_MINUTE -> "间隔1分钟"
            TimeAxisView2.AxisMode.MODE_HALF_MINUTE -> "间隔30秒"
            TimeAxisView2.AxisMode.MODE_SECOND -> "间隔1秒"
            else -> "间隔1分钟"
        }
    }

    override fun onMaxScale() {
    }

    override fun onMinScale() {
    }

    private var currentDate = 0L
    private var isDragging = false
    /**
     * Starts from EbsCommon.extend and is then flipped by the shrink button or set true by show.
     */
    private var isShow = EbsCommon.extend
    private var onBarMoving: ((Long) -> Unit)? = null
    private var onTimePickedCallback: ((Long) -> Unit)? = null
    private var timer: Timer? = null
    /**
     * Inflating with attachToRoot true adds the layout as children of this container; the first
     * access happens in init.
     */
    private val binding by lazy {
        LayoutEbsTimeAxisContainerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * The init block comes after the property declarations, so their initializers have already run
     * when it starts the interval and wires the axis callback and click listeners.
     */
    init {
        interval.start()
        binding.timeAxisView.setDefaultMode(TimeAxisView2.AxisMode.MODE_MINUTE)
        binding.timeAxisView.setTimeBarCallback(this)
        binding.tvMode.setOnClickListener {
            binding.timeAxisView.nextMode()
        }
        binding.llEbsActionTimeAxisPanelShrink.setOnClickListener {
            isShow = !isShow
            toggle()
        }
    }

    fun setEbsMode(mode: EbsMode) {

    }
}
