@file:JvmName("CorporationKt")

package com.android.xg.elab.model.bean

import com.android.xg.elab.R
import com.telnono.arch.base.extend.getStringById

/**
 * Both values are built once, when this file's class first loads, so their strings keep the
 * resource values from that moment.
 */
val xg = Corporation(
    R.drawable.icon_logo,
    getStringById(R.string.elab_me_about_software),
    getStringById(R.string.elab_me_about_idea_deatils),
    getStringById(R.string.string_about_business),
    getStringById(R.string.string_about_business_url),
    getStringById(R.string.string_about_business_phone)
)

val brain = Corporation(
    R.drawable.icon_logo_brain,
    getStringById(R.string.elab_me_about_software),
    getStringById(R.string.elab_me_about_idea_deatils),
    "Example Co.",
    "www.company.example",
    "000-0000-0000"
)
