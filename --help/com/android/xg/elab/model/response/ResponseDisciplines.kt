package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Java Serializable; disciplineId defaults to 0, while name must always be given.
 */
data class ResponseDisciplines(
    var disciplineId: Int = 0,
    var name: String
) : Serializable
