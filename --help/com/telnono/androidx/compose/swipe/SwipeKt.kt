package com.telnono.androidx.compose.swipe

import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun Swipe(
    state: SwipeState = rememberSwipeState(),
    threshold: Float = 0.3f,
    direction: SwipeDirection = SwipeDirection.RightToLeft,
    onChange: ((Boolean) -> Unit)? = null,
    background: @Composable (() -> Unit),
    content: @Composable () -> Unit
) {
    var width by remember {
        mutableStateOf<Int>(0)
    }
    var height by remember {
        mutableStateOf<Int>(0)
    }
    var contentWidth by remember {
        mutableStateOf<Int>(0)
    }
    val scope = rememberCoroutineScope()
    val swipeableState = rememberSwipeableState<Int>(0)
    state.swipeableState=swipeableState
    val sizePx = contentWidth.toFloat()
    // Anchor 0 is the closed position, anchor 1 reveals the background
    val anchors by remember(contentWidth,direction) {
        val map = if (direction == SwipeDirection.RightToLeft) {
            mapOf(0f to 0, -sizePx to 1)
        } else {
            mapOf(0f to 0, sizePx to 1)
        }
        mutableStateOf(map)
    }
    // Reports each change of the settled value once
    remember(swipeableState.currentValue) {
        Log.d("Swipe","swipeableState.currentValue:${swipeableState.currentValue}")
        onChange?.invoke(swipeableState.currentValue == 1)
    }
    // Runs once on first composition to apply the saved value; later changes to state.currentValue
    // do not start it again.
    LaunchedEffect(Unit) {
        when (state.currentValue) {
            SwipeValue.Hidden -> {
                scope.launch {
                    swipeableState.animateTo(0)
                }
            }

            SwipeValue.Open -> {
                scope.launch {
                    swipeableState.animateTo(1)
                }
            }

            else -> {}
        }
    }

    Box(
        modifier = Modifier
            .onSizeChanged {
                width = it.width
                height = it.height
            }
            .clipToBounds()
            .let {
                // Swipe handling starts only after the background has been measured; until then
                // both anchors would sit at offset 0.
                if (contentWidth > 0) {
                    it.swipeable(
                        state = swipeableState,
                        anchors = anchors,
                        orientation = Orientation.Horizontal,
                        thresholds = { _, _ ->
                            FractionalThreshold(threshold)
                        }
                    )
                } else {
                    it
                }
            }
    ) {
            // Read during composition, so startX is recomputed on every offset change, while the
            // content's offset lambda reads it at layout.
            val roundToInt = (swipeableState.offset.value).roundToInt()

        // Keeps the background just outside the edge it slides in from, moving with the content.
        // With width 1000, contentWidth 200 and RightToLeft fully open (offset -200), startX is
        // 800, so its right edge meets the box's.
        var startX = when (direction) {
            SwipeDirection.LeftToRight -> -contentWidth+roundToInt
            SwipeDirection.RightToLeft -> width+roundToInt
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                IntOffset(y = 0, x = swipeableState.offset.value.roundToInt())
            }
        ) {
            content()
        }

        val density = LocalDensity.current
        Box(
            modifier = Modifier
                .height(with(density){height.toDp()})
                .onSizeChanged {
                    // The background's measured width sets contentWidth, so the swipe distance
                    // always equals the background width.
                    contentWidth = it.width
                }
                .offset {
                    IntOffset(startX, 0)
                }
        ) {
            background.invoke()
        }
    }
}

@Composable
fun rememberSwipeState(
    value: SwipeValue = SwipeValue.Hidden
): SwipeState {
    // The saver keeps the value across recreation.
    return rememberSaveable(saver = SwipeState.SAVER) {
        SwipeState(value)
    }
}
