package com.telnono.androidx.compose.banner

import androidx.compose.runtime.Stable

/**
 * Read-only pager position values handed to every page's content.
 */
@Stable
interface BannerScope {
    val currentPage: Int

    val currentPageOffset: Float

    val showPageCount: Int

    val initialPage: Int

}
