package com.telnono.androidx.compose.selectcity

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The letters an [IndexBar] offers, top to bottom. */
val indexLetters: List<String> = ('A'..'Z').map { it.toString() } + "#"

/** The index bar's selected letter, and whether a finger is on the bar. */
@Stable
class IndexBarState {
    var selectIndex by mutableStateOf("")
    var isTouchDown by mutableStateOf(false)
}

@Composable
fun rememberIndexBarState(): IndexBarState = remember { IndexBarState() }

/**
 * A vertical A-Z strip: touching or dragging over it selects the letter under the finger.
 */
@Composable
fun IndexBar(modifier: Modifier = Modifier, indexBarState: IndexBarState) {
    Column(
        modifier = modifier
            .width(20.dp)
            .pointerInput(indexBarState) {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    indexBarState.isTouchDown = true
                    fun select(y: Float) {
                        val i = (y / size.height * indexLetters.size).toInt().coerceIn(0, indexLetters.size - 1)
                        indexBarState.selectIndex = indexLetters[i]
                    }
                    select(down.position.y)
                    do {
                        val event = awaitPointerEvent()
                        val change = event.changes.firstOrNull() ?: break
                        if (change.pressed) select(change.position.y)
                        change.consume()
                    } while (event.changes.any { it.pressed })
                    indexBarState.isTouchDown = false
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        indexLetters.forEach { letter ->
            Text(
                letter,
                modifier = Modifier.padding(vertical = 1.dp),
                fontSize = 11.sp,
                color = if (letter == indexBarState.selectIndex) MaterialTheme.colors.primary
                else MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
            )
        }
    }
}
