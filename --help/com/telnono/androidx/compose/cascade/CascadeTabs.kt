package com.telnono.androidx.compose.cascade

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.animateDpAsState

/** One tab or option of the cascade: its text in [selectColor] while selected, else in [normalColor]. */
@Composable
internal fun TabItem(
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
    selectColor: Color,
    normalColor: Color
) {
    Box(Modifier.clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp)) {
        Text(text, color = if (selected) selectColor else normalColor, style = MaterialTheme.typography.body2)
    }
}

/** The cascade's tab indicator: a bar under the selected tab. */
object TabRowDefaults {
    val IndicatorHeight: Dp = 2.dp

    @Composable
    fun Indicator(
        modifier: Modifier = Modifier,
        height: Dp = IndicatorHeight,
        color: Color = MaterialTheme.colors.primary
    ) {
        Box(modifier.fillMaxWidth().height(height).background(color))
    }

    /** Moves (animated) and sizes the indicator to the tab at [currentTabPosition], at the bottom. */
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = composed {
        val width by animateDpAsState(currentTabPosition.width, label = "tabWidth")
        val left by animateDpAsState(currentTabPosition.left, label = "tabLeft")
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = left)
            .width(width)
    }
}

/**
 * The click of option [position] of the current tab ([CascadeOptionClick]) for a tab list held as a read-only list.
 */
internal fun cascadeTabClick(
    option: CascadeModel,
    position: Int,
    tabList: MutableState<List<CascadeModel>>,
    currentTabIndex: MutableState<Int>
): () -> Unit = {
    val tabs = mutableStateOf(tabList.value.toMutableList())
    CascadeOptionClick(option, position, tabs, currentTabIndex)()
    tabList.value = tabs.value
}
