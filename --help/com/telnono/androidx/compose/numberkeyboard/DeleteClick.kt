package com.telnono.androidx.compose.numberkeyboard

internal class DeleteClick(
    private val onDelete: (() -> Unit)?
) : () -> Unit {
    /**
     * A null onDelete makes the click a no-op.
     */
    override fun invoke() {
        onDelete?.invoke()
    }
}
