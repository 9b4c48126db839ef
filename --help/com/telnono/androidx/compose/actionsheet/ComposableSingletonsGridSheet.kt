package com.telnono.androidx.compose.actionsheet

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName", "ObjectLiteralToLambda", "SpellCheckingInspection")
internal object ComposableSingletonsGridSheetKt {
    /**
     * One shared instance reused by every caller: a 20dp close icon with no content description,
     * so accessibility services skip it.
     */
    val lambda1: @Composable() () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}
