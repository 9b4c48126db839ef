package com.telnono.arch.base.extend

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 获取 ViewModel。 */
fun <VM : ViewModel?> ComponentActivity.createViewModel(position: Int): VM {
    // Reads only the direct superclass. The cast throws ClassCastException when that superclass
    // has no type arguments.
    val actualTypeArguments = (javaClass.genericSuperclass as ParameterizedType)
        .actualTypeArguments
    // Only type arguments that are plain classes count toward position, so a parameterized
    // argument such as List<X> is skipped. A position past the last class throws.
    val tClass = actualTypeArguments.filterIsInstance(Class::class.java)[position] as Class<VM>
    return ViewModelProvider(this).get(tClass)
}

fun <VM : ViewModel?> Fragment.createViewModel(position: Int): VM {
    val actualTypeArguments = (javaClass.genericSuperclass as ParameterizedType)
        .actualTypeArguments
    val tClass = actualTypeArguments.filterIsInstance(Class::class.java)[position] as Class<VM>
    return ViewModelProvider(this).get(tClass)
}

fun <T> MutableLiveData<T>.changeUI(
    owner: LifecycleOwner,
    block: (it: T) -> Unit
) {
    observe(owner, { block(it) })
}

fun <T> LiveData<T>.changeUI(owner: LifecycleOwner, block: (it: T) -> Unit) {
    observe(owner, { block(it) })
}

val IO: CoroutineContext
    get() = Dispatchers.IO

val Main: CoroutineContext
    get() = Dispatchers.Main

@Suppress(
    "DeferredResultUnused", "EXPERIMENTAL_OVERRIDE",
    "EXPERIMENTAL_IS_NOT_ENABLED",
    "EXPERIMENTAL_API_USAGE_FUTURE_ERROR"
)
suspend inline fun IO(
    crossinline block: suspend (coroutineScope: CoroutineScope) -> Unit
) {
    // The caller suspends until the block finishes on the IO dispatcher.
    withContext(IO) { block(this) }
}

@Suppress(
    "DeferredResultUnused", "EXPERIMENTAL_OVERRIDE",
    "EXPERIMENTAL_IS_NOT_ENABLED",
    "EXPERIMENTAL_API_USAGE_FUTURE_ERROR"
)
suspend inline fun UI(
    crossinline block: suspend (coroutineScope: CoroutineScope) -> Unit
) {
    withContext(Main) { block(this) }
}

val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * 是否在主线程。
 */
fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * 主线程中执行。
 */
fun mainThread(block: () -> Unit) {
    // On the main thread the block runs at once, before this returns. Otherwise it is posted and
    // runs later.
    if (!isMainThread()) {
        mainThreadHandler.post {
            block()
        }
    } else {
        block()
    }
}

/**
 * 主线程中执行。
 *
 * @param delayMillis 延迟的时间,毫秒值
 */
fun mainThread(delayMillis: Long, block: () -> Unit) =
    mainThreadHandler.postDelayed({ block() }, delayMillis)
