package com.android.xg.elab.model.response

/**
 * 临床动态列表
 */
data class ResponseDoctorCommunityMomentDynamicBean(
    var totalCount: Int,
    val items: List<ResponseDynamic>,
)
