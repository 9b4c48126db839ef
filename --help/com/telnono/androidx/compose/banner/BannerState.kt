package com.telnono.androidx.compose.banner

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * A [Banner]'s position: the pager it is bound to gives [currentPage] and [currentPageOffset] (the start page
 * before it is bound); [showPageCount] is the number of real pages. Saved as the current page, which is the start
 * page after restoring.
 */
@OptIn(ExperimentalPagerApi::class)
@Stable
class BannerState(initialPage: Int) {
    var initialPage by mutableIntStateOf(initialPage)
    private var pagerState by mutableStateOf<PagerState?>(null)
    private var pageCount by mutableIntStateOf(0)

    fun setPageState(state: PagerState) {
        pagerState = state
    }

    fun setShowPageCount(count: Int) {
        pageCount = count
    }

    val showPageCount: Int
        get() = pageCount

    val currentPage: Int
        get() = pagerState?.currentPage ?: initialPage

    val currentPageOffset: Float
        get() = pagerState?.currentPageOffset ?: 0f

    companion object {
        val saver: Saver<BannerState, Int> = Saver(
            save = { it.currentPage },
            restore = { BannerState(it) }
        )
    }
}
