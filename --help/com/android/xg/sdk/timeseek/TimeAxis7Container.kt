package com.android.xg.sdk.timeseek

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.android.xg.sdk.R
import com.android.xg.sdk.databinding.LayoutTimeaxisContainer7Binding
import com.android.xg.sdk.device.HikVisionPlayBackMode
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.play.HikVision7VideoInterface
import com.android.xg.sdk.play.HikVision7VideoStatus
import com.android.xg.sdk.play.OnHikVision7PlayBackVideoListener
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.SizeUtils
import com.telnono.arch.utils.TimeUtils
import java.util.Date

class TimeAxis7Container(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), TimeAxisView2.TimePickedCallBack, OnHikVision7PlayBackVideoListener {
    /**
     * Attaches the inflated layout as a child of this FrameLayout.
     */
    private val binding = LayoutTimeaxisContainer7Binding.inflate(LayoutInflater.from(context), this, true)


    private var onPlayFastListener: (() -> Unit)? = null
    private var onPlaySlowListener: (() -> Unit)? = null
    private var onPlayOrPauseListener: ((Boolean) -> Unit)? = null
    private var onPlayNormalSpeedListener: (() -> Unit)? = null
    private var onSelectTimeListener: ((time: Long) -> Unit)? = null


    private var hikVisionVideoView: HikVision7VideoInterface? = null

    init {

        binding.ivPlayFast.onClick { onPlayFastListener?.invoke() }
        binding.ivPlaySlow.onClick { onPlaySlowListener?.invoke() }
        // Passes the selected state as it is before the tap. This view never toggles it; the
        // caller has to call setPlayOrPause to change it.
        binding.ivPlayOrPause.onClick { onPlayOrPauseListener?.invoke(binding.ivPlayOrPause.isSelected) }
        binding.ivPlayNormalSpeed.onClick { onPlayNormalSpeedListener?.invoke() }


        // The label text changes only in onScaleMode, not here.
        binding.tvMode.setOnClickListener { binding.timeAxis.nextMode() }


        binding.timeAxis.setTimeBarCallback(this)

        // 默认时间轴时间
        setDateAndTime(System.currentTimeMillis())
    }


    fun setHikVisionVideoView(videoView: HikVision7VideoInterface?) {

        hikVisionVideoView = videoView

        // Passing null only drops the reference here; it does not detach this container from any
        // earlier view.
        hikVisionVideoView?.setOnHikVisionPlayBackVideoListener(this)

        if (visibility == View.VISIBLE) {
            // Starts the axis 2 × 60 × 1000 = 120000 ms (two minutes) before now, and only while
            // this container is visible.
            setCurrentTime(System.currentTimeMillis() - 2 * 60 * 1000)
        }


    }


    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val binding = binding
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // 横屏
            binding.rlConsole.visibility = View.GONE


