package com.telnono.androidx.compose.numberkeyboard

/**
 * Zero key action.
 */
private class ZeroKeyAction(
    private val onInput: ((String) -> Unit)?
) : () -> Unit {
    /**
     * Sends "0". If onInput is null, the press does nothing.
     */
    override fun invoke() {
        onInput?.invoke("0")
    }
}
