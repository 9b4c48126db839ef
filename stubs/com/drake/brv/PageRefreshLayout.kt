// Stand-in for BRV's PageRefreshLayout (not served here): the SmartRefreshLayout stand-in with its content wrapped in
// a StateLayout (loading/empty/error/content), refresh and load-more blocks, and page-wise filling of the
// BindingAdapter of the RecyclerView inside it.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /** The page [addData] fills next; [startIndex] again on each refresh. */
    var index = startIndex

    /** The list whose adapter [addData] fills; the first RecyclerView inside by default. */
    var rv: RecyclerView? = null
        get() = field ?: contentViews().firstNotNullOfOrNull { findRecyclerView(it) }

    /** Whether the content can be pulled to refresh while the error state shows. */
    var refreshEnableWhenError = true

    /** Whether the content can be pulled to refresh while the empty state shows. */
    var refreshEnableWhenEmpty = true

    /** The state layout that holds the content. */
    var state: StateLayout? = null
        private set

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null
    private var upFetchEnabled = false
    private var loaded = false

    companion object {
        /** The first page number. */
        var startIndex = 1
    }

    override fun onFinishInflate() {
        wrapContent()
        super.onFinishInflate()
    }

    override fun onAttachedToWindow() {
        wrapContent()
        super.onAttachedToWindow()
    }

    // Moves the children given in XML (the content) into a StateLayout that fills this layout.
    private fun wrapContent() {
        if (state != null) return
        val content = (0 until childCount).map { getChildAt(it) }
        val stateLayout = content.singleOrNull() as? StateLayout ?: StateLayout(context).also { layout ->
            content.forEach { child ->
                val params = child.layoutParams
                removeView(child)
                layout.addView(child, params)
            }
            addView(layout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        stateLayout.onRefresh { startRefresh(false) }
        state = stateLayout
    }

    private fun stateLayout(): StateLayout {
        wrapContent()
        return state!!
    }

    /** Called on each refresh (pull, [autoRefresh], [refresh] or [showLoading]). */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    /** Called on each load of the next page (pull up or scroll to the end). */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    /** Called with the error view and the tag each time the error state shows. */
    fun onError(block: View.(Any?) -> Unit): PageRefreshLayout {
        stateLayout().onError(block)
        return this
    }

    /** Pulling down at the top loads older pages instead of refreshing (off unless set). */
    fun setUpFetchEnabled(enabled: Boolean) {
        upFetchEnabled = enabled
    }

    override fun onRefreshTriggered() {
        if (upFetchEnabled && loaded) {
            onLoadMore?.invoke(this) ?: onRefresh?.invoke(this)
            return
        }
        index = startIndex
        onRefresh?.invoke(this)
    }

    override fun onLoadMoreTriggered() {
        onLoadMore?.invoke(this)
    }

    override fun isRefreshAllowed(): Boolean = super.isRefreshAllowed() && when (state?.status) {
        Status.ERROR -> refreshEnableWhenError
        Status.EMPTY -> refreshEnableWhenEmpty
        Status.LOADING -> false
        else -> true
    }

    override fun isLoadMoreAllowed(): Boolean =
        super.isLoadMoreAllowed() && onLoadMore != null && state?.status == Status.CONTENT

    /** Runs the refresh block at once, without pulling the header out. */
    fun refresh() {
        startRefresh(false)
    }

    /** Ends a running refresh and load; [hasMore] false says there is no further page. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        finishRefresh(success)
        if (hasMore) finishLoadMore(success) else finishLoadMoreWithNoMoreData()
    }

    /** Shows the loading state and (when [refresh]) runs the refresh block. */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout().showLoading(tag, refresh = refresh)
    }

    fun showEmpty(tag: Any? = null) {
        stateLayout().showEmpty(tag)
        finish()
    }

    /**
     * Shows the error state and ends the refresh; once content was shown the error state is skipped (only the
     * refresh ends as failed) unless [force].
     */
    fun showError(tag: Any? = null, force: Boolean = false) {
        if (force || !loaded) stateLayout().showError(tag)
        finish(false)
    }

    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        loaded = true
        stateLayout().showContent(tag)
        finish(true, hasMore)
    }

    /**
     * Puts one page of [data] into the list's adapter: on the first page it replaces the models (and shows the empty
     * state when [isEmpty]), on later pages it adds them; then ends the refresh/load and moves [index] on.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: rv?.bindingAdapter ?: throw NullPointerException("PageRefreshLayout holds no RecyclerView")
        if (index == startIndex) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                index += 1
                return
            }
            showContent(target.hasMore())
        } else {
            target.addModels(data)
            finish(true, target.hasMore())
        }
        index += 1
    }
}
