@file:JvmName("ReLoginEventKt")

package com.android.xg.elab.event

/**
 * 重新登陆事件TAG。
 */
val ReLoginEventTag = "ReLoginEventTag"
