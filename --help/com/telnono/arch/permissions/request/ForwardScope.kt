package com.telnono.arch.permissions.request

/** Handed to the forward-to-settings callback: sends the user to the app's settings page. */
class ForwardScope internal constructor(private val pb: PermissionBuilder, private val task: BaseTask) {

    /**
     * Shows [message] over the list of [permissions]. [positiveText] opens the app's settings page, and
     * the permissions are checked again on return; [negativeText] (when given) leaves them denied.
     */
    @JvmOverloads
    fun showForwardToSettingsDialog(
        permissions: List<String>,
        message: String,
        positiveText: String,
        negativeText: String? = null,
    ) {
        pb.showPermissionDialog(permissions, message, positiveText, negativeText,
            onPositive = { pb.forwardToSettings(permissions, task) },
            onNegative = { task.finish() })
    }
}
