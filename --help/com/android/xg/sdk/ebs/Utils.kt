package com.android.xg.sdk.ebs

import java.util.UUID

/**
 * Each call returns a new random UUID in its 36-character hyphenated form.
 */
fun uuid() = UUID.randomUUID().toString()
