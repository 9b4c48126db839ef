package com.android.xg.elab.model.request

/**
 * roomId and groupId default to null and may be left out, but beginTime, endTime and password must
 * be passed, even as null.
 */
data class RequestCreateMeet(
    var title: String,//标题
    var type: Int,//类型
    var roomId: Int?=null,
    var groupId: String?=null,
    var organizer: String,//组织者
    var president: String,//主持人
    var beginTime: String?,//开始时间
    var endTime: String?,//结束时间
    var location: String,//地点
    var invitees: List<String>,//参会人id集合
    var password: String?,//会议密码
    var openMicrophone: Boolean,//是否开启麦克风
    var openSpeaker: Boolean,//是否开启扬声器
    var openCamera: Boolean//是否开启摄像头
)
