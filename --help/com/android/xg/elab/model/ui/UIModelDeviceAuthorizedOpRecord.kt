package com.android.xg.elab.model.ui

/**
 * Same fields as UIModelAudioManagerOpRecord, but data-class equality never matches across them.
 */
data class UIModelDeviceAuthorizedOpRecord(
   var useUser : String,
   var opUser : String,
   var time : String,
   var catherRoom : String,
   var device : String
)
