package com.telnono.update.entity

/**
 * Why an update check or install ended without installing; [code] is one of the constants below.
 */
class UpdateError @JvmOverloads constructor(val code: Int, detail: String? = null, cause: Throwable? = null) :
    Exception(detail ?: "update error $code", cause) {

    companion object {
        /** The check request failed. */
        const val CHECK_NET_REQUEST = 2000
        /** Wi-Fi only is set and the device is on another network. */
        const val CHECK_NO_WIFI = 2001
        const val CHECK_NO_NETWORK = 2002
        /** Another check is running. */
        const val CHECK_UPDATING = 2003
        /** The server offers nothing newer than the installed version. */
        const val CHECK_NO_NEW_VERSION = 2004
        const val CHECK_JSON_EMPTY = 2005
        const val CHECK_PARSE = 2006
        /** A new version was found while no screen was there to ask the user. */
        const val PROMPT_UNKNOWN = 3000
        const val DOWNLOAD_FAILED = 4000
        const val INSTALL_FAILED = 5000
    }
}
