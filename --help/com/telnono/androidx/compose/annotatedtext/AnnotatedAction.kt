package com.telnono.androidx.compose.annotatedtext

/**
 * A null action still highlights matches but does nothing on tap.
 */
data class AnnotatedAction(
  /** 正则表达式 */
  val regex: String,
  val action: ((String) -> Unit)? = null,
)
