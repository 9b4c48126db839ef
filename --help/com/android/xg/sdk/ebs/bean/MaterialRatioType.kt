package com.android.xg.sdk.ebs.bean

/**
 * Each value equals the entry's declaration order, 0 to 3.
 */
enum class MaterialRatioType(val value:Int){
    _1x1(0),
    _4x3(1),
    _16x9(2),
    _self(3)
}
