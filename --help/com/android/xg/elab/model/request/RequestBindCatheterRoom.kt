package com.android.xg.elab.model.request

/**
 *  绑定或解除绑定导管室
 *  1、绑定或解除绑定导管室。
 *
 */
data class RequestBindCatheterRoom(
    //导管室/医生/专员 电话
    var catheterRoomUserPhone: String
)
