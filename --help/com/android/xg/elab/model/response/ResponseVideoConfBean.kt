package com.android.xg.elab.model.response

import androidx.annotation.Keep

@Keep
data class ResponseVideoConfBean(

    //视频ID
    var videoMeetingId: Int,
    //主持人
    var sponsorName: String,
    //通话时长
    var talkTime: Int,
    //视频创建时间
    var addTime: String,
    //视频结束时间
    var endTime: String?,
    //是否允许通话 true不允许
    var answerStatus: Boolean,
    //用户手机号
    var userPhone: String,
    //用户昵称
    var nickName: String,
    //是否回放
    var isPlayBack: Boolean,
    //会议状态 是否结束
    var isEnd: Boolean?
    )
