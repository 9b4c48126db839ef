package com.telnono.androidx.compose.cascade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Builds the list of the selected model's children. Rows re-read selectModel, so they follow later
 * selection changes.
 */
internal class CascadeLazyColumnContent(
    private val selectModel: State<CascadeModel?>,
    private val tabList: MutableState<List<CascadeModel>>,
    private val currentTabIndex: MutableState<Int>,
    private val selectColor: Color,
    private val normalColor: Color,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // A selection without children emits no rows, so a leaf shows an empty list.
        if (selectModel.value?.children != null) {
            lazyColumn.items(selectModel.value?.children!!.size) { item ->
                val children = selectModel.value!!.children!!
                val cm = children[item]
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(
                        onClick = cascadeTabClick(cm, item, tabList, currentTabIndex)
                    ).padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {

                    val selected = selectModel.value

                    Text(
                        text = cm.label,
                        color = if (null == selected || -1 == selected.index || item != selected.index) {
                            normalColor
                        } else {
                            selectColor
                        },
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
        }
    }
}
