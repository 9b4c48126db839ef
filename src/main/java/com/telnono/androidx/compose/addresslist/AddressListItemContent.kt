/*
 * Renders one entry of an address list. The constructor captures the list, callbacks, coroutine
 * scope and a shared swipe-state holder, and invoke draws the entry at a given index. Each entry
 * gets its own remembered swipe state, while currentState is passed to both the swipe action and
 * the item actions.
 */
package com.telnono.androidx.compose.addresslist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telnono.androidx.compose.swipe.Swipe
import com.telnono.androidx.compose.swipe.SwipeState
import com.telnono.androidx.compose.swipe.rememberSwipeState
import kotlinx.coroutines.CoroutineScope

/**
 *  地址列表中单个可滑动条目的显示
 */
internal class AddressListItemContent(
    private val data: List<AddressModel>,
    private val divider: Boolean,
    private val coroutineScope: CoroutineScope,
    private val currentState: MutableState<SwipeState>,
    private val onDefault: (AddressModel) -> Unit,
    private val onDelete: (AddressModel) -> Unit,
    private val onClick: ((AddressModel) -> Unit)
) {
    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int
    ) {
        // index must lie within data's bounds, or List.get throws IndexOutOfBoundsException.
        val model = data[index]
        Box(contentAlignment = Alignment.TopStart) {
            // Remembered inside this composable, so each entry keeps its own swipe state across
            // recompositions.
            val state = rememberSwipeState()
            Swipe(
                swipeState = state,
                onSwipe = AddressListSwipeAction(coroutineScope, state, currentState),
                backgroundContent = { AddressListSwipeContent(model, onDefault, onDelete) },
                swipeContent = {
                    AddressListItemActions(
                        addressModel = model,
                        coroutineScope = coroutineScope,
                        onClick = onClick,
                        currentSwipeRipple = currentState
                    )
                }
            )
            // Being drawn after Swipe in the same Box, the divider overlays the entry's bottom
            // edge.
            if (divider) {
                Divider(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                )
            }
        }
    }
}
