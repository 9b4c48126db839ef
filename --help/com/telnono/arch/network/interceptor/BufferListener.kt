package com.telnono.arch.network.interceptor

import okhttp3.Request
import java.io.IOException

/**
 * 拦截到的数据
 */
interface BufferListener {
    /**
     * 获取Buffer中的数据
     * @return 结果
     */
    @Throws(IOException::class)
    fun getJsonResponse(request: Request): String
}
