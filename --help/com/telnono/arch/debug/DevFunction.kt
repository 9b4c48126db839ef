package com.telnono.arch.debug

class DevFunction(private val devFragment: DevFragment) {

    internal var title: String? = null
    internal var defaultLog = true
    internal lateinit var block: DevFunction.() -> Unit


    fun log(msg: Any?) {
        // Any explicit log clears defaultLog, and nothing here sets it back to true.
        defaultLog = false
        devFragment.log(msg)
    }

    fun clear() {
        devFragment.clear()
    }

    fun close() {
        devFragment.close()
    }

}
