package com.telnono.androidx.compose.selectcity

/**
 * A city and the index letter it is listed under (the first letter of its pinyin, e.g. "B" for 北京).
 */
data class CityModel(
    val city: String,
    val tagIndex: String
)

/** The position of the first city listed under [tag], or -1 when none is. */
fun getPositionByTag(list: List<CityModel>, tag: String): Int = list.indexOfFirst { it.tagIndex == tag }
