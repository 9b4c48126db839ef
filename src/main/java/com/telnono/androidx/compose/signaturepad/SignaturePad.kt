/*
 * Draws a freehand signature on a 200dp-high bordered canvas and records each drag into an Android
 * Path held by SignaturePadState. The first overload turns a color and a Dp width into a
 * round-capped stroke Paint and passes it to the second overload. The second overload gives the
 * paint to the state and starts a subpath at each drag start. It keeps the latest drag position in
 * local state, and on each draw it appends a line to that position and paints the whole path.
 * Drawing also stores the canvas size in the state, which save uses later.
 */
package com.telnono.androidx.compose.signaturepad

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SignaturePad(
    modifier: Modifier = Modifier,
    state: SignaturePadState = rememberSignaturePadState(),
    color: Color = Color.Black,
    stokeWidth: Dp = 4.dp,
) {
    // The STROKE style paints only the outline, so the path shows as pen lines. The width is
    // converted from Dp to pixels with the current density: 4.dp at density 2 gives 8px.
    val paint = Paint().also {
        it.strokeWidth = with(LocalDensity.current) { stokeWidth.toPx() }
        it.color = color.toArgb()
        it.style = Paint.Style.STROKE
        it.strokeCap = Paint.Cap.ROUND
        it.strokeJoin = Paint.Join.ROUND
    }

    SignaturePad(
        modifier = modifier,
        state = state,
        paint = paint
    )
}

@Composable
fun SignaturePad(
    modifier: Modifier = Modifier,
    state: SignaturePadState = rememberSignaturePadState(),
    paint: Paint,
) {
    // Holds the latest drag position, or null when no drag is active. Because onDraw reads it,
    // each change redraws the canvas.
    val pathState = remember { mutableStateOf<Offset?>(null) }

    val pointerInterceptor = RequestDisallowInterceptTouchEvent()
    pointerInterceptor(false)

    // Copies the paint into the state so that save draws the bitmap with the same stroke as the
    // screen.
    LaunchedEffect(paint) {
        state.paint = paint
    }

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .clipToBounds()
            .border(
                1.dp,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                RoundedCornerShape(4.dp)
            )
            .pointerInput(Unit) {
                // moveTo starts a new subpath at each touch, so separate strokes are not joined by
                // a line. onDrag only records the position, and onDraw is what extends the path.
                detectDragGestures(
                    onDragStart = { state.currentValue.moveTo(it.x, it.y) },
                    onDragEnd = { pathState.value = null },
                    onDrag = { change, _ ->
                        pathState.value = Offset(change.position.x, change.position.y)
                    }
                )
            }
            .then(modifier),
        onDraw = {
            state.size = size

            /// draw current path
            this.drawContext.canvas.nativeCanvas.run {
                // The line is appended at draw time to the most recent position only, so drag
                // events that arrive between two frames do not add points of their own.
                if (pathState.value != null) {
                    state.currentValue.lineTo(
                        pathState.value!!.x,
                        pathState.value!!.y
                    )
                    this.drawPath(state.currentValue, paint)
                }
                // When no drag is active the path is drawn unchanged, so earlier strokes stay
                // visible after the finger lifts.
                this.drawPath(state.currentValue, paint)
            }
        })
}

/**
 * The path argument is used only on first composition. Later calls return the remembered state
 * even if a different path is passed.
 */
@Suppress("FunctionName")
@Composable
fun rememberSignaturePadState(path: android.graphics.Path = android.graphics.Path()): SignaturePadState =
    remember { SignaturePadState(path) }
