// Stand-in for SmartRefreshLayout v1's refresh and load-more listeners (com.scwang.smartrefresh, not served here).
package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.api.RefreshLayout

fun interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}

fun interface OnLoadMoreListener {
    fun onLoadMore(refreshLayout: RefreshLayout)
}

interface OnRefreshLoadMoreListener : OnRefreshListener, OnLoadMoreListener
