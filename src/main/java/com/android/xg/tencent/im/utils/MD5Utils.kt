package com.android.xg.tencent.im.utils

import java.security.MessageDigest

/**
 * MD5 digests as 32 lower-case hex characters.
 */
object MD5Utils {
    @JvmStatic
    fun getMD5String(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
