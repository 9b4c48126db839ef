/*
 * Hosts freely placed child views that the user can drag, resize from their edges, select with a
 * single tap and zoom with a double tap. Each child sits at its MarginLayoutParams
 * leftMargin/topMargin. Every gesture rewrites those margins and sizes and then calls
 * requestLayout, and onLayout reads them back. Children added through addChildView each get their
 * own ResizeAndDragHandler, which sends every event first to a GestureDetector and then to its
 * down/move/up logic. originalParamsMap is the shared zoom state: an entry means the child is
 * zoomed, which blocks drag and resize and makes changeChildView ignore calls. Children are looked
 * up by comparing their tag with a String id.
 */
package com.android.xg.sdk.ebs

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telnono.arch.utils.SizeUtils
import kotlin.math.min

abstract class ResizeAndDragViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ViewGroup(context, attrs) {
    /**
     * Snapshot of a child's size and margins taken just before zooming, so restoreView can put it
     * back; scaleViewToCenter stores it with isScaled true, and onTouch then swallows drag and
     * resize events.
     */
    data class ViewState(
        val width: Int, val height: Int,
        val left: Int, val top: Int,
        var isScaled: Boolean = false
    )

    companion object {
        /**
         * Lower bound in pixels for both width and height while resizing.
         */
        private const val MIN_SIZE = 100 // 子View最小尺寸
        /**
         * Upper limit of the edge band width; the real band is min(60, width/10, height/10), so a
         * 600x300 view gets 30.
         */
        private const val EDGE_THRESHOLD = 60 // 边缘触发区域
    }

    /**
     * Both flags start false, so a fresh container ignores moves until
     * enableResize/enableDraggable are called.
     */
    private var enableResize: Boolean = false //是否启用大小调整
    private var enableDraggable: Boolean = false //是否启用拖拽调整
    private var onResizeListener: ((View) -> Unit)? = null //View大小调整
    private var onLocationMoveListener: ((View) -> Unit)? = null //View位置调整
    private var onSelectListener: ((String, Boolean) -> Unit)? = null //View选中状态
    private var isEnableV: Boolean = false
    /**
     * Keyed by the child View itself; entries are removed by restoreView or when the child leaves
     * the container.
     */
    val originalParamsMap: MutableMap<View, ViewState> = mutableMapOf()

    init {
        // 启用Z-order排序
        setChildrenDrawingOrderEnabled(true)
    }


