package com.telnono.arch.screenrecorder

/**
 * Controls for one screen recording session: start, stop, pause and resume.
 */
interface ScreenRecordInterface {
    /**
     * 开始录屏
     */
    fun startScreenRecord()

    /**
     * 结束录屏
     */
    fun stopScreenRecord()

    /**
     * 暂停录屏
     */
    fun pauseScreenRecord()

    /**
     * 恢复录屏
     */
    fun resumeScreenRecord()
}
