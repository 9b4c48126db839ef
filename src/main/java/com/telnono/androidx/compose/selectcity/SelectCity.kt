/*
 * A searchable city picker built with Compose. SelectCity holds the query text: while it is blank
 * it shows CityList, which is a hot city grid header followed by every city with an index bar, and
 * otherwise SearchList with the filtered matches. Inside CityList, the scroll position, the index
 * bar selection and a floating tag overlay are kept in step by remember blocks keyed on the list
 * state and the index bar state. Hot city cells pass the tapped CityModel to onSelect, and the
 * same optional callback is handed down to both kinds of row.
 */
package com.telnono.androidx.compose.selectcity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import com.telnono.androidx.compose.searchbar.SearchBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SelectCity(
    modifier: Modifier = Modifier,
    cityList: List<CityModel>,
    hotCityList: List<CityModel> = emptyList(),
    onSelect: ((CityModel?) -> Unit)?=null
) {
    // One row height is passed to both list modes, so rows keep the same size when the view
    // switches between browsing and searching.
    val itemHeight = 50.dp
    val coScope = rememberCoroutineScope()
    var searchValue by remember {
        mutableStateOf("")
    }
    // Keyed on searchValue and cityList, so the filter runs again when the query or the list changes. The match is a
    // case-sensitive substring test on the city name.
    val searchList by remember(searchValue, cityList) {
        derivedStateOf {
            cityList.filter {
                it.city.contains(searchValue)
            }
        }
    }

    Column(
        modifier = modifier.background(MaterialTheme.colors.surface)
    ) {
        Box(Modifier.padding(10.dp)) {
            SearchBar(
                value = searchValue,
                onValueChange = {
                    searchValue = it
                },
                onSearch = {
                    searchValue = it
                }
            )
        }

        // The blank check ignores whitespace but the filter does not. A query of two spaces
        // therefore shows the full CityList rather than the cities whose names contain spaces.
        if (searchValue.isBlank()) {
            CityList(
                cityList = cityList,
                hotCityList = hotCityList,
                scope = coScope,
                itemHeight = itemHeight,
                onSelect = onSelect,
            )
        } else {
            SearchList(
                searchList = searchList,
                itemHeight = itemHeight,
                onSelect = onSelect,
            )
        }
    }
}

@Composable
fun SearchList(
    searchList: List<CityModel>,
    itemHeight: Dp,
    onSelect: ((CityModel?) -> Unit)? = null
) {
    LazyColumn(
    ) {
        // When nothing matches, a single placeholder row is emitted and items adds no rows. A
        // non-empty result never shows the placeholder.
        if (searchList.isEmpty()) {
            item {
                EmptySearchItem(itemHeight)
            }
        }

        items(searchList) {
            SearchListRow(it, searchList, itemHeight, onSelect)
        }
    }
}

@Composable
fun CityList(
    cityList: List<CityModel>,
    hotCityList: List<CityModel>,
    scope: CoroutineScope,
    itemHeight: Dp,
    onSelect: ((CityModel?) -> Unit)? = null
) {
    val indexBarState = rememberIndexBarState()
    val listState = rememberLazyListState()
    var showTag by remember {
        mutableStateOf(false)
    }
    var selectTag by remember {
        mutableStateOf("")
    }
    val tagHeight = 40.dp
    // remember is used here as a keyed side effect. The block runs during composition each time
    // firstVisibleItemIndex changes and writes the top row's tag into both the overlay text and
    // the index bar. At index 0, getOrNull(-1) returns null, so the previous tag stays.
    remember(listState.firstVisibleItemIndex) {
        // Row 0 is the hot city header, so list row i shows cityList[i - 1]; the header itself selects nothing.
        cityList.getOrNull(listState.firstVisibleItemIndex - 1)?.let {
            selectTag = it.tagIndex
            indexBarState.selectIndex = it.tagIndex
        }
    }

    // The overlay is shown exactly while the index bar reports a touch, and it is hidden again on
    // release.
    remember(indexBarState.isTouchDown) {
        showTag = indexBarState.isTouchDown
    }

    // Runs when the index bar selection changes, including when it is set by the scroll sync
    // above, and jumps the list to the first row with that tag unless the first visible row
    // already carries it.
    remember(indexBarState.selectIndex) {
        selectTag = indexBarState.selectIndex
        val position = getPositionByTag(cityList, indexBarState.selectIndex)
        // scrollToItem suspends, so it runs in the caller's scope. The guard stops the two blocks
        // from feeding each other: when scrolling sets selectIndex to the top row's tag, the
        // condition is false and no scroll is launched.
        if (cityList.getOrNull(listState.firstVisibleItemIndex - 1)?.tagIndex != indexBarState.selectIndex) scope.launch {
            if (hotCityList.isEmpty()) {
                // A negative position means the tag has no row, so the list is left where it is.
                // The header row is there even when empty.
                if (position >= 0)
                    // The offset is 1 because of the header row. For example, a tag whose first
                    // row is cityList[3] scrolls to list item 4.
                    listState.scrollToItem(position + 1, 0)
            } else {
                // the hot city header occupies the first list slot
                if (position >= 0)
                    listState.scrollToItem(position + 1, 0)
            }
        }
    }

    Box(
        Modifier.fillMaxSize(),
    ) {
        LazyColumn(
            state = listState,
        ) {
            // The header item is always added, so list indices stay offset by one whether or not
            // hotCityList has entries.
            item {
                HotCity(
                    hotCityList,
                    onSelect,
                )
            }
            items(cityList) {
                CityListRow(it, cityList, tagHeight, itemHeight, onSelect)
            }
        }
        // The index bar is declared after the LazyColumn inside the Box, so it is drawn over the
        // list at the right edge.
        IndexBar(
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 5.dp), indexBarState = indexBarState
        )
        // The overlay shows selectTag, which both the scroll sync and the index bar update, so it
        // can show either source while visible.
        AnimatedVisibility(
            visible = showTag,
            Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                Modifier
                    .size(80.dp)
                    .background(
                        MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = selectTag,
                    color = MaterialTheme.colors.surface.copy(alpha = ContentAlpha.high),
                    style = MaterialTheme.typography.h4
                )
            }

        }
    }
}

@Composable
fun HotCity(
    hotCityList: List<CityModel>,
    onSelect: ((CityModel?) -> Unit)? = null
) {
    // Three cells share the screen width less 40dp. On a 360dp screen each cell is (360 − 40) / 3
    // ≈ 106.7dp. Three cells plus two 4dp gaps take about 328dp, which fits inside the 330dp left
    // after the 15dp padding on each side.
    val itemWidth = (LocalConfiguration.current.screenWidthDp.dp - 20.dp * 2) / 3
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
    ) {
        Text("热门城市")
        FlowRow(
            modifier = Modifier.padding(top = 16.dp),
            mainAxisSize = SizeMode.Expand,
            mainAxisSpacing = 4.dp,
            crossAxisSpacing = 4.dp,
        ) {
            hotCityList.forEach {
                Box(
                    Modifier
                        .width(itemWidth)
                        .clickable {
                            // onSelect is optional, so when it is null a tap on a hot city does
                            // nothing.
                            onSelect?.invoke(it)
                        }
                        .background(
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.05f),
                            shape = MaterialTheme.shapes.small
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        it.city,
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                        style = MaterialTheme.typography.body2.copy(fontSize = 12.sp)
                    )
                }
            }
        }
    }
}
