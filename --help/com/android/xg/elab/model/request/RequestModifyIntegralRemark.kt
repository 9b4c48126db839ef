package com.android.xg.elab.model.request

/**
 * Both fields are non-null and required, though remark may still be an empty string.
 */
data class RequestModifyIntegralRemark(
	var scoreId: Int,
	var remark: String
)
