package com.telnono.arch.network

import com.telnono.arch.R
import com.telnono.arch.base.extend.getString

/**
 * Messages are fixed once, when the enum class is initialized; the timeout message is a literal,
 * not a resource.
 */
enum class StatusCode (val code: String, private val err: String) {

    SUCCESS("0", getString(R.string.arch_http_error_success)),
    UNKNOWN("U0000", getString(R.string.arch_http_error_request_error)),
    PARSE_ERROR("P0000", getString(R.string.arch_http_error_parse_error)),
    ERROR_NETWORK("C0001", getString(R.string.arch_http_error_code_no_net)),
    ERROR_NETWORK_TIMEOUT("S0001", "网络连接超时");

    val value: String
        get() = err

}
