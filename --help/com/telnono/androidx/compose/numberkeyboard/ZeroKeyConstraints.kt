package com.telnono.androidx.compose.numberkeyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp

internal class ZeroKeyConstraints(
    private val refDot: ConstrainedLayoutReference,
    private val horizontalSpacing: Dp,
    private val refFlow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            end.linkTo(refDot.start, margin = horizontalSpacing)
            top.linkTo(refFlow.bottom)
            bottom.linkTo(parent.bottom)
            // The width spans from the parent start to horizontalSpacing before refDot. The height
            // runs from refFlow's bottom to the parent bottom.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
