package com.android.xg.tencent.cos

/**
 * Outcome of a CosManager transfer: onSuccess with the local path (download) or the object key (upload), or onEnd
 * with the error text.
 */
interface OnSuccessListener {
    fun onSuccess(savePath: String?)

    fun onEnd(error: String)
}
