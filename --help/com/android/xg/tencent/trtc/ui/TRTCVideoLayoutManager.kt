package com.android.xg.tencent.trtc.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.android.xg.tencent.call.TRTCCallImpl

/**
 * The tiles of a call, one TRTCVideoLayout per user, self first, in a grid (1 column for one user, 2 up to four,
 * 3 beyond). Camera and remote-view calls are passed to TRTCCallImpl with the user's tile as the video view.
 */
class TRTCVideoLayoutManager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    private val layouts = LinkedHashMap<String, TRTCVideoLayout>()
    private var selfUserId: String = ""

    private val call get() = TRTCCallImpl.sharedInstance(context)

    fun setMySelfUserId(userId: String) {
        selfUserId = userId
        allocCloudVideoView(userId)
    }

    /** The user's tile, created on first use. */
    fun allocCloudVideoView(userId: String): TRTCVideoLayout {
        layouts[userId]?.let { return it }
        val layout = TRTCVideoLayout(context)
        layout.userId = userId
        layouts[userId] = layout
        if (userId == selfUserId) {
            layout.setOnline(true)
            addView(layout, 0)
        } else {
            addView(layout)
        }
        return layout
    }

    fun openCamera(isFront: Boolean) {
        val layout = allocCloudVideoView(selfUserId)
        call?.openCamera(isFront, layout.videoView)
        layout.setVideoAvailable(true)
    }

    fun closeCamera() {
        call?.closeCamera()
        layouts[selfUserId]?.setVideoAvailable(false)
    }

    fun startRemoteView(userId: String?) {
        userId ?: return
        call?.startRemoteView(userId, allocCloudVideoView(userId).videoView)
    }

    fun stopRemoteView(userId: String?) {
        userId ?: return
        call?.stopRemoteView(userId)
    }

    fun setOnline(userId: String?, online: Boolean) {
        userId ?: return
        allocCloudVideoView(userId).setOnline(online)
    }

    fun setVideoAvailable(userId: String?, available: Boolean) {
        userId ?: return
        layouts[userId]?.setVideoAvailable(available)
    }

    fun setAudioVolumeProgress(userId: String, volume: Int) {
        layouts[userId]?.setAudioVolumeProgress(volume)
    }

    private fun columns() = when {
        childCount <= 1 -> 1
        childCount <= 4 -> 2
        else -> 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val columns = columns()
        val rows = if (childCount == 0) 1 else (childCount + columns - 1) / columns
        val cellWidth = width / columns
        val cellHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) cellWidth else height / rows
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(width, if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) cellHeight * rows else height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = (i % columns) * child.measuredWidth
            val top = (i / columns) * child.measuredHeight
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
