package com.android.xg.tencent.im.component.indexbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.android.xg.tencent.R

/**
 * The letter strip beside the contact list: touching a letter reports it, lifting the finger reports the last one.
 */
class IndexSideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pressBackground: Int
    private var changeListener: ((String) -> Unit)? = null
    private var stopListener: ((String?) -> Unit)? = null
    private var current: String? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IndexSideBar)
        paint.textSize = a.getDimension(
            R.styleable.IndexSideBar_indexBarTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        )
        paint.color = a.getColor(R.styleable.IndexSideBar_indexSideBarTextColor, Color.DKGRAY)
        pressBackground = a.getColor(R.styleable.IndexSideBar_indexBarPressBackground, Color.TRANSPARENT)
        a.recycle()
        paint.textAlign = Paint.Align.CENTER
    }

    fun setOnTouchingLetterChangeListener(listener: (String) -> Unit) {
        changeListener = listener
    }

    fun setOnTouchingLetterStopListener(listener: (String?) -> Unit) {
        stopListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val letters = IndexBar.indexLetters
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val letters = IndexBar.indexLetters
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                setBackgroundColor(pressBackground)
                if (letters[index] != current) {
                    current = letters[index]
                    changeListener?.invoke(letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setBackgroundColor(Color.TRANSPARENT)
                stopListener?.invoke(current)
                current = null
            }
        }
        return true
    }
}
