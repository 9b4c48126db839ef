// Stand-in for BRV's DefaultDecoration (not served here): gaps or drawable lines between the rows and/or columns of
// a linear or grid list, optionally also along its outer edges.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /** Which lines to make: between rows (HORIZONTAL), between columns (VERTICAL) or both (GRID). */
    var orientation = DividerOrientation.HORIZONTAL

    /** Also put the divider along the list's outer edges. */
    var includeVisible = false

    private var size = 1
    private var drawable: Drawable? = null

    /** An empty gap of [width] px (or dp when [dp]). */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
        drawable = null
    }

    /** Lines drawn with this drawable; their thickness is its intrinsic size (1 px when it has none). */
    fun setDrawable(@DrawableRes id: Int) {
        drawable = ContextCompat.getDrawable(context, id)
        size = drawable?.let { maxOf(it.intrinsicHeight, it.intrinsicWidth, 1) } ?: 1
    }

    private val rows get() = orientation != DividerOrientation.VERTICAL
    private val columns get() = orientation != DividerOrientation.HORIZONTAL

    private class Cell(val column: Int, val span: Int, val spanCount: Int, val row: Int, val lastRow: Int)

    private fun cell(parent: RecyclerView, position: Int, itemCount: Int): Cell {
        val manager = parent.layoutManager
        if (manager is GridLayoutManager) {
            val n = manager.spanCount
            val lookup = manager.spanSizeLookup
            return Cell(
                lookup.getSpanIndex(position, n), lookup.getSpanSize(position), n,
                lookup.getSpanGroupIndex(position, n), lookup.getSpanGroupIndex(itemCount - 1, n)
            )
        }
        val horizontal = (manager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        // A horizontal list is one row of columns; a vertical one is one column of rows.
        return if (horizontal) Cell(position, 1, itemCount, 0, 0) else Cell(0, 1, 1, position, itemCount - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        if (position == RecyclerView.NO_POSITION || itemCount == 0) return
        val c = cell(parent, position, itemCount)
        val end = c.column + c.span - 1
        if (columns) {
            if (includeVisible) {
                outRect.left = size - c.column * size / c.spanCount
                outRect.right = (end + 1) * size / c.spanCount
            } else {
                outRect.left = c.column * size / c.spanCount
                outRect.right = size - (end + 1) * size / c.spanCount
            }
        }
        if (rows) {
            if (includeVisible) {
                outRect.top = if (c.row == 0) size else 0
                outRect.bottom = size
            } else {
                outRect.bottom = if (c.row < c.lastRow) size else 0
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val offsets = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            getItemOffsets(offsets, child, parent, state)
            val left = child.left - offsets.left
            val right = child.right + offsets.right
            val top = child.top - offsets.top
            val bottom = child.bottom + offsets.bottom
            if (offsets.top > 0) draw(canvas, d, left, top, right, child.top)
            if (offsets.bottom > 0) draw(canvas, d, left, child.bottom, right, bottom)
            if (offsets.left > 0) draw(canvas, d, left, child.top, child.left, child.bottom)
            if (offsets.right > 0) draw(canvas, d, child.right, child.top, right, child.bottom)
        }
    }

    private fun draw(canvas: Canvas, d: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        d.setBounds(left, top, right, bottom)
        d.draw(canvas)
    }
}
