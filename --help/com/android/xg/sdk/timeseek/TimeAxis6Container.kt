package com.android.xg.sdk.timeseek

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.android.xg.sdk.R
import com.android.xg.sdk.databinding.LayoutTimeaxisContainer6Binding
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

/**
 * 长条时间轴
 */
class TimeAxis6Container(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), TimeAxisView2.TimePickedCallBack, OnHikVision7PlayBackVideoListener {
    /** LayoutInflater 绑定的 view Binding */
    private val binding = LayoutTimeaxisContainer6Binding.inflate(LayoutInflater.from(context), this, true)

    private val periodHz = 400L

    /** 是否正在拖拽 */
    private var isDragging = false

    /** 选择时间事件的监听 */
    private var onSelectTimeListener: ((currentTime: Long) -> Unit)? = null

    /** 工具条：快进(倍速) 事件监听 */
    private var onPlayFastListener: (() -> Unit)? = null

    /** 工具条：慢进(倍速) 事件监听 */
    private var onPlaySlowListener: (() -> Unit)? = null

    /** 工具条：播放或者暂停 事件监听 */
    private var onPlayOrPauseListener: ((playOrPause: Boolean) -> Unit)? = null

    /** 工具条：正常倍速 事件监听 */
    private var onPlayNormalSpeedListener: (() -> Unit)? = null

    /** 视频的插件 */
    private var hikVisionVideoView: HikVision7VideoInterface? = null

    init {
        // 设置快进播放事件监听
        binding.ivPlayFast.onClick {
            onPlayFastListener?.invoke()
        }

        // 设置慢放(倍速) 播放的事件监听
        binding.ivPlaySlow.onClick {
            onPlaySlowListener?.invoke()
        }

        // 设置 暂停或者播放 按钮的事件监听
        binding.ivPlayOrPause.onClick {
            // The listener gets the button's current selected state, not the toggled one. The icon
            // changes only when setPlayOrPause is called.
            onPlayOrPauseListener?.invoke(binding.ivPlayOrPause.isSelected)
        }

        // 设置正常倍速播放的事件监听
        binding.ivPlayNormalSpeed.onClick {
            onPlayNormalSpeedListener?.invoke()
        }

        // 设置时间轴的滑动事件监听
        binding.timeAxis.setTimeBarCallback(this)


        // 设置今日的时间
        setDateAndTime(System.currentTimeMillis())
    }

    /** 设置视频对象并监听其回放事件, 可见时将时间轴定位到两分钟前 */
    fun setHikVisionVideoView(videoView: HikVision7VideoInterface?) {
        hikVisionVideoView = videoView
        // This view registers itself for playback events so that its preview callbacks can unlock
        // the axis after a pick. Passing null here leaves any earlier registration in place.
        hikVisionVideoView?.setOnHikVisionPlayBackVideoListener(this)
        if (isVisible) {
            val currentTime = System.currentTimeMillis()
            // The axis starts 2 × 60 × 1000 = 120000 ms before now. This only happens while the
            // view is visible, so a hidden container keeps the time set in init.
            setCurrentTime(currentTime - 2 * 60 * 1000)
        }
    }

