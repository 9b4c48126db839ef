package com.android.xg.elab.model.response

/**
 * @description: 导管室信息
 **/
data class ResponseCatherRoomInfo(
    var id: Int,
    var catheterRoomId: Int,
    var catheterRoomName: String?,
    var name: String?,
    var endpoint: String,
    var port: Int,
    var apiKey: String
)
