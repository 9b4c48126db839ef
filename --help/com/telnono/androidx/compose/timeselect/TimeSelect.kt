package com.telnono.androidx.compose.timeselect

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.telnono.androidx.compose.bottomsheet.BottomSheet
import com.telnono.androidx.compose.bottomsheet.BottomSheetState
import com.telnono.androidx.compose.bottomsheet.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun TimeSelect(
    modifier: Modifier = Modifier,
    title: String? = null,
    state: BottomSheetState = rememberBottomSheetState(),
    selectKey: String,
    selectTime: List<String> = emptyList(),
    panelActiveModifier: Modifier = Modifier,
    panelNormalModifier: Modifier = Modifier,
    panelActiveStyle: TextStyle = MaterialTheme.typography.body2
        .copy(color = MaterialTheme.colors.onSurface),
    panelNormalStyle: TextStyle = MaterialTheme.typography.body2
        .copy(color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)),
    timeActiveModifier: Modifier = Modifier,
    timeNormalModifier: Modifier = Modifier,
    timeActiveStyle: TextStyle = MaterialTheme.typography.body2.copy(
        MaterialTheme.colors.primary,
    ),
    timeNormalStyle: TextStyle = MaterialTheme.typography.body2,
    onKeyChange: ((String) -> Unit)? = null,
    onTimeChange: ((List<String>) -> Unit)? = null,
    content: TimeSelectScope.() -> Unit
) {
    // The scope is rebuilt on every recomposition by running `content`, so `intervals` always
    // reflects the latest builder calls and keeps no state between recompositions.
    val scope = TimeSelectScopeImpl().apply(content)
    // Wrapped so the click lambdas below always call the newest callbacks, even though those
    // lambdas are not recreated when only the callback changes.
    val newOnKeyChange by rememberUpdatedState(newValue = onKeyChange)
    val newOnTimeChange by rememberUpdatedState(newValue = onTimeChange)
    val coroutineScope = rememberCoroutineScope()
    BottomSheet(state = state) {
        Column(
            modifier = Modifier
                .fillMaxHeight(0.5f)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(MaterialTheme.colors.surface)
                .then(modifier)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // A null title still emits an empty `Text`, so `SpaceBetween` keeps the close icon
                // at the end of the row.
                Text(text = title ?: "")
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // `hide` suspends, so it runs in a scope tied to this composition. That
                        // scope is cancelled if `TimeSelect` leaves the composition.
                        coroutineScope.launch { state.hide() }
                    }
                )
            }
            // Takes all height left between the 50.dp header and the bottom button, within the
            // half-height sheet.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start

            ) {
                Column(
                    modifier = Modifier
                        .width(140.dp)
                        .fillMaxHeight()
                        .background(MaterialTheme.colors.background),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    scope.intervals.forEach {
                        // `clickable` comes before the padding, so the whole padded row reacts to
                        // taps. The caller's active or normal modifier is appended last, so it
                        // applies inside the 15.dp padding.
                        val panelModifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // This only reports the key. The highlighted panel follows the
                                // `selectKey` argument, not this tap.
                                newOnKeyChange?.invoke(it.key)
                            }
                            .then(
                                if (it.key == selectKey) {
                                    // Background is set before padding so the surface colour fills
                                    // the padded area.
                                    Modifier
                                        .background(MaterialTheme.colors.surface)
                                        .padding(15.dp)
                                        .then(panelActiveModifier)
                                } else {
                                    Modifier
                                        .padding(15.dp)
                                        .then(panelNormalModifier)
                                }
                            )
                        if (it.key == selectKey) {
                            Text(
                                text = it.title,
                                modifier = panelModifier,
                                style = panelActiveStyle
                            )
                        } else {
                            Text(
                                text = it.title,
                                modifier = panelModifier,
                                style = panelNormalStyle
                            )
                        }
                    }
                }
                // `weight` is applied before `verticalScroll`, so the scrolling area is bounded by
                // the remaining width and height. The 50.dp bottom padding leaves room after the
                // last entry.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .background(MaterialTheme.colors.surface)
                        .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // If no interval's key equals `selectKey`, or its `data` is null, the right
                    // column renders nothing.
                    scope.intervals.find { it.key == selectKey }?.data?.forEach {
                        val timeSelect = selectTime.contains(it)
                        val timeModifier = Modifier.fillMaxWidth().clickable {
                            // Selection is owned by the caller. This copies `selectTime`, toggles
                            // the tapped entry and hands the new list to `onTimeChange`. Nothing
                            // changes on screen until the caller passes the list back in as
                            // `selectTime`.
                            val list = selectTime.toMutableList()
                            if (timeSelect) {
                                // `remove` drops only the first match. If `data` holds the same
                                // string twice, both entries show as selected, and one tap removes
                                // a single occurrence.
                                list.remove(it)
                            } else {
                                list.add(it)
                            }
                            newOnTimeChange?.invoke(list)
                        }.then(
                            if (timeSelect) {
                                Modifier.background(
                                    MaterialTheme.colors.primary.copy(alpha = 0.12F)
                                ).border(
                                    width = 1.dp,
                                    color = MaterialTheme.colors.primary,
                                    shape = RoundedCornerShape(4.dp)
                                ).padding(15.dp).then(timeActiveModifier)
                            } else {
                                Modifier.background(
                                    MaterialTheme.colors.background
                                ).border(
                                    width = 1.dp,
                                    color = MaterialTheme.colors.onSurface.copy(
                                        alpha = 0.12F
                                    ),
                                    shape = RoundedCornerShape(4.dp)
                                ).padding(15.dp).then(timeNormalModifier)
                            }
                        )
                        if (timeSelect) {
                            Text(
                                text = it,
                                modifier = timeModifier,
                                style = timeActiveStyle,
                            )
                        } else {
                            Text(
                                text = it,
                                modifier = timeModifier,
                                style = timeNormalStyle,
                            )
                        }
                    }
                }
            }

            Button(onClick = {}, modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp)) {
                Text(text = "轻点后点击")
            }
        }
    }
}
