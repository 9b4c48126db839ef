package com.telnono.androidx.compose.rate

import android.view.MotionEvent
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round
import kotlin.ranges.coerceIn

/**
 * A customizable rating component for Jetpack Compose that allows users to rate items with star icons.
 *
 * This component provides a rating interface with the ability to select whole numbers or half-values
 * based on the [allowHalf] parameter. It supports both touch interaction and read-only display modes.
 *
 * @param count The total number of rating items to display (default is 5).
 * @param size The size of each rating item, specified as a [DpSize] (default is 20dp x 20dp).
 * @param horizontalSpacing The spacing between rating items in Dp (default is 4dp).
 * @param value The current rating value. Use [Float.NaN] to indicate no selection.
 * @param activeColor The color of the selected rating items (default is a gold color).
 * @param normalColor The color of unselected rating items (default is a light gray color).
 * @param activeIcon The icon to display for selected rating items (default is [Icons.Rounded.Star]).
 * @param normalIcon The icon to display for unselected rating items (default is [Icons.Rounded.StarBorder]).
 * @param allowHalf Whether to allow half-value ratings (e.g., 2.5 stars). If false, only whole numbers are allowed.
 * @param readOnly Whether the component is read-only. If true, user interaction is disabled.
 * @param onChange Callback invoked when the user selects a rating, providing the selected value.
 */
@Composable
fun Rate(
    count: Int = 5,
    size: DpSize = DpSize(20.dp, 20.dp),
    horizontalSpacing: Dp = 4.dp,
    value: Float = Float.NaN,
    activeColor: Color = Color(0xFFF7BA2A),
    normalColor: Color = Color(0xFFC6D1DE),
    activeIcon: ImageVector = Icons.Rounded.Star,
    normalIcon: ImageVector = Icons.Rounded.StarBorder,
    allowHalf: Boolean = false,
    readOnly: Boolean = false,
    onChange: (value: Float) -> Unit
) {

    val density = LocalDensity.current
    val width = with(density) { size.width.toPx() }
    val space = with(density) { horizontalSpacing.toPx() }
    // Filled in by onSizeChanged. Until the first layout it is 0, so every touch is clamped to x =
    // 0 and rates 0.
    var boxWidthPx by remember { mutableStateOf(value = 0) }

    Box(
        Modifier
            .onSizeChanged { boxWidthPx = it.width }
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragStart = {},
                    onDragEnd = {},
                    onDragCancel = {},
                    onHorizontalDrag = { change, _ ->
                        if (readOnly) {
                            // The drag is still detected but reports nothing, so a read-only
                            // rating never changes.
                            return@detectHorizontalDragGestures
                        }
                        val x = change.position.x.coerceIn(0f, boxWidthPx.toFloat())
                        val itv = width + space
                        var rate = x / itv
                        rate = if (allowHalf) {
                            // The pitch per icon is width + space. At density 1 with 20dp icons
                            // and 4dp spacing it is 24px, so x = 50 (on the third icon) gives about
                            // 2.08, which becomes 2.5 here or 3 below.
                            rate.step()
                        } else {
                            ceil(rate)
                        }.coerceIn(0f, count.toFloat())
                        onChange(rate)
                    }
                )
            }
            .pointerInteropFilter {
                if (readOnly) {
                    // Returning false leaves the event unclaimed so it is passed on instead of
                    // being taken here.
                    return@pointerInteropFilter false
                }
                // Only the initial press sets a value here, which makes a tap rate without any
                // drag. Later movement is reported by the drag detector above.
                if (it.action == MotionEvent.ACTION_DOWN) {
                    var rate =
                        (it.x.coerceIn(0f, boxWidthPx.toFloat()) / (width + space)).coerceIn(
                            0f,
                            count.toFloat()
                        )
                    rate = if (allowHalf) {
                        rate.step()
                    } else {
                        ceil(rate)
                    }.coerceIn(0f, count.toFloat())
                    onChange(rate)
                }
                // Every event is claimed while the rating is editable, including moves and
                // releases that change nothing.
                return@pointerInteropFilter true
            }
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            verticalAlignment = Alignment.Top
        ) {
            repeat(count) {
                Icon(
                    imageVector = normalIcon,
                    contentDescription = "star",
                    modifier = Modifier.size(size),
                    tint = normalColor
                )
            }
        }
        // The active row is drawn over the full outline row. Both use the same size and spacing,
        // so each filled icon covers its outline exactly.
        if (!value.isNaN()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalAlignment = Alignment.Top
            ) {
                // Only whole icons are filled here. Without allowHalf, a value of 3.5 shows just
                // 3.
                repeat(floor(value).toInt()) {
                    Icon(
                        imageVector = activeIcon,
                        contentDescription = "star",
                        modifier = Modifier.size(size),
                        tint = activeColor
                    )
                }
                if (allowHalf && value > floor(value)) {
                    // The fraction sets how wide the clipped active icon is. For 3.5 it is 0.5, so
                    // the left half of the fourth icon is filled.
                    val percentage = value - floor(value)
                    Box {
                        Icon(
                            imageVector = normalIcon,
                            contentDescription = "star",
                            modifier = Modifier.size(size),
                            tint = normalColor
                        )
                        Icon(
                            imageVector = activeIcon,
                            contentDescription = "star",
                            modifier = Modifier
                                .size(size)
                                .clip(
                                    shape = GenericShape { size, _ ->
                                        moveTo(0f, 0f)
                                        lineTo(size.width * percentage, 0f)
                                        lineTo(size.width * percentage, size.height)
                                        lineTo(0f, size.height)
                                        // This returns to the origin so the clip shape is a closed
                                        // rectangle.
                                        relativeLineTo(0f, -size.height)
                                    }
                                ),
                            tint = activeColor
                        )
                    }
                }
            }
        }
    }

}

/**
 * Rounds up to the next half step below x.5 (keeping 0 as 0), otherwise rounds to the nearest whole number.
 */
fun Float.step(): Float {
    // Values below the midpoint go up to the half step and the rest round to a whole number: 2.1
    // gives 2.5 and 2.7 gives 3. Exactly 0 stays 0, so a touch at the very left edge clears the
    // rating.
    return if (this < this.toInt() + 0.5) {
        // Only an exact zero is kept. Any other value below 0.5, such as 0.2, still becomes 0.5.
        if (this == 0f) {
            0f
        } else {
            this.toInt() + 0.5f
        }
    } else {
        round(this)
    }
}
