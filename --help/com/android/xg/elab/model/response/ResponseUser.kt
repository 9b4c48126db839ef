package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * 医生圈中的用户（作者、评论者、被回复者、点赞者）
 */
data class ResponseUser(
    var userId: String,
    var nickName: String,
    var avatar: String,
    var hospital: String,
    var mobile: String
) : Serializable
