package com.android.xg.elab.model.bean

/**
 * logo holds a drawable resource id; the other fields are display text.
 */
data class Corporation(
    var logo: Int,
    var software: String,
    var idea: String,
    var company: String,
    var official: String,
    var telephone: String
)
