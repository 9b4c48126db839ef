package com.telnono.arch.screenrecorder

import android.os.Environment
import java.io.File
import java.io.Serializable

/**
 * 编码参数配置实体类
 * @property fps Int
 * @property bitRate Int
 * @property savePath String
 * @property fileName String
 * @property width Int
 * @property height Int
 * @property isAudioVoice Boolean
 * @constructor
 */
data class ScreenRecordConfig(
    var fps: Int = 30,
    var bitRate: Int = 5 * 1024 * 1024,
    var savePath: String = Environment.getExternalStorageDirectory().absolutePath + File.separator + "ScreenRecord",
    var fileName: String = "test",
    var width: Int = 0,
    var height: Int = 0,
    var isAudioVoice: Boolean = true
) : Serializable {
}
