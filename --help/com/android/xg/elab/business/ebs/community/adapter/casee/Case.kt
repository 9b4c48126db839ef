package com.android.xg.elab.business.ebs.community.adapter.casee

import java.io.Serializable

/**
 * One row of the case list: its title, the date text shown under it and the thumbnail address.
 */
data class Case(
    var title: String? = null,
    var date: String? = null,
    var thumbnailUrl: String? = null
) : Serializable
