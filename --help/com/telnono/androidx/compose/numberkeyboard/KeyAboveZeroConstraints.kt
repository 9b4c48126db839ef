package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Above zero key constraints.
 */
private class KeyAboveZeroConstraints(
    private val refDelete: ConstrainedLayoutReference,
    private val ref0: ConstrainedLayoutReference,
    private val verticalSpacing: Dp
) : (ConstrainScope) -> Unit {
    /**
     * The key spans from the parent's start to the delete key, and from the parent's top down to
     * the zero key. The zero key stays verticalSpacing below it.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(refDelete.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(ref0.top, margin = verticalSpacing)
        // The width stretches to fill the span between start and the delete key.
        constrainAs.width = Dimension.fillToConstraints
    }
}
