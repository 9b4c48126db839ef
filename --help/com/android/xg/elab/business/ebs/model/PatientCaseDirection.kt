package com.android.xg.elab.business.ebs.model

import androidx.annotation.DrawableRes
import com.drake.brv.item.ItemSwipe
import java.io.Serializable

class PatientCaseDirection(override var    itemOrientationSwipe: Int         = 0) : Serializable, ItemSwipe {

    @DrawableRes
    var drawableResId: Int          = 0
    var resourceId   : String? = null
    var isDir        : Boolean      = false
    var title        : String? = null
    var directoryId  : String?= null
    var caseId       : String?   = null

    /**
     * Delegates with swipe orientation 0; unlike MaterialDirection, directoryId here may stay
     * null, and caseId is left unset.
     */
    constructor(directoryId: String?,
                           title: String?) : this(0) {
        this.directoryId = directoryId
        this.title = title
    }
}
