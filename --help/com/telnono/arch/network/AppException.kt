package com.telnono.arch.network

import com.telnono.arch.utils.ThrowableUtils
import java.io.Serializable
import java.net.SocketTimeoutException

/**
 * Wraps a failed request as a string code plus a user-facing message; the cause is kept only when
 * built from a Throwable.
 */
class AppException : Serializable{

    @JvmField
    var msg: String = ""
    @JvmField
    var code: String = ""
    var throwable: Throwable? = null

    constructor(code: String, error: String?) {
        this.msg = error?:"请求失败，请稍后再试"
        this.code = code
    }

    constructor(status: StatusCode) {
        this.msg = status.value
        this.code = status.code
    }

    /**
     * Timeouts get their own status; any other throwable is reported as PARSE_ERROR with its full
     * stack trace as the message.
     */
    constructor(throwable: Throwable) {
        if (throwable is SocketTimeoutException) {
            msg = StatusCode.ERROR_NETWORK_TIMEOUT.value
            code = StatusCode.ERROR_NETWORK_TIMEOUT.code
            this.throwable = throwable
        } else {
            msg = "Throwable: ${ThrowableUtils.getFullStackTrace(throwable)}"
            code = StatusCode.PARSE_ERROR.code
            this.throwable = throwable
        }

    }

    fun getCode(): String = code

    fun getMsg(): String = msg

    override fun toString(): String {
        return "AppException[code:$code,msg:$msg,throwable:$throwable]"
    }


}
