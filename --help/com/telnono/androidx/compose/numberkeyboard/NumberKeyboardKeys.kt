package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun NumberKeyboardKeys(
    keys: List<Int>,
    itemWidthDp: Dp,
    itemHeight: Dp,
    onInput: (number: String) -> Unit
) {
    // Each key emits its own sibling box with no container, so the caller's layout places them. An
    // empty list emits nothing.
    keys.forEach {
        // The same string is shown and passed to onInput, so key 7 yields "7".
        val number = it.toString()
        Box(
            Modifier
                .size(itemWidthDp, itemHeight)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.surface)
                .clickable { onInput(number) },
            contentAlignment = Alignment.Center
        ) {
            Text(text = number, style = MaterialTheme.typography.h6)
        }
    }
}
