/*
 * Renders a vertical list of expandable items. The content lambda first runs against a
 * CollapseScopeImpl, whose intervals are then laid out one CollapseItem each. The open keys live
 * in remembered state seeded from activeKeys. Clicks rewrite that state and report the new keys
 * through onChange. In accordion mode only the first key in the list counts as open.
 */
package com.telnono.androidx.compose.collapse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Collapse(
    modifier: Modifier = Modifier,
    accordion: Boolean = false,
    activeKeys: Array<String> = arrayOf(),
    titleModifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    onChange: ((Array<String>) -> Unit)? = null,
    content: CollapseScope.() -> Unit,
) {
    val scopeImpl = CollapseScopeImpl()
    // Content must run before intervals is read below, and a fresh scope is built on every
    // composition.
    scopeImpl.content()
    // One item scope instance is shared by every item body.
    val scope = CollapseItemScopeImpl()

    // Keyed on the contents of activeKeys, so passing different keys resets the open set and
    // discards user toggles.
    val state = remember(activeKeys.toList()) {
        mutableStateOf(mutableListOf<String>().also { list ->
            list.addAll(activeKeys)
        })
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        scopeImpl.intervals.forEachIndexed { index, item ->
            val open = checkOpen(state.value, item.key, accordion)
            // The click lambda is remembered against accordion, state, item and onChange, so a
            // change to any of them rebuilds it.
            CollapseItem(
                item.title, open, titleModifier, contentModifier,
                onClick = remember(accordion, state, item, onChange) {
                    { value: Boolean ->
                        if (accordion) {
                            // Opening replaces the list with this key alone, and closing empties
                            // it. For example, [a] with b opened becomes [b].
                            if (value) {
                                state.value = mutableListOf(item.key)
                            } else {
                                state.value = mutableListOf()
                            }
                        } else {
                            if (value) {
                                // Adds to the existing list in place, so opening an already
                                // present key stores it twice. The removal below filters out every
                                // copy, so [a, a] closed on a becomes [].
                                state.value.add(item.key)
                            } else {
                                state.value = state.value.filter { key -> key != item.key } as MutableList<String>
                            }
                        }
                        // Reports a fresh array built from the state after the update.
                        onChange?.invoke(state.value.toTypedArray())
                    }
                }) {
                // Content takes the shared scope and returns a function, which is then called to
                // emit the body.
                item.content.invoke(scope).invoke()
            }
        }
    }
}

/**
 * An empty list means closed. In accordion mode only index 0 is compared, so ["a", "b"] leaves "b"
 * closed. Otherwise any occurrence counts.
 */
@Stable
fun checkOpen(activeKeys: List<String>, key: String, accordion: Boolean): Boolean {
    if (activeKeys.isEmpty()) {
        return false
    }
    return if (accordion) {
        activeKeys[0] == key
    } else {
        activeKeys.contains(key)
    }
}
