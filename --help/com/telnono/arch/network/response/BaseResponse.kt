package com.telnono.arch.network.response

/**
 * The shape every backend response is read through by the request helpers
 * (com.telnono.arch.base.viewmodel.http and its siblings).
 */
abstract class BaseResponse<T> {
    /** The payload; may be null when the response carries none. */
    abstract val responseData: T?

    abstract val responseCode: String

    abstract val responseMessage: String

    /** Whether the backend reports success; only then is [responseData] handed on. */
    abstract val isSuccess: Boolean
}
