package com.android.xg.sdk.ebs.cos

import java.io.Serializable

/**
 * Implements Serializable, so every field must stay a serializable type.
 */
data class CosOptions(
    //    内网所需 domain 域名Ednpoint
    var hostUrl: String?,
    val appId: String,
    var secretId: String?,
//    私钥
    val secretKey: String,
//    地区
    var region: String?,
//    存储桶
    val putBucket: String,
//    社区存储的目录
    val communityUploadFolder: String,
) : Serializable {


}
