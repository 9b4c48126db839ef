package com.telnono.androidx.compose.form

import androidx.compose.runtime.Composable

class FormItem(
  val label: String? = null,
  val name: String? = null,
  val type: FormItemType = FormItemType.Normal,
  val state: FormItemState?,
  internal val content: @Composable (FormItemState) -> Unit
)
