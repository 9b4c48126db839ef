package com.telnono.androidx.compose.actionsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telnono.androidx.compose.bottomsheet.BottomSheetState
import kotlinx.coroutines.launch

/**
 * Shows two horizontally scrolling rows of 70dp items under a header with a close button. Both
 * rows report clicks through the same onItemClick, and an empty array leaves its row empty.
 */
@Composable
fun GridSheet(
    state: BottomSheetState,
    firstLine: Array<GridSheetItem>,
    secondLine: Array<GridSheetItem>,
    textTextStyle: TextStyle = MaterialTheme.typography.body2,
    textModifier: Modifier = Modifier,
    firstLineImageModifier: Modifier = Modifier.size(48.dp).clip(CircleShape),
    secondLineImageModifier: Modifier = Modifier.size(48.dp).clip(CircleShape).background(Color.Gray.copy(alpha = ContentAlpha.disabled)),
    textColor: Color = Color.Unspecified,
    onItemClick: ((GridSheetItem) -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    ActionSheet(
        state = state,
        actionsHeader = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 10.dp, top = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("分享到", fontWeight = FontWeight.Bold)
                // hide runs in a coroutine from this composable's scope, so it is cancelled if
                // GridSheet leaves composition.
                IconButton(
                    modifier = Modifier.clip(CircleShape).size(25.dp)
                        .background(Color.Gray.copy(alpha = ContentAlpha.disabled)),
                    onClick = { coroutineScope.launch { state.hide() } }
                ) {
                    // The empty description is passed as given, so the icon gets no spoken label.
                    Icon(Icons.Default.Close, "")
                }
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LazyRow {
                    items(firstLine) { item ->
                        val remember = remember { MutableInteractionSource() }
                        Column(
                            modifier = Modifier.width(70.dp).padding(top = 12.dp).clickable(
                                interactionSource = remember,
                                indication = null,
                                enabled = onItemClick != null
                            ) { onItemClick?.invoke(item) },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = item.painter,
                                contentDescription = null,
                                modifier = firstLineImageModifier
                            )
                            Text(
                                text = item.text,
                                modifier = Modifier.padding(top = 6.dp).then(textModifier),
                                color = if (textColor == Color.Unspecified) MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.high) else textColor,
                                style = textTextStyle
                            )
                        }
                    }
                }
                LazyRow {
                    items(secondLine) { item ->
                        val remember = remember { MutableInteractionSource() }
                        Column(
                            modifier = Modifier.width(70.dp).padding(vertical = 12.dp).clickable(
                                interactionSource = remember,
                                indication = null,
                                enabled = onItemClick != null
                            ) { onItemClick?.invoke(item) },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = item.painter,
                                contentDescription = null,
                                modifier = secondLineImageModifier
                            )
                            Text(
                                text = item.text,
                                modifier = Modifier.padding(top = 6.dp).then(textModifier),
                                color = if (textColor == Color.Unspecified) MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.high) else textColor,
                                style = textTextStyle
                            )
                        }
                    }
                }
            }
        },
    )
}
