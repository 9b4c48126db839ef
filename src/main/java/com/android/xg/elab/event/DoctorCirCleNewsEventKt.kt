@file:JvmName("DoctorCirCleNewsEventKt")

package com.android.xg.elab.event

/**
 * 请求刷新消息。
 */
val RequestDoctorCirCleNewsEventTAG: String = "RequestDoctorCirCleNewsEventTAG"
/**
 * 清空未读消息。
 */
val RequestDoctorCirCleNewsClearTAG: String = "DoctorCirCleNewsClearEventTAG"
/**
 * 更新消息Count。
 */
val ResponseDoctorCirCleNewsCountTAG: String = "ResponseDoctorCirCleNewsCountTAG"
