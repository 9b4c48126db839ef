package com.android.xg.elab.model.ui

import com.android.xg.elab.model.response.ELabShortCutItem
import com.android.xg.elab.model.response.ResponseEBSConfig
import com.android.xg.elab.model.response.ResponseELabConfig
import com.android.xg.elab.model.response.ResponseTimProfileBean

data class UIModelUserConfig(
    var screenType: Int = 4,
    var definitionType: Int = 1,
    var esr: String = "",
    var elabConfig: ResponseELabConfig? = null,
    var ebsConfig: ResponseEBSConfig? = null,
    var timProfileBean: ResponseTimProfileBean? = null,
    var shortcuts: MutableList<ELabShortCutItem> = mutableListOf()
)
