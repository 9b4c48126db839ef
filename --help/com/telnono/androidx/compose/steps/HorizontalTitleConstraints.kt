package com.telnono.androidx.compose.steps

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class HorizontalTitleConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val description: ConstrainedLayoutReference,
    private val text: String?,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(iconRef.start)
            top.linkTo(iconRef.bottom)
            // If the description is Gone, the 8dp gap collapses to 0dp.
            bottom.linkTo(description.top, margin = 8.dp, goneMargin = 0.dp)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            // Only null hides the title. An empty string stays Visible and keeps its place.
            visibility = if (text == null) Visibility.Gone else Visibility.Visible
        }
    }
}
