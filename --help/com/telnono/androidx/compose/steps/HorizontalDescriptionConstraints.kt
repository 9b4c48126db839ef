package com.telnono.androidx.compose.steps

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class HorizontalDescriptionConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val title: ConstrainedLayoutReference,
    private val secondaryText: String?,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(iconRef.start)
            // If the title is Gone, the 8dp gap collapses to 0dp, so the description sits right
            // below the icon.
            top.linkTo(title.bottom, margin = 8.dp, goneMargin = 0.dp)
            bottom.linkTo(parent.bottom)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            // Only null hides the description. An empty string stays Visible.
            visibility = if (secondaryText == null) Visibility.Gone else Visibility.Visible
        }
    }
}
