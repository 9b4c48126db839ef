/*
 * Robolectric tests of PermissionX's request chain: init on a FragmentActivity, permissions,
 * optional explain hooks, then request with a callback that receives the all-granted flag, the
 * granted list and the denied list. Held permissions are expected to be reported without a prompt.
 * The rest go to the system prompt, whose answer the test feeds back through
 * onRequestPermissionsResult, idling the main looper so the chain's posted work runs. Each test
 * stores the callback's arguments in result.
 */
package com.telnono.arch.permissions

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The granted and denied branches of a permission request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionXTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Stays null until the request callback runs.
     */
    private var result: Triple<Boolean, List<String>, List<String>>? = null

    @Test
    fun heldPermissionIsReportedGrantedWithoutPrompt() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        PermissionX.init(activity).permissions(Manifest.permission.CAMERA)
            .request { allGranted, granted, denied -> result = Triple(allGranted, granted, denied) }
        // There is no idle before this check, so a held permission is expected to be reported
        // synchronously.
        assertEquals(Triple(true, listOf(Manifest.permission.CAMERA), emptyList<String>()), result)
    }

    @Test
    fun systemPromptAnswersDecideTheResult() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Only RECORD_AUDIO should be prompted, since CAMERA is already granted. The explain hook
        // throws if called, so the test fails if a rationale runs without
        // explainReasonBeforeRequest.
        PermissionX.init(activity).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .onExplainRequestReason { _, _, _ -> error("no rationale is due") }
            .request { allGranted, granted, denied -> result = Triple(allGranted, granted, denied) }
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), prompt.requestedPermissions.toList())
        // The activity dispatches the result on to the fragment that issued this request code.
        activity.onRequestPermissionsResult(
            prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            Triple(false, listOf(Manifest.permission.CAMERA), listOf(Manifest.permission.RECORD_AUDIO)),
            result
        )
    }

    @Test
    fun refusingTheExplanationEndsDenied() {
        var explained: List<String>? = null
        // explainReasonBeforeRequest makes the explain hook run with the ungranted list before any
        // system prompt. The hook opens the reason dialog with the given message and button texts.
        PermissionX.init(activity).permissions(listOf(Manifest.permission.RECORD_AUDIO))
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                explained = deniedList
                scope.showRequestReasonDialog(deniedList, "why", "ok", "no")
            }
            .request { allGranted, granted, denied -> result = Triple(allGranted, granted, denied) }
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), explained)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(dialog)
        // Pressing the negative button is expected to end the request with nothing granted and
        // RECORD_AUDIO denied.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Triple(false, emptyList<String>(), listOf(Manifest.permission.RECORD_AUDIO)), result)
    }
}
