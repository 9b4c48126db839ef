package com.telnono.androidx.base

/** The video player screen under the name some callers use; see [VideoViewActivity]. */
typealias VideoActivity = VideoViewActivity
