// Stand-in for StateLayout (com.github.liangjingkanji:StateLayout, not served here): a FrameLayout whose own children
// are the content, and which switches between that content and a loading, empty or error view (layouts from
// StateConfig unless set on the layout).
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The state shown now. */
    var status = Status.CONTENT
        private set

    @LayoutRes
    var loadingLayout = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.loadingLayoutId else field

    @LayoutRes
    var emptyLayout = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.emptyLayoutId else field

    @LayoutRes
    var errorLayout = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.errorLayoutId else field

    private val stateViews = HashMap<Status, View>()
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null

    /** Called by [showLoading] (unless told not to refresh), e.g. to start loading the content. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    /** Called with the error view and the tag each time the error state shows (after StateConfig's). */
    fun onError(block: View.(Any?) -> Unit): StateLayout {
        onError = block
        return this
    }

    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun show(status: Status, tag: Any?) {
        this.status = status
        val stateView = if (status == Status.CONTENT) null else stateView(status)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = stateViews.containsValue(child)
            child.visibility = when {
                stateView == null -> if (isState) View.GONE else View.VISIBLE
                child === stateView -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (status == Status.ERROR && stateView != null) {
            StateConfig.onError?.invoke(stateView, tag)
            onError?.invoke(stateView, tag)
        }
    }

    private fun stateView(status: Status): View = stateViews.getOrPut(status) {
        val layout = when (status) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            else -> errorLayout
        }
        val view = when {
            layout != View.NO_ID -> LayoutInflater.from(context).inflate(layout, this, false)
            status == Status.LOADING -> ProgressBar(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            }
            else -> View(context)
        }
        addView(view)
        view
    }
}
