package com.android.xg.tencent.call

/**
 * The status code is a String, so compare it as text.
 */
data class TResponse(
    val statusCode: String,
    val statusMessage: String
)
