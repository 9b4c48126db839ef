// Stand-in for SmartRefreshLayout v2 (io.github.scwang90:refresh-layout-kernel 2.x, whose served build is compiled
// against android.support and does not load here): a FrameLayout whose content can be pulled down to refresh and up
// (or scrolled to its end) to load more, with a header and footer from the default creators.
package com.scwang.smart.refresh.layout

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

open class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshLayout {

    companion object {
        private var headerCreator: DefaultRefreshHeaderCreator? = null
        private var footerCreator: DefaultRefreshFooterCreator? = null

        /** The header every refresh layout made afterwards gets. */
        @JvmStatic
        fun setDefaultRefreshHeaderCreator(creator: DefaultRefreshHeaderCreator) {
            headerCreator = creator
        }

        /** The footer every refresh layout made afterwards gets. */
        @JvmStatic
        fun setDefaultRefreshFooterCreator(creator: DefaultRefreshFooterCreator) {
            footerCreator = creator
        }
    }

    override val layout: ViewGroup get() = this

    var refreshState = RefreshState.None
        protected set(value) {
            if (field == value) return
            val old = field
            field = value
            refreshHeader?.onStateChanged(this, old, value)
            refreshFooter?.onStateChanged(this, old, value)
        }

    protected var refreshHeader: RefreshHeader? = null
        private set
    protected var refreshFooter: RefreshFooter? = null
        private set

    private var enableRefresh = true
    private var enableLoadMore = true

