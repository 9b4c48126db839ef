/*
 * Shows floating views inside an activity's content frame and keeps them in a static map keyed by
 * tag, where null means the default tag. Builder collects options, and show() inflates the layout
 * into a FloatHolder, replaces any float with the same tag, adds the holder's container to
 * android.R.id.content and reports the result through the callbacks. On its first real layout the
 * holder places itself from gravity and offsets. Drags then move it through moveTo, which keeps it
 * inside its parent, and a finished drag may snap it to an edge.
 */
package com.telnono.androidx.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telnono.androidx.easyfloat.enums.ShowPattern
import com.telnono.androidx.easyfloat.enums.SidePattern
import com.telnono.androidx.easyfloat.interfaces.FloatCallbacks

/**
 * Floating views laid over an activity's content, kept by tag. A float is placed by its gravity and offsets,
 * can be dragged with the finger, and is removed by [dismiss].
 */
class EasyFloat {

    companion object {
        private const val DEFAULT_TAG = "default"
        /**
         * Insertion-ordered map of live floats. Entries leave on dismiss, on replacement in
         * show(), or when a float's container detaches from its window.
         */
        private val floats = LinkedHashMap<String, FloatHolder>()

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        /** Removes the float with this tag (the default float when null). */
        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            // The entry is taken out of the map first, so the detach listener finds nothing to
            // remove. remove() then detaches the container and fires the dismiss callback. An
            // unknown tag does nothing.
            floats.remove(tag ?: DEFAULT_TAG)?.remove()
        }

        /** Moves the float's top-left corner to (x, y) of its container, kept inside it. */
        @JvmStatic
        fun updateFloat(tag: String?, x: Int, y: Int) {
            floats[tag ?: DEFAULT_TAG]?.moveTo(x.toFloat(), y.toFloat())
        }

        /** The layout view of the float with this tag, or null. */
        @JvmStatic
        @JvmOverloads
        fun getFloatView(tag: String? = null): View? = floats[tag ?: DEFAULT_TAG]?.content

