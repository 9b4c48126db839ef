/*
 * Drives TUpdate's update check with fake HTTP and parser proxies, then asserts what was sent and
 * which failure codes came back. check sets up the shared TUpdate with three pieces: a POST
 * service that stores the URL and params in sent and answers at once with the given text, a
 * synchronous parser that runs the given lambda, and a listener that adds each failure code to
 * failures. It then starts an update on a fixed URL and idles the main looper so that queued work
 * runs before the asserts. Within one test the codes pile up, so each assertion compares them in
 * call order.
 */
package com.telnono.update

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telnono.update.entity.UpdateEntity
import com.telnono.update.entity.UpdateError
import com.telnono.update.listener.IUpdateParseCallback
import com.telnono.update.proxy.IUpdateHttpService
import com.telnono.update.proxy.IUpdateParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The update check: what is asked, and when the answer means "no new version". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TUpdateTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val failures = mutableListOf<Int>()
    private var sent: Pair<String, Map<String, Any>>? = null

    private fun check(answer: String, parse: (String) -> UpdateEntity?) {
        val http = object : IUpdateHttpService {
            // isGet(false) selects POST, so a GET reaching this service throws and fails the test.
            override fun asyncGet(url: String, params: Map<String, Any>, callback: IUpdateHttpService.Callback) =
                error("POST is configured")

            override fun asyncPost(url: String, params: Map<String, Any>, callback: IUpdateHttpService.Callback) {
                sent = url to params
                callback.onSuccess(answer)
            }

            override fun download(url: String, path: String, fileName: String,
                                  callback: IUpdateHttpService.DownloadCallback) = error("nothing to download")
        }
        val parser = object : IUpdateParser {
            override fun isAsyncParser() = false
            // isAsyncParser returns false, so only the one-argument overload below is meant to
            // run; this callback form does nothing.
            override fun parseJson(json: String, callback: IUpdateParseCallback) = Unit
            override fun parseJson(json: String) = parse(json)
        }
        TUpdate.get().isGet(false).param("platform", 2).setIUpdateHttpService(http).setIUpdateParser(parser)
            .setOnUpdateFailureListener { failures += it.code }.init(app)
        TUpdate.newBuild(app).updateUrl("https://update.invalid/latest").update()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun noOfferOrNoHigherVersionIsNoNewVersion() {
        check("{}") { UpdateEntity().apply { hasUpdate = false } }
        // TUpdate's global params are process-wide: App's own init may have added its keys too
        assertEquals("https://update.invalid/latest", sent?.first)
        assertEquals(2, sent?.second?.get("platform"))
        // With hasUpdate true and versionCode equal to the installed version, the offer still
        // counts as no new version.
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toInt()
        check("{}") { UpdateEntity().apply { hasUpdate = true; versionCode = installed; downloadUrl = "x" } }
        assertEquals(listOf(UpdateError.CHECK_NO_NEW_VERSION, UpdateError.CHECK_NO_NEW_VERSION), failures)
    }

    @Test
    fun emptyOrUnreadableAnswerIsReported() {
        // This parser throws if it is reached, so the empty answer is expected to fail as
        // CHECK_JSON_EMPTY before parsing. The HTML answer does reach its parser, and that
        // exception is expected as CHECK_PARSE.
        check("") { error("not parsed") }
        check("<html>") { throw IllegalStateException("bad json") }
        assertEquals(listOf(UpdateError.CHECK_JSON_EMPTY, UpdateError.CHECK_PARSE), failures)
    }
}
