package com.telnono.update.listener

import com.telnono.update.entity.UpdateError

/** Told on the main thread when a check or install ends without installing (see [UpdateError] codes). */
fun interface OnUpdateFailureListener {
    fun onFailure(error: UpdateError)
}
