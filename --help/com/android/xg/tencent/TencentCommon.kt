package com.android.xg.tencent

/**
 * A singleton object with no members.
 */
object TencentCommon
