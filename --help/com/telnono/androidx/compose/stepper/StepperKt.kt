package com.telnono.androidx.compose.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telnono.androidx.compose.utils.calculateForegroundColor

/**
 * Integer stepper: minus button, text field, plus button. Every change is clamped to [min, max],
 * and disable turns off all three.
 */
@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    state: StepperState = com.telnono.androidx.compose.stepper.rememberStepperState(),
    height: Dp = 24.dp,
    inputWidth: Dp = 44.dp,
    max: Int = Int.MAX_VALUE,
    min: Int = Int.MIN_VALUE,
    step: Int = 1,
    inputReadOnly: Boolean = false,
    disable: Boolean = false,
    backgroundColor: Color = MaterialTheme.colors.surface
) {
    val absoluteElevation = LocalAbsoluteElevation.current
    // The field is tinted as if one elevation step above its surroundings, then composited over
    // backgroundColor, so it stands apart from the row.
    val foregroundColor = calculateForegroundColor(backgroundColor, absoluteElevation + 1.dp)
    val surfaceColor = foregroundColor.compositeOver(backgroundColor)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        //减号
        val decInteractionSource = remember { MutableInteractionSource() }
        // The minus button is dimmed and stops taking clicks once the value reaches min.
        val decClickable = disable.not() && state.currentValue > min
        Icon(
            imageVector = Icons.Default.Remove,
            contentDescription = null,
            modifier = Modifier
                .size(height)
                .clickable(decInteractionSource, null, decClickable) {
                    // Clamping keeps the result in range even when step overshoots: min 0, value
                    // 1, step 5 gives -4, stored as 0.
                    state.currentValue = (state.currentValue - step).coerceIn(min, max)
                }
                .padding(2.dp)
                .alpha(if (decClickable) ContentAlpha.high else ContentAlpha.disabled),
            tint = MaterialTheme.colors.onSurface
        )

        //输入框
        val textStyle = LocalTextStyle.current
            .copy(textAlign = TextAlign.Center)
            .copy(color = MaterialTheme.colors.onSurface)
        // NumberPassword asks for a digits-only keypad.
        val keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.NumberPassword
        )
        // The shown text always comes from the state, so rejected input is dropped and an
        // out-of-range number is replaced by the clamped value (max 10, typing 25 shows 10).
        BasicTextField(
            value = state.currentValue.toString(),
            onValueChange = {
                // Ignore input that is not a number, such as an emptied field
                it.toIntOrNull()?.let { value ->
                    state.currentValue = value.coerceIn(min, max)
                }
            },
            modifier = Modifier
                .size(inputWidth, height)
                .background(surfaceColor)
                .alpha(if (disable.not()) ContentAlpha.high else ContentAlpha.disabled)
                .wrapContentHeight(),
            enabled = disable.not(),
            readOnly = inputReadOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            maxLines = 1,
        )

        //加号
        val addInteractionSource = remember { MutableInteractionSource() }
        // The plus button mirrors the minus one and disables at max.
        val addClickable = disable.not() && state.currentValue < max
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier
                .size(height)
                .clickable(addInteractionSource, null, addClickable) {
                    state.currentValue = (state.currentValue + step).coerceIn(min, max)
                }
                .padding(2.dp)
                .alpha(if (addClickable) ContentAlpha.high else ContentAlpha.disabled),
            tint = MaterialTheme.colors.onSurface
        )
    }
}

@Composable
fun rememberStepperState(
    initialValue: Int = 0
): StepperState {
    // init only runs when rememberSaveable has nothing saved, so a restored value wins over
    // initialValue, and later changes to initialValue do not reset the state.
    val stateInit = remember(initialValue) {{ StepperState(initialValue) }}
    return rememberSaveable(saver = StepperState.saver, init = stateInit)
}
