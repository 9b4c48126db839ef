/*
 * Inspects every successful HTTP response for a JSON body whose statusCode is 401. On a match it
 * shows a dialog whose action logs out, finishes all activities and opens the login screen. The
 * response is returned unchanged, so callers still read its full body.
 */
package com.android.xg.elab.domain

import com.android.xg.elab.business.login.LoginActivity
import com.android.xg.elab.profile.ELabProfileManager
import com.telnono.androidx.showEnforceTipsDialog
import com.telnono.arch.base.extend.getAppContext
import com.telnono.arch.base.origin.AppManager
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().build()
        val response = chain.proceed(newRequest)
        if (response.isSuccessful) {
            response.body?.let {
                val source = it.source()
                // Buffers the whole body so it can be read here without consuming it.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                val charset = Charset.forName("UTF-8")
                var targetCharset = it.contentType()?.charset(charset) ?: charset
                // Reading a clone leaves the buffer intact for the downstream converter; a
                // Content-Type charset wins, else UTF-8.
                var result = buffer.clone().readString(targetCharset)
                // ELabResponse 返回值
                val json = try { JSONObject(result) } catch (e: JSONException) { null }
                // optString turns a numeric value into text, so both 401 and "401" match. A
                // missing key or a non-JSON body gives no match.
                val code = json?.optString("statusCode")
                // The value is unused.
                json?.optString("statusMessage")
                // Only 2xx responses reach this check, so expiry must be signalled in the JSON
                // body, not the HTTP status.
                if (code == "401") {//Token 过期，登出
                    showEnforceTipsDialog(title = "提示", content = "登录已过期，请重新登录") {
                        ELabProfileManager.getInstance().logout()
                        AppManager.getInstance().finishAllActivity()
                        LoginActivity.start(getAppContext())
                    }
                }
            }
        }
        return response
    }
}
