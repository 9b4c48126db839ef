package com.telnono.androidx.compose.steps

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * A 1dp line centred on the icon's height, from 8dp past the icon to the parent's end.
 */
internal class HorizontalDividerConstraints(
    private val iconRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(iconRef.top)
            bottom.linkTo(iconRef.bottom)
            start.linkTo(iconRef.end, 8.dp)
            end.linkTo(parent.end)
            height = Dimension.value(1.dp)
            // Stretches across the span between the start and end links.
            width = Dimension.fillToConstraints
        }
    }
}