    /** 判断屏幕旋转方向 */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than landscape and portrait leave the console and the margins
        // unchanged.
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            binding.rlConsole.isVisible = false
            (binding.timeAxisContainer.layoutParams as LayoutParams).rightMargin = SizeUtils.dp2px(60f)
            (binding.timeAxisContainer.layoutParams as LayoutParams).leftMargin = SizeUtils.dp2px(60f)
        } else if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            binding.rlConsole.isVisible = true
            (binding.timeAxisContainer.layoutParams as LayoutParams).rightMargin = SizeUtils.dp2px(12f)
            (binding.timeAxisContainer.layoutParams as LayoutParams).leftMargin = SizeUtils.dp2px(12f)
        }
    }

    /** 设置快进播放事件监听 */
    fun setOnPlayFastListener(listener: () -> Unit) {
        onPlayFastListener = listener
    }

    /** 设置慢放(倍速) 播放的事件监听 */
    fun setOnPlaySlowListener(listener: () -> Unit) {
        onPlaySlowListener = listener
    }

    /** 设置 暂停或者播放 按钮的事件监听 */
    fun setOnPlayOrPauseListener(listener: (playOrPause: Boolean) -> Unit) {
        onPlayOrPauseListener = listener
    }

    /** 设置正常倍速播放的事件监听 */
    fun setOnPlayNormalSpeedListener(listener: () -> Unit) {
        onPlayNormalSpeedListener = listener
    }

    /** 设置选择时间事件的监听 */
    fun setOnSelectTimeListener(listener: (currentTime: Long) -> Unit) {
        onSelectTimeListener = listener
    }

    /**
     * 设置是否可滚动
     */
    fun setCanMove(canMove: Boolean) {
        binding.timeAxis.setCanMove(canMove)
    }

    /**
     * 设置时间
     */
    fun setCurrentTime(currentTime: Long) {
        // This also updates the date and time text. updateCurrentTime below only moves the axis
        // and leaves the text as it was.
        logger("=========>setCurrentTime: " + currentTime + ", " + TimeUtils.getString(currentTime, 0L, 1000))
        binding.timeAxis.setCurrentTime(currentTime)
        setDateAndTime(currentTime)
    }

    /** 将时间轴滚动与时间对齐 */
    fun updateCurrentTime(currentTime: Long) {
        logger("=========>setCurrentTime: $currentTime")
        // This goes through the axis's own updateCurrentTime rather than setCurrentTime, and the
        // date and time text is not refreshed.
        binding.timeAxis.updateCurrentTime(currentTime)
    }


    /** 获取选择时间 view 对象　*/
    fun getSelectTimeView(): AppCompatImageView = binding.ivSelectTime

    private fun logger(msg: String) {
        Log.i("TimeAxis7Container", msg)
    }

    /** 播放或者暂停的状态更改 */
    fun setPlayOrPause(isPlay: Boolean) {
        binding.ivPlayOrPause.isSelected = isPlay
    }

    /** 设置播放模式 */
    fun setPlayMode(sync: Boolean) {
        binding.ivMode.isSelected = sync
    }

    /** 请设置播放模式的事件监听 */
    fun setPlayModeListener(block: (Boolean) -> Unit) {
        binding.ivMode.setOnClickListener {
            // This passes the mode being requested, the opposite of the current selection. The
            // icon itself changes only through setPlayMode.
            block.invoke(!binding.ivMode.isSelected)
        }
    }

    /** 刷新实时时间 */
    private fun setDateAndTime(currentTime: Long) {
        val date = Date(currentTime)
        binding.tvNowTime.text = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
    }

    /** 预览成功，设置 canMove 为 true */
    override fun onPreviewSuccess(type: HikVisionViewType) {
        binding.timeAxis.setCanMove(true)
    }

    /** 预览失败，设置 canMove 为 true */
    override fun onPreviewFailure(type: HikVisionViewType) {
        binding.timeAxis.setCanMove(true)
    }

    /**
     * Login, loading, stop-preview and mode events don't change the axis. These overrides are
     * empty on purpose.
     */
    override fun onLoginLoading(type: HikVisionViewType, hikVisionVideoStatus: HikVision7VideoStatus) {

    }

    override fun onLoginSuccess(type: HikVisionViewType) {

    }

    override fun onLoginFailure(type: HikVisionViewType) {

    }

    override fun onPreviewLoading(type: HikVisionViewType, hikVisionVideoStatus: HikVision7VideoStatus) {

    }

    /**
     * No video source counts as a finished load. The axis is unlocked so another time can be
     * picked.
     */
    override fun onNoVideoSource(type: HikVisionViewType) {
        // 没有视频源，设置 canMove 为 true， 可以继续拖动
        toast(R.string.no_video_source)
        binding.timeAxis.setCanMove(true)
    }

    override fun onStopPreViewSuccess(type: HikVisionViewType) {

    }

    override fun onStopPreViewFailure(type: HikVisionViewType) {

    }

    override fun onPlayBackModeChanged(type: HikVisionViewType, mode: HikVisionPlayBackMode) {

    }

    // region-----------------------------------TimePickedCallBack 时间轴拖拽监听-----------------------------
    override fun onMoveTimeCallback(currentTime: Long) {
        logger("=========>onMoveTimeCallback: $currentTime")
        // Intermediate drag updates mark the drag as in progress. onBarMoving and
        // onTimePickedCallback clear the flag again.
        isDragging = true
        if (DateUtils.isFutureTime(currentTime)) {
            // 拖动到了未来时间，保持可拖动
            binding.timeAxis.setCanMove(true)
            return
        }
        // These early returns only re-enable moving. Nothing is loaded while dragging, whatever
        // the range.
        if (DateUtils.isPre7Time(currentTime)) {
            // 拖动到了 7 天之前，保持可拖动
            binding.timeAxis.setCanMove(true)
            return
        }
    }

    override fun onBarMoving(currentTime: Long) {
        isDragging = false
        if (DateUtils.isFutureTime(currentTime)) {
            // 拖动到了未来时间，保持可拖动
            binding.timeAxis.setCanMove(true)
            return
        }
        // Unlike a future time, a time older than seven days also shows the no-video toast here.
        if (DateUtils.isPre7Time(currentTime)) {
            // 拖动到了 7 天之前，提示并保持可拖动
            toast(R.string.no_video_source)
            binding.timeAxis.setCanMove(true)
            return
        }
    }

    override fun onTimePickedCallback(currentTime: Long) {
        logger("=========>onTimePickedCallback: $currentTime")
        isDragging = false
        // Lock the axis before the range checks. Each rejected branch below unlocks it again. An
        // accepted time leaves it locked until onPreviewSuccess, onPreviewFailure or
        // onNoVideoSource unlocks it, so the user can't pick a second time while one is loading.
        binding.timeAxis.setCanMove(false)
        if (DateUtils.isFutureTime(currentTime)) {
            // 未来时间不加载回放视频
            toast(R.string.no_video_source)
            binding.timeAxis.setCanMove(true)
            return
        }
        if (DateUtils.isPre7Time(currentTime)) {
            // 7 天之前不加载回放视频
            toast(R.string.no_video_source)
            binding.timeAxis.setCanMove(true)
            return
        }
        // Only times that pass both checks reach the listener, and the axis stays locked while
        // that playback loads.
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
        // Every scale mode is handled as a no-op, and null falls to else.
        when (mode) {
            TimeAxisView2.AxisMode.MODE_HOUR -> {}
            TimeAxisView2.AxisMode.MODE_MINUTE -> {}
            TimeAxisView2.AxisMode.MODE_HALF_MINUTE -> {}
            TimeAxisView2.AxisMode.MODE_SECOND -> {}
            else -> {}
        }
    }
    // endregion-----------------------------------TimePickedCallBack 时间轴拖拽监听-----------------------------

    // region-----------------------------------OnHikVision7PlayBackVideoListener 海康威视通道回放的视频监听-----------------------------
    override fun onFindFileSuccess(type: HikVisionViewType, playBackVideoFile: MutableList<RecordSegment>) {

    }
    // endregion-----------------------------------OnHikVision7PlayBackVideoListener 海康威视通道回放的视频监听-----------------------------
}
