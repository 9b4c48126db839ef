package com.android.xg.elab.business.ebs.community.impl

/**
 * Both refresh and load-more page by the last moment id plus page size.
 */
interface OnDoctorCircleRefreshListener {
    fun onRefresh(lastMomentId: String, pageSize: Int)
    fun onLoadMore(lastMomentId: String, pageSize: Int)
}
