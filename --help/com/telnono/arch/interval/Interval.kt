package com.telnono.arch.interval

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * A main-thread ticker. After [start] it calls its [subscribe] blocks with the tick count, first
 * after [initialDelay] with [start] itself, then once every [period], the count growing by one.
 * With an [end] (>= 0) the tick with count [end] is the last one: the [finish] blocks run after
 * it and the ticker stops; without one it runs until [stop] or [cancel].
 */
class Interval @JvmOverloads constructor(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    /** An endless ticker. */
    @JvmOverloads
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) :
        this(-1, period, unit, 0, initialDelay)

    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()

    /** The count of the next tick. */
    var count: Long = start
        private set

    /** Whether the ticker is running. */
    var running = false
        private set

    private val tick = object : Runnable {
        override fun run() {
            val current = count
            subscribers.toList().forEach { it(current) }
            if (!running) return
            if (end in 0..current) {
                running = false
                finishers.toList().forEach { it(current) }
                return
            }
            count = current + 1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    /** Adds a block called on each tick with the count. */
    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    /** Adds a block called once the tick with count [end] has been delivered. */
    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** Starts counting from [start]; does nothing while running. */
    fun start(): Interval {
        if (running) return this
        running = true
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    /** Stops ticking without calling the finish blocks; [start] counts from the beginning again. */
    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Same as [stop]: the ticker ends without finishing. */
    fun cancel() = stop()

    /** Counts from [start] again; a running ticker restarts its delay. */
    fun reset() {
        count = start
        if (running) {
            handler.removeCallbacks(tick)
            handler.postDelayed(tick, unit.toMillis(initialDelay))
        }
    }
}
