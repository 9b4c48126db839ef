package com.android.xg.elab.model.request

/**
 * 打点上传人员
 */
data class User(
    val nickName: String,//人员昵称
    val userId: String//人员id
)
