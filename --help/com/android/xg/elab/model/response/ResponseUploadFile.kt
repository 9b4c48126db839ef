package com.android.xg.elab.model.response

/**
 * 文件上传响应
 */

data class ResponseUploadFile(var success: Boolean, var url: String)
