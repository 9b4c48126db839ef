package com.android.xg.tencent.im.modules.message

import com.tencent.imsdk.v2.V2TIMVideoElem

/**
 * Equality covers url and videoElem, not the inherited id or flags.
 */
data class VideoMessage(var url: String, var videoElem: V2TIMVideoElem? = null) : Message()
