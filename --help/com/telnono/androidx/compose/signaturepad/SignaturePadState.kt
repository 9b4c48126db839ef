package com.telnono.androidx.compose.signaturepad

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.coroutineScope

class SignaturePadState(
    val path: android.graphics.Path
) {
    /**
     * The path is held in state so that clear() swapping in a new one redraws the pad.
     */
    private val currentValueState = mutableStateOf(path)

    val currentValue: android.graphics.Path
        get() = currentValueState.value

    private val sizeState = mutableStateOf(Size.Zero)
    internal var size: Size
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    private val paintState = mutableStateOf(Paint())

    internal var paint: Paint
        get() = paintState.value
        set(value) {
            paintState.value = value
        }

    fun clear() {
        // The path passed to the constructor is left as it is.
        currentValueState.value = android.graphics.Path()
    }

    /**
     * The bitmap uses the last drawn size, truncated to whole pixels. Before the first draw the
     * size is zero, and createBitmap throws.
     */
    suspend fun save(): Bitmap = coroutineScope {
        Bitmap.createBitmap(size.width.toInt(), size.height.toInt(), Bitmap.Config.ARGB_8888).also {
            android.graphics.Canvas(it).drawPath(currentValue, paint)
        }
    }
}
