package com.telnono.androidx.compose.cascade

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telnono.androidx.compose.bottomsheet.BottomSheet
import com.telnono.androidx.compose.bottomsheet.BottomSheetState
import com.telnono.androidx.compose.bottomsheet.rememberBottomSheetState
import com.telnono.androidx.compose.cascade.TabRowDefaults.tabIndicatorOffset
import kotlinx.coroutines.launch

/**
 * Displays the contents of a cascading selection control box.
 *
 * @param state  state of the bottomSheet
 * @param options list of pickerData of cascade
 * @param cancelText cancel button text
 * @param confirmText confirm button text
 * @param selectColor text color of the selected item
 * @param normalColor text color of the unselected items
 * @param cancelColor cancel button text color
 * @param confirmColor confirm button text color
 * @param onCancel callback when click the cancel text
 * @param onConfirm Callback when click the confirm text
 *
 */
@Composable
fun Cascade(
    state: BottomSheetState = rememberBottomSheetState(),
    options: List<CascadeModel>,
    cancelText: String = "取消",
    confirmText: String = "确定",
    selectColor: Color = MaterialTheme.colors.primary,
    normalColor: Color = MaterialTheme.colors.onSurface,
    cancelColor: Color = MaterialTheme.colors.primary,
    confirmColor: Color = MaterialTheme.colors.primary,
    onCancel: (() -> Unit)? = null,
    onConfirm: ((List<CascadeModel>) -> Unit)? = null,
) {
    //数据源
    val tabList = remember(key1 = options) {
        // Index 0 is always a placeholder root whose cityList is the whole options list. Each
        // later entry is the item picked at the previous level. The list is recreated only when
        // options changes.
        mutableStateOf(
            mutableListOf(
                CascadeModel(
                    id = "请选择",
                    text = "请选择",
                    id_pid = -1,
                    cityList = options
                )
            )
        )
    }
    //记录当前展示的级联(从 0 开始)
    val currentTabIndex = remember { mutableStateOf(0) }
    //当前展示的下一级数据
    val selectModel by remember(tabList.value, currentTabIndex.value) {
        derivedStateOf {
            // currentTabIndex is not keyed on options, so it can point past the end of a recreated
            // tabList. In that case nothing is listed.
            if (currentTabIndex.value < tabList.value.size) {
                tabList.value[currentTabIndex.value]
            } else {
                null
            }
        }
    }
    val coroutineScope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        onDispose { }
    }

    BottomSheet(
        state = state
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.7f)
                .background(MaterialTheme.colors.surface)
        ) {
            //标题栏
            Header(
                cancelText = cancelText,
                confirmText = confirmText,
                cancelColor = cancelColor,
                confirmColor = confirmColor,
                onCancel = {
                    onCancel?.invoke()
                    coroutineScope.launch {
                        state.hide()
                        // This runs after hide() returns, so the selection goes back to the single
                        // root entry only once the sheet is hidden.
                        tabList.value = mutableListOf(
                            CascadeModel(
                                id = "请选择",
                                text = "请选择",
                                id_pid = -1,
                                cityList = options
                            )
                        )
                        // This goes back to level 0, which after the reset is the only entry.
                        currentTabIndex.value = 0
                    }
                },
                onConfirm = {
                    onConfirm?.invoke(tabList.value)
                    coroutineScope.launch {
                        state.hide()
                        tabList.value = mutableListOf(
                            CascadeModel(
                                id = "请选择",
                                text = "请选择",
                                id_pid = -1,
                                cityList = options
                            )
                        )
                        currentTabIndex.value = 0
                    }
                }
            )
            //已经选中的 Tab 切换条目
            Box(modifier = Modifier.fillMaxWidth()) {
                TabLayout(
                    selectedTabIndex = currentTabIndex.value,
                    tabs = {
                        tabList.value.forEachIndexed { index, model ->
                            TabItem(
                                selected = currentTabIndex.value == index,
                                text = model.text ?: "_",
                                onClick = { currentTabIndex.value = index },
                                selectColor = selectColor,
                                normalColor = normalColor
                            )
                        }
                    },
                )
            }
            //分割线
            Divider()
            //数据条目
            LazyColumn {
                selectModel?.let {
                    // The rows are the children of the level being shown. A null cityList shows no
                    // rows.
                    itemsIndexed(it.cityList ?: emptyList()) { _, item ->
                        TabItem(
                            selected = tabList.value.getOrNull(currentTabIndex.value + 1) == item,
                            text = item.text ?: "--",
                            onClick = {
                                val current = currentTabIndex.value
                                //丢弃当前层级之后的选择，并记录本次选中的条目
                                tabList.value = (tabList.value.take(current + 1) + item).toMutableList()
                                //有下一层级时切换到下一层级
                                if (!item.cityList.isNullOrEmpty()) {
                                    // A leaf keeps the current level, so the list ends with the
                                    // leaf while the items of the current level stay on screen.
                                    currentTabIndex.value = current + 1
                                }
                            },
                            selectColor = selectColor,
                            normalColor = normalColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * 自定义 Tab 布局
 */
@Composable
private fun TabLayout(
    edgePadding: Dp = 0.dp,
    selectedTabIndex: Int = 0,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = @Composable { tabPositions ->
        if (selectedTabIndex < tabPositions.size) {
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
            )
        }
    },
    tabs: @Composable () -> Unit
) {
    SubcomposeLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
    ) { constraints ->
        val edgePaddingPx = edgePadding.roundToPx()
        // copy() with no arguments keeps every bound of the incoming constraints.
        val looseConstraints = constraints.copy()

        val tabMeasurables = subcompose("Tabs", tabs)
        val tabPlaceables = tabMeasurables.map { it.measure(looseConstraints) }

        // The width is the sum of the tab widths plus the edge padding on both sides. For example,
        // three 80px tabs with 10px padding give 260px.
        var layoutWidth = edgePaddingPx * 2
        var layoutHeight = 0
        tabPlaceables.forEach { placeable ->
            layoutWidth += placeable.width
            // The height is that of the tallest tab.
            layoutHeight = maxOf(layoutHeight, placeable.height)
        }

        layout(layoutWidth, layoutHeight) {
            val tabPositions = mutableListOf<TabPosition>()
            // Tabs start after the left edge padding and are placed side by side with no gap.
            var left = edgePaddingPx
            tabPlaceables.forEach { placeable ->
                placeable.placeRelative(left, 0)
                // Positions are stored in dp because the indicator offsets itself by TabPosition.
                tabPositions.add(TabPosition(left.toDp(), placeable.width.toDp()))
                left += placeable.width
            }
            //指示器铺满整个布局，按 Tab 位置自行偏移
            subcompose("Indicator") { indicator(tabPositions) }.forEach {
                // The indicator is forced to exactly the layout size, so its own offset alone
                // decides where it is drawn.
                it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
            }
        }
    }
}

/**
 * 标题栏：取消与确定按钮
 */
@Composable
private fun Header(
    cancelText: String,
    confirmText: String,
    cancelColor: Color,
    confirmColor: Color,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(40.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clickable { onCancel.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = cancelText,
                color = cancelColor,
                style = MaterialTheme.typography.body1
            )
        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clickable { onConfirm.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = confirmText,
                color = confirmColor,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Preview
@Composable
fun CascadePreview() {
    Surface {
        // Every first-level entry shares this same five-item list, and these leaves have no
        // further level.
        val list2 = (1..5).map {
            CascadeModel(
                pid = "$it-$it",
                id = it.toString(),
                text = "$it-$it-$it",
                cityList = null
            )
        }
        val list1 = (1..10).map {
            CascadeModel(
                pid = "$it",
                id = it.toString(),
                text = "$it-$it",
                cityList = list2
            )
        }
        list1.forEachIndexed { index, it ->
            Text(text = "$index ---------- $it")
            it.cityList?.forEachIndexed { index, item ->
                Text(text = "$index ---------- $item")
            }
        }
    }
}
