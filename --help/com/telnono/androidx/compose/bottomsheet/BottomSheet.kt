package com.telnono.androidx.compose.bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

enum class BottomSheetValue { Hidden, Expanded }

/**
 * Whether a [BottomSheet] is shown. [show] and [hide] slide it in and out; [currentValue] changes to Expanded as
 * soon as showing starts and to Hidden once hiding ends.
 */
@Stable
open class BottomSheetState(initialValue: BottomSheetValue) {
    var currentValue by mutableStateOf(initialValue)
        private set

    /** 0 hidden, 1 fully shown. */
    internal val progress = Animatable(if (initialValue == BottomSheetValue.Expanded) 1f else 0f)

    val isVisible: Boolean
        get() = currentValue != BottomSheetValue.Hidden

    suspend fun show() {
        currentValue = BottomSheetValue.Expanded
        progress.animateTo(1f, tween(ANIMATION_MS))
    }

    suspend fun hide() {
        progress.animateTo(0f, tween(ANIMATION_MS))
        currentValue = BottomSheetValue.Hidden
    }

    companion object {
        private const val ANIMATION_MS = 250

        val SAVER: Saver<BottomSheetState, BottomSheetValue> = Saver(
            save = { it.currentValue },
            restore = { BottomSheetState(it) }
        )
    }
}

@Composable
fun rememberBottomSheetState(initialValue: BottomSheetValue = BottomSheetValue.Hidden): BottomSheetState =
    rememberSaveable(saver = BottomSheetState.SAVER) { BottomSheetState(initialValue) }

/**
 * Shows [content] at the bottom over a dimmed scrim while [state] is visible, sliding up as it shows and down as it
 * hides; a tap on the scrim hides it.
 */
@Composable
fun BottomSheet(state: BottomSheetState, content: @Composable () -> Unit) {
    val progress = state.progress.value
    if (!state.isVisible && progress <= 0f) return
    val scope = rememberCoroutineScope()
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f * progress))
                .pointerInput(state) { detectTapGestures { scope.launch { state.hide() } } }
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .pointerInput(Unit) { detectTapGestures { } }
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(0, ((1f - state.progress.value) * placeable.height).roundToInt())
                    }
                }
        ) {
            content()
        }
    }
}
