package com.telnono.androidx.compose.addresslist

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telnono.androidx.compose.swipe.Swipe
import com.telnono.androidx.compose.swipe.SwipeDirection
import com.telnono.androidx.compose.swipe.SwipeState

/** The divider under each item of a list of swipe items. */
val DividerThickness: Dp = 1.dp

/** A text given as a string resource or as plain text (the text wins when both are set). */
class TextResource(@StringRes val stringResId: Int? = null, val text: String? = null) {
    @Composable
    fun resolve(): String = text ?: stringResId?.let { stringResource(it) } ?: ""
}

/** The click of the [SwipeItem] around it, for content that handles clicks itself. */
internal val LocalSwipeItemClick = staticCompositionLocalOf<() -> Unit> { {} }

/**
 * A list item whose [action] buttons are revealed by swiping it from right to left; [onOpen] is told each time it
 * settles open or closed, a tap calls [onClick]; a divider of [dividerThickness] follows it unless that is null.
 */
@Composable
fun SwipeItem(
    action: @Composable RowScope.() -> Unit,
    swipeState: SwipeState,
    onClick: () -> Unit,
    onOpen: (Boolean) -> Unit,
    dividerThickness: Dp? = DividerThickness,
    content: @Composable () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        Swipe(
            state = swipeState,
            direction = SwipeDirection.RightToLeft,
            onChange = onOpen,
            background = { Row(Modifier.fillMaxHeight()) { action() } }
        ) {
            Box(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
                CompositionLocalProvider(LocalSwipeItemClick provides onClick) { content() }
            }
        }
        if (dividerThickness != null) Divider(thickness = dividerThickness)
    }
}

/**
 * One button behind a [SwipeItem]: [background] when given, else the primary colour while [selected] and grey
 * otherwise.
 */
@Composable
fun SimpleSwipeActionItem(
    text: TextResource,
    selected: Boolean = false,
    background: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    val color = when {
        background != Color.Unspecified -> background
        selected -> MaterialTheme.colors.primary
        else -> Color.Gray
    }
    Box(
        modifier = Modifier.width(72.dp).fillMaxHeight().background(color).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text.resolve(), color = Color.White, style = MaterialTheme.typography.body2)
    }
}

/** An address of an [AddressList]: a tap goes to the surrounding [SwipeItem]. */
@Composable
fun AddressListItem(item: AddressModel) {
    val onClick = LocalSwipeItemClick.current
    AddressItem(data = item, onClick = { onClick() })
}
