package com.android.xg.elab.model.response

/**
 * 医生圈浏览量 Bean
 */
data class ResponseDoctorCircleViewCountBean(
    /**
     * 临床动态Id
     */
    var momentId: String,

    /**
     * 浏览量
     */
    var viewCount: Int,
)
