// Stand-in for Net's Interval (com.github.liangjingkanji:Net, not served here): counts from [start] to [end], one
// step each [period], and hands each count to the subscribers on the main thread.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

class Interval @JvmOverloads constructor(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private var count = start
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val value = count
            subscribers.toList().forEach { it(this@Interval, value) }
            if (value == end || !running) {
                running = false
                return
            }
            count += if (end >= start) 1 else -1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    /** Adds a block called with each count. */
    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    /** Starts (again) from the start count. */
    fun start(): Interval {
        handler.removeCallbacks(tick)
        count = start
        running = true
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    /** Stops counting. */
    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
