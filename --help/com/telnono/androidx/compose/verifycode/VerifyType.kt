package com.telnono.androidx.compose.verifycode

/**
 * Closed set: a when listing both objects needs no else branch.
 */
sealed class VerifyType {
  object Square : VerifyType()
  object BottomLine : VerifyType()
}
