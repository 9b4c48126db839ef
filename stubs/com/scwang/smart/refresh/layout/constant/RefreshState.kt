// Stand-in for SmartRefreshLayout v2's RefreshState (io.github.scwang90:refresh-layout-kernel, whose served build
// needs android.support): the states of a refresh layout.
package com.scwang.smart.refresh.layout.constant

enum class RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
