package com.telnono.camera.listener

interface OnVideoPlayPrepareListener {
    fun onPrepared()
}
