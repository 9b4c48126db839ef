package com.telnono.androidx.compose.cascade

/**
 * The list content treats an index of -1 as no selection.
 */
class CascadeModel(
    var label: String, var value: String,
    internal var index: Int, val children: List<CascadeModel>?,
) {
    /** The form that Cascade builds: [id] is the value, [text] the label, [id_pid] the index, [cityList] the children. */
    constructor(
        id: String, text: String?, id_pid: Int = -1, cityList: List<CascadeModel>?, pid: String? = null,
    ) : this(text ?: "", id, id_pid, cityList) {
        this.pid = pid
    }

    /** The parent's value, when given. */
    var pid: String? = null

    val text: String? get() = label

    val cityList: List<CascadeModel>? get() = children

    override fun toString(): String {
        return "CascadeModel(label='$label', value='$value', children=$children)"
    }

}
