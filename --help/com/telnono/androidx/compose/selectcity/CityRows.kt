package com.telnono.androidx.compose.selectcity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Stands in for the search results when nothing matches. */
@Composable
fun EmptySearchItem(itemHeight: Dp) {
    Box(Modifier.fillMaxWidth().height(itemHeight), contentAlignment = Alignment.Center) {
        Text(
            "没有找到相关城市",
            style = MaterialTheme.typography.body2,
            color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
        )
    }
}

@Composable
private fun CityRow(item: CityModel, itemHeight: Dp, divider: Boolean, onSelect: ((CityModel?) -> Unit)?) {
    Column(Modifier.fillMaxWidth().clickable { onSelect?.invoke(item) }) {
        Box(Modifier.fillMaxWidth().height(itemHeight).padding(horizontal = 15.dp), contentAlignment = Alignment.CenterStart) {
            Text(item.city, style = MaterialTheme.typography.body2)
        }
        if (divider) Divider(Modifier.padding(start = 15.dp))
    }
}

/** One search result; the last one has no divider below it. */
@Composable
fun SearchListRow(item: CityModel, list: List<CityModel>, itemHeight: Dp, onSelect: ((CityModel?) -> Unit)?) {
    CityRow(item, itemHeight, list.lastOrNull() !== item, onSelect)
}

/**
 * One city of the indexed list, under a header with its index letter when it is the first city of that letter;
 * the last city of a letter has no divider below it.
 */
@Composable
fun CityListRow(item: CityModel, list: List<CityModel>, tagHeight: Dp, itemHeight: Dp, onSelect: ((CityModel?) -> Unit)?) {
    val index = list.indexOf(item)
    Column(Modifier.fillMaxWidth()) {
        if (index <= 0 || list[index - 1].tagIndex != item.tagIndex) {
            Box(
                Modifier.fillMaxWidth().height(tagHeight)
                    .background(MaterialTheme.colors.onSurface.copy(alpha = 0.05f))
                    .padding(horizontal = 15.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    item.tagIndex,
                    style = MaterialTheme.typography.body2,
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                )
            }
        }
        CityRow(item, itemHeight, index + 1 < list.size && list[index + 1].tagIndex == item.tagIndex, onSelect)
    }
}
