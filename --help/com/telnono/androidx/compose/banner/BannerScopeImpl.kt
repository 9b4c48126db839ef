package com.telnono.androidx.compose.banner

import androidx.compose.runtime.Stable
import com.google.accompanist.pager.ExperimentalPagerApi

@OptIn(ExperimentalPagerApi::class)
@Stable
internal class BannerScopeImpl(private val state: BannerState) : BannerScope {

    override val currentPage: Int
        get() = state.currentPage

    override val currentPageOffset: Float
        get() = state.currentPageOffset

    override val showPageCount: Int
        get() = state.showPageCount

    override val initialPage: Int
        get() = state.initialPage
}
