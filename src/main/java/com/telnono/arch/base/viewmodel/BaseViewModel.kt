/*
 * Base ViewModel offering lazily created UnPeekLiveData channels for showing and dismissing a
 * dialog, error messages, AppException values and a success flag, plus two coroutine helpers. Each
 * channel is built on its first access.
 */
package com.telnono.arch.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnono.arch.base.DialogRespBean
import com.telnono.arch.base.livedata.UnPeekLiveData
import com.telnono.arch.network.AppException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {
    /** 加载状态dialog open */
    val showDialog: UnPeekLiveData<DialogRespBean> by lazy { UnPeekLiveData() }

    /** 加载状态dialog close */
    val dismissDialog: UnPeekLiveData<Void> by lazy { UnPeekLiveData() }

    /**
     * 统一处理双方都一致的error异常并过滤了内部error异常，需要在[AppException.errorType]中添加并自行处理[error]/[appError]的地方
     */
    val error: UnPeekLiveData<String> by lazy { UnPeekLiveData() }

    /**
     * 需要自行根据[AppException.errorType]进行细分逻辑处理，
     */
    val appError: UnPeekLiveData<AppException> by lazy { UnPeekLiveData() }

    /**
     * 数据接受之后成功还是失败
     */
    val success: UnPeekLiveData<Boolean> by lazy { UnPeekLiveData() }

    /**
     * 拓展launch，可简化执行逻辑
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, which also cancels the block.
        viewModelScope.launch { block() }
    }

    /**
     * 切换到IO线程执行block
     */
    suspend fun <T> launchOnIO(block: suspend CoroutineScope.() -> T): T {
        // Suspends the caller until the block finishes on Dispatchers.IO, then resumes it with the
        // block's result.
        return withContext(Dispatchers.IO) { block() }
    }
}
