package com.telnono.androidx.compose.actionsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun ActionSheetItem(
    modifier: Modifier = Modifier,
    text: String? = null,
    textModifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    textTextStyle: TextStyle = MaterialTheme.typography.subtitle1,
    secondaryText: String? = null,
    secondaryTextColor: Color = Color.Unspecified,
    secondaryTextModifier: Modifier = Modifier,
    secondaryTextTextStyle: TextStyle = MaterialTheme.typography.body2,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.Center,
    onClick: (() -> Unit)? = null
) {
    // Caller's modifier comes first, then the fixed 56dp height and full width; clicks are enabled
    // only when onClick is set.
    val modifier = modifier
        .height(56.dp)
        .fillMaxWidth()
        .clickable(onClick != null) { onClick?.invoke() }

    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        // With both texts null this is an empty 56dp row; an empty string still draws a Text.
        if (text != null) {
            // copy applies only to the fallback: a set textColor is used as given, otherwise
            // onSurface at high content alpha.
            Text(
                text, textModifier,
                color = if (textColor != Color.Unspecified) textColor else MaterialTheme.colors.onSurface
                    .copy(alpha = ContentAlpha.high),
                style = textTextStyle
            )
        }
        if (secondaryText != null) {
            // An unset color falls back to onSurface at disabled alpha, dimmer than the primary
            // text.
            Text(
                text = secondaryText,
                modifier = secondaryTextModifier,
                color = if (secondaryTextColor != Color.Unspecified) secondaryTextColor else MaterialTheme.colors.onSurface
                    .copy(alpha = ContentAlpha.disabled),
                style = secondaryTextTextStyle,
            )
        }
    }
}
