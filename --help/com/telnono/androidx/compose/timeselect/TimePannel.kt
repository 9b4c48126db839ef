package com.telnono.androidx.compose.timeselect

import androidx.compose.runtime.Composable

@Composable
fun TimePanel() {

}
