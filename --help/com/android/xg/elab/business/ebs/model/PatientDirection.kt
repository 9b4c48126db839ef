package com.android.xg.elab.business.ebs.model

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * One entry of the video-case directory browser: a folder (isDir, the folder icon) or a video
 * resource with its thumbnail and address.
 */
class PatientDirection() : Serializable {

    var directoryId  : String?      = null
    @DrawableRes
    var drawableResId: Int          = 0
    var resourceId   : String?      = null
    var isDir        : Boolean      = false
    var title        : String?      = null
    var createTime   : Long         = 0          // 创建时间
    var thumbnailUrl : String?      = null
    var videoUrl     : String?      = null

    constructor(directoryId: String?, title: String?) : this() {
        this.directoryId = directoryId
        this.title = title
    }
}
