package com.android.xg.elab.model.response

import com.android.xg.sdk.ebs.cos.CosOptions

/**
 * cosOptions may be null and reassigned, while communityWebSite is required and fixed.
 */
data class ResponseEBSConfig(
    var cosOptions: CosOptions?,
    val communityWebSite:String
    )
