package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * 省份信息
 */
data class ResponseProvinces(
    var provinceId: Int = 0,
    var name: String
) : Serializable
