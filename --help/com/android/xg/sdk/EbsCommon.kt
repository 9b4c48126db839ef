package com.android.xg.sdk

import com.android.xg.sdk.ebs.cos.CosOptions
import java.io.File

object EbsCommon {

    var userId: String? = null//id

    var account: String? = null//账号

    var cosConfig: CosOptions? = null

    val extend = false//扩展
    val panelTimeout = 10L//面板超时时间

    /**
     * Joins hostUrl and key with File.separator, e.g. host/user1/a.png.
     */
    fun buildRealUrl(cosKey: String) = "${cosConfig?.hostUrl}${File.separator}$cosKey"

}
