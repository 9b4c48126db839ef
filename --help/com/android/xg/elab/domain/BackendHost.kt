package com.android.xg.elab.domain

import java.net.URI

/**
 * Where the backend is. By default the hosts written in the code (BuildConfig.BaseUrl, BaseApi.OFFICIAL_HOST, the
 * scan websocket); when [baseUrl] is set, or the system property `elab.baseUrl` (set by a backend running on this
 * machine), every one of them is sent to that scheme, host and port instead, keeping its own path.
 */
object BackendHost {
    const val PROPERTY = "elab.baseUrl"

    @JvmStatic
    var baseUrl: String? = null
        get() = field ?: System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    /** [url] itself, or with scheme and authority of [baseUrl] (ws/wss for a websocket url). */
    @JvmStatic
    fun url(url: String): String {
        val base = baseUrl ?: return url
        val target = URI(base)
        val original = URI(url)
        val scheme = when (original.scheme) {
            "ws", "wss" -> if (target.scheme == "https") "wss" else "ws"
            else -> target.scheme
        }
        val rest = url.substring(url.indexOf("://") + 3).let { r -> r.indexOf('/').let { if (it < 0) "" else r.substring(it) } }
        return "$scheme://${target.rawAuthority}$rest"
    }
}
