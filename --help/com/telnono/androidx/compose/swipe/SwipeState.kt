package com.telnono.androidx.compose.swipe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver

enum class SwipeValue { Hidden, Open }

/** The side the content is swiped from: RightToLeft reveals the background on the right. */
enum class SwipeDirection { LeftToRight, RightToLeft }

/**
 * Whether a [Swipe] item is open (its background revealed). [Swipe] attaches its swipeable state (anchor 0
 * closed, 1 open); until that first moves, [currentValue] is the value this state began with, which [Swipe] then
 * applies.
 */
@OptIn(ExperimentalMaterialApi::class)
@Stable
class SwipeState(private val initialValue: SwipeValue) {
    var swipeableState: SwipeableState<Int>? = null
    private var followsSwipe = false

    val currentValue: SwipeValue
        get() {
            val state = swipeableState ?: return initialValue
            if (state.currentValue == 1 || state.offset.value != 0f) followsSwipe = true
            if (!followsSwipe) return initialValue
            return if (state.currentValue == 1) SwipeValue.Open else SwipeValue.Hidden
        }

    /** Slides the item closed. */
    suspend fun close() {
        followsSwipe = true
        swipeableState?.animateTo(0)
    }

    companion object {
        val SAVER: Saver<SwipeState, SwipeValue> = Saver(
            save = { it.currentValue },
            restore = { SwipeState(it) }
        )
    }
}
