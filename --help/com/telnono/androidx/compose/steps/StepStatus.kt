package com.telnono.androidx.compose.steps

/**
 * Sealed with four objects, so a when over it needs no else branch.
 */
sealed class StepStatus {
    object Wait : StepStatus()
    object Process : StepStatus()
    object Error : StepStatus()
    object Finish : StepStatus()
}
