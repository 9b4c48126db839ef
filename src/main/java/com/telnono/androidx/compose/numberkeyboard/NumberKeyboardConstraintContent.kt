/*
 * Builds the body of a number keyboard inside a ConstraintLayout. The keypad has a flowing grid of
 * keys, a delete key, a confirm key, a zero key and a dot key, all tied to one another with
 * constraints. The class takes every input through its constructor, and calling the instance emits
 * the layout. The composition-tracking states are updated first, then the scope is reset and five
 * refs are created. After composition, a SideEffect hands the scope, the start and end states and
 * the channel to sideEffectAction.
 */
package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Backspace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.flowlayout.FlowRow
import kotlinx.coroutines.channels.Channel

/**
 * Holds all inputs for one content pass so that invoke() can be called as a composable. The key
 * text and confirm callbacks are forwarded unchanged to the keys, and dirty is passed through only
 * to keyGrid.
 */
private class NumberKeyboardConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Int>,
    private val end: MutableState<Int>,
    private val verticalSpacing: Dp,
    private val dirty: Int,
    private val horizontalSpacing: Dp,
    private val itemWidthDp: Dp,
    private val itemHeight: Dp,
    private val onDelete: () -> Unit,
    private val dirty1: Int,
    private val confirmDisable: Boolean,
    private val onConfirm: () -> Unit,
    private val confirmModifier: Modifier,
    private val onInput: (String) -> Unit,
    private val keys: List<String>,
    private val confirmText: String,
) {
    @Composable
    operator fun invoke() {
        // 标记内容已重组
        contentTracker.value = Unit
        // The source is set only while it is still Unknown, so a source recorded earlier is never
        // overwritten here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs so that each pass starts with a clean set of
        // references and constraints.
        scope.reset()
        // Destructuring order fixes which ref each element gets, and every constrainAs below
        // depends on these five names.
        val (keysRef, zeroRef, deleteRef, dotRef, confirmRef) = scope.createRefs()
        with(scope) {
            // The grid's width fills the gap from the parent's start to the delete key's start
            // minus horizontalSpacing. For example, with a 300dp parent, a 60dp item width and 8dp
            // spacing, the delete key starts at 240dp, so the grid is 232dp wide.
            FlowRow(
                modifier = Modifier.constrainAs(keysRef) {
                    // The grid and the delete key constrain against each other, and the delete
                    // key's end is pinned to the parent's end.
                    start.linkTo(parent.start)
                    end.linkTo(deleteRef.start, horizontalSpacing)
                    top.linkTo(deleteRef.top)
                    bottom.linkTo(zeroRef.top, verticalSpacing)
                    width = Dimension.fillToConstraints
                },
                mainAxisSpacing = horizontalSpacing,
                crossAxisSpacing = verticalSpacing,
                content = keyGrid(keys, itemWidthDp, itemHeight, onInput, dirty),
            )
            // The delete key is a fixed item-sized key in the top-right corner, aligned to the top
            // of the grid.
            Box(
                modifier = Modifier
                    .constrainAs(deleteRef) {
                        start.linkTo(keysRef.end, horizontalSpacing)
                        top.linkTo(keysRef.top)
                        end.linkTo(parent.end)
                    }
                    .size(itemWidthDp, itemHeight)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = MaterialTheme.colors.surface)
                    .clickable(onClick = onDelete),
                contentAlignment = Alignment.Center,
                content = {
                    Icon(imageVector = Icons.Outlined.Backspace, contentDescription = null)
                }
            )
            // The confirm key spans vertically from the delete key's bottom to the grid's bottom.
            // For a grid of three 50dp rows with 8dp spacing (166dp tall) and a 50dp delete key,
            // confirm is 116dp tall.
            Box(
                modifier = Modifier
                    .constrainAs(confirmRef) {
                        start.linkTo(deleteRef.start)
                        end.linkTo(deleteRef.end)
                        top.linkTo(deleteRef.bottom)
                        bottom.linkTo(keysRef.bottom)
                        height = Dimension.fillToConstraints
                    }
                    .width(itemWidthDp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = MaterialTheme.colors.primary)
                    .alpha(
                        if (confirmDisable) {
                            // When confirmDisable is true, the key is drawn at disabled alpha and
                            // its click is turned off in the clickable below.
                            ContentAlpha.disabled
                        } else {
                            1f
                        }
                    )
                    .clickable(enabled = confirmDisable.not(), onClick = onConfirm)
                    .then(confirmModifier),
                contentAlignment = Alignment.Center,
                content = {
                    Text(
                        text = confirmText,
                        style = MaterialTheme.typography.h6.copy(
                            color = MaterialTheme.colors.onPrimary
                        )
                    )
                }
            )
            // The zero key sits at the parent's bottom and stretches from the grid's start to the
            // dot key's start minus spacing. In the 300dp example, dot ends at 232dp and starts at
            // 172dp, so zero is 164dp wide.
            Box(
                modifier = Modifier
                    .constrainAs(zeroRef) {
                        start.linkTo(keysRef.start)
                        end.linkTo(dotRef.start, horizontalSpacing)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .height(itemHeight)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = MaterialTheme.colors.surface)
                    .clickable { onInput("0") },
                contentAlignment = Alignment.Center,
                content = {
                    Text(
                        text = "0",
                        style = MaterialTheme.typography.h6
                    )
                }
            )
            // The dot key is item-sized, top-aligned with zero and placed to the left of the
            // confirm column.
            Box(
                modifier = Modifier
                    .constrainAs(dotRef) {
                        top.linkTo(zeroRef.top)
                        end.linkTo(confirmRef.start, horizontalSpacing)
                    }
                    .size(itemWidthDp, itemHeight)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = MaterialTheme.colors.surface)
                    .clickable { onInput(".") },
                contentAlignment = Alignment.Center,
                content = {
                    Text(text = ".", style = MaterialTheme.typography.h6)
                }
            )
        }
        // SideEffect runs after each successful composition, so sideEffectAction sees the refs and
        // constraints set up in this pass.
        SideEffect { sideEffectAction(scope, start, end, channel) }
    }
}
