package com.android.xg.elab.domain

import com.telnono.arch.network.response.BaseResponse

/**
 * 对接域统一响应
 */
class ELabResponse<T>(var statusCode: String, var statusMessage: String, var data: T) :
    BaseResponse<T>() {

    override val responseData: T
        get() = data

    override val responseCode: String
        get() = statusCode

    override val responseMessage: String
        get() = statusMessage

    /**
     * Only statusCode "000000" counts as success; every other code is treated as failure.
     */
    override val isSuccess: Boolean
        get() = statusCode == "000000"
}
