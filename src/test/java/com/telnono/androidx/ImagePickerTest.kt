/*
 * Robolectric tests of ImagePicker's gallery flow on SDK 32, where READ_EXTERNAL_STORAGE is the
 * permission asked for. A shared PickCallback records each pick or denial as a string in events,
 * so each test asserts the full ordered list of callbacks. Permission and activity results are
 * forwarded to the singleton by hand, using the request codes read back from the shadow activity.
 */
package com.telnono.androidx

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.picker.imagepicker.PickCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gallery pick asks for the permission first and hands the picked Uri back once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [32])
class ImagePickerTest {

    /**
     * JUnit creates a new instance per test method, so each test gets a fresh activity and event
     * list.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val callback = object : PickCallback() {
        override fun onPickImage(imageUri: Uri?) {
            events += "pick $imageUri"
        }

        override fun onPermissionDenied(permissions: Array<String>, message: String) {
            events += "denied ${permissions.toList()}"
        }
    }

    @Test
    fun deniedPermissionIsReportedAndNothingStarts() {
        // Without the permission, startGallery is expected to request it rather than open the
        // gallery. The denial is fed back with the code and permissions the shadow recorded.
        ImagePicker.getInstance().startGallery(activity, false, callback)
        val request = shadowOf(activity).lastRequestedPermission
        ImagePicker.getInstance().onRequestPermissionsResult(activity, request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("denied [${Manifest.permission.READ_EXTERNAL_STORAGE}]"), events)
        // only the permission prompt was started, no gallery
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertEquals(listOf("android.content.pm.action.REQUEST_PERMISSIONS"), started)
    }

    @Test
    fun pickedImageReachesTheCallbackOnce() {
        // With the permission granted first, startGallery goes straight to the chooser. This
        // overload takes an extra string argument that the first test's call does not pass.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        ImagePicker.getInstance().startGallery(activity, "相册", false, callback)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        val uri = Uri.parse("content://media/external/images/media/7")
        ImagePicker.getInstance().onActivityResult(activity, started.requestCode, Activity.RESULT_OK, Intent().setData(uri))
        // the app forwards every result; a second one is not a pick
        ImagePicker.getInstance().onActivityResult(activity, started.requestCode, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(listOf("pick $uri"), events)
    }
}
