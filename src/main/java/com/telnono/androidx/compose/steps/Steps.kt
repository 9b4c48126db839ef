/*
 * Draws a step indicator as a vertical column or horizontal row of items, each with a circular
 * icon, a title, annotated secondary text and a divider leading to the next step. Steps copies the
 * list length into StepState and picks a layout by direction. Each layout works out every step's
 * status from its own status or from its position against state.currentValue, builds a default
 * StepIcon when the model has none, and hands both to an item composable. The item composables
 * animate text colors by status and place their parts with ConstraintLayout constraint helpers.
 * rememberStepState keeps the state across recreation through StepState.SAVER.
 */
package com.telnono.androidx.compose.steps

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnono.androidx.compose.annotatedtext.AnnotatedAction
import com.telnono.androidx.compose.annotatedtext.AnnotatedText
import com.telnono.androidx.compose.common.Direction
import com.telnono.androidx.compose.utils.calculateForegroundColor

@Composable
fun Steps(
    modifier: Modifier = Modifier,
    state: StepState = rememberStepState(),
    data: List<StepModel> = listOf(),
    direction: Direction = Direction.Vertical,
    annotatedAction: List<AnnotatedAction> = listOf(),
    annotatedStyle: SpanStyle = SpanStyle(
        color = MaterialTheme.colors.primary
    ),
) {
    // The block runs on first composition and again only when data is no longer equal to the
    // previous key, so state.size follows the list length without being reassigned on every
    // recomposition.
    remember(data) {
        state.size = data.size
    }

    // Any Direction other than Horizontal or Vertical falls into the else branch, and then nothing
    // is drawn.
    when (direction) {
        Direction.Horizontal -> {
            StepsHorizontal(modifier, data, state, annotatedAction, annotatedStyle)
        }

        Direction.Vertical -> {
            StepsVertical(modifier, data, state, annotatedAction, annotatedStyle)
        }

        else -> {}
    }

}

@Composable
fun StepsVertical(
    modifier: Modifier,
    data: List<StepModel>,
    state: StepState,
    annotatedAction: List<AnnotatedAction>,
    annotatedStyle: SpanStyle
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (i in data.indices) {
            val it = data[i]
            // An explicit model status always wins; otherwise steps before currentValue are
            // Finish, the one at it is Process and later ones are Wait. With currentValue 2 and
            // four steps, indices 0 and 1 are Finish, 2 is Process and 3 is Wait; a negative
            // currentValue makes every step Wait, and a value at or past the size makes every step
            // Finish.
            val status = it.status ?: if (0 <= i && i < state.currentValue) {
                StepStatus.Finish
            } else if (i == state.currentValue) {
                StepStatus.Process
            } else {
                StepStatus.Wait
            }

            // The default icon numbers steps from one, so index 0 is shown as "1"; a
            // model-supplied icon replaces it entirely and ignores the size and showIndex fields.
            val icon = it.icon ?: {
                StepIcon(
                    status = status,
                    index = (i + 1),
                    iconBoxSize = it.iconBoxSize,
                    iconSize = it.iconSize,
                    showIndex = it.showIndex
                )
            }
            // Only the last item gets showDivider false, so no connector trails past the final
            // step.
            VerticalStepItem(
                modifier = Modifier.fillMaxWidth(),
                text = it.text,
                textColor = it.textColor,
                secondaryText = it.secondaryText,
                secondaryTextColor = it.secondaryTextColor,
                icon = icon,
                status = status,
                showDivider = i != data.size - 1,
                annotatedAction = annotatedAction,
                annotatedStyle = annotatedStyle
            )
        }
    }
}

