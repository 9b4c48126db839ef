package com.telnono.update.proxy

import java.io.File

/** The network calls of the update flow; callbacks may come on any thread. */
interface IUpdateHttpService {

    /** GET [url] with [params] as query parameters. */
    fun asyncGet(url: String, params: Map<String, Any>, callback: Callback)

    /** POST [params] to [url]. */
    fun asyncPost(url: String, params: Map<String, Any>, callback: Callback)

    /** Downloads [url] into the folder [path] as [fileName], replacing an older file. */
    fun download(url: String, path: String, fileName: String, callback: DownloadCallback)

    interface Callback {
        fun onSuccess(result: String)
        fun onError(error: Throwable)
    }

    interface DownloadCallback {
        fun onSuccess(file: File)
        fun onError(error: Throwable)
    }
}
