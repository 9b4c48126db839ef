package com.telnono.arch.permissions.request

/** The runtime permissions: asked for with the system prompt. */
internal class RequestNormalPermission(permissionBuilder: PermissionBuilder) : BaseTask(permissionBuilder) {

    override fun request() {
        val toRequest = pb.normalPermissions.filterNot { pb.isGranted(it) }
        pb.grantedPermissions.addAll(pb.normalPermissions - toRequest.toSet())
        when {
            toRequest.isEmpty() -> finish()
            pb.explainReasonBeforeRequest && pb.hasExplainCallback() -> {
                // The explanation comes first only once; after a denial it follows the prompt.
                pb.explainReasonBeforeRequest = false
                pb.explain(explainScope, toRequest, beforeRequest = true)
            }
            else -> requestAgain(toRequest)
        }
    }

    override fun requestAgain(permissions: List<String>) {
        pb.requestNow(permissions, this)
    }

    /** The system prompt's answer; [mayAskAgain] are the denied ones the system will prompt for again. */
    fun onResult(granted: List<String>, mayAskAgain: List<String>, permanentlyDenied: List<String>) {
        pb.grantedPermissions.addAll(granted)
        pb.deniedPermissions.removeAll(granted.toSet())
        pb.permanentDeniedPermissions.removeAll(granted.toSet())
        pb.deniedPermissions.addAll(mayAskAgain)
        pb.permanentDeniedPermissions.addAll(permanentlyDenied)
        when {
            mayAskAgain.isEmpty() && permanentlyDenied.isEmpty() -> finish()
            mayAskAgain.isNotEmpty() && pb.hasExplainCallback() ->
                pb.explain(explainScope, mayAskAgain, beforeRequest = false)
            permanentlyDenied.isNotEmpty() && pb.forwardToSettingsCallback != null ->
                pb.forwardToSettingsCallback!!.onForwardToSettings(forwardScope, permanentlyDenied)
            else -> finish()
        }
    }
}
