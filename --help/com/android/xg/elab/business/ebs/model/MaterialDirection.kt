package com.android.xg.elab.business.ebs.model

import androidx.annotation.DrawableRes
import com.drake.brv.item.ItemSwipe
import java.io.Serializable

class MaterialDirection(override var    itemOrientationSwipe: Int               = 0) : Serializable, ItemSwipe {

    var directoryId  : String       = ""
    @DrawableRes
    var drawableResId: Int          = 0
    var resourceUrl  : String       = ""
    var cosKey       : String       = ""
    var duration     : Long         = 0
    var createTime   : Long         = 0          // 创建时间
    var resourceId   : String? = null
    var isDir        : Boolean      = false
    var title        : String? = null
    var fileType     : Int          = 0


    /**
     * Delegates with swipe orientation 0, same as the primary default; every field besides
     * directoryId and title keeps its initial value, such as isDir false.
     */
    constructor(directoryId: String,
                           title: String?) : this(0) {
        this.directoryId = directoryId
        this.title = title
    }
}
