package com.telnono.update.listener

import com.telnono.update.entity.UpdateEntity

/** Receives the result of an asynchronous [com.telnono.update.proxy.IUpdateParser]; null when the answer can't be read. */
fun interface IUpdateParseCallback {
    fun onParseResult(updateEntity: UpdateEntity?)
}
