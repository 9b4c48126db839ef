/*
 * Lays out a numeric keypad inside a caller's ConstraintLayout scope: a wrapping grid of the given
 * keys, a delete key to its right, a confirm key below delete, and a bottom row with a stretched
 * "0" key and a "." key. Taps go out through callbacks: onInput receives the key's text, and the
 * delete and confirm keys call onDelete and onConfirm. Each pass writes the tracker, resets the
 * scope, creates five refs, constrains every child against the others, and then compares the
 * helpers hash to decide whether onHelpersChanged must run.
 */
package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.flowlayout.FlowRow

/**
 * Content of the number keyboard's ConstraintLayout: the key grid, the delete key,
 * the confirm key and the "0" and "." keys.
 */
@Composable
fun NumberKeyBoardInlinedContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    verticalSpacing: Dp,
    horizontalSpacing: Dp,
    itemWidthDp: Dp,
    itemHeight: Dp,
    onDelete: () -> Unit,
    confirmDisable: Boolean,
    onConfirm: () -> Unit,
    confirmModifier: Modifier,
    onInput: (String) -> Unit,
    keys: List<String>,
    confirmText: String
) {
    // Writes the caller's tracker state on every composition of this content, before the scope is
    // reset.
    contentTracker.value = Unit
    // The hash is captured before reset so that it can be compared with the hash once all
    // constraints have been rebuilt below.
    val helpersHashCode = scope.helpersHashCode
    // Resetting clears the previous pass's refs and helpers, so createRefs hands out a fresh set
    // each time.
    scope.reset()
    val refs = scope.createRefs()
    // Roles of the five refs: fMatch is the key grid, screenMatch the delete key, inputCMatch the
    // confirm key, fMatch2 the "0" key and inputMatch the "." key.
    val fMatch = refs.component1()
    val fMatch2 = refs.component2()
    val screenMatch = refs.component3()
    val inputMatch = refs.component4()
    val inputCMatch = refs.component5()
    // The grid spans from the parent's start to the delete key's start, and its bottom sits
    // verticalSpacing above the "0" row.
    val modifier = with(scope) {
        Modifier.constrainAs(fMatch) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(screenMatch.start)
            bottom.linkTo(fMatch2.top, margin = verticalSpacing)
        }
    }
    FlowRow(
        modifier = modifier,
        mainAxisSpacing = horizontalSpacing,
        crossAxisSpacing = verticalSpacing
    ) {
        // Every key is a fixed itemWidthDp by itemHeight box, and FlowRow wraps to a new row when
        // the next box no longer fits. An empty list leaves the grid empty.
        keys.forEach { key ->
            Box(
                modifier = Modifier
                    .size(itemWidthDp, itemHeight)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colors.surface)
                    .clickable { onInput(key) },
                contentAlignment = Alignment.Center
            ) {
                Text(text = key, style = MaterialTheme.typography.h6)
            }
        }
    }
    // The delete key's top lines up with the grid's top and it is pinned to the parent's end, with
    // the confirm key verticalSpacing below it.
    val modifier2 = with(scope) {
        Modifier.constrainAs(screenMatch) {
            top.linkTo(fMatch.top)
            end.linkTo(parent.end)
            bottom.linkTo(inputCMatch.top, margin = verticalSpacing)
        }
    }
    Box(
        modifier = modifier2
            .size(itemWidthDp, itemHeight)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.surface)
            .clickable { onDelete() },
        contentAlignment = Alignment.Center,
        content = {
            Icon(
                imageVector = Icons.Outlined.Backspace,
                contentDescription = null
            )
        }
    )
    // The confirm key spans from below the delete key to the parent's bottom. Because its height
    // uses fillToConstraints, it stretches down through the lower grid rows and the "0" row.
    val modifier3 = with(scope) {
        Modifier.constrainAs(inputCMatch) {
            start.linkTo(fMatch.end)
            top.linkTo(screenMatch.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
    }
    // When disabled, alpha dims the key and clickable(false) ignores taps. confirmModifier is
    // applied last, after the clip and click handling.
    Box(
        modifier = modifier3
            .width(itemWidthDp)
            .clip(RoundedCornerShape(8.dp))
            .background(color = MaterialTheme.colors.primary)
            .alpha(if (confirmDisable) ContentAlpha.disabled else 1.0f)
            .clickable(!confirmDisable) { onConfirm() }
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
    // Because its width uses fillToConstraints, "0" stretches from the parent's start to
    // horizontalSpacing before the "." key, taking whatever width is left.
    val modifier4 = with(scope) {
        Modifier.constrainAs(fMatch2) {
            start.linkTo(parent.start)
            end.linkTo(inputMatch.start, margin = horizontalSpacing)
            top.linkTo(fMatch.bottom)
            width = Dimension.fillToConstraints
        }
    }
    Box(
        modifier4
            .height(itemHeight)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.surface)
            .clickable { onInput("0") },
        contentAlignment = Alignment.Center,
        content = {
            Text(
                text = "0",
                style = MaterialTheme.typography.h6
            )
        }
    )
    // The "." key has only top and end links: it sits in the "0" row, horizontalSpacing to the
    // left of the confirm key.
    val modifier5 = with(scope) {
        Modifier.constrainAs(inputMatch) {
            top.linkTo(fMatch2.top)
            end.linkTo(inputCMatch.start, margin = horizontalSpacing)
        }
    }
    Box(
        modifier5
            .size(itemWidthDp, itemHeight)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.surface)
            .clickable { onInput(".") },
        contentAlignment = Alignment.Center,
        content = {
            Text(
                text = ".",
                style = MaterialTheme.typography.h6
            )
        }
    )
    // SideEffect defers onHelpersChanged until the composition is applied, and it is scheduled
    // only when rebuilding the constraints changed the helpers hash.
    if (scope.helpersHashCode != helpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
