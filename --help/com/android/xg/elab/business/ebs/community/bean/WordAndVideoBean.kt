package com.android.xg.elab.business.ebs.community.bean

/**
 * Video post content; both paths stay null until set, and isPlay starts false.
 */
class WordAndVideoBean : ContentBean() {
    var videoPath: String? = null
    var coverPath: String? = null
    var isPlay = false
}
