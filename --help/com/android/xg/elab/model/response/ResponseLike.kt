package com.android.xg.elab.model.response

/**
 * users stays null when absent; the count and flag default to 0 and false.
 */
class ResponseLike {
    var totalCount: Int = 0
    var hasLike: Boolean = false
    var users: List<ResponseUser>? = null
}
