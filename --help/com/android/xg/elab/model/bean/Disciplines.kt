package com.android.xg.elab.model.bean

import java.io.Serializable

/**
 * Fields start at 0 and an empty string until assigned.
 */
class Disciplines : Serializable {
    var disciplineId: Int = 0;
    var disciplineName: String = "";
}