@Composable
fun StepsHorizontal(
    modifier: Modifier,
    data: List<StepModel>,
    state: StepState,
    annotatedAction: List<AnnotatedAction>,
    annotatedStyle: SpanStyle
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        for (i in data.indices) {
            val it = data[i]
            // Status is derived exactly as in StepsVertical, so the same currentValue gives the
            // same statuses in both directions.
            val status = it.status ?: if (0 <= i && i < state.currentValue) {
                StepStatus.Finish
            } else if (i == state.currentValue) {
                StepStatus.Process
            } else {
                StepStatus.Wait
            }

            val icon = it.icon ?: {
                StepIcon(
                    status = status,
                    index = (i + 1),
                    iconBoxSize = it.iconBoxSize,
                    iconSize = it.iconSize,
                    showIndex = it.showIndex
                )
            }
            // Every item but the last takes weight 1f, so those items split the row's leftover
            // width equally and their dividers stretch to fill it. The last item wraps its content
            // and uses only its own width.
            HorizontalStepItem(
                modifier = if (i != data.size - 1) Modifier.weight(1f) else Modifier.wrapContentSize(),
                text = it.text,
                textColor = it.textColor,
                secondaryText = it.secondaryText,
                secondaryTextColor = it.secondaryTextColor,
                icon = icon,
                status = status,
                showDivider = i != data.size - 1,
                annotatedAction = annotatedAction,
                annotatedStyle = annotatedStyle
            )
        }
    }
}



