package com.android.xg.elab.business.ebs.community.span

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.xg.elab.R

/**
 * Dispatches taps on the clickable spans of a comment, with the pressed colour behind the span
 * while a finger is on it. A touch that hits no span is not consumed, so the text view's own
 * click (the comment row) still fires.
 */
class TextMovementMethod : LinkMovementMethod() {

    private var pressedSpan: BackgroundColorSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            val span = spanAt(widget, buffer, event)
            if (span == null) {
                clearPressed(buffer)
                Selection.removeSelection(buffer)
                return false
            }
            if (action == MotionEvent.ACTION_DOWN) {
                clearPressed(buffer)
                pressedSpan = BackgroundColorSpan(
                    ContextCompat.getColor(widget.context, R.color.color_ebs_comment_item_background_pressed)
                ).also {
                    buffer.setSpan(it, buffer.getSpanStart(span), buffer.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                clearPressed(buffer)
                span.onClick(widget)
            }
            return true
        }
        if (action == MotionEvent.ACTION_CANCEL) clearPressed(buffer)
        return false
    }

    private fun clearPressed(buffer: Spannable) {
        pressedSpan?.let { buffer.removeSpan(it) }
        pressedSpan = null
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(off, off, ClickableSpan::class.java).firstOrNull()
    }
}
