package com.telnono.androidx.compose.numberkeyboard

internal class ConfirmClick(
    private val onConfirm: (() -> Unit)?
) : () -> Unit {
    /**
     * A null onConfirm makes the click a no-op.
     */
    override fun invoke() {
        onConfirm?.invoke()
    }
}
