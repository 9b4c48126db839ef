package com.android.xg.elab.model.request

/**
 *说明： 台账上传（附带参数）entity
 */
data class RequestUploadFile( var Mode: Int)
