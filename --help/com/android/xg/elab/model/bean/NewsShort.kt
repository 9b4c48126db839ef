package com.android.xg.elab.model.bean

/**
 * No field has a default or allows null, so every value must be supplied; publishTime is kept as
 * raw text.
 */
data class NewsShort(
    val newsId: Int,
    val publishTime: String,
    val thumbnail: String,
    val title: String,
    val summary: String,
    val url: String
)
