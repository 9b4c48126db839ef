package com.telnono.androidx.compose.cascade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 头部标签内容
 */
internal class CascadeTabContent(
    private val tabListState: MutableState<MutableList<CascadeModel>>,
    private val currentTabIndexState: MutableState<Int>,
    private val selectColor: Color,
    private val normalColor: Color,
) {

    @Composable
    operator fun invoke() {
        // Reading both states here makes this recompose when the tab list is replaced or the
        // current index changes.
        for (i in 0 until tabListState.value.size) {
            // 整体 Modifier
            val modifier = Modifier
                .clickable { currentTabIndexState.value = i }
                .height(40.dp)
                .padding(horizontal = 12.dp)
            val contentAlignment = Alignment.Center
            Box(modifier = modifier, contentAlignment = contentAlignment) {
                // 标签文本
                Text(
                    text = tabListState.value[i].label,
                    color = if (currentTabIndexState.value == i) selectColor else normalColor,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

}
