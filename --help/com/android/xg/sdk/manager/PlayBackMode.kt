package com.android.xg.sdk.manager

/**
 * NONE stops onMoveTimeCallback from updating the menu's current time.
 */
enum class PlayBackMode {
    SYNC, // 同步
    ASYNC, // 异步
    PLAYBACK, // 回放
    NONE
}
