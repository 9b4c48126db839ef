package com.android.xg.sdk.ebs.bean

//病例基本信息
data class PatientCaseInfo(
    val authorId: String,
    val beginTime: String,
    val caseName: String,
    val createTime: String,
    val directoryId: String,
    val endTime: String,
    val id: String,
    val invalidTime: String,
    val lastEditTime: String,
    val makeStatus: Int,
    val shareStatus: Int,
    val thumbUrl: String,
    val userName: String
)
