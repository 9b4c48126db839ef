package com.android.xg.elab.model.bean

/**
 * 中文数字，下标即数值（chinaNumber[3] == "三"）
 */
val chinaNumber = arrayOf(
    "零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十",
    "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十"
)
