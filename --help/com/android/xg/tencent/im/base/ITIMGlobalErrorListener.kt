package com.android.xg.tencent.im.base

/**
 * 腾讯分配IM 全局回调接口定义
 */
interface ITIMGlobalErrorListener {
    /**
     * 腾讯分配IM全局 返回错误码code 并不一定为网络未连接时
     * @param code 错误码
     * @param desc 错误描述
     */
    fun onTIMGlobalError(code: Int, desc: String)
}
