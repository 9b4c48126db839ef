@file:JvmName("FormBuilderKt")

package com.telnono.androidx.compose.form

import androidx.compose.runtime.Composable

/**
 * Only records the item; content is not invoked here.
 */
fun FormBuilder.composable(
  label: String? = null,
  name: String? = null,
  type: FormItemType = FormItemType.Normal,
  state: FormItemState? = null,
  content: @Composable (FormItemState) -> Unit
) {
  addItem(FormItem(label, name, type, state, content))
}
