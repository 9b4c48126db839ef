package com.android.xg.elab.domain

import com.telnono.arch.utils.LanguageUtils
import java.util.Locale

/**
 * The agreement page of ELAB_PROTOCAL is chosen once, when this object is first used. Null, Chinese
 * and simplified Chinese get the Chinese agreement; any other language gets the English one. Its
 * host follows BackendHost, like the other hosts.
 */
object BaseApi {
    /**
     *正式域名
     */
    val OFFICIAL_HOST get() = BackendHost.url("https://api.service.example")

    /**
     * 协议地址
     */
    val ELAB_PROTOCAL: String get() = BackendHost.url(PROTOCOL_PAGE)

    private val PROTOCOL_PAGE: String =
        if (LanguageUtils.getAppliedLanguage() != Locale.SIMPLIFIED_CHINESE && LanguageUtils.getAppliedLanguage() != Locale.CHINESE && LanguageUtils.getAppliedLanguage() != null) {
            "http://manager.service.example/useragreement_en.html"
        } else {
            "http://manager.service.example/useragreement.html"
        }
}
