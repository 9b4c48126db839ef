/*
 * Supplies the body of a constraint layout step row as a composable lambda. Each call signals
 * contentTracker, marks the composition source as Content if it is still Unknown, and rebuilds the
 * scope's references. It then lays out an icon, an optional vertical divider, a primary text and
 * an annotated secondary text against those references. After composition commits, a side effect
 * snapshots the scope's constraints and either seeds the shared start and end states or sends the
 * snapshot through the shared channel.
 */
package com.telnono.androidx.compose.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.telnono.androidx.compose.annotatedtext.AnnotatedText
import kotlinx.coroutines.channels.Channel

internal class StepsKt1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val showDivider: Boolean,
    private val text: String?,
    private val textStyle: TextStyle,
    private val secondaryText: String?,
    private val secondaryTextStyle: TextStyle,
    private val annotatedStyle: SpanStyle,
    private val annotatedAction: List<com.telnono.androidx.compose.annotatedtext.Action>,
    private val icon: @Composable (() -> Unit),
    private val textColorState: State<Color>,
    private val secondaryTextColorState: State<Color>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
            // Only the write matters, since Unit carries no data; it lets anything reading
            // contentTracker see that this content was composed again.
            contentTracker.value = Unit
            
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clearing the scope first keeps references and constraints from an earlier pass from
            // mixing with the ones created below, so createRefs must come after it.
            scope.reset()
            
            with(scope) {
            // The four references are, in order, the icon, the primary text, the annotated text
            // and the divider.
            var (constRef1, constRef2, constRef3, constRef4) = scope.createRefs()
            Box(
                modifier = Modifier
                        .constrainAs(ref = constRef1) {
                            start.linkTo(
                                anchor = parent.start,
                                margin = 12.dp
                            )
                            top.linkTo(
                                anchor = parent.top,
                                margin = 12.dp
                            )
                        },
                contentAlignment = Alignment.TopStart,
                content = {
                    icon()
                })
            if (showDivider){
                Box(
                    modifier = Modifier
                        .constrainAs(ref = constRef4) {
                            top.linkTo(
                                anchor = constRef1.bottom,
                                margin = 12.dp
                            )
                            bottom.linkTo(
                                anchor = parent.bottom,
                                margin = 12.dp
                            )
                            start.linkTo(
                                anchor = parent.start,
                                margin = 24.dp
                            )
                            width = Dimension.value(1.dp)
                            height = Dimension.fillToConstraints
                        }
                        .background(
                            color = (MaterialTheme.colors.onSurface).copy(
                                alpha = 0.12f
                            )
                        ))
            }
            Text(
                modifier = Modifier
                        .constrainAs(ref = constRef2) {
                            // Both anchor choices are the icon's end, so only the margin depends
                            // on text: 8dp when it is present, 0dp when it is null.
                            start.linkTo(
                                anchor = if (text!=null) constRef1.end else constRef1.end,
                                margin = if (text!=null) 8.dp else 0.dp)
                            top.linkTo(
                                anchor = parent.top,
                                margin = 12.dp
                            )
                            // The text fills the gap from 12dp below the parent top to the
                            // annotated text's top, and wrapContentHeight centres it in that gap;
                            // with text null the gap ends 14dp above the annotated text, otherwise
                            // it touches it.
                            bottom.linkTo(
                                anchor = constRef3.top,
                                margin = if (text==null) 14.dp else 0.dp
                            )
                            height = Dimension.fillToConstraints
                        }
                        .wrapContentHeight(
                            align = Alignment.CenterVertically
                        ),
                text = text ?: "",
                style = textStyle,
                color = textColorState.value)
            AnnotatedText(
                modifier = Modifier
                        .constrainAs(ref = constRef3) {
                            top.linkTo(
                                anchor = constRef2.bottom,
                                margin = 0.dp
                            )
                            bottom.linkTo(
                                anchor = parent.bottom,
                                margin = 12.dp
                            )
                            // With secondaryText present, this aligns to the primary text's start
                            // at 0dp; otherwise it sits 8dp after the icon's end, and an empty
                            // string is drawn.
                            start.linkTo(
                                anchor = if (secondaryText!=null) constRef2.start else constRef1.end,
                                margin = if (secondaryText!=null) 0.dp else 8.dp
                            )
                            // The height stretches from the primary text's bottom to 12dp above
                            // the parent bottom, capped at 300dp, and the content is centred
                            // within it.
                            height = Dimension.fillToConstraints.atMost(300.dp)
                        }
                        .wrapContentHeight(align = Alignment.CenterVertically),
                text = secondaryText ?: "",
                style = secondaryTextStyle.copy(color = secondaryTextColorState.value),
                annotated = annotatedStyle,
                action = annotatedAction
            )
            }
            // The first pass seeds both states; later passes hand the new constraint set to the channel.
            SideEffect {
                // Cloning copies the container's constraint data, so the next reset of the scope
                // does not alter a snapshot already stored or sent.
                val componentState =
                    RawConstraintSet(scope.containerObject.clone())
                // One null state is enough to reseed both; trySend in the else branch never
                // suspends, and its result is ignored.
                if (start.value == null || end.value == null) {
                    start.value = componentState
                    // Both states now refer to the same snapshot, so later passes take the channel
                    // branch while they stay non-null.
                    end.value = start.value
                } else channel.trySend(element = componentState)
            }
    }
}
