package com.android.xg.elab.event

/**
 * AI 语音指令：识别出的指令文本。
 */
data class AIOperate(var msg: String)
