package com.telnono.androidx.compose.noticebar

import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun NoticeBar(
    text: String,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = MaterialTheme.colors.surface,
    singleLine: Boolean = false,
    showClose: Boolean = false,
    scrollable: Boolean = false,
    iconSize: Dp = 16.dp,
    prefixIcon: ImageVector? = null,
    style: TextStyle = MaterialTheme.typography.body2,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    // Because this is remember and not saveable, a closed bar shows again when the composable
    // leaves and re-enters composition.
    val showNotice = remember { mutableStateOf(true) }


    val animtion = rememberInfiniteTransition()
    val animProgress = remember {
        mutableStateOf(0f)
    }

    // Scrolling text is shifted left by an endlessly repeating offset
    if (scrollable) {
        // The offset is in pixels, not dp, and restarts from 0 each cycle. It moves about 200 px
        // per second, so the text jumps back after 5000 ms at -1000.
        val value = animtion.animateFloat(
            initialValue = 0f,
            targetValue = -1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 5000,
                    delayMillis = 0,
                    easing = LinearEasing,
                ),
            ),
            label = "",
        )

        // This copies the animated value into state that graphicsLayer reads. When scrollable is
        // false, the value stays 0 and the text does not move.
        animProgress.value = value.value

    }

    Log.d("NoticeBar", "animProgress:${animProgress.value}")

    if (showNotice.value) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(color = backgroundColor)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (prefixIcon != null) {
                Icon(
                    prefixIcon,
                    null,
                    Modifier.size(iconSize),
                    color
                )
            }

            // translationX only moves where the text is drawn; weight(1f) still reserves its slot,
            // so the shifted text can draw over the prefix icon.
            Text(
                text = text,
                modifier = Modifier
                    .graphicsLayer { translationX = animProgress.value }
                    .weight(1f)
                    .padding(horizontal = 5.dp),
                color = color,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                overflow = overflow,
                style = style
            )
            if (showClose) {

                Icon(
                    Icons.Default.Close,
                    null,
                    Modifier
                        .size(iconSize)
                        .clickable {
                            // Nothing sets this back to true, so only a new composition shows the
                            // bar again.
                            showNotice.value = false
                        },
                    color
                )
            }
        }
    }
}
