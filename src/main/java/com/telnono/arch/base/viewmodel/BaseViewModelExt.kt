/*
 * Extension functions on BaseViewModel that launch network calls in viewModelScope and report the
 * outcome through callbacks and the view model's LiveData. When isShowDialog is set, a helper
 * posts showDialog before the first request. It posts dismissDialog once results or failures come
 * back, then passes the unwrapped payload to success or an AppException to error. request and http
 * wrap one suspend call, while http2 to http5 chain two to five calls: each successful payload
 * feeds the next block, and the chain stops at the first thrown exception or unsuccessful
 * response. The http helpers check NetworkUtils.isConnected() first and, with enablePost, also
 * post each error to appError; parseError is the default error handler and shows a toast.
 */
package com.telnono.arch.base.viewmodel

import androidx.lifecycle.viewModelScope
import com.telnono.arch.R
import com.telnono.arch.base.DialogRespBean
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.network.AppException
import com.telnono.arch.network.StatusCode
import com.telnono.arch.network.response.BaseResponse
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.NetworkUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 启动一个协程 请求网络数据
 * [block] 请求体
 * [success] 请求成功
 * [error]   请求失败或出异常了
 * [isShowDialog] 是否显示Dialog
 * [loadingMessage] 加载框提示内容
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = { parseError(it) },
    isShowDialog: Boolean = false,
    loadingMessage: DialogRespBean = DialogRespBean(getStringById(R.string.arch_requesting)),
): Job {
    // Unlike the http helpers, request runs no connectivity check first, so a lost connection
    // shows up only as whatever block throws or returns.
    return viewModelScope.launch {
        // The outer runCatching covers posting the dialog and running the request; any throwable
        // from either, a cancellation included, goes to the onFailure branch at the end.
        runCatching {
            // postValue can be called from whatever thread the coroutine runs on, and LiveData
            // delivers the value to observers on the main thread.
            if (isShowDialog) showDialog.postValue(loadingMessage)
            block.invoke()
        }.onSuccess {
            // The dismiss is posted before success or error runs, so callbacks see the dialog
            // hidden; it is posted even when isShowDialog was false.
            dismissDialog.postValue(null)
            // A throw from success, from the payload cast or from error in the unsuccessful branch
            // is wrapped as AppException(e) and passed to error here.
            runCatching {
                //判断请求结果是否成功
                if (it.isSuccess) {
                    // When isSuccess is false, responseCode and responseMessage become the
                    // AppException; for example a response with isSuccess false never reaches
                    // success.
                    success(it.data())
                } else error(AppException(it.responseCode, it.responseMessage))
            }.onFailure { e ->
                //捕获onSuccess异常，避免回调onFailure
                e.printStackTrace()
                error(AppException(e))
            }
        }.onFailure {
            it.printStackTrace()
            // This dismiss is needed because the outer onSuccess never ran; after a throw from
            // block, a dialog that was shown would otherwise stay up.
            dismissDialog.postValue(null)
            error(AppException(it))
        }
    }
}
/** The payload handed on after [BaseResponse.isSuccess]; null stays null for nullable T. */
@Suppress("UNCHECKED_CAST")
private fun <T> BaseResponse<T>.data(): T = responseData as T

//默认请求错误处理方法，任务被取消时不提示
fun parseError(it: AppException) {
    // runCatching in the request helpers also catches the CancellationException thrown when the
    // returned Job is cancelled, so error() is called for a cancel too. This check matches on the
    // message text to drop that case silently. An exception with no throwable or a null message
    // always shows the toast. Nothing is shown unless HttpConfig.enableHttpErrorToast is on.
    if (HttpConfig.enableHttpErrorToast && it.throwable?.message?.contains("Job was cancelled") != true) {
        //网络错误
        if (it.code == StatusCode.ERROR_NETWORK.code) {
            // Both this branch, reached by the network-error code that the http helpers build when
            // offline, and the branch for every other code show the exception's msg as a toast.
            toast(it.msg)
        } else {
            toast(it.msg)
        }
    }
}
/**
 * 启动一个协程 请求网络数据
 * [block] 请求体
 * [success] 请求成功
 * [error]   请求失败或出异常了
 * [isShowDialog] 是否显示Dialog
 * [loadingMessage] 加载框提示内容
 * [enablePost] 是否同时把异常错误 发送到 appError
 */
