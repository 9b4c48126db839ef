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
fun <VM : ViewModel?> ComponentActivity.createViewModel(position: Int): VM =
    ViewModelProvider(this).get(viewModelClass(javaClass, position))

fun <VM : ViewModel?> Fragment.createViewModel(position: Int): VM =
    ViewModelProvider(this).get(viewModelClass(javaClass, position))

/**
 * The [position]th ViewModel type argument, walking up from [clazz] to the first superclass whose
 * type arguments name ViewModel classes: a Hilt-generated parent (Hilt_X) carries no type
 * arguments, and a generic base passes type variables on. The provider's default factory makes
 * the instance, which for a Hilt entry point is Hilt's factory (constructor and @Inject fields).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel?> viewModelClass(clazz: Class<*>, position: Int): Class<VM & Any> {
    var current: Class<*>? = clazz
    while (current != null) {
        val type = current.genericSuperclass
        if (type is ParameterizedType) {
            val classes = type.actualTypeArguments.filterIsInstance<Class<*>>()
                .filter { ViewModel::class.java.isAssignableFrom(it) }
            if (classes.size > position) return classes[position] as Class<VM & Any>
        }
        current = current.superclass
    }
    throw IllegalArgumentException("${clazz.name} names no ViewModel type argument at $position")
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
