package com.telnono.androidx.compose.numberkeyboard

/**
 * Dot key action.
 */
private class DotKeyAction(
    private val onInput: ((String) -> Unit)?
) : () -> Unit {
    /**
     * Sends "." on every press without filtering repeats. If onInput is null, the press is
     * ignored.
     */
    override fun invoke() {
        onInput?.invoke(".")
    }
}
