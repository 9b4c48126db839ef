package com.android.xg.elab.model.response

/**
 * fileSize is an Int, so it holds at most Int.MAX_VALUE; creationTime stays an unparsed String.
 */
data class ResponseCreateEBSMaterial (var resourceId :String,
                                      var url:String,
                                      var name :String,
                                      var fileDirectoryId :String,
                                      var fileType:Int,
                                      var fileSize:Int,
                                      var creationTime :String)
