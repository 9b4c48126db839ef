package com.android.xg.elab.domain

import com.telnono.arch.network.response.BaseResponse

/**
 * Paired with Void in the services, so data is nullable; success still requires "000000".
 */
class ELabResponseNoData<T>(var statusCode: String, var statusMessage: String, var data: T?) :
    BaseResponse<T>() {

    override val responseData: T?
        get() = data

    override val responseCode: String
        get() = statusCode

    override val responseMessage: String
        get() = statusMessage

    override val isSuccess: Boolean
        get() = statusCode == "000000"
}
