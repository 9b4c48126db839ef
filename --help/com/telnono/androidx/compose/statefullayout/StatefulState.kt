package com.telnono.androidx.compose.statefullayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What a [StatefulLayout] shows. */
enum class StatefulStatus { Content, Loading, Empty, Error, LocationOff, NetError }

/** The status a [StatefulLayout] shows; setting [currentState] switches it. */
@Stable
class StatefulState(status: StatefulStatus) {
    var currentState by mutableStateOf(status)

    companion object {
        val saver: Saver<StatefulState, StatefulStatus> = Saver(
            save = { it.currentState },
            restore = { StatefulState(it) }
        )
    }
}

/** The retry actions of the error, network error and location-off states. */
class Event(
    val onErrorRetry: () -> Unit = {},
    val onNetRetry: () -> Unit = {},
    val onLocationRetry: () -> Unit = {}
)

@Composable
private fun Message(modifier: Modifier, text: String, action: String? = null, onAction: () -> Unit = {}) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text, color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium))
        if (action != null) {
            TextButton(onClick = onAction, modifier = Modifier.padding(top = 8.dp)) { Text(action) }
        }
    }
}

@Composable
fun Error(modifier: Modifier = Modifier, onErrorRetry: () -> Unit) =
    Message(modifier, "加载失败", "重试", onErrorRetry)

@Composable
fun Empty(modifier: Modifier = Modifier) = Message(modifier, "暂无数据")

@Composable
fun NetError(modifier: Modifier = Modifier, onNetRetry: () -> Unit) =
    Message(modifier, "网络连接失败", "重试", onNetRetry)

@Composable
fun LocationOff(modifier: Modifier = Modifier, onLocationRetry: () -> Unit) =
    Message(modifier, "定位服务未开启", "重试", onLocationRetry)

@Composable
fun Loading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}
