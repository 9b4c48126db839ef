package com.telnono.update.entity

/**
 * What the [com.telnono.update.proxy.IUpdateParser] read from the server's answer.
 */
class UpdateEntity {
    /** The server offers a version to install. */
    var hasUpdate: Boolean = false

    /** The user may not skip this version: the prompt can't be dismissed. */
    var force: Boolean = false

    var downloadUrl: String? = null

    /** MD5 of the APK (hex, any case); blank skips the check. */
    var md5: String? = null

    /** Size of the APK as the server reports it. */
    var size: Int = 0

    var versionCode: Int = 0
    var versionName: String? = null

    /** Folder for the downloaded APK; blank for the app's cache folder. */
    var apkCacheDir: String? = null

    /** Release notes shown in the prompt. */
    var updateContent: String? = null
}
