// Stand-in for SmartRefreshLayout v2's refresh header/footer interfaces (the served build needs android.support).
package com.scwang.smart.refresh.layout.api

import android.view.View
import com.scwang.smart.refresh.layout.constant.RefreshState

interface RefreshComponent {
    /** The view shown above (header) or below (footer) the content. */
    fun getView(): View

    /** Called on every change of the refresh layout's state. */
    fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState)

    /** Called while the component is pulled out; [percent] is 1 at the height that triggers it. */
    fun onMoving(isDragging: Boolean, percent: Float, offset: Int)
}

interface RefreshHeader : RefreshComponent

interface RefreshFooter : RefreshComponent {
    /** Shows (or stops showing) that there is no more data to load; returns whether the footer shows it. */
    fun setNoMoreData(noMoreData: Boolean): Boolean
}
