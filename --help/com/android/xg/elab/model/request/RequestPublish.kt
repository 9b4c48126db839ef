package com.android.xg.elab.model.request

/**
 * 发布病例
 */
data class RequestPublish(
    var title: String,
    var content: String,
    var thumbnail: String,
    var video: String,
    var videoFileSize: Int,
    var videoDuration: String,
    var patientcaseId: String?
)
