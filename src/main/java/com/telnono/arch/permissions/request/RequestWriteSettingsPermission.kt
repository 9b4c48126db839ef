/*
 * Decides how the WRITE_SETTINGS special permission is handled and always ends in finish() or an
 * explain-reason callback. On API 23+ with a target SDK of 23+, an already writable system
 * settings state finishes at once. Otherwise the permission goes to an explain callback, with the
 * before-request variant tried first, or the task finishes when no callback is set. On older
 * devices or targets the permission is recorded as granted. requestAgain passes this task back to
 * pb to ask again.
 */
package com.telnono.arch.permissions.request

import android.Manifest
import android.os.Build
import android.provider.Settings

class RequestWriteSettingsPermission constructor(permissionBuilder: PermissionBuilder) : BaseTask(permissionBuilder) {

    override fun request() {
        if (pb.shouldRequestWriteSettingsPermission()) {
            // Settings.System.canWrite exists only from API 23, and the runtime grant model
            // applies only when the target SDK is also 23 or higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pb.targetSdkVersion >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(pb.activity)) {
                    finish()
                } else {
                    //check if we have an explainReasonCallbak
                    if (pb.explainReasonCallback != null || pb.explainReasonCallbackWithBeforeParam != null) {
                        val permissionToExplain: MutableList<String> = ArrayList()
                        permissionToExplain.add(Manifest.permission.WRITE_SETTINGS)
                        if (pb.explainReasonCallbackWithBeforeParam != null) { //explaing reason will call before request permmission
                            pb.explainReasonCallbackWithBeforeParam!!.onExplainReason(
                                explainScope, permissionToExplain, true
                            )
                        } else { //explaing reason will call after request permmission
                            pb.explainReasonCallback!!.onExplainReason(explainScope, permissionToExplain)
                        }
                    } else {
                        finish()
                    }
                }
            } else {
                // On pre-23 paths the permission counts as granted and is taken out of the special
                // set, so later steps do not ask for it again.
                pb.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
                pb.specialPermissions.remove(Manifest.permission.WRITE_SETTINGS)
                finish()
            }
        } else {
            finish()
        }
    }

    override fun requestAgain(permissions: List<String>) {
        pb.requestWriteSettingsPermissionNow(this)
    }
}
