package com.android.xg.elab.business.ebs.community.impl

import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean

/**
 * Same delete shape as OnClickMoreListener: the item plus its list position.
 */
interface OnDoctorCircleItemClickMoreListener {
    /**
     * 删除朋友圈
     */
    fun onDeleteItem(doctorCircleBean: DoctorCircleBean?, position: Int)
}
