package com.android.xg.elab.model.response

/**
 * One comment. user and replyUser are both declared non-null here.
 */
data class ResponseMessage(
    var commentId: String,
    var user: ResponseUser,
    var replyUser: ResponseUser,
    var content: String,
    var parentId: String,
    var createdTime: Long
)
