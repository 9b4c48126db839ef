package com.android.xg.elab.model.ui

/**
 * All five fields are required Strings with no defaults to fall back on.
 */
data class UIModelAudioManagerOpRecord(
   var useUser : String,
   var opUser : String,
   var time : String,
   var catherRoom : String,
   var device : String
)
