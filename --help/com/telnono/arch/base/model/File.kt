package com.telnono.arch.base.model

/**
 * Equality covers all five fields; changing a var changes its hash inside hash sets.
 */
data class File(var id: Int, var name: String, var path: String, var size: Int, var lastModify: Long)
