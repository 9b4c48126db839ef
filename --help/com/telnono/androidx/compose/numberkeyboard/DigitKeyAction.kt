package com.telnono.androidx.compose.numberkeyboard

/**
 * Digit key action.
 */
private class DigitKeyAction(
    private val onInput: ((String) -> Unit)?,
    private val value: String
) : () -> Unit {
    /**
     * Sends the stored value unchanged. If onInput is null, the press does nothing.
     */
    override fun invoke() {
        onInput?.invoke(value)
    }
}