@Suppress("NAME_SHADOWING")
fun <T> BaseViewModel.http(
    block: (suspend () -> BaseResponse<T>)? = null,
    success: ((T) -> Unit)? = null,
    error: ((AppException) -> Unit)? = null,
    isShowDialog: Boolean = false,
    loadingMessage: DialogRespBean = DialogRespBean(getStringById(R.string.arch_requesting)),
    enablePost: Boolean = false,
    // The other names callers give the same roles: request body, success, error, loading text.
    request: (suspend () -> BaseResponse<T>)? = null,
    doOnRequest: (suspend () -> BaseResponse<T>)? = null,
    doOnNext: ((T) -> Unit)? = null,
    failure: ((AppException) -> Unit)? = null,
    doOnError: ((AppException) -> Unit)? = null,
    dialog: DialogRespBean? = null,
): Job {
    // Picks the first non-null of block, request and doOnRequest. If all three are null,
    // requireNotNull throws IllegalArgumentException in the caller before any coroutine is
    // launched, so no Job is returned.
    val block = requireNotNull(block ?: request ?: doOnRequest) { "http needs a request block" }
    // With no success handler, a successful payload is dropped without notice.
    val success = success ?: doOnNext ?: {}
    // Precedence is error, failure, doOnError, then the parseError toast; for example, passing
    // only doOnError uses it because error and failure default to null.
    val error = error ?: failure ?: doOnError ?: { parseError(it) }
    // A non-null dialog wins over loadingMessage, which otherwise keeps its default requesting
    // text.
    val loadingMessage = dialog ?: loadingMessage
    return viewModelScope.launch {
        // The offline case returns before any dialog is shown, so no dismiss is needed; error and
        // appError each get their own AppException built from StatusCode.ERROR_NETWORK.
        if (!NetworkUtils.isConnected()) {
            error(AppException(StatusCode.ERROR_NETWORK))
            if (enablePost)
                appError.postValue(AppException(StatusCode.ERROR_NETWORK))
            return@launch
        }
        // From here the flow matches request, except that every error path also posts to appError
        // when enablePost is true.
        runCatching {
            if (isShowDialog) showDialog.postValue(loadingMessage)
            block.invoke()
        }.onSuccess {
            dismissDialog.postValue(null)
            runCatching {
                //判断请求结果是否成功
                if (it.isSuccess) {
                    success(it.data())
                } else {
                    error(AppException(it.responseCode, it.responseMessage))
                    // A new AppException with the same code and message goes to appError, so
                    // observers of appError get a different instance from the one error received.
                    if (enablePost) appError.postValue(AppException(it.responseCode, it.responseMessage))
                }
            }.onFailure { e ->
                e.printStackTrace()
                error(AppException(e))
                if (enablePost) appError.postValue(AppException(e))
            }
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }
    }
}
/**
 * 启动一个协程 请求网络数据
 * [block] 请求体
 * [success] 请求成功
 * [error]   请求失败或出异常了
 * [isShowDialog] 是否显示Dialog
 * [loadingMessage] 加载框提示内容
 * [enablePost] 是否同时把异常错误 发送到 appError
 * [showLoading] 同 [isShowDialog]
 */
