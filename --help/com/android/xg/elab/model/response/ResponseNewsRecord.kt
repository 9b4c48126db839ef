package com.android.xg.elab.model.response

import com.android.xg.elab.model.bean.NewsShort

/**
 * Same totalCount/items shape as ResponsePage, holding NewsShort items.
 */
data class ResponseNewsRecord(

    var totalCount: Int,
    var items: List<NewsShort>
)
