package com.android.xg.tencent.call

/**
 * The codes run from 20 to 23. Use vaule, not ordinal, to get the number.
 */
enum class ETouchEvent(val vaule: Int) {
    APPLY_FOR(20),    //申请接管
    CLOSE(21),    //关闭
    AGREE(22),    //同意接管
    REFUSE(23)    //拒绝接管
}
