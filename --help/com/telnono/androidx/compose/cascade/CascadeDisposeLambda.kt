package com.telnono.androidx.compose.cascade

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * 销毁时输出日志
 */
internal object CascadeDisposeLambda : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * The dispose step only prints a line to standard output; nothing else is released when the
     * effect leaves composition.
     */
    override fun invoke(e: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                println("DisposableEffect")
            }
        }
    }

}
