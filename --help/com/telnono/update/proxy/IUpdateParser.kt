package com.telnono.update.proxy

import com.telnono.update.entity.UpdateEntity
import com.telnono.update.listener.IUpdateParseCallback

/** Reads the update server's answer. */
interface IUpdateParser {

    /** true: [parseJson] with a callback is called; false: the returning [parseJson]. */
    fun isAsyncParser(): Boolean

    fun parseJson(json: String, callback: IUpdateParseCallback)

    /** May throw when the answer is malformed. */
    fun parseJson(json: String): UpdateEntity?
}
