package com.telnono.arch.permissions.request

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * A fragment without a view that launches the system prompt and the settings screens for a
 * [PermissionBuilder] and hands their answers back to the running task.
 */
class InvisibleFragment : Fragment() {

    /** Run once the fragment is created; launching needs a created fragment. */
    internal var pendingAction: ((InvisibleFragment) -> Unit)? = null

    private var normalTask: RequestNormalPermission? = null
    private var onSettingsReturn: (() -> Unit)? = null

    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionsResult(it) }

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val action = onSettingsReturn
            onSettingsReturn = null
            action?.invoke()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingAction?.let {
            pendingAction = null
            it(this)
        }
    }

    internal fun requestPermissions(permissions: List<String>, task: RequestNormalPermission) {
        normalTask = task
        permissionsLauncher.launch(permissions.toTypedArray())
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        val task = normalTask ?: return
        normalTask = null
        val granted = result.filterValues { it }.keys.toList()
        val denied = result.filterValues { !it }.keys
        val activity = requireActivity()
        val mayAskAgain = denied.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        task.onResult(granted, mayAskAgain, (denied - mayAskAgain.toSet()).toList())
    }

    internal fun forwardToSettings(permissions: List<String>, task: BaseTask) {
        openSettings(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri())) {
            val pb = task.pb
            val nowGranted = permissions.filter { pb.isGranted(it) }
            pb.grantedPermissions.addAll(nowGranted)
            pb.deniedPermissions.removeAll(nowGranted.toSet())
            pb.permanentDeniedPermissions.removeAll(nowGranted.toSet())
            task.finish()
        }
    }

    internal fun requestSystemAlertWindow(task: BaseTask) {
        openSettings(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri())) {
            if (Settings.canDrawOverlays(requireContext())) {
                task.pb.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
            }
            task.finish()
        }
    }

    internal fun requestWriteSettings(task: BaseTask) {
        openSettings(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri())) {
            if (Settings.System.canWrite(requireContext())) {
                task.pb.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
            }
            task.finish()
        }
    }

    private fun openSettings(intent: Intent, onReturn: () -> Unit) {
        onSettingsReturn = onReturn
        settingsLauncher.launch(intent)
    }

    private fun packageUri() = Uri.parse("package:" + requireContext().packageName)
}
