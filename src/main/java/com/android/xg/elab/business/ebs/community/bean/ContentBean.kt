/*
 * Serializable pair of title and content strings, both starting empty.
 */
package com.android.xg.elab.business.ebs.community.bean

import java.io.Serializable

open class ContentBean : Serializable {
    var title: String = ""

    var content: String = ""

}
