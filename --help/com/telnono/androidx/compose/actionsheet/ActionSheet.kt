package com.telnono.androidx.compose.actionsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telnono.androidx.compose.bottomsheet.BottomSheet
import com.telnono.androidx.compose.bottomsheet.BottomSheetState

/**
 * A bottom sheet of actions: [actionsHeader] above [content] on a surface with rounded top corners.
 */
@Composable
fun ActionSheet(
    state: BottomSheetState,
    actionsHeader: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    BottomSheet(state = state) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(MaterialTheme.colors.surface)
        ) {
            actionsHeader()
            content()
        }
    }
}
