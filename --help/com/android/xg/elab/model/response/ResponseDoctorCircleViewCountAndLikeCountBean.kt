package com.android.xg.elab.model.response

/**
 * Both counts are non-null with no defaults, so both must be supplied.
 */
data class ResponseDoctorCircleViewCountAndLikeCountBean(
    /**
     * 浏览量
     */
    var viewCount: Int,

    /**
     * 点赞量
     */
    var likeCount: Int,
)
