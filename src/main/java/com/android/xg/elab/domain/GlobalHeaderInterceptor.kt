/*
 * Adds the app's common headers to every outgoing OkHttp request and, when the build enables
 * encryption, decrypts the SM4-encrypted data field of successful JSON responses. intercept
 * rebuilds the request with authorization, tenant, language and client headers, then proceeds. It
 * buffers the body and checks the statusCode envelope. It then decrypts data with the shared sm4
 * instance and swaps in a body holding plain JSON. A response that is unsuccessful, not JSON,
 * missing a field or not "000000" passes through unchanged.
 */
package com.android.xg.elab.domain

import cn.hutool.crypto.Mode
import cn.hutool.crypto.Padding
import cn.hutool.crypto.symmetric.SM4
import com.android.xg.elab.BuildConfig
import com.android.xg.elab.profile.ELabProfileManager
import com.telnono.arch.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

class GlobalHeaderInterceptor : Interceptor {

    val XGGM4Key = "SM4_KEY_16_BYTES".toByteArray()

    val XGGM4IV = "0000000000000000".toByteArray()

    /**
     * One cipher instance is built per interceptor and reused for every response; it uses CBC mode
     * with PKCS5 padding.
     */
    val sm4 = SM4(Mode.CBC, Padding.PKCS5Padding, XGGM4Key, XGGM4IV)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val builder = original.newBuilder()
        val headers = original.headers
        headers.names().forEach { key ->
            headers.get(key)?.run {
                builder.header(key, this)
            }
        }
        // Without a logged-in user no Authorization header is sent.
        ELabProfileManager.getInstance().loginInfo?.run {
            builder.header("Authorization", "Bearer $accessToken")
        }
        builder.header("TenantId", "YOUR_TENANT_ID")
        builder.header("Accept-Language", ELabProfileManager.getInstance().appConfig.language)
        builder.header("ClientName", "examplevendor")
        builder.header("ClientName", "elab")
        builder.header("ClientPlatform", "android")
        builder.header("ClientVersion", AppUtils.getAppVersionName())

        // The Version header is sent only in encrypted builds, next to the decryption path below.
        if (BuildConfig.enableEncrypt) {
            builder.header("Version", "1.0.1")
        }

        val request = builder.build()
        if (!BuildConfig.enableEncrypt) {
            return chain.proceed(request)
        }

        val response = chain.proceed(request)
        // Responses outside the 2xx range go back as received, without decryption.
        if (!response.isSuccessful) {
            return response
        }

        val body = response.body
        body?.run {
            val source = body.source()
            // Loads the whole body into the source buffer; reading from a clone leaves that buffer
            // intact, so the original response can still be returned and read.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer


            var charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (null != contentType) {
                // Uses the charset from Content-Type when one is given, otherwise UTF-8.
                charset = contentType.charset(charset)
            }

            val json = buffer.clone().readString(charset)
            val obj = try {
                JSONObject(json)
            } catch (e: Exception) {
                return response
            }

            val statusCode = try {
                obj.getString("statusCode")
            } catch (e: Exception) {
                return response
            }
            val statusMessage = try {
                obj.getString("statusMessage")
            } catch (e: Exception) {
                return response
            }
            // Only the success code "000000" carries an encrypted data field.
            if (statusCode != "000000") {
                return response
            }

            val data = try {
                obj.getString("data")
            } catch (e: Exception) {
                return response
            }

            // 解密 data 字段，结果可能是对象或数组。
            val dataDecode = sm4.decryptStr(data)
            // Tries the decrypted text as an object first, then as an array; if it is neither,
            // JSONArray's JSONException leaves intercept.
            val dataObj = try {
                JSONObject(dataDecode)
            } catch (e: Exception) {
                JSONArray(dataDecode)
            }

            val resultJson = JSONObject()
            resultJson.put("statusCode", statusCode)
            resultJson.put("statusMessage", statusMessage)
            resultJson.put("data", dataObj)

            // The new body keeps the original content type but holds the decrypted envelope.
            val responseBody = ResponseBody.create(contentType, resultJson.toString())

            val newResponse = response.newBuilder()
                .body(responseBody)
                .build()
            return newResponse
        }

        // Reached only when the response has no body.
        return response
    }
}
