package com.android.xg.tencent.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.android.xg.tencent.R

/**
 * A microphone icon that fills from the bottom with the speaker's volume (0-100). With the effect disabled it shows
 * the "closed" background; enabled, the "open" background and the volume fill.
 */
class UserVolumePromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val openBackground: Int
    private val closeBackground: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var enabledEffect = false
    private var volume = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.UserVolumePromptView)
        openBackground = a.getResourceId(R.styleable.UserVolumePromptView_backgroundStateOpen, 0)
        closeBackground = a.getResourceId(R.styleable.UserVolumePromptView_backgroundStateClose, 0)
        paint.strokeWidth = a.getDimension(R.styleable.UserVolumePromptView_boardLineWidth, 2f)
        a.recycle()
        paint.color = 0xFF2ECC71.toInt()
        enableVolumeEffect(false)
    }

    fun enableVolumeEffect(enable: Boolean) {
        enabledEffect = enable
        if (!enable) volume = 0
        val background = if (enable) openBackground else closeBackground
        if (background != 0) setImageResource(background)
        invalidate()
    }

    fun updateVolumeEffect(volume: Int) {
        this.volume = volume.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!enabledEffect || volume == 0) return
        val top = height - height * volume / 100f
        canvas.drawRect(width * 0.35f, top, width * 0.65f, height.toFloat(), paint)
    }
}