fun <T, S> BaseViewModel.http2(
    block: suspend () -> BaseResponse<T>,
    block2: suspend (T) -> BaseResponse<S>,
    success: (S) -> Unit,
    error: (AppException) -> Unit = { parseError(it) },
    isShowDialog: Boolean = false,
    loadingMessage: DialogRespBean = DialogRespBean(getStringById(R.string.arch_requesting)),
    enablePost: Boolean = false,
    showLoading: Boolean = false,
): Job {
    // Either flag turns the dialog on; for example isShowDialog = false with showLoading = true
    // gives true.
    @Suppress("NAME_SHADOWING")
    val isShowDialog = isShowDialog || showLoading
    return viewModelScope.launch {
        if (!NetworkUtils.isConnected()) {
            error(AppException(StatusCode.ERROR_NETWORK))
            if (enablePost)
                appError.postValue(AppException(StatusCode.ERROR_NETWORK))
            return@launch
        }
        //请求一
        val res1 = runCatching {
            // block returns a non-null BaseResponse, so getOrNull yields null only after a throw;
            // onFailure has then already reported it, and the coroutine returns without running
            // block2.
            if (isShowDialog) showDialog.postValue(loadingMessage)
            block.invoke()
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        // A response that arrived but is not successful ends the chain here: the dialog is
        // dismissed, the code and message are reported, and block2 never runs.
        if (!res1.isSuccess) {
            dismissDialog.postValue(null)
            error(AppException(res1.responseCode, res1.responseMessage))
            if (enablePost) appError.postValue(AppException(res1.responseCode, res1.responseMessage))
            return@launch
        }
        //请求二
        val res2 = runCatching {
            // block2 receives the unwrapped payload of the first response; with a nullable T, a
            // null payload is passed on unchanged.
            block2(res1.data())
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch

        // The dialog, shown once before request one, is dismissed only after request two returns,
        // so one dialog covers both calls.
        dismissDialog.postValue(null)
            //判断请求结果是否成功
        if (res2.isSuccess) {
            // success sees only the final payload; the result of request one reaches it only
            // through what block2 did with it.
            success(res2.data())
        } else {
            error(AppException(res2.responseCode, res2.responseMessage))
            if (enablePost) appError.postValue(AppException(res2.responseCode, res2.responseMessage))
        }
    }
}
/**
 * 启动一个协程 请求网络数据
 * [block] 请求体
 * [success] 请求成功
 * [error]   请求失败或出异常了
 * [isShowDialog] 是否显示Dialog
 * [loadingMessage] 加载框提示内容
 * [enablePost] 是否同时把异常错误 发送到 appError
 */
fun <T, S, N> BaseViewModel.http3(
    block: suspend () -> BaseResponse<T>,
    block2: suspend (T) -> BaseResponse<S>,
    block3: suspend (S) -> BaseResponse<N>,
    success: (N) -> Unit,
    error: (AppException) -> Unit = { parseError(it) },
    isShowDialog: Boolean = false,
    loadingMessage: DialogRespBean = DialogRespBean(getStringById(R.string.arch_requesting)),
    enablePost: Boolean = false,
): Job {
    return viewModelScope.launch {
        if (!NetworkUtils.isConnected()) {
            error(AppException(StatusCode.ERROR_NETWORK))
            if (enablePost)
                appError.postValue(AppException(StatusCode.ERROR_NETWORK))
            return@launch
        }
        //请求一
        val res1 = runCatching {
            // One dialog is shown before request one and stays up until a failure ends the chain
            // or request three returns.
            if (isShowDialog) showDialog.postValue(loadingMessage)
            block.invoke()
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        if (!res1.isSuccess) {
            dismissDialog.postValue(null)
            error(AppException(res1.responseCode, res1.responseMessage))
            if (enablePost) appError.postValue(AppException(res1.responseCode, res1.responseMessage))
            return@launch
        }
        //请求二
        val res2 = runCatching {
            // block2 runs only after res1.isSuccess was checked above, so it always starts from a
            // successful first payload.
            block2(res1.data())
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        if (!res2.isSuccess) {
            dismissDialog.postValue(null)
            error(AppException(res2.responseCode, res2.responseMessage))
            if (enablePost) appError.postValue(AppException(res2.responseCode, res2.responseMessage))
            return@launch
        }
        //请求三
        val res3 = runCatching {
            // block3 receives the payload of request two; an unsuccessful second response has
            // already returned above.
            block3(res2.data())
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch

        // This point is reached only after all three calls; the dismiss comes before the last
        // result is checked, so success and error both run with the dialog hidden.
        dismissDialog.postValue(null)
        //判断请求结果是否成功
        if (res3.isSuccess) {
            success(res3.data())
        } else {
            error(AppException(res3.responseCode, res3.responseMessage))
            if (enablePost) appError.postValue(AppException(res3.responseCode, res3.responseMessage))
        }
    }
}
/**
 * 启动一个协程 请求网络数据
 * [block] 请求体
 * [success] 请求成功
 * [error]   请求失败或出异常了
 * [isShowDialog] 是否显示Dialog
 * [loadingMessage] 加载框提示内容
 * [enablePost] 是否同时把异常错误 发送到 appError
 */
fun <T, S, N, D> BaseViewModel.http4(
    block: suspend () -> BaseResponse<T>,
    block2: suspend (T) -> BaseResponse<S>,
    block3: suspend (S) -> BaseResponse<N>,
    block4: suspend (N) -> BaseResponse<D>,
    success: (D) -> Unit,
    error: (AppException) -> Unit = { parseError(it) },
    isShowDialog: Boolean = false,
    loadingMessage: DialogRespBean = DialogRespBean(getStringById(R.string.arch_requesting)),
    enablePost: Boolean = false,
): Job {
    return viewModelScope.launch {
        if (!NetworkUtils.isConnected()) {
            error(AppException(StatusCode.ERROR_NETWORK))
            if (enablePost)
                appError.postValue(AppException(StatusCode.ERROR_NETWORK))
            return@launch
        }
        //请求一
        val res1 = runCatching {
            // The order is the same as in http3 for the first three calls; the timing of the
            // dismiss differs from request three on.
            if (isShowDialog) showDialog.postValue(loadingMessage)
            block.invoke()
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        if (!res1.isSuccess) {
            dismissDialog.postValue(null)
            error(AppException(res1.responseCode, res1.responseMessage))
            if (enablePost) appError.postValue(AppException(res1.responseCode, res1.responseMessage))
            return@launch
        }
        //请求二
        val res2 = runCatching {
            block2(res1.data())
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        if (!res2.isSuccess) {
            dismissDialog.postValue(null)
            error(AppException(res2.responseCode, res2.responseMessage))
            if (enablePost) appError.postValue(AppException(res2.responseCode, res2.responseMessage))
            return@launch
        }
        //请求三
        val res3 = runCatching {
            block3(res2.data())
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        // The dismiss is posted after request three and before its result is checked. Request four
        // therefore runs with the dialog already hidden, which is why the failure branches below
        // post no dismiss of their own.
        dismissDialog.postValue(null)
        if (!res3.isSuccess) {
            error(AppException(res3.responseCode, res3.responseMessage))
            if (enablePost) appError.postValue(AppException(res3.responseCode, res3.responseMessage))
            return@launch
        }

        //请求四
        val res4 = runCatching {
            // block4 receives the payload of request three, which is reached only when
            // res3.isSuccess is true.
            block4(res3.data())
        }.onFailure {
            it.printStackTrace()
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        // Another dismiss is posted after request four, although the dialog was already dismissed
        // after request three.
        dismissDialog.postValue(null)
        //判断请求结果是否成功
        if (res4.isSuccess) {
            // success gets the unwrapped payload of the fourth response, cast to D.
            success(res4.data())
        } else {
            error(AppException(res4.responseCode, res4.responseMessage))
            if (enablePost) appError.postValue(AppException(res4.responseCode, res4.responseMessage))
        }
    }
}
/**
 * 启动一个协程 请求网络数据
 * [block] 请求体
 * [success] 请求成功
 * [error]   请求失败或出异常了
 * [isShowDialog] 是否显示Dialog
 * [loadingMessage] 加载框提示内容
 * [enablePost] 是否同时把异常错误 发送到 appError
 */
fun <T, S, N, D, M> BaseViewModel.http5(
    block: suspend () -> BaseResponse<T>,
    block2: suspend (T) -> BaseResponse<S>,
    block3: suspend (S) -> BaseResponse<N>,
    block4: suspend (N) -> BaseResponse<D>,
    block5: suspend (D) -> BaseResponse<M>,
    success: (M) -> Unit,
    error: (AppException) -> Unit = { parseError(it) },
    isShowDialog: Boolean = false,
    loadingMessage: DialogRespBean = DialogRespBean(getStringById(R.string.arch_requesting)),
    enablePost: Boolean = false,
): Job {
    return viewModelScope.launch {
        if (!NetworkUtils.isConnected()) {
            error(AppException(StatusCode.ERROR_NETWORK))
            if (enablePost)
                appError.postValue(AppException(StatusCode.ERROR_NETWORK))
            return@launch
        }
        //请求一
        val res1 = runCatching {
            // The dialog is shown once, before request one; as in http4, it is dismissed after
            // request three, so requests four and five run without it.
            if (isShowDialog) showDialog.postValue(loadingMessage)
            block.invoke()
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        if (!res1.isSuccess) {
            dismissDialog.postValue(null)
            error(AppException(res1.responseCode, res1.responseMessage))
            if (enablePost) appError.postValue(AppException(res1.responseCode, res1.responseMessage))
            return@launch
        }
        //请求二
        val res2 = runCatching {
            block2(res1.data())
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        if (!res2.isSuccess) {
            dismissDialog.postValue(null)
            error(AppException(res2.responseCode, res2.responseMessage))
            if (enablePost) appError.postValue(AppException(res2.responseCode, res2.responseMessage))
            return@launch
        }
        //请求三
        val res3 = runCatching {
            block3(res2.data())
        }.onFailure {
            it.printStackTrace()
            dismissDialog.postValue(null)
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        // From this point, a dismiss is posted after each later request returns, before its result
        // is checked.
        dismissDialog.postValue(null)
        if (!res3.isSuccess) {
            error(AppException(res3.responseCode, res3.responseMessage))
            if (enablePost) appError.postValue(AppException(res3.responseCode, res3.responseMessage))
            return@launch
        }

        //请求四
        val res4 = runCatching {
            // block4 receives the payload of request three only after its success was checked
            // above.
            block4(res3.data())
        }.onFailure {
            it.printStackTrace()
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        dismissDialog.postValue(null)
        if (!res4.isSuccess) {
            error(AppException(res4.responseCode, res4.responseMessage))
            if (enablePost) appError.postValue(AppException(res4.responseCode, res4.responseMessage))
            return@launch
        }

        //请求五
        val res5 = runCatching {
            // block5 receives the payload of request four; a throw here goes to error and, with
            // enablePost, to appError, with no dismiss posted.
            block5(res4.data())
        }.onFailure {
            it.printStackTrace()
            error(AppException(it))
            if (enablePost) appError.postValue(AppException(it))
        }.getOrNull() ?: return@launch
        dismissDialog.postValue(null)
        //判断请求结果是否成功
        if (res5.isSuccess) {
            // success sees only the fifth payload, cast to M; any earlier payloads are reachable
            // only through what each block passed on.
            success(res5.data())
        } else {
            error(AppException(res5.responseCode, res5.responseMessage))
            if (enablePost) appError.postValue(AppException(res5.responseCode, res5.responseMessage))
        }
    }
}
