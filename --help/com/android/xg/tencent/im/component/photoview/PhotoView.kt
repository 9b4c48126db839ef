package com.android.xg.tencent.im.component.photoview

import android.content.Context
import android.util.AttributeSet

/**
 * The chat module's zoomable image (layout activity_photo_view): the base library's PhotoView (pinch zoom, pan,
 * double-tap 1x/2x).
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.telnono.androidx.widget.photoview.PhotoView(context, attrs)
