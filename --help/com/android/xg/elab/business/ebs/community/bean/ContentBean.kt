package com.android.xg.elab.business.ebs.community.bean

/**
 * Both fields default to empty strings, so readers never get null.
 */
open class ContentBean {
    var title: String = ""

    var content: String = ""

}
