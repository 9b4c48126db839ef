package com.telnono.arch.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permission requests as one chain:
 * `PermissionX.init(activity or fragment).permissions(...)[.explainReasonBeforeRequest()]
 * [.onExplainRequestReason {...}][.onForwardToSettings {...}].request { allGranted, granted, denied -> }`.
 * SYSTEM_ALERT_WINDOW and WRITE_SETTINGS are asked for on their settings screens.
 */
object PermissionX {

    @JvmStatic
    fun init(activity: FragmentActivity) = PermissionMediator(activity, null)

    /** The request runs in the fragment's child fragment manager. */
    @JvmStatic
    fun init(fragment: Fragment) = PermissionMediator(fragment.requireActivity(), fragment)

    @JvmStatic
    fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