    /**
     * Children added without params still get MarginLayoutParams, which onLayout and the touch
     * handler cast to.
     */
    override fun generateDefaultLayoutParams(): MarginLayoutParams {
        return MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet?): MarginLayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Converts any incoming params so the MarginLayoutParams casts elsewhere cannot fail.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): MarginLayoutParams {
        return MarginLayoutParams(p)
    }

    /**
     * measureChildren passes the container's own specs to each child, so a child's fixed
     * width/height in its params decides its measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Position comes only from the margins, measured from the container's top-left corner; the l/t
     * arguments and the container padding are not applied.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEach { child ->
            val lp = child.layoutParams as MarginLayoutParams
            child.layout(
                lp.leftMargin,
                lp.topMargin,
                lp.leftMargin + child.measuredWidth,
                lp.topMargin + child.measuredHeight
            )
        }
    }

    // 设置监听器
    fun setOnResizeListener(listener: ((View) -> Unit)?) {
        onResizeListener = listener
    }

    fun setOnLocationMoveListener(listener: ((View) -> Unit)?) {
        onLocationMoveListener = listener
    }

    fun enableDraggable(enableDraggable: Boolean = false) {
        this.enableDraggable = enableDraggable
    }

    fun enableResize(enableResize: Boolean = false) {
        this.enableResize = enableResize
    }

    /**
     * Always 600x600 px at (100,100); there is no tag check here, so the same tag can be added
     * twice.
     */
    fun addChildView(view: ViewGroup) {
        val params = MarginLayoutParams(600, 600)
        params.leftMargin = 100 // 内部位置坐标
        params.topMargin = 100
        view.layoutParams = params
        addView(view)
        // 每个子View都处理自己的触摸事件
        view.setOnTouchListener(ResizeAndDragHandler())
    }

    /**
     * The view must carry a tag, because tag.toString() is called on it. If a child with that tag
     * already exists, the new params are set on the passed view and it returns without calling
     * addView. Doubles are truncated, so 99.9 becomes 99.
     */
    fun addChildView(view: ViewGroup, width: Double, height: Double, left: Double, top: Double) {
        val tempView = findChildView(view.tag.toString())
        if (tempView != null) {
            val params =
                MarginLayoutParams(width.toInt(), height.toInt())
            params.leftMargin = left.toInt()
            params.topMargin = top.toInt()
            view.layoutParams = params
            return
        }
        val params = MarginLayoutParams(width.toInt(), height.toInt())
        params.leftMargin = left.toInt() // 内部位置坐标
        params.topMargin = top.toInt()
        view.layoutParams = params
        addView(view)
        // 每个子View都处理自己的触摸事件
        view.setOnTouchListener(ResizeAndDragHandler())
    }

    /**
     * Compares tag with == against a String, so only String tags equal to id match; each removal
     * triggers onViewRemoved, which clears any zoom entry.
     */
    fun removeChildView(id: String) {
        children.forEach { child ->
            if (child.tag == id) {
                removeView(child)
            }
        }
    }

    /**
     * Returns the first match in child index order, and bringToFront changes that order.
     */
    fun findChildView(id: String): View? {
        children.forEach { child ->
            if (child.tag == id) {
                return child
            }
        }
        return null
    }

    /**
     * Applies only when no child at all is zoomed, because the map is checked for emptiness and
     * not for this child; an unknown id is ignored.
     */
    fun changeChildView(id: String, width: Double, height: Double, left: Double, top: Double) {
        val tempView = findChildView(id)
        if (tempView != null) {
            if (originalParamsMap.isEmpty()) {
                val params =
                    MarginLayoutParams(width.toInt(), height.toInt())
                params.leftMargin = left.toInt() // 内部位置坐标
                params.topMargin = top.toInt()
                tempView.layoutParams = params
            }
        }
    }

    /**
     * Falls back to 12dp converted to pixels when no child has this id; otherwise returns the
     * position from the last layout pass, so it is 0 before the first layout.
     */
    fun getTop(id: String): Double {
        var top = SizeUtils.dp2px(12f).toDouble()
        val child = findChildView(id)
        child?.let {
            top = child.top.toDouble()
        }
        return top
    }

    fun getLeft(id: String): Double {
        var left = SizeUtils.dp2px(12f).toDouble()
        val child = findChildView(id)
        child?.let {
            left = child.left.toDouble()
        }
        return left
    }

    /**
     * Fallback is 120dp in pixels; a found child reports its laid-out width, which is 0 before
     * layout.
     */
    fun getWidth(id: String): Double {
        var width = SizeUtils.dp2px(120f).toDouble()
        val child = findChildView(id)
        child?.let {
            width = child.width.toDouble()
        }
        return width
    }

    fun getHeight(id: String): Double {
        var height = SizeUtils.dp2px(120f).toDouble()
        val child = findChildView(id)
        child?.let {
            height = child.height.toDouble()
        }
        return height
    }

    /**
     * 当子视图被移除时调用（覆盖方法）
     *
     * 此方法用于在子视图从视图组中移除时，清理与之相关的资源和状态信息，
     * 避免内存泄漏和保持数据一致性。
     *
     * @param view 被移除的视图对象，可能为null
     */
    override fun onViewRemoved(view: View?) {
        super.onViewRemoved(view)
        // 从映射表中移除已移除视图的状态信息
        view?.let { removedView ->
            originalParamsMap.remove(removedView)
        }
    }

    fun printf() {
        children.forEach { child ->
            Log.i(
                "ResizeAndDragViewGroup",
                "left:${child.left},top:${child.top},width:${child.width},height:${child.height}"
            )
        }
    }

    fun setOnSelectListener(listener: ((String, Boolean) -> Unit)?) {
        onSelectListener = listener
    }

    /**
     * Toggles only the tapped child's selection and reports that change to the listener. All other
     * children are deselected without a callback. Children that share the tapped tag all toggle
     * together.
     */
    private fun selectOnlyOne(v: View) {
        children.forEach { child ->
            if (child.tag == v.tag) {
                if (child.isSelected) {
                    child.isSelected = false
                    onSelectListener?.invoke(child.tag.toString(), false)
                } else {
                    child.isSelected = true
                    onSelectListener?.invoke(child.tag.toString(), true)
                }
            } else {
                child.isSelected = false
            }
        }
    }

    /**
     * Returns the first selected child in index order, or null.
     */
    fun findSelectChildView(): View? {
        children.forEach { child ->
            if (child.isSelected) {
                return child
            }
        }
        return null
    }

    /**
     * One instance per child, so the down-time snapshot and resize direction belong to that child
     * alone.
     */
    private inner class ResizeAndDragHandler : OnTouchListener {
        var isResizing: Boolean = false
        /**
         * Overwritten on every double tap with container height / view height, so a 300 px tall
         * view in a 1200 px container gets 4.0.
         */
        var MAX_SCALE_FACTOR = 2.0f // 最大放大倍数
        private var resizeDirection: Int = 0
        private var touchStartX = 0f
        private var touchStartY = 0f
        private var initialWidth = 0
        private var initialHeight = 0
        private var initialLeft = 0
        private var initialTop = 0
        private var dX = 0f
        private var dY = 0f
        /**
         * Set at the start of every onTouch, before the gesture detector runs, so the callbacks
         * act on the touched child.
         */
        lateinit var view: View

        /**
         * onSingleTapConfirmed fires only after the double-tap timeout passes, so a double tap
         * does not also toggle selection.
         */
        private val gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    view.bringToFront()
                    selectOnlyOne(view)
                    return true
                }

                // Toggles zoom: a stored entry means the view is zoomed and is restored, otherwise
                // it is zoomed. Here height is the container's height, because this is an inner
                // class.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    view.bringToFront()
                    val containerHeight = height
                    MAX_SCALE_FACTOR = containerHeight.toFloat() / view.height
                    if (originalParamsMap[view] != null) {
                        restoreView(view)
                    } else {
                        scaleViewToCenter(view)
                    }
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    view.bringToFront()
                    if (!isResizing) {

                    }
                }
            })

        /**
         * Every event reaches the detector first, even while zoomed, so a double tap can still
         * restore. Only after that does the zoomed state swallow the event. Returning true on
         * ACTION_DOWN is what keeps MOVE and UP coming to this listener.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            view = v
            gestureDetector.onTouchEvent(event)
            originalParamsMap[v]?.let {
                if (it.isScaled) {
                    // 如果是已缩放状态，消费所有事件
                    return true
                }
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> handleActionDown(event)
                MotionEvent.ACTION_MOVE -> {
                    handleActionMove(event)
                    return true
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    isResizing = false
                    view.isPressed = false
                }
            }
            return true // 必须消费事件
        }

        /**
         * Takes the snapshot that every later move in this gesture is measured against. dX is the
         * finger's offset from the view's left edge, in screen coordinates. Example: leftMargin
         * 100 and rawX 350 give dX 250, so a later rawX of 400 puts the left edge at 150.
         */
        private fun handleActionDown(event: MotionEvent) {
            val params = view.layoutParams as MarginLayoutParams
            initialLeft = params.leftMargin
            initialTop = params.topMargin
            initialWidth = view.width
            initialHeight = view.height
            touchStartX = event.rawX
            touchStartY = event.rawY
            dX = touchStartX - initialLeft
            dY = touchStartY - initialTop
            // Bitmask where 1 is left, 2 right, 4 top and 8 bottom; corners combine, for example 5
            // for top-left.
            resizeDirection = getResizeDirection(event, view)
            isResizing = resizeDirection != 0
        }

        /**
         * When an edge was touched but resizing is disabled, the move does nothing at all; it does
         * not fall back to dragging.
         */
        private fun handleActionMove(event: MotionEvent) {
            when {
                isResizing -> {
                    if (enableResize) {
                        resizeView(event)
                    }
                }

                enableDraggable -> moveView(event)
            }
        }

        private fun moveView(event: MotionEvent) {
            val params = view.layoutParams as MarginLayoutParams
            // The view is kept inside the container; if it is larger, it stays pinned at zero.
            val newLeft = (event.rawX - dX).toInt().coerceAtMost(width - view.width).coerceAtLeast(0)
            // Same clamp vertically: in a 1000 px tall container a 600 px view keeps topMargin
            // within 0..400.
            val newTop = (event.rawY - dY).toInt().coerceAtMost(height - view.height).coerceAtLeast(0)
            params.leftMargin = newLeft
            params.topMargin = newTop
            view.layoutParams = params
            requestLayout()
            onLocationMoveListener?.invoke(view)
        }

        /**
         * Works from the down-time snapshot plus the total finger travel, not step by step, so
         * rounding does not pile up across MOVE events. The else-if chains give left priority over
         * right and top over bottom.
         */
        private fun resizeView(event: MotionEvent) {
            val params = view.layoutParams as MarginLayoutParams
            val deltaX = (event.rawX - touchStartX).toInt()
            val deltaY = (event.rawY - touchStartY).toInt()
            var newLeft = initialLeft
            var newTop = initialTop
            var newWidth = initialWidth
            var newHeight = initialHeight

            // 宽度调整
            if (resizeDirection and 1 != 0) { // 左边缘
                // The right edge stays fixed while the left edge moves, and the left edge is
                // clamped at 0. Example: left 100, width 300, deltaX -150 gives left 0 and width
                // 400.
                newLeft = (initialLeft + deltaX).coerceAtLeast(0)
                newWidth = initialLeft + initialWidth - newLeft
                // Stops shrinking at MIN_SIZE while keeping the right edge still. Example: deltaX
                // 250 would give left 350 and width 50, so it becomes left 300 and width 100.
                if (newWidth < MIN_SIZE) {
                    newLeft = initialLeft + (initialWidth - MIN_SIZE)
                    newWidth = MIN_SIZE
                }
            } else if (resizeDirection and 2 != 0) { // 右边缘
                // Width is capped at the space right of the view, then raised to at least
                // MIN_SIZE. Example: container 1000, left 100, width 300, deltaX 800 gives 1100,
                // capped to 900.
                newWidth = (initialWidth + deltaX).coerceAtMost(width - newLeft).coerceAtLeast(MIN_SIZE)
            }

            // 高度调整
            if (resizeDirection and 4 != 0) { // 上边缘
                // Mirrors the left-edge rule: the bottom edge stays fixed and the top is clamped
                // at 0, with the same MIN_SIZE pinning.
                newTop = (initialTop + deltaY).coerceAtLeast(0)
                newHeight = initialTop + initialHeight - newTop
                if (newHeight < MIN_SIZE) {
                    newTop = initialTop + (initialHeight - MIN_SIZE)
                    newHeight = MIN_SIZE
                }
            } else if (resizeDirection and 8 != 0) { // 下边缘
                // Mirrors the right-edge rule, using the container height minus the top.
                newHeight = (initialHeight + deltaY).coerceAtMost(height - newTop).coerceAtLeast(MIN_SIZE)
            }

            params.leftMargin = newLeft
            params.topMargin = newTop
            params.width = newWidth.coerceAtLeast(MIN_SIZE)
            params.height = newHeight.coerceAtLeast(MIN_SIZE)
            view.layoutParams = params
            requestLayout()
            onResizeListener?.invoke(view)
        }

        /**
         * Uses event.x/y, which are local to the touched view. Example: a 600x600 view gives a
         * band of 60, so x 30 and y 590 return 1 or 8, which is 9 (bottom-left). A view under 10
         * px in either dimension gets a band of 0.
         */
        private fun getResizeDirection(event: MotionEvent, v: View): Int {
            val safeZone =
                min(
                    EDGE_THRESHOLD,
                    min(v.width / 10, v.height / 10)
                ) // 动态安全区域
            val x = event.x
            val y = event.y
            var direction = 0

            // 边缘判定逻辑
            if (x < safeZone) direction = direction or 1        // 左
            if (x > v.width - safeZone) direction = direction or 2 // 右
            if (y < safeZone) direction = direction or 4        // 上
            if (y > v.height - safeZone) direction = direction or 8 // 下
            return direction
        }

        /**
         * Saves the original state, then fits the view into 95% of the container's content area at
         * the same aspect ratio. Width is also limited to MAX_SCALE_FACTOR times the original
         * width. It relies on params.width/height being real pixel sizes, as addChildView sets
         * them. Example: a 1000x1200 container with no padding and a 400x300 view give factor 4,
         * width min(1600, 950) = 950, height 712, left 25 and top 244.
         */
        internal fun scaleViewToCenter(view: View) {
            // 获取内容区域
            val contentWidth = width - paddingLeft - paddingRight
            val contentHeight = height - paddingTop - paddingBottom

            // 获取布局参数
            val params = view.layoutParams as MarginLayoutParams

            // 记录原始参数（包含leftMargin和topMargin）
            originalParamsMap[view] = ViewState(
                params.width, params.height,
                params.leftMargin, params.topMargin, true
            )

            // 最大可用区域为内容区域的95%
            val maxContentWidth = (contentWidth * 0.95f).toInt()
            val maxContentHeight = (contentHeight * 0.95f).toInt()

            var targetWidth = maxContentWidth
            var targetHeight = maxContentHeight

            // 保持宽高比缩放
            val aspectRatio = params.width.toFloat() / params.height
            targetWidth =
                min(params.width * MAX_SCALE_FACTOR, targetWidth.toFloat()).toInt()
            targetHeight = min(targetWidth / aspectRatio, targetHeight.toFloat()).toInt()

            // 调整后重新校准
            if (targetHeight > maxContentHeight) {
                targetHeight = maxContentHeight
                targetWidth = (targetHeight * aspectRatio).toInt()
                    .coerceAtMost(maxContentWidth)
            }

            // 计算居中位置（包含padding）
            val centeredLeft = paddingLeft + (contentWidth - targetWidth) / 2
            val centeredTop = paddingTop + (contentHeight - targetHeight) / 2

            // 更新布局参数
            params.apply {
                width = targetWidth
                height = targetHeight
                leftMargin = centeredLeft
                topMargin = centeredTop
            }

            view.layoutParams = params
            requestLayout()
        }

        /**
         * Puts the saved size and margins back and drops the entry, which also stops onTouch from
         * swallowing events; it does nothing if no entry exists.
         */
        internal fun restoreView(view: View) {
            val viewState = originalParamsMap[view]
            viewState?.let {
                val params = view.layoutParams as MarginLayoutParams
                params.width = it.width
                params.height = it.height
                // 恢复位置参数
                params.leftMargin = it.left
                params.topMargin = it.top
                view.layoutParams = params
                originalParamsMap.remove(view)
                requestLayout()
            }
        }
    }

    /**
     * Tells the framework that translucent drawing of this container needs no offscreen buffer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }
}
