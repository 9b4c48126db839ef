package com.android.xg.tencent.trtc.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "connecting" label of a call tile: shown while the user has not joined the room yet.
 */
class LinkingTextImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        if (text.isNullOrEmpty()) text = "连接中..."
    }
}
