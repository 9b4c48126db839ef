package com.telnono.arch.permissions.request

import android.Manifest
import android.provider.Settings

/**
 * SYSTEM_ALERT_WINDOW: granted on the overlay settings screen, which is opened once the user agreed to
 * the explanation; without an explain callback the permission stays denied.
 */
internal class RequestSystemAlertWindowPermission(permissionBuilder: PermissionBuilder) : BaseTask(permissionBuilder) {

    override fun request() {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW !in pb.specialPermissions) {
            finish()
        } else if (Settings.canDrawOverlays(pb.activity)) {
            pb.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
            finish()
        } else if (pb.hasExplainCallback()) {
            pb.explain(explainScope, listOf(Manifest.permission.SYSTEM_ALERT_WINDOW), beforeRequest = true)
        } else {
            finish()
        }
    }

    override fun requestAgain(permissions: List<String>) {
        pb.requestSystemAlertWindowPermissionNow(this)
    }
}
