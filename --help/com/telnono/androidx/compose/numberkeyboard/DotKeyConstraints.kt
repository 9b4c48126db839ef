package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 小数点键帽约束
 * Dot key constraints.
 */
private class DotKeyConstraints(
    private val ref0: ConstrainedLayoutReference,
    private val refDone: ConstrainedLayoutReference,
    private val horizontalSpacing: Dp
) : (ConstrainScope) -> Unit {
    /**
     * Shares the zero key's row. The key sits between the zero key's end and the done key, with
     * horizontalSpacing only on the done side.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(ref0.end)
        constrainAs.end.linkTo(refDone.start, margin = horizontalSpacing)
        constrainAs.top.linkTo(ref0.top)
        constrainAs.bottom.linkTo(ref0.bottom)
    }
}