    /** Set when the last load said there is nothing more; load-more stays off until a refresh. */
    protected var noMoreData = false
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var offset = 0
    private var animator: ValueAnimator? = null
    private var downY = 0f
    private var dragging = 0
    private var scrollWatched: RecyclerView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        ensureComponents()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ensureComponents()
    }

    private fun ensureComponents() {
        if (refreshHeader == null) {
            val header = children().filterIsInstance<RefreshHeader>().firstOrNull()
                ?: (headerCreator?.createRefreshHeader(context, this) ?: MaterialHeader(context)).also {
                    addView(it.getView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
                }
            header.getView().visibility = View.INVISIBLE
            refreshHeader = header
        }
        if (refreshFooter == null) {
            val footer = children().filterIsInstance<RefreshFooter>().firstOrNull()
                ?: (footerCreator?.createRefreshFooter(context, this) ?: ClassicsFooter(context)).also {
                    addView(it.getView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
                }
            footer.getView().visibility = View.INVISIBLE
            footer.setNoMoreData(noMoreData)
            refreshFooter = footer
        }
        watchScroll()
    }

    private fun children(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The content views: every child but the header and footer. */
    protected fun contentViews(): List<View> =
        children().filter { it !== refreshHeader?.getView() && it !== refreshFooter?.getView() }

    // Loads more when the list inside the content is scrolled to its end.
    private fun watchScroll() {
        val rv = contentViews().firstNotNullOfOrNull { findRecyclerView(it) } ?: return
        if (rv === scrollWatched) return
        scrollWatched = rv
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && refreshState == RefreshState.None && isLoadMoreAllowed() && !recyclerView.canScrollVertically(1)) {
                    startLoadMore()
                }
            }
        })
    }

    protected fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    // <editor-fold desc="Switches">
    open fun setEnableRefresh(enabled: Boolean): RefreshLayout {
        enableRefresh = enabled
        return this
    }

    open fun setEnableLoadMore(enabled: Boolean): RefreshLayout {
        enableLoadMore = enabled
        return this
    }

    open fun setNoMoreData(noMoreData: Boolean): RefreshLayout {
        this.noMoreData = noMoreData
        refreshFooter?.setNoMoreData(noMoreData)
        return this
    }

    /** Whether the content may be pulled down to refresh now. */
    protected open fun isRefreshAllowed(): Boolean = enableRefresh

    /** Whether the content may be pulled up (or scrolled to its end) to load more now. */
    protected open fun isLoadMoreAllowed(): Boolean = enableLoadMore && !noMoreData

    protected fun isRefreshEnabled(): Boolean = enableRefresh
    // </editor-fold>

    // <editor-fold desc="Refresh and load more">
    /** Called when a refresh starts. */
    protected open fun onRefreshTriggered() {}

    /** Called when loading more starts. */
    protected open fun onLoadMoreTriggered() {}

    /** Shows the header and starts a refresh; false when refresh is off or a refresh/load is running. */
    open fun autoRefresh(): Boolean {
        if (!enableRefresh || refreshState == RefreshState.Refreshing || refreshState == RefreshState.Loading) return false
        // As in the library, the refresh starts once the header is out: after this call returns.
        Handler(Looper.getMainLooper()).post { startRefresh(true) }
        return true
    }

    protected fun startRefresh(animated: Boolean) {
        setNoMoreData(false)
        refreshState = RefreshState.Refreshing
        if (animated) animateTo(triggerHeight(refreshHeader?.getView()))
        onRefreshTriggered()
    }

    private fun startLoadMore() {
        refreshState = RefreshState.Loading
        animateTo(-triggerHeight(refreshFooter?.getView()))
        onLoadMoreTriggered()
    }

    fun finishRefresh(): RefreshLayout = finishRefresh(0, true, null)

    fun finishRefresh(success: Boolean): RefreshLayout = finishRefresh(0, success, null)

    fun finishRefresh(delayed: Int): RefreshLayout = finishRefresh(delayed, true, null)

    fun finishRefreshWithNoMoreData(): RefreshLayout = finishRefresh(0, true, true)

    /** Ends a running refresh after [delayed] ms; [noMoreData], when given, is set too. */
    open fun finishRefresh(delayed: Int, success: Boolean, noMoreData: Boolean?): RefreshLayout {
        // The success argument is ignored here: the header's onFinish is never called, so no
        // success or failure is shown and the header goes back at once, whereas the library passes
        // success to onFinish and keeps the header out for the time onFinish returns.
        later(delayed) {
            if (refreshState == RefreshState.Refreshing || refreshState == RefreshState.PullDownToRefresh || refreshState == RefreshState.ReleaseToRefresh) {
                refreshState = RefreshState.None
                animateTo(0)
            }
            noMoreData?.let { setNoMoreData(it) }
        }
        return this
    }

    fun finishLoadMore(): RefreshLayout = finishLoadMore(0, true, false)

    fun finishLoadMore(success: Boolean): RefreshLayout = finishLoadMore(0, success, false)

    fun finishLoadMore(delayed: Int): RefreshLayout = finishLoadMore(delayed, true, false)

    fun finishLoadMoreWithNoMoreData(): RefreshLayout = finishLoadMore(0, true, true)

    /** Ends a running load after [delayed] ms and sets [noMoreData]. */
    open fun finishLoadMore(delayed: Int, success: Boolean, noMoreData: Boolean): RefreshLayout {
        // The success argument is ignored here as well: the footer's onFinish is never called and
        // the footer goes back at once, whereas the library passes success to the footer's
        // onFinish and waits for the time it returns.
        later(delayed) {
            if (refreshState == RefreshState.Loading || refreshState == RefreshState.PullUpToLoad || refreshState == RefreshState.ReleaseToLoad) {
                refreshState = RefreshState.None
                animateTo(0)
            }
            setNoMoreData(noMoreData)
        }
        return this
    }

    private fun later(delayed: Int, block: () -> Unit) {
        if (delayed <= 0) block() else handler.postDelayed(block, delayed.toLong())
    }
    // </editor-fold>

    // <editor-fold desc="Dragging">
    private fun canContentScroll(direction: Int): Boolean = contentViews().any { canScroll(it, direction) }

    private fun canScroll(view: View, direction: Int): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view.canScrollVertically(direction)) return true
        return view is ViewGroup && (0 until view.childCount).any { canScroll(view.getChildAt(it), direction) }
    }

    private fun startDrag(dy: Float): Boolean {
        if (refreshState != RefreshState.None) return false
        if (dy > touchSlop && isRefreshAllowed() && !canContentScroll(-1)) {
            dragging = 1
            refreshState = RefreshState.PullDownToRefresh
        } else if (dy < -touchSlop && isLoadMoreAllowed() && !canContentScroll(1)) {
            dragging = -1
            refreshState = RefreshState.PullUpToLoad
        }
        return dragging != 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = 0
            }
            MotionEvent.ACTION_MOVE -> if (dragging == 0) return startDrag(ev.y - downY)
        }
        return dragging != 0
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = 0
                return isRefreshAllowed() || isLoadMoreAllowed()
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging == 0 && !startDrag(ev.y - downY)) return true
                val pulled = ((ev.y - downY) / 2).toInt()
                if (dragging > 0) {
                    moveTo(maxOf(0, pulled), true)
                    refreshState = if (offset >= triggerHeight(refreshHeader?.getView())) RefreshState.ReleaseToRefresh
                    else RefreshState.PullDownToRefresh
                } else {
                    moveTo(minOf(0, pulled), true)
                    refreshState = if (-offset >= triggerHeight(refreshFooter?.getView())) RefreshState.ReleaseToLoad
                    else RefreshState.PullUpToLoad
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val was = dragging
                dragging = 0
                when {
                    was == 0 -> return false
                    refreshState == RefreshState.ReleaseToRefresh -> startRefresh(true)
                    refreshState == RefreshState.ReleaseToLoad -> startLoadMore()
                    else -> {
                        refreshState = RefreshState.None
                        animateTo(0)
                    }
                }
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun triggerHeight(view: View?): Int =
        view?.height?.takeIf { it > 0 } ?: (60 * resources.displayMetrics.density).toInt()

    private fun animateTo(target: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(offset, target).apply {
            duration = 250
            addUpdateListener { moveTo(it.animatedValue as Int, false) }
            start()
        }
    }

    // Moves the content by [to] px (down when positive) and the header/footer with it.
    private fun moveTo(to: Int, isDragging: Boolean) {
        offset = to
        contentViews().forEach { it.translationY = to.toFloat() }
        refreshHeader?.getView()?.let { header ->
            header.visibility = if (to > 0) View.VISIBLE else View.INVISIBLE
            header.translationY = (to - header.height).toFloat()
            if (to >= 0) refreshHeader?.onMoving(isDragging, to.toFloat() / triggerHeight(header), to)
        }
        refreshFooter?.getView()?.let { footer ->
            footer.visibility = if (to < 0) View.VISIBLE else View.INVISIBLE
            footer.translationY = (to + footer.height).toFloat()
            if (to <= 0) refreshFooter?.onMoving(isDragging, -to.toFloat() / triggerHeight(footer), -to)
        }
    }
    // </editor-fold>
}
