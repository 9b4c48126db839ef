package com.android.xg.elab.model.bean

enum class Authen(val value: Int) {
    NONE(0),
    SUCCESS(1),
    RUNNING(2),
    FAILURE(3);

    companion object {
        /**
         * Null or any unknown code maps to NONE rather than throwing.
         */
        fun valueOf(value: Int?): Authen {
            return when (value) {
                0 -> NONE
                1 -> SUCCESS
                2 -> RUNNING
                3 -> FAILURE
                else -> NONE
            }
        }
    }
}
