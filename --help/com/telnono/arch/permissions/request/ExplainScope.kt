package com.telnono.arch.permissions.request

/** Handed to the explain callbacks: shows why the permissions are needed. */
class ExplainScope internal constructor(private val pb: PermissionBuilder, private val task: BaseTask) {

    /**
     * Shows [message] over the list of [permissions]. [positiveText] asks for them again; [negativeText]
     * (when given) leaves them denied and goes on.
     */
    @JvmOverloads
    fun showRequestReasonDialog(
        permissions: List<String>,
        message: String,
        positiveText: String,
        negativeText: String? = null,
    ) {
        pb.showPermissionDialog(permissions, message, positiveText, negativeText,
            onPositive = { task.requestAgain(permissions) },
            onNegative = { task.finish() })
    }
}
