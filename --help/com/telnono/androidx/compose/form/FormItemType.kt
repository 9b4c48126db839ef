package com.telnono.androidx.compose.form

/**
 * Sealed, so a when over item types needs only the Normal and Submit branches.
 */
sealed class FormItemType {

    object Normal : FormItemType()

    object Submit : FormItemType()
}
