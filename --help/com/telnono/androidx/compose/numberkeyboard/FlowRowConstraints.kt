package com.telnono.androidx.compose.numberkeyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

/**
 * Sits right of refFlow, top-aligned with it, and ends verticalSpacing above refDone.
 */
internal class FlowRowConstraints(
    private val refFlow: ConstrainedLayoutReference,
    private val refDone: ConstrainedLayoutReference,
    private val verticalSpacing: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(refFlow.end)
            end.linkTo(parent.end)
            top.linkTo(refFlow.top)
            bottom.linkTo(refDone.top, margin = verticalSpacing)
        }
    }
}
