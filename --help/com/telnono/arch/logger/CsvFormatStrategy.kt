package com.telnono.arch.logger

import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One CSV line per message: time in millis, readable date, level, tag, message (new lines shown
 * as " <br> "). Written by [logStrategy], by default appended to logger/logs_N.csv on external
 * storage from a background thread, a new file once one passes 500 KB.
 */
class CsvFormatStrategy private constructor(builder: Builder) : FormatStrategy {
    private val logStrategy: LogStrategy = builder.logStrategy ?: DiskLogStrategy(
        File(Environment.getExternalStorageDirectory(), "logger")
    )
    private val tag = builder.tag
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US)

    override fun log(priority: Int, tag: String?, message: String) {
        val now = Date()
        val logTag = if (tag.isNullOrEmpty() || tag == this.tag) this.tag else "${this.tag}-$tag"
        val level = when (priority) {
            2 -> "VERBOSE"; 3 -> "DEBUG"; 4 -> "INFO"; 5 -> "WARN"; 6 -> "ERROR"; 7 -> "ASSERT"
            else -> "UNKNOWN"
        }
        val line = listOf(now.time.toString(), dateFormat.format(now), level, logTag,
            message.replace(System.lineSeparator(), " <br> ")).joinToString(",")
        logStrategy.log(priority, logTag, line)
    }

    class Builder internal constructor() {
        internal var logStrategy: LogStrategy? = null
        internal var tag = "PRETTY_LOGGER"

        fun logStrategy(value: LogStrategy?) = apply { logStrategy = value }
        fun tag(value: String?) = apply { tag = value ?: tag }
        fun build() = CsvFormatStrategy(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** Appends lines to CSV files in [folder] on its own thread. */
class DiskLogStrategy(private val folder: File) : LogStrategy {
    private val handler by lazy { Handler(HandlerThread("DiskLogStrategy").apply { start() }.looper) }

    override fun log(priority: Int, tag: String?, message: String) {
        handler.post {
            runCatching {
                folder.mkdirs()
                var index = 0
                var file = File(folder, "logs_$index.csv")
                while (file.exists() && file.length() >= MAX_BYTES) file = File(folder, "logs_${++index}.csv")
                file.appendText(message + "\n")
            }
        }
    }

    private companion object {
        const val MAX_BYTES = 500 * 1024
    }
}
