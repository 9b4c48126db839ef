package com.android.xg.sdk.model

import java.io.Serializable

/**
 * 设备水印数据
 */
data class DeviceMark(
    /***
     * 租户编号
     */
    var tenantId: String,
    /***
     * 图片编号
     */
    var logo: String,
    /***
     * 水印是否显示
     */
    var visible: Boolean,
    /***
     * 水印位置
     */
    var position: Int,
    /***
     * 大小
     */
    var size: Int,
    /***
     * 开始时间
     */
    var startTime: String,
    /***
     * 结束时间
     */
    var endTime: String
):Serializable
