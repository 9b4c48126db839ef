/*
 * Spells an Int as a Chinese numeral by walking its decimal digits from the left, appending each
 * non-zero digit with its place unit.
 */
package com.android.xg.elab.model.bean

/**
 * 中文数字，下标即数值（chinaNumber[3] == "三"，chinaNumber[21] == "二十一"）
 */
val chinaNumber = ChinaNumber

object ChinaNumber {
    private val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val units = arrayOf("", "十", "百", "千")

    /** The numeral of [number] (0..9999; larger ones in Arabic digits). */
    operator fun get(number: Int): String {
        if (number !in 0..9999) return number.toString()
        if (number < 10) return digits[number]
        // 10..19 drop the leading 一: 10 gives 十 and 13 gives 十三.
        if (number < 20) return "十" + if (number % 10 == 0) "" else digits[number % 10]
        val text = number.toString()
        val numeral = StringBuilder()
        var zero = false
        text.forEachIndexed { i, c ->
            val digit = c - '0'
            if (digit == 0) {
                // Zeros are held back and one 零 is written only before the next non-zero digit, so
                // trailing zeros vanish: 1010 gives 一千零一十, 1001 gives 一千零一, 100 gives 一百.
                zero = true
            } else {
                if (zero) numeral.append(digits[0])
                zero = false
                numeral.append(digits[digit]).append(units[text.length - 1 - i])
            }
        }
        return numeral.toString()
    }
}
