package com.telnono.androidx.compose.numberkeyboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DeleteKeyConstraints(
    private val refFlow: ConstrainedLayoutReference,
    private val refDelete: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(refFlow.end)
            end.linkTo(parent.end)
            top.linkTo(refDelete.bottom)
            bottom.linkTo(parent.bottom)
            // The height stretches over the whole gap from refDelete's bottom to the parent
            // bottom, in the column right of refFlow.
            height = Dimension.fillToConstraints
        }
    }
}
