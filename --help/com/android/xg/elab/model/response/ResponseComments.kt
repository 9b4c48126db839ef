package com.android.xg.elab.model.response

class ResponseComments {
     var commentId :String?=null
     var user :ResponseUser ?=null
     var replyUser :ResponseUser ?=null
     var content:String?=null
     var parentId:String?=null
     /**
      * Defaults to 0, not null, so an unset value reads as 0.
      */
     var createdTime:Long?=0
}
