// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout 1.x, served by no registry here):
// the v2 stand-in's pull-to-refresh and load-more, reported through the v1 listeners.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

open class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs, defStyleAttr), RefreshLayout {

    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null

    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener?): SmartRefreshLayout {
        refreshListener = listener
        loadMoreListener = listener
        return this
    }

    /**
     * Pulling needs a listener here, whereas library v1 still refreshes without one and finishes
     * that refresh itself after 3000 ms.
     */
    override fun isRefreshAllowed(): Boolean = super.isRefreshAllowed() && refreshListener != null

    override fun isLoadMoreAllowed(): Boolean = super.isLoadMoreAllowed() && loadMoreListener != null

    override fun onRefreshTriggered() {
        refreshListener?.onRefresh(this)
    }

    override fun onLoadMoreTriggered() {
        loadMoreListener?.onLoadMore(this)
    }
}
