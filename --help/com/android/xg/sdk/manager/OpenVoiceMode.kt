package com.android.xg.sdk.manager

enum class OpenVoiceMode {
    /**
     * States in their lifecycle order: starting, running, ending.
     */
    STARTING/* 正开启*/, RUNING/* 开启*/, ENDING/* 关闭*/
}
