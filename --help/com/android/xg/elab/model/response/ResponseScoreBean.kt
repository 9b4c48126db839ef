package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * totalCount is held separately from items, and items may be null rather than empty.
 */
data class ResponseScoreBean(
    var totalCount: Int = 0,
    var items: List<ResponseScore>? = null

):Serializable
