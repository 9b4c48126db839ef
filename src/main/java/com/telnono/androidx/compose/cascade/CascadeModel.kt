package com.telnono.androidx.compose.cascade

/**
 * The list content treats an index of -1 as no selection.
 */
class CascadeModel(
    var label: String, var value: String,
    internal var index: Int, val children: List<CascadeModel>?,
) {
    override fun toString(): String {
        return "CascadeModel(label='$label', value='$value', children=$children)"
    }

}
