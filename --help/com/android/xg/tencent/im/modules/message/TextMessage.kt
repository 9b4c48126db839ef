package com.android.xg.tencent.im.modules.message

/**
 * Equality and hashCode use only text, not the inherited fields.
 */
data class TextMessage(val text: String) : Message()
