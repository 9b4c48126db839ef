package com.telnono.androidx.compose.timeselect

interface TimeSelectScope {

  /**
   * The default body ignores its arguments; only an override records anything.
   */
  fun timePanel(title: String, key: String, data: List<String>) {

  }
}
