package com.telnono.arch.permissions.request

/**
 * One step of a permission request. [request] runs it; [finish] hands on to the next step, and the last
 * one ends the request.
 */
abstract class BaseTask(@JvmField val pb: PermissionBuilder) {

    internal var next: BaseTask? = null

    /** For the explain callbacks of this step. */
    @JvmField
    val explainScope = ExplainScope(pb, this)

    /** For the forward-to-settings callback of this step. */
    @JvmField
    val forwardScope = ForwardScope(pb, this)

    abstract fun request()

    /** Asks again for [permissions], after the user agreed to an explanation. */
    abstract fun requestAgain(permissions: List<String>)

    fun finish() {
        val nextTask = next
        if (nextTask != null) nextTask.request() else pb.finishRequest()
    }
}
