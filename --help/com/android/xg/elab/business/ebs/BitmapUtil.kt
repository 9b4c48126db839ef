package com.android.xg.elab.business.ebs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** One line of text to draw: its size in pixels and the margin kept around it. */
class StringBitmapParameter(val text: String, val textSize: Int, val margin: Int)

/**
 * Draws lines of text, one under the other, on a transparent bitmap (a video watermark).
 */
object BitmapUtil {

    @JvmStatic
    fun StringListtoBitmap(context: Context, list: List<StringBitmapParameter>): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        var width = 1
        var height = 0
        list.forEach {
            paint.textSize = it.textSize.toFloat()
            width = maxOf(width, paint.measureText(it.text).toInt() + it.margin * 2)
            height += (paint.fontSpacing + it.margin).toInt()
        }
        val bitmap = Bitmap.createBitmap(width, height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        var y = 0f
        list.forEach {
            paint.textSize = it.textSize.toFloat()
            y += it.margin - paint.ascent()
            canvas.drawText(it.text, it.margin.toFloat(), y, paint)
            y += paint.descent()
        }
        return bitmap
    }
}
