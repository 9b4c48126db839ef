package com.android.xg.elab.model.request

/**
 * 查询/批量查询医生的导管室信息
 */
data class RequestCatherInfo(
    //医生用户id集合
    var ids : IntArray,
)
