package com.android.xg.elab.model.request

/**
 * Every field except userPhone is non-null and has no default, so callers must pass them all.
 */
data class RequestIntegral(
	var userPhone: String?,
	var scoreType: Int,
	var number: String,
	var hospitalId: Int,
	var disciplineId: Int,
	var catheterRoomId: Int,
	var provinceId: Int,
	var cityId: Int,
	var pageIndex: Int,
	var pageSize: Int
)
