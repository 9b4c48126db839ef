package com.android.xg.elab.update

import com.google.gson.Gson
import com.telnono.update.proxy.IUpdateHttpService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The update check and APK download over OkHttp. POST sends the params as a JSON object; GET adds them
 * to the query.
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    override fun asyncGet(url: String, params: Map<String, Any>, callback: IUpdateHttpService.Callback) {
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            params.forEach { (key, value) -> addQueryParameter(key, value.toString()) }
        }.build()
        enqueueForText(Request.Builder().url(httpUrl).get().build(), callback)
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callback: IUpdateHttpService.Callback) {
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        enqueueForText(Request.Builder().url(url).post(body).build(), callback)
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        client.newCall(Request.Builder().url(url).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onError(e)

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        callback.onError(IOException("HTTP ${it.code}"))
                        return
                    }
                    val dir = File(path)
                    val target = File(dir, fileName)
                    val partial = File(dir, "$fileName.part")
                    try {
                        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $path")
                        it.body!!.byteStream().use { input ->
                            partial.outputStream().use { output -> input.copyTo(output) }
                        }
                        if (target.exists()) target.delete()
                        if (!partial.renameTo(target)) throw IOException("cannot write $target")
                    } catch (e: IOException) {
                        partial.delete()
                        callback.onError(e)
                        return
                    }
                    callback.onSuccess(target)
                }
            }
        })
    }

    private fun enqueueForText(request: Request, callback: IUpdateHttpService.Callback) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onError(e)

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) callback.onSuccess(it.body?.string().orEmpty())
                    else callback.onError(IOException("HTTP ${it.code}"))
                }
            }
        })
    }
}
