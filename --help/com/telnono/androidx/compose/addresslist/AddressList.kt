package com.telnono.androidx.compose.addresslist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.telnono.androidx.R
import com.telnono.androidx.compose.swipe.SwipeState
import com.telnono.androidx.compose.swipe.rememberSwipeState

import kotlinx.coroutines.launch

/**
 * 显示一个可滑动的地址列表。
 *
 * 支持滑动操作（默认地址、删除），点击回调，以及可配置的分割线。
 *
 * @param modifier 应用于列表的 [Modifier]
 * @param data 地址项列表
 * @param divider 是否显示分割线
 * @param onClick 点击地址项时的回调
 * @param onDelete 点击删除按钮时的回调
 * @param onDefault 点击设为默认按钮时的回调
 */
@Composable
fun AddressList(
    modifier: Modifier = Modifier,
    data: List<AddressModel> = emptyList(),
    divider: Boolean = true,
    onClick: ((AddressModel) -> Unit)? = null,
    onDelete: ((AddressModel) -> Unit)? = null,
    onDefault: ((AddressModel) -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    // 当前处于展开状态的滑动项，同一时间只允许一个展开
    var currentState by remember { mutableStateOf<SwipeState?>(null) }
    // The caller's modifier comes after fillMaxSize, so it can narrow the list further.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .then(modifier)
    ) {
        // Items are indexed by position with no key, so each remembered swipe state follows the
        // position, not the address.
        items(data.size) {
            val item = data[it]
            val swipeState = rememberSwipeState()
            SwipeItem(
                action = {
                    SimpleSwipeActionItem(
                        text = TextResource(stringResId = R.string.cs_menu_btn_default_text),
                        selected = item.defaultAddress
                    ) {
                        // A null callback leaves the button with no effect.
                        onDefault?.invoke(item)
                    }
                    SimpleSwipeActionItem(
                        text = TextResource(text = "删除"),
                        background = Color.Red,
                        onClick = { onDelete?.invoke(item) }
                    )
                },
                swipeState = swipeState,
                onClick = { onClick?.invoke(item) },
                onOpen = { open ->
                    scope.launch {
                        if (!open) {
                            // Clear only when the item closing is the tracked one, so a late close
                            // from an older item does not forget the item opened after it.
                            if (currentState != null && currentState == swipeState) {
                                currentState = null
                            }
                        } else {
                            // 展开新项前先收起之前展开的项
                            if (currentState != null && currentState != swipeState) {
                                currentState!!.close()
                            }
                            // Track the opening item so the next opening item can close it.
                            currentState = swipeState
                        }
                    }
                },
                dividerThickness = if (divider) DividerThickness else null
            ) {
                AddressListItem(item)
            }
        }
    }
}