            (binding.timeAxisContainer.layoutParams as LayoutParams).rightMargin = SizeUtils.dp2px(60f)
            (binding.timeAxisContainer.layoutParams as LayoutParams).leftMargin = SizeUtils.dp2px(60f)

        } else if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // 竖屏
            binding.rlConsole.visibility = View.VISIBLE


            (binding.timeAxisContainer.layoutParams as LayoutParams).rightMargin = SizeUtils.dp2px(12f)
            (binding.timeAxisContainer.layoutParams as LayoutParams).leftMargin = SizeUtils.dp2px(12f)

        }
    }

    fun setModeButtonVisibility(visibility: Int) {

        binding.ivMode.visibility = visibility

    }

    fun setOnPlayFastListener(listener: () -> Unit) {
        this.onPlayFastListener = listener
    }
    fun setOnPlaySlowListener(listener: () -> Unit) {
        this.onPlaySlowListener = listener
    }
    fun setOnPlayOrPauseListener(listener: (Boolean) -> Unit) {
        this.onPlayOrPauseListener = listener
    }
    fun setOnPlayNormalSpeedListener(listener: () -> Unit) {
        this.onPlayNormalSpeedListener = listener
    }
    fun setOnSelectTimeListener(listener: (time:Long) -> Unit) {
        this.onSelectTimeListener = listener
    }

    fun setCanMove(canMove: Boolean) {
        binding.timeAxis.setCanMove(canMove)
    }

    fun setCurrentTime(currentTime: Long) {
        logger("=========>setCurrentTime: $currentTime, ${TimeUtils.getString(currentTime, 0L, 1000)}")

        binding.timeAxis.setCurrentTime(currentTime)

        // 更新日期和时间显示
        setDateAndTime(currentTime)
    }

    /**
     * Moves only the axis; the date and time labels keep their last values, unlike setCurrentTime.
     */
    fun updateCurrentTime(currentTime: Long){
        logger("=========>setCurrentTime: $currentTime")
        binding.timeAxis.updateCurrentTime(currentTime)
    }

    val selectTimeView: AppCompatImageView
        get() = binding.ivSelectTime

    private fun logger(msg: String) {
        Log.i("TimeAxis7Container", msg)
    }

    fun setPlayOrPause(isPlay: Boolean) {
        binding.ivPlayOrPause.isSelected = isPlay
    }

    fun setPlayMode(sync: Boolean) {
        with(binding) {
            ivMode.isSelected = sync
        }
    }

    fun setPlayModeListener(block: (Boolean) -> Unit) {
        with(binding){
            ivMode.setOnClickListener {
                // Passes the requested mode, the opposite of the current selection, without
                // changing ivMode; setPlayMode has to be called to show the new state.
                block.invoke(!ivMode.isSelected)
            }
        }

    }
    private val periodHz = 400L

    private var isDragging = false
    private fun setDateAndTime(currentTime: Long) {

        with(binding) {
            tvNowTime.text = TimeUtils.date2String(Date(currentTime), "HH:mm:ss")
            tvNowDate.text = TimeUtils.date2String(Date(currentTime), "yyyy-MM-dd")

        }
    }

    override fun onFindFileSuccess(type: HikVisionViewType, playBackVideoFile: MutableList<RecordSegment>) {}

    override fun onLoginFailure(type: HikVisionViewType) {}

    override fun onLoginLoading(type: HikVisionViewType, hikVisionVideoStatus: HikVision7VideoStatus) {
    }

    override fun onLoginSuccess(type: HikVisionViewType) {}

    override fun onNoVideoSource(type: HikVisionViewType) {
        toast(R.string.no_video_source)
        // Unlocks the axis that onTimePickedCallback locked.
        binding.timeAxis.setCanMove(true)
    }

    override fun onPlayBackModeChanged(type: HikVisionViewType, mode: HikVisionPlayBackMode) {}

    override fun onPreviewFailure(type: HikVisionViewType) {

        binding.timeAxis.setCanMove(true)
    }

    override fun onPreviewLoading(type: HikVisionViewType, hikVisionVideoStatus: HikVision7VideoStatus) {
    }

    override fun onPreviewSuccess(type: HikVisionViewType) {

        binding.timeAxis.setCanMove(true)
    }

    override fun onStopPreViewFailure(type: HikVisionViewType) {}

    override fun onStopPreViewSuccess(type: HikVisionViewType) {}

    override fun onMoveTimeCallback(currentTime: Long) {
        logger("=========>onMoveTimeCallback: $currentTime")
        isDragging = true

        // While dragging, out-of-range times only unlock the axis and show no toast.
        if (DateUtils.isFutureTime(currentTime)) {
            binding.timeAxis.setCanMove(true)
            return
        }

        if (DateUtils.isPre7Time(currentTime)) {
            binding.timeAxis.setCanMove(true)
            return
        }
    }

    override fun onBarMoving(currentTime: Long) {

        isDragging = false
        // Unlike onTimePickedCallback, a future time is rejected here with no toast; only times
        // that fail isPre7Time show one.
        if (DateUtils.isFutureTime(currentTime)) {
            binding.timeAxis.setCanMove(true)
            return
        }

        if (DateUtils.isPre7Time(currentTime)) {
            toast(R.string.no_video_source)
            binding.timeAxis.setCanMove(true)
            return
        }
    }

    override fun onTimePickedCallback(currentTime: Long) {
        logger("=========>onTimePickedCallback: $currentTime")

        isDragging = false
        // The axis is locked before validating. Each rejected time unlocks it again; an accepted
        // time stays locked until onPreviewSuccess, onPreviewFailure or onNoVideoSource calls
        // setCanMove(true).
        binding.timeAxis.setCanMove(false)
        if (DateUtils.isFutureTime(currentTime)) {
            toast(R.string.no_video_source)
            binding.timeAxis.setCanMove(true)

            return
        }

        if (DateUtils.isPre7Time(currentTime)) {
            toast(R.string.no_video_source)
            binding.timeAxis.setCanMove(true)
            return
        }

        onSelectTimeListener?.invoke(currentTime)

    }

    override fun onMaxScale() {
        logger("=========>onMaxScale")
    }

    override fun onMinScale() {
        logger("=========>onMinScale")
    }

    override fun onScaleMode(mode: TimeAxisView2.AxisMode?) {
        logger("=========>onScaleMode")

        val s = when (mode) {
            TimeAxisView2.AxisMode.MODE_MINUTE -> "间隔1分钟"
            TimeAxisView2.AxisMode.MODE_SECOND -> "间隔1秒"
            TimeAxisView2.AxisMode.MODE_HALF_MINUTE -> "间隔30秒"
            else -> "间隔10分钟"

        }
        binding.tvMode.text = s
    }


}
