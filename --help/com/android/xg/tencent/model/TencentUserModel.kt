package com.android.xg.tencent.model

import java.io.Serializable

/**
 * Every field has a default, so a no-argument instance exists; userName defaults to the text
 * "Null", not null.
 */
data class TencentUserModel(
    var phone:String ="",
    var userId: String = "",
    var identifier: String = "",
    var userName:String="Null",
    /**
     * 备注-用户没有
     */
    var remark:String="",
    /**
     * 可能是科室名称
     */
    var uiName:String="",
    var userAvatar:String="",
    /**
     * 排班在线-火爆在线
     */
    var isOnLine:Boolean =false,
    /**
     * 是否关注
     */
    var isStar:Boolean = false,
    var isVideoAvailable:Boolean = false
):Serializable
