package com.android.xg.tencent.im.modules.message

/**
 * Equality and hashCode use only url, so id, self and the IM message are ignored.
 */
data class ImageMessage(var url: String) : Message()
