package com.android.xg.elab.model.response

/**
 * Same fields as ResponseCreateEBSMaterial, but a separate type, so edits to one don't carry over.
 */
data class ResponseCreateEBSPatient(var resourceId :String,
                                    var url:String,
                                    var name :String,
                                    var fileDirectoryId :String,
                                    var fileType:Int,
                                    var fileSize:Int,
                                    var creationTime :String)
