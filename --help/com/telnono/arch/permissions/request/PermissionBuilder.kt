package com.telnono.arch.permissions.request

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telnono.arch.databinding.PermissionxPermissionItemBinding
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.permissions.callback.ExplainReasonCallback
import com.telnono.arch.permissions.callback.ExplainReasonCallbackWithBeforeParam
import com.telnono.arch.permissions.callback.ForwardToSettingsCallback
import com.telnono.arch.permissions.callback.RequestCallback

/**
 * Third step of [PermissionX]: the callbacks, then [request]. Holds the state of the request while its
 * steps ([BaseTask]) run: runtime permissions, then the overlay and write-settings screens.
 */
class PermissionBuilder internal constructor(
    @JvmField val activity: FragmentActivity,
    private val fragment: Fragment?,
    @JvmField val normalPermissions: MutableSet<String>,
    @JvmField val specialPermissions: MutableSet<String>,
) {
    private val requestedPermissions: List<String> = (normalPermissions + specialPermissions).toList()

    @JvmField
    val targetSdkVersion: Int = activity.applicationInfo.targetSdkVersion

    @JvmField
    val grantedPermissions = LinkedHashSet<String>()

    /** Denied, and the system prompt may still be shown for them. */
    internal val deniedPermissions = LinkedHashSet<String>()

    /** Denied with "don't ask again": only the settings page can grant them. */
    internal val permanentDeniedPermissions = LinkedHashSet<String>()

    internal var explainReasonBeforeRequest = false

    @JvmField
    var explainReasonCallback: ExplainReasonCallback? = null

    @JvmField
    var explainReasonCallbackWithBeforeParam: ExplainReasonCallbackWithBeforeParam? = null

    internal var forwardToSettingsCallback: ForwardToSettingsCallback? = null
    private var requestCallback: RequestCallback? = null
    private var dialog: Dialog? = null

    /** The explain callback runs before the system prompt too, not only after a denial. */
    fun explainReasonBeforeRequest() = apply { explainReasonBeforeRequest = true }

    fun onExplainRequestReason(callback: ExplainReasonCallback) = apply { explainReasonCallback = callback }

    fun onExplainRequestReason(callback: ExplainReasonCallbackWithBeforeParam) =
        apply { explainReasonCallbackWithBeforeParam = callback }

    fun onForwardToSettings(callback: ForwardToSettingsCallback) = apply { forwardToSettingsCallback = callback }

    /** Starts the request; [callback] is told once, on the main thread. */
    fun request(callback: RequestCallback) {
        requestCallback = callback
        val normal = RequestNormalPermission(this)
        val overlay = RequestSystemAlertWindowPermission(this)
        val writeSettings = RequestWriteSettingsPermission(this)
        normal.next = overlay
        overlay.next = writeSettings
        normal.request()
    }

    fun shouldRequestWriteSettingsPermission() = Manifest.permission.WRITE_SETTINGS in specialPermissions

    /** Opens the write-settings screen; the task finishes when the user returns. */
    fun requestWriteSettingsPermissionNow(task: BaseTask) =
        withFragment { it.requestWriteSettings(task) }

    internal fun requestSystemAlertWindowPermissionNow(task: BaseTask) =
        withFragment { it.requestSystemAlertWindow(task) }

    internal fun requestNow(permissions: List<String>, task: RequestNormalPermission) =
        withFragment { it.requestPermissions(permissions, task) }

    internal fun forwardToSettings(permissions: List<String>, task: BaseTask) =
        withFragment { it.forwardToSettings(permissions, task) }

    internal fun isGranted(permission: String) = PermissionX.isGranted(activity, permission)

    internal fun hasExplainCallback() = explainReasonCallback != null || explainReasonCallbackWithBeforeParam != null

    /** The variant with the before-request flag wins when both are set. */
    internal fun explain(scope: ExplainScope, permissions: List<String>, beforeRequest: Boolean) {
        val withBefore = explainReasonCallbackWithBeforeParam
        if (withBefore != null) withBefore.onExplainReason(scope, permissions, beforeRequest)
        else explainReasonCallback?.onExplainReason(scope, permissions)
    }

    internal fun showPermissionDialog(
        permissions: List<String>,
        message: String,
        positiveText: String,
        negativeText: String?,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) {
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val inflater = LayoutInflater.from(activity)
        for (permission in permissions.distinct()) {
            val item = PermissionxPermissionItemBinding.inflate(inflater, list, false)
            item.permissionText.text = labelOf(permission)
            list.addView(item.root)
        }
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, 0)
            addView(TextView(activity).apply { text = message })
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val builder = AlertDialog.Builder(activity)
            .setView(content)
            .setCancelable(false)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
        if (negativeText != null) builder.setNegativeButton(negativeText) { _, _ -> onNegative() }
        dialog?.dismiss()
        dialog = builder.show()
    }

    /** Ends the request: told to the callback, the helper fragment removed. */
    internal fun finishRequest() {
        dialog?.dismiss()
        dialog = null
        val granted = requestedPermissions.filter { it in grantedPermissions }
        val denied = requestedPermissions.filterNot { it in grantedPermissions }
        fragmentManager().findFragmentByTag(FRAGMENT_TAG)?.let {
            fragmentManager().beginTransaction().remove(it).commitAllowingStateLoss()
        }
        val callback = requestCallback
        requestCallback = null
        callback?.onResult(denied.isEmpty(), granted, denied)
    }

    private fun labelOf(permission: String): CharSequence = try {
        val pm = activity.packageManager
        pm.getPermissionInfo(permission, 0).loadLabel(pm)
    } catch (e: PackageManager.NameNotFoundException) {
        permission.substringAfterLast('.')
    }

    private fun fragmentManager() = fragment?.childFragmentManager ?: activity.supportFragmentManager

    /** Runs [action] once the helper fragment is created (adding it when missing). */
    private fun withFragment(action: (InvisibleFragment) -> Unit) {
        val fm = fragmentManager()
        val existing = fm.findFragmentByTag(FRAGMENT_TAG) as? InvisibleFragment
        if (existing != null && existing.isAdded) {
            action(existing)
            return
        }
        val helper = InvisibleFragment()
        helper.pendingAction = action
        val transaction = fm.beginTransaction().add(helper, FRAGMENT_TAG)
        try {
            transaction.commitNow()
        } catch (e: IllegalStateException) {
            // Called while the manager runs its own transactions (e.g. from a fragment's view setup):
            // the helper is then added with the next pass.
            fm.beginTransaction().add(helper, FRAGMENT_TAG).commitAllowingStateLoss()
        }
    }

    private companion object {
        const val FRAGMENT_TAG = "com.telnono.arch.permissions.InvisibleFragment"
    }
}
