package com.telnono.androidx.compose.collapse

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

/**
 * 折叠组件子项
 * @param title 折叠控件标题
 * @param open 控件默认打开状态
 * @param titleModifier 标题样式
 * @param contentModifier 标题之下区域样式
 * @param onClick 标题点击回调
 * @param content 折叠区域内容
 */
@Composable
fun CollapseItem(
    title: String,
    open: Boolean = false,
    titleModifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    onClick: ((Boolean) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Keyed on open, so a new open value from the caller discards local toggles and restarts from
    // it; with the same open, toggles persist across recompositions.
    val collapseState = remember(open) { mutableStateOf(open) }

    // Rotates the arrow from 0 to 90 degrees over 400 ms when expanded, and back when collapsed.
    val arrowRotation by animateFloatAsState(if (collapseState.value) 90f else 0f, tween(400))

    // Keyed on both, so the lambda is rebuilt when open creates a new state or onClick changes;
    // otherwise it would flip a stale state or call an old callback.
    val clickCallback = remember(collapseState, onClick) {
        val callback: () -> Unit = {
            collapseState.value = !collapseState.value
            onClick?.invoke(collapseState.value)
        }
        callback
    }

    Column {
        // clickable comes before padding, so the whole 46 dp row is tappable; titleModifier is
        // applied last, inside the padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .clickable(onClick = clickCallback)
                .background(MaterialTheme.colors.surface.copy(alpha = ContentAlpha.high))
                .padding(horizontal = 10.dp)
                .then(titleModifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.high),
                style = MaterialTheme.typography.subtitle1
            )
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                null,
                modifier = Modifier
                    .rotate(
                        arrowRotation
                    )
                    .size(16.dp),
                tint = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
            )
        }
        Divider()
        // Content is composed only while visible or animating out, so its local state is lost when
        // collapsed.
        AnimatedVisibility(
            visible = collapseState.value,
            enter = expandVertically(
                expandFrom = Alignment.Top
            ).plus(fadeIn(initialAlpha = 0.3f)),
            exit = shrinkVertically().plus(fadeOut(targetAlpha = 0f))
        ) {
            // contentModifier goes inside the 10 dp padding and surface background.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(10.dp)
                    .then(contentModifier)
            ) {
                content()
            }
        }
    }

}
