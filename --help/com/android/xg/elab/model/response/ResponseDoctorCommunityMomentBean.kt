package com.android.xg.elab.model.response

/**
 * Only momentId and title can change after construction; url and thumbnail are fixed and non-null.
 */
data class ResponseDoctorCommunityMomentBean(
    /**
     *   “”：发布
        “momentId”：更新
     */
    var momentId: String?,

    /**
     *   备注信息
     */
    var title: String?,

    /**
     *   视频地址
     */
    val url: String,

    /**
     *   视频封面地址
     */
    val thumbnail: String,
)
