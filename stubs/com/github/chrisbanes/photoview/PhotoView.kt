// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served by no registry here): an image view whose image can
// be pinched to zoom (1x to 3x) and dragged while zoomed; a double tap resets it.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoom = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val next = (scale * detector.scaleFactor).coerceIn(1f, 3f)
            zoom.postScale(next / scale, next / scale, detector.focusX, detector.focusY)
            scale = next
            apply()
            return true
        }
    })

    /**
     * Double tap always resets to 1x here, and drags are not kept inside the image's edges;
     * PhotoView's double tap steps through its medium and maximum scales, and it clamps drags to
     * the image.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            if (scale <= 1f) return false
            zoom.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoom.reset()
            scale = 1f
            apply()
            return true
        }
    })

    private fun apply() {
        if (scale <= 1f) zoom.reset()
        scaleType = if (scale <= 1f) ScaleType.FIT_CENTER else ScaleType.MATRIX
        if (scale > 1f) {
            val base = Matrix()
            drawable?.let { d ->
                val src = android.graphics.RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
                val dst = android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat())
                base.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
            }
            base.postConcat(zoom)
            imageMatrix = base
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
