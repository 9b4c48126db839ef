/*
 * Shows one of six layouts in a Box, picked by the status in a StatefulState; the caller's content
 * appears only for Content. Error, net-error and location-off layouts get their matching retry
 * callback from Event. rememberStatefulState creates that state and keeps it saveable across
 * recreation.
 */
package com.telnono.androidx.compose.statefullayout

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Every slot has a default layout, so callers override only the ones they need; modifier styles
 * the outer Box.
 */
@Composable
fun StatefulLayout(
    modifier: Modifier = Modifier,
    state: StatefulState = rememberStatefulState(),
    event: Event = Event(),
    errorLayout: @Composable (onErrorRetry:()->Unit) -> Unit = {
        Error(modifier = Modifier, onErrorRetry = it)
    },
    emptyLayout: @Composable () -> Unit = {
        Empty()
    },
    netErrorLayout: @Composable (onNetRetry:()->Unit) -> Unit = {
        NetError(modifier = Modifier, onNetRetry = it)
    },
    locationOffLayout: @Composable (onLocationRetry:()->Unit) -> Unit = {
        LocationOff(modifier = Modifier, onLocationRetry = it)
    },
    loadingLayout: @Composable () -> Unit = {
        Loading(
            modifier = Modifier,
        )
    },
    content: @Composable () -> Unit
) {
    Log.d("StatefulLayout", "StatefulLayout")
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when (state.currentState) {
            StatefulStatus.Content -> {
                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    content()
                }
            }
            StatefulStatus.Loading -> {
                loadingLayout()
            }
            StatefulStatus.Empty -> {
                emptyLayout()
            }
            StatefulStatus.Error -> {
                // Each error layout gets only its own retry handler, not the whole Event.
                errorLayout(event.onErrorRetry)
            }
            StatefulStatus.LocationOff -> {
                locationOffLayout(event.onLocationRetry)
            }
            StatefulStatus.NetError -> {
                netErrorLayout(event.onNetRetry)
            }
        }
    }
}

@Composable
fun rememberStatefulState(status: StatefulStatus = StatefulStatus.Loading): StatefulState{
    // The initial status applies only on first creation; afterwards the value restored via
    // StatefulState.saver wins and the argument is ignored.
    return rememberSaveable(saver = StatefulState.saver) {
        StatefulState(status)
    }
}
