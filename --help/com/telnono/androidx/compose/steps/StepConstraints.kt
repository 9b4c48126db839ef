package com.telnono.androidx.compose.steps

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

/** The icon of a vertical step: top start, 8dp in. */
internal fun ConstrainScope.verticalIconConstraints() = VerticalIconConstraints(this)

/** A 1dp line under the icon, centred on it, down to the step's bottom. */
internal fun ConstrainScope.verticalDividerConstraints(iconRef: ConstrainedLayoutReference) {
    top.linkTo(iconRef.bottom, 4.dp)
    bottom.linkTo(parent.bottom)
    start.linkTo(iconRef.start)
    end.linkTo(iconRef.end)
    width = Dimension.value(1.dp)
    height = Dimension.fillToConstraints
}

/** The title right of the icon, from the top down to the description; 14dp above the description when absent. */
internal fun ConstrainScope.verticalTextConstraints(
    iconRef: ConstrainedLayoutReference,
    secondaryRef: ConstrainedLayoutReference,
    text: String?
) {
    start.linkTo(iconRef.end, if (text != null) 8.dp else 0.dp)
    top.linkTo(parent.top)
    bottom.linkTo(secondaryRef.top, if (text == null) 14.dp else 0.dp)
    height = Dimension.fillToConstraints
}

/**
 * The description under the title, 12dp above the step's bottom and at most 300dp high; aligned with the title,
 * or 8dp right of the icon when there is no description text.
 */
internal fun ConstrainScope.verticalSecondaryConstraints(
    iconRef: ConstrainedLayoutReference,
    textRef: ConstrainedLayoutReference,
    secondaryText: String?
) {
    top.linkTo(textRef.bottom)
    bottom.linkTo(parent.bottom, 12.dp)
    if (secondaryText != null) start.linkTo(textRef.start) else start.linkTo(iconRef.end, 8.dp)
    height = Dimension.fillToConstraints.atMost(300.dp)
}

internal fun ConstrainScope.horizontalIconConstraints() = HorizontalIconConstraints(this)

internal fun ConstrainScope.horizontalDividerConstraints(iconRef: ConstrainedLayoutReference) =
    HorizontalDividerConstraints(iconRef)(this)

internal fun ConstrainScope.horizontalTextConstraints(
    iconRef: ConstrainedLayoutReference,
    secondaryRef: ConstrainedLayoutReference,
    text: String?
) = HorizontalTitleConstraints(iconRef, secondaryRef, text)(this)

internal fun ConstrainScope.horizontalSecondaryConstraints(
    iconRef: ConstrainedLayoutReference,
    textRef: ConstrainedLayoutReference,
    secondaryText: String?
) = HorizontalDescriptionConstraints(iconRef, textRef, secondaryText)(this)
