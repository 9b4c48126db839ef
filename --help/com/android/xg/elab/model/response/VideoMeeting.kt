package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Serializable, so every field type must serialize too; the lists depend on their runtime List
 * class. Mutable vars change equals and hashCode after reassignment.
 */
data class VideoMeeting(var allowCallBack: Boolean,
                        var nickName: String,
                        var userPhone: String,
                        var talkTime: Int,
                        var exitTime: String,
                        var enterTime: String,
                        var beginTime: String,
                        var sponsorName: String,
                        var isEnd: Boolean,
                        var roomId: Int,
                        var groupId: String,
                        var sender: String,
                        var catheterId: Int,
                        var videoMeetingId: Int,
                        var signals: List<Int>,
                        var receivers: List<String>,
                        var answerStatus: Boolean):Serializable
