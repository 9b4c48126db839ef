package com.android.xg.sdk.timeseek

/**
 * 时间轴底部 Toolbar 选择时间事件监听
 */
interface OnSelectTimeListener {
    /**
     * 选择时间时触发此回调
     */
    fun onTimePicked(currentTime: Long)
}
