package com.android.xg.elab.model.response

/**
 * 用户配置
 */
data class ResponseUserConfig(
    var screenType: Int = 4,
    var definitionType: Int = 1,
    var shortcuts: List<ELabShortCutItem>,
    var elabConfig: ResponseELabConfig? = null,
    var ebsConfig: ResponseEBSConfig?=null,
    var  timConfig: ResponseTimProfileBean?=null
)