@Composable
fun VerticalStepItem(
    modifier: Modifier = Modifier,
    text: String? = null,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.SemiBold),
    secondaryText: String? = null,
    secondaryTextColor: Color = Color.Unspecified,
    secondaryTextStyle: TextStyle = MaterialTheme.typography.body2.copy(fontSize = 12.sp),
    icon: @Composable () -> Unit,
    status: StepStatus,
    showDivider: Boolean = true,
    annotatedAction: List<AnnotatedAction>,
    annotatedStyle: SpanStyle
) {
    // An explicit textColor is used as given; Color.Unspecified falls back to onSurface at medium
    // alpha for Wait steps and high alpha for all others, so pending titles look dimmer.
    val defaultTextColor = if (textColor != Color.Unspecified) {
        textColor
    } else MaterialTheme.colors.onSurface.copy(
        alpha = if (status == StepStatus.Wait) ContentAlpha.medium else ContentAlpha.high
    )
    // Animating the color makes a status change, such as Wait to Process, fade the title instead
    // of switching it at once.
    val defaultTextColorState = animateColorAsState(defaultTextColor)

    // Secondary text is one alpha level below the title: disabled for Wait steps, medium
    // otherwise, unless a specific color is passed.
    val defaultSecondaryTextColor = if (secondaryTextColor != Color.Unspecified) {
        secondaryTextColor
    } else MaterialTheme.colors.onSurface.copy(
        alpha = if (status == StepStatus.Wait) ContentAlpha.disabled else ContentAlpha.medium
    )
    val defaultSecondaryTextColorState = animateColorAsState(defaultSecondaryTextColor)

    ConstraintLayout(
        modifier = modifier,
    ) {

        // All four references are created even when showDivider is false, because destructuring
        // needs a fixed count; dividerRef is then left unused.
        val (iconRef, textRef, secondaryTextRef, dividerRef) = createRefs()

        // The icon box is placed first, and the divider, title and secondary text are all
        // constrained relative to iconRef.
        Box(
            modifier = Modifier.constrainAs(iconRef) {
                this.verticalIconConstraints()
            },
            contentAlignment = Alignment.TopStart
        ) { icon() }

        if (showDivider) {
            // The divider Box has no content and no size modifier, so its extent comes only from
            // the constraints set in verticalDividerConstraints; its fill is onSurface at 12%
            // alpha.
            Box(
                modifier = Modifier
                    .constrainAs(dividerRef) {
                        this.verticalDividerConstraints(iconRef)
                    }
                    .background(MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
            )
        }

        // A null title is drawn as an empty string, while the constraint helper still receives the
        // raw nullable text.
        Text(
            text = text ?: "",
            modifier = Modifier
                .constrainAs(textRef) {
                    this.verticalTextConstraints(iconRef, secondaryTextRef,text)
                }
            ,
            color = defaultTextColorState.value,
            style = textStyle
        )

        // AnnotatedText gets the animated secondary color merged into its base style, while
        // annotatedStyle and the shared action list apply to its annotated spans.
        AnnotatedText(
            modifier = Modifier
                .constrainAs(secondaryTextRef) {
                    this.verticalSecondaryConstraints(iconRef, textRef,secondaryText)
                }
            ,
            text = secondaryText ?: "",
            textStyle = secondaryTextStyle.copy(
                color = defaultSecondaryTextColorState.value
            ),
            annotatedStyle = annotatedStyle,
            annotatedActions = annotatedAction
        )
    }
}

@Composable
fun HorizontalStepItem(
    modifier: Modifier = Modifier,
    text: String? = null,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.SemiBold),
    secondaryText: String? = null,
    secondaryTextColor: Color = Color.Unspecified,
    secondaryTextStyle: TextStyle = MaterialTheme.typography.body2.copy(fontSize = 12.sp),
    icon: @Composable () -> Unit,
    status: StepStatus,
    showDivider: Boolean = true,
    annotatedAction: List<AnnotatedAction>,
    annotatedStyle: SpanStyle
) {
    val defaultTextColor = if (textColor != Color.Unspecified) {
        textColor
    } else MaterialTheme.colors.onSurface.copy(
        alpha = if (status == StepStatus.Wait) ContentAlpha.medium else ContentAlpha.high
    )
    val defaultTextColorState = animateColorAsState(defaultTextColor)

    val defaultSecondaryTextColor = if (secondaryTextColor != Color.Unspecified) {
        secondaryTextColor
    } else MaterialTheme.colors.onSurface.copy(
        alpha = if (status == StepStatus.Wait) ContentAlpha.disabled else ContentAlpha.medium
    )
    val defaultSecondaryTextColorState = animateColorAsState(defaultSecondaryTextColor)

    ConstraintLayout(
        modifier = modifier,
    ) {

        val (iconRef, textRef, secondaryTextRef, dividerRef) = createRefs()

        Box(
            modifier = Modifier.constrainAs(iconRef) {
                this.horizontalIconConstraints()
            },
            contentAlignment = Alignment.TopStart
        ) {
            icon()
        }

        if (showDivider) {
            Box(
                modifier = Modifier
                    .constrainAs(dividerRef) {
                        this.horizontalDividerConstraints(iconRef)
                    }
                    .background(MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
            )
        }

        Text(
            text = text ?: "",
            modifier = Modifier
                .constrainAs(textRef) {
                    // The top link is set after the helper runs, so it is the last top constraint
                    // for the title, tying it to the icon's top. wrapContentHeight then centers
                    // the text vertically within the height those constraints allow.
                    this.horizontalTextConstraints(iconRef, secondaryTextRef,text)
                    this.top.linkTo(iconRef.top)
                }
                .wrapContentHeight(Alignment.CenterVertically),
            color = defaultTextColorState.value,
            style = textStyle
        )

        AnnotatedText(
            modifier = Modifier
                .constrainAs(secondaryTextRef) {
                    this.horizontalSecondaryConstraints(iconRef, textRef,secondaryText)
                    // The secondary text hangs directly below the title, so the two stack under or
                    // beside the icon whatever the helper sets for the other sides.
                    this.top.linkTo(textRef.bottom)
                }
                .wrapContentHeight(Alignment.CenterVertically),
            text = secondaryText ?: "",
            textStyle = secondaryTextStyle.copy(
                color = defaultSecondaryTextColorState.value
            ),
            annotatedStyle = annotatedStyle,
            annotatedActions = annotatedAction
        )
    }
}

@Composable
fun StepIcon(
    status: StepStatus,
    index: Int,
    iconBoxSize: Dp = 20.dp,
    iconSize: Dp = 20.dp,
    showIndex: Boolean = true
) {
    // Finish and Process share the primary fill, Error uses the error color, and Wait uses the
    // overlay for one elevation step above the current absolute elevation, composited over
    // surface, so the fill reads as a slightly raised circle.
    val color = when (status) {
        StepStatus.Finish -> MaterialTheme.colors.primary
        StepStatus.Error -> MaterialTheme.colors.error
        StepStatus.Wait -> {
            val originElevation = LocalAbsoluteElevation.current
            val originColor = MaterialTheme.colors.surface
            calculateForegroundColor(
                originColor,
                originElevation + 1.dp
            ).compositeOver(originColor)
        }
        StepStatus.Process -> MaterialTheme.colors.primary
    }
    // Animating the fill makes the circle fade between colors when a step's status changes.
    val colorState = animateColorAsState(color)
    // The outer box reserves iconBoxSize and centers a circle of iconSize inside it; with the
    // 20.dp defaults the circle fills the box exactly.
    Box(
        modifier = Modifier
            .size(iconBoxSize),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(iconSize)
                .background(
                    color = colorState.value,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center,
        ) {
            // With showIndex false only the colored circle is drawn, with no number or check mark.
            if (showIndex) {
                when (status) {
                    StepStatus.Error -> {
                        Text(
                            text = "$index",
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.body2.copy(fontSize = 12.sp)
                        )
                    }
                    // Finished steps show an 18.dp check mark instead of their number, tinted
                    // onPrimary to contrast with the primary fill.
                    StepStatus.Finish -> {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp), tint = MaterialTheme.colors.onPrimary
                        )
                    }
                    StepStatus.Process -> {
                        Text(
                            text = "$index",
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.body2.copy(fontSize = 12.sp)
                        )
                    }
                    // Wait steps use onSurface for the number, because their fill is the light
                    // surface overlay rather than primary.
                    StepStatus.Wait -> {
                        Text(
                            text = "$index",
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.body2.copy(fontSize = 12.sp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a dot-style marker as two concentric circles on a 14.dp canvas instead of a numbered
 * badge.
 */
@Composable
fun StepIconCopy(status: StepStatus) {
    val outerSize = 14.dp
    val innerSize = 8.dp
    val disabledAlpha = ContentAlpha.disabled
    // first: (inner color, outer color), second: canvas size, third: inner circle diameter
    val iconStyle = when (status) {
        // For Finish, Error and Wait the inner diameter is 8.dp, so the inner circle has a 4.dp
        // radius inside an outer ring of 7.dp radius.
        StepStatus.Finish -> Triple(
            Pair(MaterialTheme.colors.primary, MaterialTheme.colors.primary.copy(alpha = disabledAlpha)),
            outerSize,
            innerSize
        )
        StepStatus.Error -> Triple(
            Pair(MaterialTheme.colors.error, MaterialTheme.colors.error.copy(alpha = disabledAlpha)),
            outerSize,
            innerSize
        )
        // Wait has a transparent outer circle, so only the faint 8.dp inner dot is visible.
        StepStatus.Wait -> Triple(
            Pair(
                MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                Color.Transparent
            ),
            outerSize,
            innerSize
        )
        // Process uses outerSize as its inner diameter, so the solid inner circle covers the whole
        // 14.dp canvas and hides the outer circle.
        StepStatus.Process -> Triple(
            Pair(MaterialTheme.colors.primary, MaterialTheme.colors.primary.copy(alpha = disabledAlpha)),
            outerSize,
            outerSize
        )
    }
    // drawCircle without a radius uses half the canvas's smaller side, so the first call fills the
    // canvas with the outer color before the inner circle is drawn on top.
    Canvas(modifier = Modifier.size(iconStyle.second), onDraw = {
        drawCircle(color = iconStyle.first.second)
        drawCircle(
            color = iconStyle.first.first,
            radius = iconStyle.third.toPx() / 2,
        )
    })
}

@Composable
fun rememberStepState(initialValue: Int = 0): StepState {
    // With an empty inputs array the state is created once and then restored through SAVER after
    // recreation, so a later change to initialValue does not reset currentValue.
    return rememberSaveable(inputs = arrayOf(), saver = StepState.SAVER) {
        StepState(
            initialValue = initialValue
        )
    }
}
