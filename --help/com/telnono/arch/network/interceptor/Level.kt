package com.telnono.arch.network.interceptor

/**
 * Ordered from least to most verbose output.
 */
enum class Level {
    /**
     * 无任何log
     */
    NONE,
    /**
     * 输出请求方法名称、请求url和返回码
     */
    BASIC,
    /**
     * 输出请求方法名称、请求url、请求头、返回的数据大小和返回码
     */
    HEADERS,
    /**
     * 输出请求方法名称、请求url、请求头和请求体、返回的数据  返回码
     */
    BODY
}
