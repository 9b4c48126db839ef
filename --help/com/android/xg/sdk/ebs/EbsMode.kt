package com.android.xg.sdk.ebs

/**
 * The action panel defaults to VIEW, which hides its editing entries.
 */
enum class EbsMode {
    VIEW, EDIT
}
