package com.telnono.androidx.compose.timeselect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsTimeSelectKt {
  /**
   * Created once in this object, so every caller passing it gets the same lambda instance.
   */
  val lambda1: @Composable() (RowScope.() -> Unit) = @Composable {
    Text("确定")
  }

}
