package com.telnono.androidx.compose.form

open class FormBuilder {

  private val items = mutableListOf<FormItem>()

  val formItems: List<FormItem>
    get() = items

  /**
   * Items keep the order they were added in, and duplicates are kept.
   */
  fun addItem(item: FormItem) {
    items.add(item)
  }
}