        /**
         * True only while the container has a parent; an unknown tag gives false.
         */
        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = floats[tag ?: DEFAULT_TAG]?.container?.parent != null
    }

    /**
     * Mutable options for one float. show() reads them only when it runs, so the setters can be
     * called in any order.
     */
    class Builder(private val context: Context) {
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var tag: String? = null
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var sidePattern = SidePattern.DEFAULT
        private var dragEnable = true
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private val callbacks = FloatCallbacks()

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        /**
         * Offsets are pixels added to the gravity-derived position, and the result is then clamped
         * into the parent, so an offset that pushes past an edge is lost.
         */
        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        /**
         * Each call builds a fresh callback set and replaces whatever an earlier call registered.
         */
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.registerListener(builder) }

        /** Shows the float over the activity; a float with the same tag is replaced. */
        fun show() {
            val key = tag ?: DEFAULT_TAG
            val activity = context.findActivity()
            // Without an activity, or with no layout set (0), only the failure result is reported
            // and nothing is added.
            if (activity == null || layoutId == 0) {
                callbackBuilder()?.createdResult?.invoke(false, "EasyFloat needs an activity and a layout", null)
                return
            }
            // Any float already under this tag is removed first, which fires its dismiss callback,
            // so one tag holds at most one float.
            floats.remove(key)?.remove()
            val parent = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            // The callback builder is captured here, so a registerCallback made after show() does
            // not reach this float.
            val holder = FloatHolder(activity, layoutId, dragEnable, sidePattern, gravity, offsetX, offsetY, callbackBuilder())
            floats[key] = holder
            // Detach also happens when the activity's view tree goes away, and on that path the
            // dismiss callback is not invoked. The identity check keeps a later float under the
            // same tag from being dropped by this one's detach.
            holder.container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                override fun onViewDetachedFromWindow(v: View) {
                    if (floats[key] === holder) floats.remove(key)
                }
            })
            parent.addView(holder.container, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // invokeView runs after the view is attached but before any layout pass, so sizes read
            // here may still be zero; it runs before the success result.
            invokeView?.invoke(holder.content)
            callbackBuilder()?.createdResult?.invoke(true, null, holder.content)
        }

        /**
         * registerCallback may never have been called, and reading the lateinit builder then
         * throws; runCatching turns that into null so every callback becomes a no-op.
         */
        private fun callbackBuilder(): FloatCallbacks.Builder? =
            runCatching { callbacks.builder }.getOrNull()
    }

    private class FloatHolder(
        activity: Activity,
        layoutId: Int,
        private val dragEnable: Boolean,
        private val sidePattern: SidePattern,
        private val gravity: Int,
        private val offsetX: Int,
        private val offsetY: Int,
        private val callbacks: FloatCallbacks.Builder?
    ) {
        val container = FloatContainer(activity)
        /**
         * Inflating with the container as root but without attaching gives content FrameLayout
         * parameters from the layout's own size attributes; init then adds it.
         */
        val content: View = LayoutInflater.from(activity).inflate(layoutId, container, false)
        private var placed = false

        init {
            container.addView(content)
            // Placement waits for the first layout that gives the container a width, because
            // gravity positions need both its size and its parent's size. The flag stops later
            // relayouts from undoing drags.
            container.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                if (!placed && v.width > 0) {
                    placed = true
                    place()
                }
            }
        }

        private fun place() {
            val parent = container.parent as? View ?: return
            // Horizontal gravity is resolved against the layout direction so START and END become
            // LEFT and RIGHT; vertical gravity needs no resolving.
            val absolute = Gravity.getAbsoluteGravity(gravity, container.layoutDirection)
            // For example, with a 1080x1920 parent, a 200x100 float and END|CENTER_VERTICAL in
            // left-to-right, x = 880 + offsetX and y = 910 + offsetY.
            val x = when (absolute and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.RIGHT -> parent.width - container.width
                Gravity.CENTER_HORIZONTAL -> (parent.width - container.width) / 2
                else -> 0
            } + offsetX
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.BOTTOM -> parent.height - container.height
                Gravity.CENTER_VERTICAL -> (parent.height - container.height) / 2
                else -> 0
            } + offsetY
            moveTo(x.toFloat(), y.toFloat())
        }

        fun moveTo(x: Float, y: Float) {
            val parent = container.parent as? View
            // Limits are the parent's size minus the container's, floored at 0, so a float larger
            // than its parent pins to 0. With a 1080x1920 parent and a 200x100 float, moveTo(1000,
            // -50) lands at (880, 0). With no parent, or a parent not yet laid out, the position
            // is taken as given.
            val maxX = ((parent?.width ?: 0) - container.width).coerceAtLeast(0).toFloat()
            val maxY = ((parent?.height ?: 0) - container.height).coerceAtLeast(0).toFloat()
            container.x = if (parent == null || parent.width == 0) x else x.coerceIn(0f, maxX)
            container.y = if (parent == null || parent.height == 0) y else y.coerceIn(0f, maxY)
        }

        /**
         * Fires the dismiss callback whether or not a parent was found to remove the container
         * from.
         */
        fun remove() {
            (container.parent as? ViewGroup)?.removeView(container)
            callbacks?.dismiss?.invoke()
        }

        @SuppressLint("ViewConstructor")
        inner class FloatContainer(context: Context) : FrameLayout(context) {
            /**
             * Distance in pixels a finger must travel before a touch counts as a drag, so taps
             * still reach the content.
             */
            private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            private var downRawX = 0f
            private var downRawY = 0f
            private var startX = 0f
            private var startY = 0f
            private var dragging = false

            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                // Reports each event reaching the container to touchEvent before normal dispatch,
                // whatever the children then do.
                callbacks?.touchEvent?.invoke(content, ev)
                return super.dispatchTouchEvent(ev)
            }

            override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
                // Children see the touch until it passes the slop. Returning true then takes the
                // gesture: children get ACTION_CANCEL, and later events go to onTouchEvent.
                track(ev)
                return dragging
            }

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouchEvent(event: MotionEvent): Boolean {
                // Also tracks here because, when no child takes ACTION_DOWN, later events skip
                // onInterceptTouchEvent; returning true keeps the gesture coming.
                track(event)
                return true
            }

            private fun track(ev: MotionEvent) {
                // Uses raw screen coordinates because the container itself moves during the drag,
                // which would shift event-local coordinates; the new position is the start
                // position plus the total finger travel.
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawX = ev.rawX
                        downRawY = ev.rawY
                        startX = x
                        startY = y
                        dragging = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // With dragging off, moves are ignored, so dragging stays false and the
                        // container never intercepts.
                        if (!dragEnable) return
                        val dx = ev.rawX - downRawX
                        val dy = ev.rawY - downRawY
                        // With a slop of 24, a move of (20, 15) is 25 away and starts the drag,
                        // which then stays on until the finger lifts or the gesture is cancelled.
                        if (!dragging && Math.hypot(dx.toDouble(), dy.toDouble()) > touchSlop) dragging = true
                        if (dragging) moveTo(startX + dx, startY + dy)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (dragging) {
                            // Only a real drag snaps and reports dragEnd; a tap leaves the
                            // position alone.
                            snap()
                            callbacks?.dragEnd?.invoke(content)
                        }
                        dragging = false
                    }
                }
            }

            /**
             * Right and bottom targets pass the parent's full size and rely on moveTo's clamp to
             * land flush with that edge. HORIZONTAL and SIDE pick the edge nearer the float's
             * centre. In a 1080-wide parent, a 200-wide float at x=300 has its centre at 400,
             * below 540, and goes to 0; at x=500 its centre is 600, so it goes to 880.
             */
            private fun snap() {
                val parent = parent as? View ?: return
                when (sidePattern) {
                    SidePattern.RESULT_LEFT -> moveTo(0f, y)
                    SidePattern.RESULT_RIGHT -> moveTo(parent.width.toFloat(), y)
                    SidePattern.RESULT_TOP -> moveTo(x, 0f)
                    SidePattern.RESULT_BOTTOM -> moveTo(x, parent.height.toFloat())
                    SidePattern.RESULT_HORIZONTAL, SidePattern.RESULT_SIDE ->
                        moveTo(if (x + width / 2 < parent.width / 2) 0f else parent.width.toFloat(), y)
                    SidePattern.RESULT_VERTICAL ->
                        moveTo(x, if (y + height / 2 < parent.height / 2) 0f else parent.height.toFloat())
                    SidePattern.DEFAULT -> Unit
                }
            }
        }
    }
}

/**
 * Unwraps ContextWrapper layers until an Activity appears; a chain that ends in anything else
 * gives null.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
