package com.android.xg.elab.model.request

/**
 * itemValue accepts any non-null value, and nothing here ties its type to modifyType.
 */
data class RequestModifyUserInfo(
    var modifyType: Int,
    var itemValue: Any
)
