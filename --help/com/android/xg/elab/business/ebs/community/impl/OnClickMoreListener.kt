package com.android.xg.elab.business.ebs.community.impl

import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean

/**
 * position is the list index of the item to delete.
 */
interface OnClickMoreListener {
    /**
     * 删除朋友圈
     */
    fun onDeleteItem(doctorCircleBean: DoctorCircleBean, position: Int)
}
