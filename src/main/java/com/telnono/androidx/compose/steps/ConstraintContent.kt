/*
 * Composes one step's content inside a ConstraintLayout scope. Each run marks the content tracker,
 * moves the composition source off Unknown, resets the scope and creates four references. It then
 * places the icon, an optional divider, the title and the annotated secondary text, each with its
 * own constraint block. Last, it registers a remembered side effect built from the scope, the
 * start and end states and the channel.
 */
package com.telnono.androidx.compose.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.telnono.androidx.compose.annotatedtext.AnnotatedText

import kotlinx.coroutines.channels.Channel

/**
 * Implements a composable lambda so an instance can be passed as layout content; reading both
 * color states inside invoke makes a color change recompose this content.
 */
internal class ConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val showDivider: Boolean,
    private val text: String?,
    private val textTextStyle: TextStyle,
    private val secondaryText: String?,
    private val secondaryTextTextStyle: TextStyle,
    private val annotatedStyle: SpanStyle,
    private val annotatedAction: List<Any>,
    private val icon: @Composable () -> Unit,
    private val textColorState: State<Color>,
    private val secondaryTextColorState: State<Color>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Signals that the content has been recomposed
        contentTracker.value = Unit
        // Only an Unknown source is replaced with Content; any other value already set is kept.
        val contentChanged = compositionSource.value
        if (contentChanged == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs so each recomposition creates its references from a
        // clean scope rather than on top of the previous pass.
        scope.reset()
        // The references come out in the order icon, title, description, divider; the divider
        // reference is created even when showDivider is false and is then left unused.
        val (
            iconRef,
            titleRef,
            descriptionRef,
            dividerRef,
        ) =
            scope.createRefs()
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = iconRef,
                    constrainBlock = VerticalIconConstraints,
                )
            },
            contentAlignment = Alignment.TopStart
        ) {
            icon()
        }
        if (showDivider) {
            // Remembered per iconRef, so a new divider block is built only when the icon reference
            // changes.
            val prep = remember(iconRef) { VerticalDividerConstraints(iconRef) }
            Box(
                modifier = with(scope) { Modifier.constrainAs(dividerRef, prep) }
                    .background(
                        MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                    )
            )
        }
        // This is the title's constraint block, also keyed on text, so a switch between null and
        // non-null text rebuilds it.
        val description = remember(iconRef, descriptionRef, text) {
            VerticalTitleConstraints(iconRef, descriptionRef, text)
        }
        Text(
            text = text ?: "",
            modifier = with(scope) {
                Modifier
                    .constrainAs(
                        ref = titleRef,
                        constrainBlock = description,
                    )
            },
            color = textColorState.value,
            style = textTextStyle,
        )

        // Holds the secondary text's constraint block, rebuilt when secondaryText or either
        // reference changes.
        val hasIcon = remember(iconRef, titleRef, secondaryText) {
            VerticalDescriptionConstraints(iconRef, titleRef, secondaryText)
        }
        AnnotatedText(
            modifier = with(scope) {
                Modifier
                    .constrainAs(
                        ref = descriptionRef,
                        constrainBlock = hasIcon,
                    )
            },
            text = secondaryText ?: "",
            textStyle = secondaryTextTextStyle.copy(color = secondaryTextColorState.value),
            style = annotatedStyle,
            annotatedAction = annotatedAction
        )
        // Keyed only on scope and channel, so the side effect keeps the start and end states it
        // was first built with; the channel is cast unchecked to Channel<Dp>.
        val sideEffect = remember(scope, channel) {
            ConstraintSideEffect(
                scope,
                start,
                end,
                channel as Channel<Dp>
            )
        }
        // SideEffect runs the block after every successful composition of this content.
        SideEffect(sideEffect)
    }
}
