/*
 * Robolectric tests of BaseViewModel.http, which runs a suspend request and then calls success
 * with the response data or failure with an AppException. A forever observer counts dismissDialog
 * emissions. run idles the main looper so the launched request and its callbacks finish before the
 * assertions. The four cases are a successful response, an unsuccessful response, a thrown
 * HttpException and no active network.
 */
package com.telnono.arch.base.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telnono.arch.network.AppException
import com.telnono.arch.network.StatusCode
import com.telnono.arch.network.response.BaseResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import retrofit2.Response
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The request helpers' branches: success, a failed response, a thrown HTTP 401, no network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelExtTest {

    /**
     * Minimal BaseResponse whose data, success flag, code and message are set directly, with
     * defaults for code and message.
     */
    private class Resp(
        override val responseData: String?,
        override val isSuccess: Boolean,
        override val responseCode: String = "000000",
        override val responseMessage: String = "",
    ) : BaseResponse<String>()

    private val vm = BaseViewModel()
    private var data: String? = null
    private var error: AppException? = null
    private var dismissed = 0

    init {
        // observeForever needs no lifecycle owner. It is never removed, and the view model lives
        // only as long as this test instance.
        vm.dismissDialog.observeForever { _: Void? -> dismissed++ }
    }

    private fun run(block: suspend () -> BaseResponse<String>) {
        vm.http(request = block, success = { data = it }, failure = { error = it }, isShowDialog = true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun successHandsTheDataOnAndDismissesTheDialog() {
        run { Resp("payload", true) }
        assertEquals("payload", data)
        assertNull(error)
        assertEquals(1, dismissed)
    }

    @Test
    fun failedResponseReachesErrorWithItsCode() {
        run { Resp(null, false, "E401", "expired") }
        assertNull(data)
        // An unsuccessful response is expected to carry its own code and message into the
        // AppException.
        assertEquals("E401" to "expired", error!!.code to error!!.msg)
    }

    @Test
    fun thrownHttp401ReachesErrorWithTheThrowable() {
        run { throw HttpException(Response.error<String>(401, "".toResponseBody())) }
        assertEquals(401, (error!!.throwable as HttpException).code())
        // A thrown HTTP error is expected to map to PARSE_ERROR's code while keeping the original
        // exception, so the 401 remains readable from throwable.
        assertEquals(StatusCode.PARSE_ERROR.code, error!!.code)
        assertEquals(1, dismissed)
    }

    @Test
    fun offlineSkipsTheRequest() {
        val cm = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info makes the shadow report offline. The block is expected not to
        // run, and failure is expected to get ERROR_NETWORK.
        shadowOf(cm).setActiveNetworkInfo(null)
        var ran = false
        run { ran = true; Resp("x", true) }
        assertTrue(!ran && error!!.code == StatusCode.ERROR_NETWORK.code)
    }
}
