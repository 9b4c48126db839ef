package com.telnono.arch.logger

/**
 * Logcat lines framed in a box: optional thread name, then [methodCount] caller stack lines
 * (skipping [methodOffset] frames past the logger), then the message, line by line.
 */
class PrettyFormatStrategy private constructor(builder: Builder) : FormatStrategy {
    private val showThreadInfo = builder.showThreadInfo
    private val methodCount = builder.methodCount
    private val methodOffset = builder.methodOffset
    private val logStrategy: LogStrategy = builder.logStrategy ?: LogcatLogStrategy()
    private val tag = builder.tag

    override fun log(priority: Int, tag: String?, message: String) {
        val logTag = if (tag.isNullOrEmpty() || tag == this.tag) this.tag else "${this.tag}-$tag"
        val lines = mutableListOf(TOP)
        if (showThreadInfo) lines += "$SIDE Thread: ${Thread.currentThread().name}"
        if (methodCount > 0) {
            val trace = Thread.currentThread().stackTrace
            val first = trace.indexOfLast { it.className.startsWith(Logger::class.java.name) } + 1 + methodOffset
            trace.drop(first.coerceAtMost(trace.size)).take(methodCount).forEach {
                lines += "$SIDE ${it.className}.${it.methodName} (${it.fileName}:${it.lineNumber})"
            }
            lines += MIDDLE
        }
        message.lines().forEach { lines += "$SIDE $it" }
        lines += BOTTOM
        lines.forEach { logStrategy.log(priority, logTag, it) }
    }

    class Builder internal constructor() {
        internal var showThreadInfo = true
        internal var methodCount = 2
        internal var methodOffset = 0
        internal var logStrategy: LogStrategy? = null
        internal var tag = "PRETTY_LOGGER"

        fun showThreadInfo(value: Boolean) = apply { showThreadInfo = value }
        fun methodCount(value: Int) = apply { methodCount = value }
        fun methodOffset(value: Int) = apply { methodOffset = value }
        fun logStrategy(value: LogStrategy?) = apply { logStrategy = value }
        fun tag(value: String?) = apply { tag = value ?: tag }
        fun build() = PrettyFormatStrategy(this)
    }

    companion object {
        private const val TOP = "┌────────────────────────────────────────────────────────"
        private const val MIDDLE = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄"
        private const val BOTTOM = "└────────────────────────────────────────────────────────"
        private const val SIDE = "│"

        @JvmStatic
        fun newBuilder() = Builder()
    }
}
