package com.android.xg.elab.model.request

/**
 * parentId and replyUserId may be null, while momentId and content are always required.
 */
data class RequestMoment(
	var momentId: String,
	var content: String,
	var parentId: String?,
	var replyUserId: String?
)
