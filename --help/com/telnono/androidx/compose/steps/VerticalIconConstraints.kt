package com.telnono.androidx.compose.steps

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the icon to the parent's top, 8dp in from the start.
 */
internal object VerticalIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start, margin = 8.dp)
        }
    }
}
