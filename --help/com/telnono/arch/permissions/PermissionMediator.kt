package com.telnono.arch.permissions

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telnono.arch.permissions.request.PermissionBuilder

/** Second step of [PermissionX]: names the permissions to ask for. */
class PermissionMediator internal constructor(
    private val activity: FragmentActivity,
    private val fragment: Fragment?,
) {

    fun permissions(permissions: List<String>): PermissionBuilder {
        val normal = LinkedHashSet<String>()
        val special = LinkedHashSet<String>()
        for (permission in permissions) {
            if (permission in SPECIAL) special.add(permission) else normal.add(permission)
        }
        return PermissionBuilder(activity, fragment, normal, special)
    }

    fun permissions(vararg permissions: String) = permissions(permissions.toList())

    private companion object {
        /** Granted on a settings screen, not through the runtime prompt. */
        val SPECIAL = setOf(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.WRITE_SETTINGS)
    }
}
