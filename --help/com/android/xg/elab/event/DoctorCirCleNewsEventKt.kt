@file:JvmName("DoctorCirCleNewsEventKt")

package com.android.xg.elab.event

/**
 * 请求刷新消息。
 */
val requestDoctorCirCleNewsEventTAG: String = "RequestDoctorCirCleNewsEventTAG"
/**
 * 清空未读消息。
 */
val requestDoctorCirCleNewsClearTAG: String = "DoctorCirCleNewsClearEventTAG"
/**
 * 更新消息Count。
 */
val responseDoctorCirCleNewsCountTAG: String = "ResponseDoctorCirCleNewsCountTAG"
