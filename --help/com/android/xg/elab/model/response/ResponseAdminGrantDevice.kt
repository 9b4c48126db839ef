package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Tree node whose children are the same type, so equals, hashCode and toString recurse the
 * subtree.
 */
data class ResponseAdminGrantDevice(
        var title: String,
        var expand: Boolean,
        var deviceId: Int,
        var selected: Boolean,
        var checked: Boolean,
        var children: MutableList<ResponseAdminGrantDevice>
) : Serializable
