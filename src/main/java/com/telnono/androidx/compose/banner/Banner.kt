/*
 * Shows count pages in a horizontal or vertical pager, and when loop is set it fakes an endless
 * carousel with Int.MAX_VALUE virtual pages that start in the middle. Each virtual index is mapped
 * back to a real page with floorMod. The pager state, count and start page are given to the
 * BannerState. A BannerScopeImpl that reads from that BannerState is passed to every page's
 * content.
 */
package com.telnono.androidx.compose.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.telnono.androidx.compose.common.Direction

@OptIn(ExperimentalPagerApi::class)
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    count: Int,
    loop: Boolean = false,
    direction: Direction = Direction.Horizontal,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp),
    itemSpacing: Dp = 0.dp,
    reverseLayout: Boolean = false,
    state: BannerState = rememberBannerState(),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable (scope: BannerScope, page: Int) -> Unit,
) {
    // Looping needs a page count so large that the user never reaches either end.
    val pageCount = if (loop) Int.MAX_VALUE else count
    val initialPage = if (loop) pageCount / 2 else state.initialPage
    val pageState = rememberPagerState(
        initialPage = initialPage
    )
    // This runs during composition and again whenever state, initialPage or count changes, so the
    // BannerState always points at the current pager state and page count.
    val impl = remember(state, initialPage, count) {
        state.setPageState(pageState)
        state.setShowPageCount(count)
        state.initialPage = initialPage
        BannerScopeImpl(state)
    }

    // rememberPagerState only uses initialPage the first time it creates the state, so toggling
    // loop must scroll to the new start page here.
    LaunchedEffect(loop) {
        pageState.scrollToPage(initialPage)
    }
    when (direction) {
        is Direction.Horizontal -> {
            HorizontalPager(
                count = pageCount,
                modifier = modifier,
                state = pageState,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                verticalAlignment = verticalAlignment,
                itemSpacing = itemSpacing
            ) { index ->
                val pageIndex = if (loop) (index - initialPage).floorMod(count) else index
                // For example, with count 3 the start page is 1073741823. Index 1073741824 maps to
                // 1 % 3, which is 1. Index 1073741822 maps to -1, which floorMod wraps to 2.
                content(impl, pageIndex)
            }
        }
        is Direction.Vertical -> {
            VerticalPager(
                count = pageCount,
                modifier = modifier,
                state = pageState,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                horizontalAlignment = horizontalAlignment,
                itemSpacing = itemSpacing
            ) { index ->
                val pageIndex = if (loop) (index - initialPage).floorMod(count) else index
                content(impl, pageIndex)
            }
        }
    }
}

@Composable
fun rememberBannerState(initialPage: Int = 0): BannerState {
    // BannerState.saver keeps the state across recreation, so initialPage only applies the first
    // time the state is created.
    return rememberSaveable(saver = BannerState.saver) {
        BannerState(initialPage)
    }
}

/**
 * For example, with the current page one step past initialPage, page 0 and 3 shown pages, the
 * distance is 1 plus the scroll fraction. A showPageCount of zero makes % throw
 * ArithmeticException.
 */
fun BannerScope.calculateCurrentOffsetForPage(page: Int): Float {
    // Distance of the page from the current page, wrapped to the number of shown pages.
    val pageOffset = Math.abs(this.currentPage - this.initialPage - page) % this.showPageCount
    // Add the scroll offset of the current page.
    return pageOffset + this.currentPageOffset
}

// A zero divisor leaves the value unchanged.
fun Int.floorMod(other: Int): Int = if (other == 0) this else {
    // Kotlin's % takes the sign of the dividend, so -1 % 3 gives -1, and adding 3 turns it into 2.
    val r = this % other
    // if the signs are different and modulo not zero, adjust result
    if ((this xor other) < 0 && r != 0) {
        r + other
    } else {
        r
    }
}
