package com.telnono.androidx.compose.timeselect

class TimeSelectScopeImpl : TimeSelectScope {
  private val _intervals = mutableListOf<TimeSelectIntervalContent>()
  /**
   * A read-only view of the same list, so it reflects later timePanel calls.
   */
  val intervals: List<TimeSelectIntervalContent> = _intervals

  /**
   * Appends in call order; a repeated key adds another entry.
   */
  override fun timePanel(title: String, key: String, data: List<String>) {
    _intervals.add(
        TimeSelectIntervalContent(
            key = key,
            title = title,
            data = data
        )
    )
  }
}
