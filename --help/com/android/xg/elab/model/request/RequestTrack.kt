package com.android.xg.elab.model.request

/**
 * Every field is required with no default, so callers must always supply paging values.
 */
data class RequestTrack(val pageIndex: Int, val pageSize: Int, val appName:String, val eventType:Int)
