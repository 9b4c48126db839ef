package com.android.xg.elab.business.ebs.community.bean

/**
 * Item view types for the doctor circle list; header and empty are negative so they never collide
 * with content types 0 to 3.
 */
interface DoctorCircleType {
    companion object {
        /**
         * 一个header
         */
        const val DOCTOR_CIRCLE_TYPE_HEADER = -1
        /**
         * 空
         */
        const val DOCTOR_CIRCLE_TYPE_EMPTY = -2
        /**
         * 纯文字
         */
        const val DOCTOR_CIRCLE_TYPE_ONLY_WORD = 0
        /**
         * 图文
         */
        const val DOCTOR_CIRCLE_TYPE_WORD_AND_IMAGES = 1
        /**
         * 视频
         */
        const val DOCTOR_CIRCLE_TYPE_WORD_AND_VIDEOS = 2
        /**
         * 文章分享
         */
        const val DOCTOR_CIRCLE_TYPE_WORD_AND_URL = 3
    }
}
