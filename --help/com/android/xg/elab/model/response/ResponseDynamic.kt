package com.android.xg.elab.model.response

/**
 * Every field has a default, so an instance can be built with no arguments, yet each field still
 * accepts null.
 */
data class ResponseDynamic(
    var momentId: String? = null,
    var user: ResponseUser? = null,
    var title: String? = "",
    var content: String? = "",
    var thumbnail: String? = null,
    var video: String? = null,
    var videoFileSize: Long? = null,
    var videoDuration: Long? = null,
    var createdTime: Long? = 0L,
    var comments: List<ResponseComments>? = null,
    var likes: ResponseLike? = null,
    var favourited: Boolean? = false,//是否被自己收藏
    var viewCount: Int? = 0,//观看数
    var patientcaseId: String? = null
)
